/*
 * Wraps a single mailVerify string behind one plain setter and getter.
 */
package com.cyvono.wogogo.GsonBean2;

public class ResetEmailBean{
	private String mailVerify;

	public void setMailVerify(String mailVerify){
		this.mailVerify = mailVerify;
	}

	public String getMailVerify(){
		return mailVerify;
	}
}
