/*
 * Adds no members to CountryCode; it only reuses the code and name pair in this package.
 */
package com.cyvono.wogogo.GsonBean;

import com.cyvono.wogogo.GsonBean2.CountryCode;

public class SystemCountry extends CountryCode {
}
