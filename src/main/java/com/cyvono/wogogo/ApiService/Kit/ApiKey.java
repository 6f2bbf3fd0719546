/*
 * Holds the two integer result codes, KEY_SUCCESS and KEY_ERROR, as shared constants.
 */
package com.cyvono.wogogo.ApiService.Kit;

public class ApiKey {
    public static final int KEY_SUCCESS = 1000;
    public static final int KEY_ERROR = 1001;
}
