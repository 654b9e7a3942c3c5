/*
 * Shows a full-screen login picker for a game SDK. On creation it reads a JSON setup text from a
 * raw resource, copies its URLs, game details and language into Consts, and turns the
 * comma-separated login choices into listLogin. setObject then builds parallel title and colour
 * lists with the default login placed in the middle, hands them to a swipeable pager with a title
 * indicator, and paints three colour bars that follow the selected page. onCreate must run the URL
 * setup before setObject, because the page lists are built from listLogin. Closing sends a cancel
 * result to both the login and registration listeners, and destroying the activity renames the
 * remember file from .txt to .atp.
 */
package com.soldanix.winnersdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WinnerLoginSDKPager extends FragmentActivity implements View.OnClickListener {
	/**
	 * Log tag used only for the setup-read failure; all other logging goes through Consts.Log.
	 */
	private static String TAG = "WinnerSDK";

	/**
	 * Rebuilt by whichever setWinnerURL method onCreate picks, with one entry per recognised token
	 * in the login choice string, in token order; unknown tokens add nothing.
	 */
	static ArrayList<LoginInfo> listLogin;

	FragmentManager mFragmentManager;
	PagerAdapter mAdapterViewPager;

	ViewPager mViewPager;
	RelativeLayout mRlIndicatorBgLeft, mRlIndicatorBgCenter, mRlIndicatorBgRight, mRlPleaseSelectLogin;
	/**
	 * Parallel to listColorPager: index i of both lists describes page i, in the order setObject
	 * builds.
	 */
	static List<String> listTitlePager;
	static List<Integer> listColorPager;
	static Context mContext;
	static Activity mActivity;
	Button mBtClose;
	TextView mTvHeader, mTvPleaseSelectLogin;
	PageIndicator mIndicator;

	boolean bLoginFacebook = false;
	public static boolean bFacebookSessionAutoDelete = false;

	public static boolean bClickMoreButton = false;

	static AppPreferences appPrefs;
	/*
	 * Notification
	 */
	String strNotificationUserIdDifferentPassword = "";
	String strNotificationPasswordExiteConfirmPassword = "";
	String strNotificationEnterUserId = "";
	String strNotificationEnterPassword = "";
	String strNotificationLengthUserId = "";
	String strNotificationLengthPassword = "";

	/**
	 * Both remember-file names share one hashed base name and differ only in extension, so
	 * onDestroy can swap one for the other inside Consts.CATCH_DIR.
	 */
	String strFileNameTXT = "/" + MD5.CMD5("usernamepasswordrememder") + ".txt";
	static String strFileNameATP = "/" + MD5.CMD5("usernamepasswordrememder") + ".atp";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which is why the title bar is
		// removed first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Devices at API 10 (Gingerbread MR1) or lower get the alternative layout.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			setContentView(R.layout.activity_winner_sdk_pager_2);
		} else {
			setContentView(R.layout.activity_winner_sdk_pager);
		}

		/*
		 * Set url login
		 */
		if (Consts.bAllSystem) {
			// bAllSystem takes priority over bIsZenta; each branch parses the same setup text but
			// reads a different set of URL keys and accepts a different set of login tokens.
			setWinnerURLAllSystem(setupUrl());
		} else {
			if (Consts.bIsZenta) {
				setWinnerURLZenta(setupUrl());
			} else {
				setWinnerURLWinnerConnectOnly(setupUrl());
			}
		}

		/*
		 * Show Log URL
		 */
		viewLogSetup();
		/*
		 * Set Object
		 */
		setObject();
		/*
		 * CREATE DIR
		 */
		createDirApp();
	}

	/**
	 * Returns the whole raw setupurl resource as one string, decoded with the platform default
	 * charset. On any exception it logs, calls finish() and returns the empty string; parsing that
	 * in a setWinnerURL method throws, the throw is caught, and Consts and listLogin keep their
	 * earlier values.
	 */
	private String setupUrl() {
		String strContent = "";
		try {

			/*
			 * Read the raw setup text
			 */
			Resources res = getResources();
			InputStream inputStream = res.openRawResource(R.raw.setupurl);
			byte[] bytes = new byte[inputStream.available()];
			inputStream.read(bytes);
			inputStream.close();
			strContent = new String(bytes);
		} catch (Exception e) {
			Log.e(TAG, "CAN'T NOT SET URL.");
			// finish() only marks the activity to close, so onCreate still goes on with the empty
			// result.
			finish();
			e.printStackTrace();
		}
		Consts.Log("READ TEXT URL: " + strContent);
		return strContent;
	}

	/**
	 * Renames strFrom to strTo inside Consts.CATCH_DIR and does nothing if either the directory or
	 * the source file is missing. The boolean from renameTo is not checked, so a rename that fails
	 * leaves no trace, and any exception is printed and swallowed.
	 */
	private void renameTextFile(String strFrom, String strTo) {
		try {
			/*
			 * Rename the remember file strFrom -> strTo
			 */
			String dir = Consts.CATCH_DIR;
			File files = new File(dir);
			if (files.exists()) {
				File fromFile = new File(dir, strFrom);
				File toFile = new File(dir, strTo);

				if (fromFile.exists()) {
					fromFile.renameTo(toFile);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the rename on every destroy, including one caused by a configuration change, so the
	 * .txt remember file becomes .atp whenever this activity instance goes away.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Consts.Log("onDestroy");
		/*
		 * Rename the remember file .txt -> .atp
		 */
		renameTextFile(strFileNameTXT, strFileNameATP);

	}

	/**
	 * Creates Consts.CATCH_DIR when it is missing. mkdir makes only the last path element, so
	 * nothing is created if the parent does not exist. This runs last in onCreate, after
	 * setObject.
	 */
	private void createDirApp() {
		try {
			/*
			 * CREATE DIR
			 */
			File folderImage = new File(Consts.CATCH_DIR);
			if (!folderImage.exists()) {
				folderImage.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the pager from listLogin, so it must run after the setWinnerURL call. Non-default
	 * logins keep their listLogin order, then only the first default entry is inserted at index
	 * listLogin.size() / 2. Example: listLogin [w2, facebook (default), guest] first gives titles
	 * [w2, guest], then facebook goes in at 3 / 2 = 1, giving [w2, facebook, guest].
	 */
	private void setObject() {
		/*
		 * Object
		 */
		mFragmentManager = getSupportFragmentManager();
		/*
		 * Set ArrayList Pager; the default login is inserted in the middle
		 */
		listTitlePager = new ArrayList<String>();
		listColorPager = new ArrayList<Integer>();
		for (int i = 0; i < listLogin.size(); i++) {
			if (!listLogin.get(i).bDefaultLogin) {
				listTitlePager.add(listLogin.get(i).strLogin);
				listColorPager.add(Color.parseColor(listLogin.get(i).strColor));
			}
		}
		for (int i = 0; i < listLogin.size(); i++) {
			if (listLogin.get(i).bDefaultLogin) {
				// The insert index is always within range: with one default among n entries the
				// list holds n - 1 items, and n / 2 is at most n - 1. For example, 4 entries give
				// 3 titles and an insert at 2. If no entry is default, nothing is inserted.
				listTitlePager.add(listLogin.size() / 2, listLogin.get(i).strLogin);
				listColorPager.add(listLogin.size() / 2,
						Color.parseColor(listLogin.get(i).strColor));
				// Adding listLogin.size() to i ends the loop, so a repeated default token is
				// inserted only once.
				i = i + listLogin.size();
			}
		}

		mRlPleaseSelectLogin = (RelativeLayout) findViewById(R.id.mRlPleaseSelectLogin);
		mTvPleaseSelectLogin = (TextView) findViewById(R.id.mTvPleaseSelectLogin);

		// Picks the prompt text for the five known language codes; any other LANGUAGE value keeps
		// the text set in the layout.
		if (Consts.LANGUAGE.equals(Consts.TH)) {
			mTvPleaseSelectLogin.setText(getResources().getString(R.string.text_please_select_login_th));
		} else if (Consts.LANGUAGE.equals(Consts.ID)) {
			mTvPleaseSelectLogin.setText(getResources().getString(R.string.text_please_select_login_in));
		} else if (Consts.LANGUAGE.equals(Consts.EN)) {
			mTvPleaseSelectLogin.setText(getResources().getString(R.string.text_please_select_login));
		} else if (Consts.LANGUAGE.equals(Consts.TC)) {
			mTvPleaseSelectLogin.setText(getResources().getString(R.string.text_please_select_login_tc));
		} else if (Consts.LANGUAGE.equals(Consts.SC)) {
			mTvPleaseSelectLogin.setText(getResources().getString(R.string.text_please_select_login_sc));
		}

		mTvHeader = (TextView) findViewById(R.id.mTvHeader);
		// strGameName comes from the setup JSON read in onCreate.
		mTvHeader.setText(Consts.strGameName);

		mAdapterViewPager = new PagerAdapter(mFragmentManager);

		/*
		 * Object View Pager
		 */
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);

		mRlIndicatorBgLeft = (RelativeLayout) findViewById(R.id.mRlIndicatorBgLeft);
		mRlIndicatorBgCenter = (RelativeLayout) findViewById(R.id.mRlIndicatorBgCenter);
		mRlIndicatorBgRight = (RelativeLayout) findViewById(R.id.mRlIndicatorBgRight);

		mViewPager.setAdapter(mAdapterViewPager);

		// setViewPager makes the indicator the pager's own page-change listener. That is why the
		// listener below is registered on the indicator, which forwards events, and not on
		// mViewPager, where it would replace the indicator.
		TitlePageIndicator indicator = (TitlePageIndicator) findViewById(R.id.mIndicator);
		indicator.setViewPager(mViewPager);
		indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Triangle);
		indicator.setSelectedBold(true);
		indicator.setSelectedColor(getResources().getColor(R.color.black));
		indicator.setTextColor(getResources().getColor(R.color.white));
		indicator.setTitlePadding(140);
		indicator.setFooterColor(getResources().getColor(R.color.indicator));
		mIndicator = indicator;

		// The listener reads the static lists at event time, not the arrays copied into the
		// adapter.
		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int position) {

				// With more than two pages the bars use the fixed tab colours; with one or two
				// they reuse the per-login colours from listColorPager, matching the initial
				// colouring below.
				if (listTitlePager.size() > 2) {
					// Example with 3 pages: page 0 highlights left and center, page 2 highlights
					// center and right, and page 1 highlights only center.
					if (position == 0) {
						mRlIndicatorBgLeft.setBackgroundColor(getResources().getColor(R.color.tab_viewer_select));
						mRlIndicatorBgCenter.setBackgroundColor(getResources().getColor(R.color.tab_viewer_select));
						mRlIndicatorBgRight.setBackgroundColor(getResources().getColor(R.color.tab_viewer));
					} else if (position == listTitlePager.size() - 1) {
						mRlIndicatorBgLeft.setBackgroundColor(getResources().getColor(R.color.tab_viewer));
						mRlIndicatorBgCenter.setBackgroundColor(getResources().getColor(R.color.tab_viewer_select));
						mRlIndicatorBgRight.setBackgroundColor(getResources().getColor(R.color.tab_viewer_select));
					} else {
						mRlIndicatorBgLeft.setBackgroundColor(getResources().getColor(R.color.tab_viewer));
						mRlIndicatorBgCenter.setBackgroundColor(getResources().getColor(R.color.tab_viewer_select));
						mRlIndicatorBgRight.setBackgroundColor(getResources().getColor(R.color.tab_viewer));
					}
				} else if (listTitlePager.size() == 1) {
					// A single page paints all three bars in that login's colour, whatever the
					// position.
					mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
					mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(0));
					mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(0));
				} else if (listTitlePager.size() == 2) {
					// Two pages: the left bar keeps colour 0 and the right bar colour 1; only the
					// center bar follows the selected page.
					if (position == 0) {
						mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
						mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(0));
						mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(1));
					} else {
						mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
						mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(1));
						mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(1));
					}
				}
			}
		});

		// Initial paint, done before the pager is moved below, so getCurrentItem() is 0 for a new
		// pager. With more than two pages the first branch then colours left and center with entry
		// 0 and right with entry 1.
		if (listTitlePager.size() > 2) {
			if (mViewPager.getCurrentItem() == 0) {
				mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
				mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(0));
				mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(1));
			} else if (mViewPager.getCurrentItem() == listTitlePager.size() - 1) {
				// On the last page, size - 1 - 1 is the previous page's colour, and the right bar
				// reuses the last page's own colour.
				mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(listTitlePager.size() - 1 - 1));
				mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(listTitlePager.size() - 1));
				mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(listTitlePager.size() - 1));
			} else {
				// A middle page shows its neighbours: left, center and right take the colours at
				// current - 1, current and current + 1.
				mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(mViewPager.getCurrentItem() - 1));
				mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(mViewPager.getCurrentItem()));
				mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(mViewPager.getCurrentItem() + 1));
			}
		} else if (listTitlePager.size() == 1) {
			mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
			mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(0));
			mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(0));
		} else if (listTitlePager.size() == 2) {
			if (mViewPager.getCurrentItem() == 0) {
				mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
				mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(0));
				mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(1));
			} else {
				mRlIndicatorBgLeft.setBackgroundColor(listColorPager.get(0));
				mRlIndicatorBgCenter.setBackgroundColor(listColorPager.get(1));
				mRlIndicatorBgRight.setBackgroundColor(listColorPager.get(1));
			}
		}

		// One page hides the prompt and stays on page 0. Otherwise the pager starts at
		// listLogin.size() / 2, the index where setObject put the default login (3 logins start on
		// page 1). Moving there through the indicator fires onPageSelected, which repaints the
		// bars whenever that index is not 0.
		if (listTitlePager.size() == 1) {
			mRlPleaseSelectLogin.setVisibility(View.GONE);
			mIndicator.setCurrentItem(0);
		} else {
			mRlPleaseSelectLogin.setVisibility(View.VISIBLE);
			mIndicator.setCurrentItem(listLogin.size() / 2);
		}

		mBtClose = (Button) findViewById(R.id.mBtClose);
		// The activity itself handles the close tap, through onClick.
		mBtClose.setOnClickListener(this);

	}

	/**
	 * A static nested adapter that can read listTitlePager and listColorPager because they are
	 * static. FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs
	 * only for a position that has no fragment yet.
	 */
	public static class PagerAdapter extends FragmentPagerAdapter {
		/**
		 * TITLES and COLORS are copied from the static lists when the adapter is built, so
		 * setObject must fill listTitlePager and listColorPager before constructing it; later list
		 * changes are not seen.
		 */
		String[] TITLES = listTitlePager.toArray(new String[listTitlePager.size()]);
		Integer[] COLORS = listColorPager.toArray(new Integer[listColorPager.size()]);

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The pager only asks for positions below getCount(), so position stays within TITLES.
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return this.TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page fragment is built only from its position and its title string.
			return PageFragmentActivity.newInstance(position, this.getPageTitle(position).toString());
		}
	}

	/**
	 * The close button reports a cancel to both the registration and login listeners, then
	 * finishes the activity. Each call builds its own JSON with Status CANCEL, empty message, IDs,
	 * password and LoginWith, and FALSE for RememberPass and LoginByFacebook. Taps on any other
	 * view are ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mBtClose) {
			WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisCancelListener(
					GenJsonResultToGame(Consts.CANCEL, "", "", "", "", Consts.FALSE, Consts.FALSE, "").toString());
			WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginCancelListener(
					GenJsonResultToGame(Consts.CANCEL, "", "", "", "", Consts.FALSE, Consts.FALSE, "").toString());
			finish();
		}
	}

	/**
	 * Packs the arguments into the nine-key result object the game receives, with ShareUserAccount
	 * taken from Consts. A JSONException stops the filling, but the object is created before the
	 * try, so the method always returns a non-null object holding the keys put so far.
	 */
	private static JSONObject GenJsonResultToGame(String strStatus, String strMessageCode, String strWinnerConnectID,
			String strUserID, String strPassword, String strRemember, String strLoginByFacebook, String strLoginWith) {
		JSONObject json = new JSONObject();
		try {
			json.put("Status", strStatus);
			json.put("MsgCode", strMessageCode);
			json.put("WinnerID", strWinnerConnectID);
			json.put("ID", strUserID);
			json.put("Password", strPassword);
			json.put("RememberPass", strRemember);
			json.put("LoginByFacebook", strLoginByFacebook);
			json.put("LoginWith", strLoginWith);
			json.put("ShareUserAccount", Consts.getShareUserAccountStatus());
			Consts.Log("GenJsonRegis: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Parses the setup text and copies its values into Consts. getString throws on a missing key;
	 * the catch then ends the method, so fields already assigned stay set and later ones,
	 * listLogin included, keep their old values. Only the tokens w2, facebook and guest are
	 * recognised here.
	 */
	private void setWinnerURLWinnerConnectOnly(String strURL) {
		try {
			JSONObject jResult = new JSONObject(strURL);
			Consts.URL_LOGIN_WINNER_CONNECT = jResult.getString(Consts.KEY_GET_LOGIN_WINNER_CONNECT_URL).toString();
			Consts.URL_REGIS_WINNER_CONNECT = jResult.getString(Consts.KEY_GET_REGIS_WINNER_CONNECT_URL).toString();
			Consts.URL_FORGOT = jResult.getString(Consts.KEY_GET_FORGOT_URL).toString();
			Consts.URL_LOGIN_FACEBOOK = jResult.getString(Consts.KEY_GET_FACEBOOK_LOGIN_URL).toString();
			Consts.URL_INFO = jResult.getString(Consts.KEY_GET_INFO_URL).toString();
			Consts.URL_MORE = jResult.getString(Consts.KEY_GET_MORE_URL).toString();
			Consts.URL_TOPUP = jResult.getString(Consts.KEY_GET_TOPUP_URL).toString();
			Consts.URL_GUEST = jResult.getString(Consts.KEY_GET_GUEST_URL).toString();
			Consts.URL_VERIFIED = jResult.getString(Consts.KEY_GET_VERIFIED_URL).toString();
			Consts.strGameID = jResult.getString(Consts.KEY_GAME_ID).toString();
			Consts.strGameName = jResult.getString(Consts.KEY_GAME_NAME).toString();
			Consts.LANGUAGE = jResult.getString(Consts.KEY_LANGUAGE).toString();
			Consts.SHARE_USER_ACCOUNT_STATUS = jResult.getString(Consts.KEY_SHARE_USER_ACCOUNT_STATUS).toString();
			Consts.SECRET_KEY = jResult.getString(Consts.KEY_SECRET_KEY).toString();
			Consts.strLoginSelectOn = jResult.getString(Consts.KEY_JSON_LOGIN_SELECT_ON).toString();
			// Auto Delete
			if (jResult.getString(Consts.KEY_FACEBOOK_SESSION_AUTO_DELETE).toString().equals("false")) {
				bFacebookSessionAutoDelete = false;
			} else {
				bFacebookSessionAutoDelete = true;
			}
			// ArrayList login
			String[] mLoginArray = jResult.getString(Consts.KEY_JSON_LOGIN_CHOICE).toString().split(",");
			listLogin = new ArrayList<LoginInfo>();
			for (int i = 0; i < mLoginArray.length; i++) {
				// Tokens are trimmed before the comparison but strLoginSelectOn is compared as
				// read, so surrounding spaces in that value stop every match and leave no entry
				// default.
				if (mLoginArray[i].toString().trim().equals(Consts.strLoginSelectOn)) {
					if (mLoginArray[i].toString().trim().equals("w2"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNERCONNECT, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#9ACD32", true));
				} else {
					if (mLoginArray[i].toString().trim().equals("w2"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNERCONNECT, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#228B22", false));
				}
			}
			Consts.Log("ARRAY LOGIN: " + mLoginArray.length);
			Consts.Log("LIST LOGIN: " + listLogin.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as the WinnerConnect variant, with the Zenta login and register URLs in place of
	 * the WinnerConnect ones, and z1 in place of w2 among the accepted tokens.
	 */
	private void setWinnerURLZenta(String strURL) {
		try {
			JSONObject jResult = new JSONObject(strURL);
			Consts.URL_LOGIN_ZENTA = jResult.getString(Consts.KEY_GET_LOGIN_ZENTA_URL).toString();
			Consts.URL_REGIS_ZENTA = jResult.getString(Consts.KEY_GET_REGIS_ZENTA_URL).toString();
			Consts.URL_FORGOT = jResult.getString(Consts.KEY_GET_FORGOT_URL).toString();
			Consts.URL_LOGIN_FACEBOOK = jResult.getString(Consts.KEY_GET_FACEBOOK_LOGIN_URL).toString();
			Consts.URL_INFO = jResult.getString(Consts.KEY_GET_INFO_URL).toString();
			Consts.URL_MORE = jResult.getString(Consts.KEY_GET_MORE_URL).toString();
			Consts.URL_TOPUP = jResult.getString(Consts.KEY_GET_TOPUP_URL).toString();
			Consts.URL_GUEST = jResult.getString(Consts.KEY_GET_GUEST_URL).toString();
			Consts.URL_VERIFIED = jResult.getString(Consts.KEY_GET_VERIFIED_URL).toString();
			Consts.strGameID = jResult.getString(Consts.KEY_GAME_ID).toString();
			Consts.strGameName = jResult.getString(Consts.KEY_GAME_NAME).toString();
			Consts.LANGUAGE = jResult.getString(Consts.KEY_LANGUAGE).toString();
			Consts.SHARE_USER_ACCOUNT_STATUS = jResult.getString(Consts.KEY_SHARE_USER_ACCOUNT_STATUS).toString();
			Consts.SECRET_KEY = jResult.getString(Consts.KEY_SECRET_KEY).toString();
			Consts.strLoginSelectOn = jResult.getString(Consts.KEY_JSON_LOGIN_SELECT_ON).toString();
			// Auto Delete
			if (jResult.getString(Consts.KEY_FACEBOOK_SESSION_AUTO_DELETE).toString().equals("false")) {
				bFacebookSessionAutoDelete = false;
			} else {
				bFacebookSessionAutoDelete = true;
			}
			// ArrayList login
			String[] mLoginArray = jResult.getString(Consts.KEY_JSON_LOGIN_CHOICE).toString().split(",");
			listLogin = new ArrayList<LoginInfo>();
			for (int i = 0; i < mLoginArray.length; i++) {
				if (mLoginArray[i].toString().trim().equals(Consts.strLoginSelectOn)) {
					if (mLoginArray[i].toString().trim().equals("z1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ZENTA, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#9ACD32", true));
				} else {
					if (mLoginArray[i].toString().trim().equals("z1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ZENTA, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#228B22", false));
				}
			}
			Consts.Log("ARRAY LOGIN: " + mLoginArray.length);
			Consts.Log("LIST LOGIN: " + listLogin.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads login and register URLs for three systems and accepts the tokens w1, w2, i1, z1,
	 * facebook and guest. It assigns no Zenta URL fields, so those keep whatever value they
	 * already had.
	 */
	private void setWinnerURLAllSystem(String strURL) {
		try {
			JSONObject jResult = new JSONObject(strURL);
			Consts.URL_LOGIN_WINNER_VIP = jResult.getString(Consts.KEY_GET_LOGIN_WINNER_VIP_URL).toString();
			Consts.URL_LOGIN_WINNER_CONNECT = jResult.getString(Consts.KEY_GET_LOGIN_WINNER_CONNECT_URL).toString();
			Consts.URL_LOGIN_ISHOW = jResult.getString(Consts.KEY_GET_LOGIN_ISHOW_URL).toString();
			Consts.URL_REGIS_WINNERVIP = jResult.getString(Consts.KEY_GET_REGIS_WINNER_VIP_URL).toString();
			Consts.URL_REGIS_WINNER_CONNECT = jResult.getString(Consts.KEY_GET_REGIS_WINNER_CONNECT_URL).toString();
			Consts.URL_REGIS_ISHOW = jResult.getString(Consts.KEY_GET_REGIS_ISHOW_URL).toString();
			Consts.URL_FORGOT = jResult.getString(Consts.KEY_GET_FORGOT_URL).toString();
			Consts.URL_LOGIN_FACEBOOK = jResult.getString(Consts.KEY_GET_FACEBOOK_LOGIN_URL).toString();
			Consts.URL_INFO = jResult.getString(Consts.KEY_GET_INFO_URL).toString();
			Consts.URL_MORE = jResult.getString(Consts.KEY_GET_MORE_URL).toString();
			Consts.URL_TOPUP = jResult.getString(Consts.KEY_GET_TOPUP_URL).toString();
			Consts.URL_GUEST = jResult.getString(Consts.KEY_GET_GUEST_URL).toString();
			Consts.URL_VERIFIED = jResult.getString(Consts.KEY_GET_VERIFIED_URL).toString();
			Consts.strGameID = jResult.getString(Consts.KEY_GAME_ID).toString();
			Consts.strGameName = jResult.getString(Consts.KEY_GAME_NAME).toString();
			Consts.LANGUAGE = jResult.getString(Consts.KEY_LANGUAGE).toString();
			Consts.SHARE_USER_ACCOUNT_STATUS = jResult.getString(Consts.KEY_SHARE_USER_ACCOUNT_STATUS).toString();
			Consts.SECRET_KEY = jResult.getString(Consts.KEY_SECRET_KEY).toString();
			Consts.strLoginSelectOn = jResult.getString(Consts.KEY_JSON_LOGIN_SELECT_ON).toString();
			// Auto Delete
			if (jResult.getString(Consts.KEY_FACEBOOK_SESSION_AUTO_DELETE).toString().equals("false")) {
				bFacebookSessionAutoDelete = false;
			} else {
				bFacebookSessionAutoDelete = true;
			}
			// ArrayList login
			String[] mLoginArray = jResult.getString(Consts.KEY_JSON_LOGIN_CHOICE).toString().split(",");
			listLogin = new ArrayList<LoginInfo>();
			for (int i = 0; i < mLoginArray.length; i++) {
				// Each token is trimmed and tested in the order listed; the first name it equals
				// decides the login type, and the comparison with strLoginSelectOn decides whether
				// the entry is the default.
				if (mLoginArray[i].toString().trim().equals(Consts.strLoginSelectOn)) {
					if (mLoginArray[i].toString().trim().equals("w1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNER_VIP, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("w2"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNERCONNECT, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("i1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ISHOW, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("z1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ZENTA, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#9ACD32", true));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#9ACD32", true));
				} else {
					if (mLoginArray[i].toString().trim().equals("w1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNER_VIP, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("w2"))
						listLogin.add(new LoginInfo(Consts.LOGIN_WINNERCONNECT, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("i1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ISHOW, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("z1"))
						listLogin.add(new LoginInfo(Consts.LOGIN_ZENTA, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("facebook"))
						listLogin.add(new LoginInfo(Consts.LOGIN_FACEBOOK, "#228B22", false));
					else if (mLoginArray[i].toString().trim().equals("guest"))
						listLogin.add(new LoginInfo(Consts.LOGIN_GUEST, "#228B22", false));
				}
			}
			Consts.Log("ARRAY LOGIN: " + mLoginArray.length);
			Consts.Log("LIST LOGIN: " + listLogin.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs every URL and game setting in Consts after setup, whichever mode ran, so fields that
	 * mode does not set show their earlier values. For example, the Zenta mode leaves the three
	 * all-system login URLs as they were. The secret key is printed as a fixed mask instead of its
	 * value.
	 */
	private void viewLogSetup() {
		Consts.Log("URL_LOGIN_WINNER_VIP: " + Consts.URL_LOGIN_WINNER_VIP);
		Consts.Log("URL_LOGIN_WINNER_CONNECT: " + Consts.URL_LOGIN_WINNER_CONNECT);
		Consts.Log("URL_LOGIN_ISHOW: " + Consts.URL_LOGIN_ISHOW);
		Consts.Log("URL_REGIS_WINNERVIP: " + Consts.URL_REGIS_WINNERVIP);
		Consts.Log("URL_REGIS_WINNER_CONNECT: " + Consts.URL_REGIS_WINNER_CONNECT);
		Consts.Log("URL_REGIS_ISHOW: " + Consts.URL_REGIS_ISHOW);
		Consts.Log("URL_FORGOT: " + Consts.URL_FORGOT);
		Consts.Log("URL_LOGIN_FACEBOOK: " + Consts.URL_LOGIN_FACEBOOK);
		Consts.Log("URL_INFO: " + Consts.URL_INFO);
		Consts.Log("URL_MORE: " + Consts.URL_MORE);
		Consts.Log("URL_TOPUP: " + Consts.URL_TOPUP);
		Consts.Log("URL_GUEST: " + Consts.URL_GUEST);
		Consts.Log("URL_VERIFIED: " + Consts.URL_VERIFIED);
		Consts.Log("strGameID: " + Consts.strGameID);
		Consts.Log("strGameName: " + Consts.strGameName);
		Consts.Log("LANGUAGE: " + Consts.LANGUAGE);
		Consts.Log("SHARE_USER_ACCOUNT_STATUS: " + Consts.SHARE_USER_ACCOUNT_STATUS);
		Consts.Log("SECRET_KEY: ***");
	}

}
