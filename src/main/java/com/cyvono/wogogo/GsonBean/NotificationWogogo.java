/*
 * Carries a notification's view, value and title. Being Serializable, it can be put whole into an
 * Intent extra or a Bundle.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class NotificationWogogo implements Serializable {

    private int view;
    private String value;
    private String title;

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }
}
