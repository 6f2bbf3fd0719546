/*
 * Same shape as GoogleApiTrafficTimeBean under another name; it adds no fields.
 */
package com.cyvono.wogogo.GsonBean;

public class GoogleDirectionBean extends GoogleApiTrafficTimeBean {
}
