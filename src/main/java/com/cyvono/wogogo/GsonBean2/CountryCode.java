/*
 * Read-only pair of a country code and its display name. No setter is provided, and SystemCountry
 * extends it.
 */
package com.cyvono.wogogo.GsonBean2;

public class CountryCode {

    private String countryCode;
    private String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
