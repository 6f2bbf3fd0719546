/*
 * Reads the signed-in user's credential from one of three social SDKs and packs it into a
 * TokenInfo holder for sharing. getToken picks the provider by the integer socialType. Facebook
 * and Twitter tokens come from their SDKs' already-active sessions. The Google ID token is fetched
 * by connecting a per-call GoogleApiClient and signing in silently. Type 3 and any unlisted value
 * return null instead of a holder.
 */
package com.cyvono.wogogo.Model;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.cyvono.wogogo.MyApplication;

public class SocialInfo {

    //--------------- share token info ----------------------//
    public static class TokenInfo {
        private String Token;
        private String tokenSecret;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getTokenSecret() {
            return tokenSecret;
        }

        public void setTokenSecret(String tokenSecret) {
            this.tokenSecret = tokenSecret;
        }
    }

    //--------------- share token method ----------------------//
    // socialType: 1 = Facebook, 2 = Twitter, 3 = no token, 4 = Google
    public static TokenInfo getToken(int socialType) {
        // Created up front so every provider branch fills the same object; the null-returning
        // branches discard it.
        TokenInfo tokenInfo = new TokenInfo();
        switch (socialType) {
            case 1:
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                String Token = accessToken.getToken();
                tokenInfo.setToken(Token);
                break;
            case 2:
                // Both the token and its secret are copied, since a Twitter OAuth 1.0a credential
                // is only usable as the pair.
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                final TwitterAuthToken authToken = session.getAuthToken();
                String token = authToken.token;
                String secret = authToken.secret;
                tokenInfo.setToken(token);
                tokenInfo.setTokenSecret(secret);
                break;

            case 3:
                tokenInfo = null;
                break;

            case 4:

                // Configure sign-in to request the user's ID, email address, and basic
                // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
                final String googleWebKey = "YOUR_GOOGLE_WEB_CLIENT_ID" +
                        ".apps.googleusercontent.com";

                // The requested ID token is issued for the web client ID above, so a server
                // holding that client ID can verify it.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions
                        .DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestId()
                        .requestIdToken(googleWebKey)
                        .build();

                // Build a GoogleApiClient with access to the Google Sign-In API and the
                // options specified by gso.
                final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(MyApplication
                        .getAppContext())
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();

                String idToken = "";
                try {
                    // blockingConnect and the later await both block the calling thread, so this
                    // branch has to run off the main thread.
                    ConnectionResult result = mGoogleApiClient.blockingConnect();
                    if (result.isSuccess()) {
                        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi
                                .silentSignIn(mGoogleApiClient);

                        // A silent sign-in only succeeds for a user who has signed in before;
                        // otherwise the account is null and idToken keeps its empty default.
                        GoogleSignInResult googleSignInResult = opr.await();
                        GoogleSignInAccount acct = googleSignInResult.getSignInAccount();
                        if (acct != null) {
                            idToken = acct.getIdToken();
                        }
                    }
                } finally {
                    // Disconnect in finally so the per-call client is released whether the
                    // connection failed, succeeded or await threw.
                    mGoogleApiClient.disconnect();
                }
                // A failed connection or a missing account still yields a holder, with the empty
                // string as its token rather than a null holder.
                tokenInfo.setToken(idToken);
                break;


            default:
                tokenInfo = null;
                break;
        }
        return tokenInfo;
    }
}
