/*
 * Wraps a single phoneVerify string behind one plain setter and getter.
 */
package com.cyvono.wogogo.GsonBean2;

public class ResetPhoneBean{
	private String phoneVerify;

	public void setPhoneVerify(String phoneVerify){
		this.phoneVerify = phoneVerify;
	}

	public String getPhoneVerify(){
		return phoneVerify;
	}
}
