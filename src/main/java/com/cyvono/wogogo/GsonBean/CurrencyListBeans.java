/*
 * Holds one entry of a currency list: a float currency value, an int image value, and country,
 * money and currency name as strings. Being Serializable, an instance can be put in a Bundle or
 * Intent as a Serializable extra.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class CurrencyListBeans implements Serializable{

    /**
     * currency is a float, so it carries only about seven significant digits, while money is kept
     * as text.
     */
    private float currency;
    /**
     * Stored as a plain int; nothing here checks what the number refers to.
     */
    private int imgFlagDrawable;
    private String country;
    private String money;
    private String currencyName;

    public float getCurrency() {
        return currency;
    }

    public void setCurrency(float Currency) {
        this.currency = Currency;
    }

    public int getImgFlagDrawable() {
        return imgFlagDrawable;
    }

    public void setImgFlagDrawable(int ImgFlagDrawable) {
        this.imgFlagDrawable = ImgFlagDrawable;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String Country) {
        this.country = Country;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String Money) {
        this.money = Money;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String CurrencyName) {
        this.currencyName = CurrencyName;
    }
}
