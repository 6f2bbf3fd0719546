/*
 * Declares no fields, so Gson parsing keeps nothing from the response body.
 */
package com.cyvono.wogogo.GsonBean;

public class ConfirmOrderBean {
}
