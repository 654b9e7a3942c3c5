package com.soldanix.winnersdk;

/**
 * One login system offered by the pager.
 */
public class LoginInfo {
	/**
	 * Package-private, so only classes in this package read these fields.
	 */
	String strLogin;
	String strColor;
	boolean bDefaultLogin;

	public LoginInfo(String strLogin, String strColor, boolean bDefaultLogin) {
		this.strLogin = strLogin;
		this.strColor = strColor;
		this.bDefaultLogin = bDefaultLogin;
	}
}
