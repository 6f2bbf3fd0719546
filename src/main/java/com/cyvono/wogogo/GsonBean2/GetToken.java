/*
 * Token answer with access token, type and expiry, all as strings. ApiTest shows that a wrong
 * password yields an empty token_type, not an error.
 */
package com.cyvono.wogogo.GsonBean2;

import java.io.Serializable;

public class GetToken implements Serializable {

    private String access_token;
    private String token_type;
    private String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
