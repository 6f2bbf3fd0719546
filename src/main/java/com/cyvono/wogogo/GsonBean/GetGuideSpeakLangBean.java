/*
 * Holds one language entry as a single int language_id, which defaults to 0 when never set; it is
 * Serializable.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class GetGuideSpeakLangBean implements Serializable{

    private int language_id;

    public int getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }
}
