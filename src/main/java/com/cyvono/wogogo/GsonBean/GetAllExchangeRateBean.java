/*
 * Holds one exchange rate entry: currency code text, an int rate, an int showCurrency value and a
 * symbol string, and is Serializable.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;

public class GetAllExchangeRateBean implements Serializable {

    private String TF_Currency;
    /**
     * Rate is an int, so it holds whole numbers only; a value such as 31.5 would need a different
     * type.
     */
    private int Rate;
    /**
     * showCurrency is an int rather than a boolean, so callers compare it to numbers.
     */
    private int showCurrency;
    private String Symbol;

    public String getTF_Currency() {
        return TF_Currency;
    }

    public void setTF_Currency(String TF_Currency) {
        this.TF_Currency = TF_Currency;
    }

    public int getRate() {
        return Rate;
    }

    public void setRate(int Rate) {
        this.Rate = Rate;
    }

    public int getShowCurrency() {
        return showCurrency;
    }

    public void setShowCurrency(int showCurrency) {
        this.showCurrency = showCurrency;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }
}
