/*
 * Holds the SDK's shared settings as static fields: two flags that choose which login systems the
 * pager lists, a folder path fixed when the class first loads, mutable strings for the setup
 * values, the constant key names those values are read under, the pager's titles, language codes,
 * result strings, and a debug log helper. The mutable fields are static, so a value set before the
 * pager opens is what the pager and any later reader in the process see. The login pager test
 * restores the flags in a finally block for this reason.
 */
package com.soldanix.winnersdk;

import android.os.Environment;
import android.util.Log;

/**
 * The SDK's settings: the login system, the values read from the setup JSON and the names they
 * are read under.
 */
public class Consts {
	/**
	 * Tag for every line written by Log below; it is not final, so code in this class could
	 * reassign it.
	 */
	private static String TAG = "WinnerSDK";

	/*
	 * Login system; with both false only Winner Connect is offered. A game may set one before
	 * opening the pager.
	 */
	public static boolean bAllSystem = false;
	/**
	 * The pager test shows the effect: both false gives Facebook, Winner Connect, Guest;
	 * bAllSystem true gives six pages with Winner Connect at index 3; bIsZenta true alone gives
	 * Zenta, Facebook, Guest.
	 */
	public static boolean bIsZenta = false;

	/**
	 * The SDK's folder; its parent, the external storage, already exists.
	 */
	public static String CATCH_DIR = Environment.getExternalStorageDirectory().getPath() + "/WinnerSDK";

	/*
	 * Filled from the setup JSON
	 */
	public static String URL_LOGIN_WINNER_VIP = "";
	/**
	 * Like the field above, each of these is a plain mutable static with no guard, so any code in
	 * the process may overwrite it at any time.
	 */
	public static String URL_LOGIN_WINNER_CONNECT = "";
	public static String URL_LOGIN_ISHOW = "";
	public static String URL_LOGIN_ZENTA = "";
	public static String URL_REGIS_WINNERVIP = "";
	public static String URL_REGIS_WINNER_CONNECT = "";
	public static String URL_REGIS_ISHOW = "";
	public static String URL_REGIS_ZENTA = "";
	public static String URL_FORGOT = "";
	public static String URL_LOGIN_FACEBOOK = "";
	public static String URL_INFO = "";
	public static String URL_MORE = "";
	public static String URL_TOPUP = "";
	public static String URL_GUEST = "";
	public static String URL_VERIFIED = "";
	public static String strGameID = "";
	public static String strGameName = "";
	public static String LANGUAGE = "";
	public static String SHARE_USER_ACCOUNT_STATUS = "";
	public static String SECRET_KEY = "";
	/**
	 * Its name lines up with KEY_JSON_LOGIN_SELECT_ON below.
	 */
	public static String strLoginSelectOn = "";

	/*
	 * Keys of the setup JSON
	 */
	public static final String KEY_GET_LOGIN_WINNER_VIP_URL = "login_winner_vip_url";
	/**
	 * In order, the fifteen KEY_GET_* names line up one-to-one with the fifteen URL_* fields
	 * above, and KEY_GAME_ID through KEY_SECRET_KEY line up with strGameID through SECRET_KEY.
	 */
	public static final String KEY_GET_LOGIN_WINNER_CONNECT_URL = "login_winner_connect_url";
	public static final String KEY_GET_LOGIN_ISHOW_URL = "login_ishow_url";
	public static final String KEY_GET_LOGIN_ZENTA_URL = "login_zenta_url";
	public static final String KEY_GET_REGIS_WINNER_VIP_URL = "regis_winner_vip_url";
	public static final String KEY_GET_REGIS_WINNER_CONNECT_URL = "regis_winner_connect_url";
	public static final String KEY_GET_REGIS_ISHOW_URL = "regis_ishow_url";
	public static final String KEY_GET_REGIS_ZENTA_URL = "regis_zenta_url";
	public static final String KEY_GET_FORGOT_URL = "forgot_url";
	public static final String KEY_GET_FACEBOOK_LOGIN_URL = "facebook_login_url";
	public static final String KEY_GET_INFO_URL = "info_url";
	public static final String KEY_GET_MORE_URL = "more_url";
	public static final String KEY_GET_TOPUP_URL = "topup_url";
	public static final String KEY_GET_GUEST_URL = "guest_url";
	public static final String KEY_GET_VERIFIED_URL = "verified_url";
	public static final String KEY_GAME_ID = "game_id";
	public static final String KEY_GAME_NAME = "game_name";
	public static final String KEY_LANGUAGE = "language";
	public static final String KEY_SHARE_USER_ACCOUNT_STATUS = "share_user_account_status";
	public static final String KEY_SECRET_KEY = "secret_key";
	public static final String KEY_FACEBOOK_SESSION_AUTO_DELETE = "facebook_session_auto_delete";
	public static final String KEY_JSON_LOGIN_SELECT_ON = "login_select_on";
	public static final String KEY_JSON_LOGIN_CHOICE = "login_choice";

	/*
	 * Login systems, as the pager's titles
	 */
	public static final String LOGIN_WINNER_VIP = "Winner VIP";
	/**
	 * In the default setup the pager test expects this page to be selected on opening, at index 1
	 * of three.
	 */
	public static final String LOGIN_WINNERCONNECT = "Winner Connect";
	public static final String LOGIN_ISHOW = "iShow";
	public static final String LOGIN_ZENTA = "Zenta";
	public static final String LOGIN_FACEBOOK = "Facebook";
	public static final String LOGIN_GUEST = "Guest";

	/*
	 * Languages
	 */
	public static final String TH = "th";
	public static final String ID = "id";
	public static final String EN = "en";
	public static final String TC = "tc";
	public static final String SC = "sc";

	/*
	 * Result values sent to the game
	 */
	public static final String CANCEL = "cancel";
	/**
	 * The pager test reads CANCEL as the "Status" value of the JSON that both cancel callbacks
	 * carry when the pager is closed.
	 */
	public static final String FALSE = "false";

	/**
	 * Returns the current value of the field, so it reflects any assignment made after the setup
	 * values were read.
	 */
	public static String getShareUserAccountStatus() {
		return SHARE_USER_ACCOUNT_STATUS;
	}

	public static void Log(String strMessage) {
		// Writes at debug level under TAG, "WinnerSDK".
		Log.d(TAG, strMessage);
	}
}
