/*
 * Tests the login pager as the game opens it through MainActivity.ShowLoginView. It checks the
 * pages listed for each setting of the Consts flags, the page selected on opening, the header
 * texts, the cancel results sent on close, and a file rename on destroy. titles reads every page
 * title from the ViewPager's adapter. The flags are static, so each test sets them before opening,
 * and the flag test restores Consts in finally so that later tests see the default three pages.
 */
package tw.syvovik.gangel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.soldanix.winnersdk.Consts;
import com.soldanix.winnersdk.MD5;
import com.soldanix.winnersdk.R;
import com.soldanix.winnersdk.WinnerLoginSDKPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginPagerTest {
	private static ActivityController<WinnerLoginSDKPager> openFromGame() {
		MainActivity main = AppTest.launch();
		main.ShowLoginView();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Checks that ShowLoginView targets the pager before the same intent is used to build it.
		assertEquals(WinnerLoginSDKPager.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WinnerLoginSDKPager.class, intent).setup();
	}

	private static List<String> titles(WinnerLoginSDKPager pager) {
		PagerAdapter adapter = ((ViewPager) pager.findViewById(R.id.mViewPager)).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(adapter.getPageTitle(i).toString());
		}
		return titles;
	}

	@Test
	public void opensWithTheDefaultLoginInTheMiddleAndReportsCancelOnClose() throws Exception {
		// Set to true so the assertion below shows that opening the pager resets it.
		WinnerLoginSDKPager.bFacebookSessionAutoDelete = true;
		WinnerLoginSDKPager pager = openFromGame().get();
		assertEquals(List.of(Consts.LOGIN_FACEBOOK, Consts.LOGIN_WINNERCONNECT, Consts.LOGIN_GUEST), titles(pager));
		// Index 1 is Winner Connect, the middle of the three pages.
		assertEquals(1, ((ViewPager) pager.findViewById(R.id.mViewPager)).getCurrentItem());
		assertFalse(WinnerLoginSDKPager.bFacebookSessionAutoDelete);
		assertEquals("Gangel", ((TextView) pager.findViewById(R.id.mTvHeader)).getText().toString());
		assertEquals(pager.getString(R.string.text_please_select_login),
				((TextView) pager.findViewById(R.id.mTvPleaseSelectLogin)).getText().toString());

		pager.findViewById(R.id.mBtClose).performClick();
		assertTrue(pager.isFinishing());
		// Closing must send both callbacks, each carrying Status "cancel"; lastGameMessage takes
		// the latest of each.
		for (String callback : new String[] { "SdkCallbackRegisCancel", "SdkCallbackLoginCancel" }) {
			JSONObject json = new JSONObject(AppTest.lastGameMessage(callback));
			assertEquals(Consts.CANCEL, json.getString("Status"));
		}
	}

	@Test
	public void otherLoginSystemsReadTheirOwnLogins() {
		try {
			Consts.bAllSystem = true;
			WinnerLoginSDKPager.bFacebookSessionAutoDelete = true;
			List<String> all = titles(openFromGame().get());
			assertEquals(6, all.size());
			// With every system shown there are six pages, and Winner Connect is the fourth.
			assertEquals(Consts.LOGIN_WINNERCONNECT, all.get(3));
			assertFalse(WinnerLoginSDKPager.bFacebookSessionAutoDelete);
			// Set to true again so the assertion on the second open proves that this open cleared
			// it too.
			WinnerLoginSDKPager.bFacebookSessionAutoDelete = true;
			Consts.bAllSystem = false;
			Consts.bIsZenta = true;
			assertEquals(List.of(Consts.LOGIN_ZENTA, Consts.LOGIN_FACEBOOK, Consts.LOGIN_GUEST), titles(openFromGame().get()));
			assertFalse(WinnerLoginSDKPager.bFacebookSessionAutoDelete);
		} finally {
			// Runs even when an assertion fails, so the flags never leak into other tests.
			Consts.bAllSystem = false;
			Consts.bIsZenta = false;
		}
	}

	@Test
	public void destroyRenamesTheRememberFile() throws Exception {
		ActivityController<WinnerLoginSDKPager> controller = openFromGame();
		// The base name is the MD5 hex of a fixed text.
		String name = MD5.CMD5("usernamepasswordrememder");
		File txt = new File(Consts.CATCH_DIR, name + ".txt");
		// createNewFile returns false if the file is already there, so leftovers fail the test;
		// the folder must exist.
		assertTrue(txt.createNewFile());
		// Destroy is expected to rename the .txt file to .atp, keeping the same base name.
		controller.pause().stop().destroy();
		assertFalse(txt.exists());
		assertTrue(new File(Consts.CATCH_DIR, name + ".atp").exists());
	}
}
