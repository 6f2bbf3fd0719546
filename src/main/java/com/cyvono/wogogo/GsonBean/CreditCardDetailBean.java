/*
 * Holds one stored card as strings: an ID, several fields whose names are kept as they stand, a
 * card type, name, bank and expiry year, plus a local selection flag. The ID and the named fields
 * up to DTFFF9Q4 have plain getter and setter pairs with no checks.
 */
package com.cyvono.wogogo.GsonBean;

// Field names match the JSON keys returned by the server
public class CreditCardDetailBean {

    private String ID;
    private String VQ2K7NCG;
    private String JHAJQDW7;
    private String T66XV8W9;
    private String GLJWTPJ7;
    private String MU8ZMQK9;
    private String LNUM;
    private String LNUMLENG;
    private String DTFFF9Q4;
    /**
     * cardType, cardName, bankName and expiryYear have getters but no setters, so other code can
     * read them while only this class or field-level reflection can fill them.
     */
    private String cardType;
    private String cardName;
    private String bankName;
    /**
     * expiryYear is a String, so compare or parse it as text; it stays null until something fills
     * it.
     */
    private String expiryYear;


    /**
     * isSelected starts false on every new instance and changes only through setSelected; its
     * accessor follows the boolean isX form instead of getX.
     */
    private boolean isSelected;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVQ2K7NCG() {
        return VQ2K7NCG;
    }

    public void setVQ2K7NCG(String VQ2K7NCG) {
        this.VQ2K7NCG = VQ2K7NCG;
    }

    public String getJHAJQDW7() {
        return JHAJQDW7;
    }

    public void setJHAJQDW7(String JHAJQDW7) {
        this.JHAJQDW7 = JHAJQDW7;
    }

    public String getT66XV8W9() {
        return T66XV8W9;
    }

    public void setT66XV8W9(String T66XV8W9) {
        this.T66XV8W9 = T66XV8W9;
    }

    public String getGLJWTPJ7() {
        return GLJWTPJ7;
    }

    public void setGLJWTPJ7(String GLJWTPJ7) {
        this.GLJWTPJ7 = GLJWTPJ7;
    }

    public String getMU8ZMQK9() {
        return MU8ZMQK9;
    }

    public void setMU8ZMQK9(String MU8ZMQK9) {
        this.MU8ZMQK9 = MU8ZMQK9;
    }

    public String getLNUM() {
        return LNUM;
    }

    public void setLNUM(String LNUM) {
        this.LNUM = LNUM;
    }

    public String getLNUMLENG() {
        return LNUMLENG;
    }

    public void setLNUMLENG(String LNUMLENG) {
        this.LNUMLENG = LNUMLENG;
    }

    public String getDTFFF9Q4() {
        return DTFFF9Q4;
    }

    public void setDTFFF9Q4(String DTFFF9Q4) {
        this.DTFFF9Q4 = DTFFF9Q4;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
