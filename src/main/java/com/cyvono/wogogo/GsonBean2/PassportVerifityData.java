/*
 * Carries a single passportVerifity string, set and read through one setter and getter pair.
 */
package com.cyvono.wogogo.GsonBean2;

public class PassportVerifityData{
	private String passportVerifity;

	public void setPassportVerifity(String passportVerifity){
		this.passportVerifity = passportVerifity;
	}

	public String getPassportVerifity(){
		return passportVerifity;
	}
}
