package com.soldanix.winnersdk;

import java.security.MessageDigest;

public class MD5 {
	/**
	 * The MD5 of the text's UTF-8 bytes, as lower-case hex.
	 */
	public static String CMD5(String strText) {
		try {
			// A null text or a failed digest comes out as an unchecked RuntimeException.
			byte[] digest = MessageDigest.getInstance("MD5").digest(strText.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The & 0xff stops sign extension: byte -1 gives "ff", not "ffffffff". The result
				// is always 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
