package com.soldanix.winnersdk;

/**
 * The game's listeners, set by the game before it opens the pager; each result is a JSON text.
 */
public class WinnerLoginSDKListener {
	/**
	 * Static, so there is one listener per process. Setting it again replaces the earlier one, and
	 * it stays null until MainActivity.onCreate sets it.
	 */
	public static WinnerSDKStateLoginListener mWinnerSDKStateLoginListener;
	public static WinnerSDKStateRegisListener mWinnerSDKStateRegisListener;

	public interface WinnerSDKStateLoginListener {
		void onWinnerSDKStateLoginCancelListener(String strJson);
	}

	public interface WinnerSDKStateRegisListener {
		void onWinnerSDKStateRegisCancelListener(String strJson);
	}
}
