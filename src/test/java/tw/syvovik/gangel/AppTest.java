/*
 * Tests app start and the help view, and provides two helpers that the other test classes share.
 * launch creates the notification service first and registers its binder, so bindService in
 * MainActivity.onCreate connects to it. It then starts MainActivity from the package's launch
 * intent. lastGameMessage recovers what the game received by scanning log lines tagged "Unity",
 * which UnitySendMessage writes as object.method(message).
 */
package tw.syvovik.gangel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/** Launches the app as its launcher does; the test plays the host's part in binding the service. */
	static MainActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		// The binder MainActivity receives when it binds is this service's.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, NotificationService.class), service.onBind(null));
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup runs the activity through create, start and resume, so onCreate's registration and
		// binding have happened.
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	/** The message the game object last received through the given callback, as the stand-in logs it. */
	static String lastGameMessage(String callback) {
		// For example "SDKManager.SdkCallbackCloseHelpView(".
		String prefix = MainActivity.UNITY_OBJECT + "." + callback + "(";
		String message = null;
		// Every match overwrites the previous one, so the latest message wins.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				message = item.msg;
			}
		}
		// Strips the prefix and the closing ")": "SDKManager.SdkCallbackCloseHelpView()" gives "".
		// The callback must have been sent at least once, or message is still null here.
		return message.substring(prefix.length(), message.length() - 1);
	}

	@Test
	public void launcherStartsMainActivityAndTheAlertService() {
		// Echoes Robolectric's log lines to standard output.
		ShadowLog.stream = System.out;
		MainActivity activity = launch();
		assertSame(activity, MainActivity.instance);
		// MainActivity.onCreate is expected to start NotificationService.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(new ComponentName(activity, NotificationService.class), started.getComponent());
	}

	@Test
	@Config(qualifiers = "w2000dp-h1280dp-land-mdpi")
	public void helpViewOpensOverTheGameAndReportsItsClose() {
		MainActivity main = launch();
		main.ShowHelpView("https://help.example.com/a");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpViewActivity.class.getName(), intent.getComponent().getClassName());

		ActivityController<HelpViewActivity> controller = Robolectric.buildActivity(HelpViewActivity.class, intent).setup();
		HelpViewActivity help = controller.get();
		LinearLayout line = (LinearLayout) help.findViewById(R.id.Line01);
		// The WebView is expected to be the last child of Line01.
		WebView webView = (WebView) line.getChildAt(line.getChildCount() - 1);
		assertEquals("https://help.example.com/a", shadowOf(webView).getLastLoadedUrl());
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
		assertEquals(201, params.leftMargin);
		assertEquals(230, params.topMargin);
		assertEquals(201, params.rightMargin);
		assertEquals(140, params.bottomMargin);

		// The static instance reloads the same WebView instead of opening a new page.
		HelpViewActivity.instance.ShowHelpViewUrl("https://help.example.com/b");
		assertEquals("https://help.example.com/b", shadowOf(webView).getLastLoadedUrl());

		help.findViewById(R.id.closeBtn).performClick();
		// Closing is expected to clear instance, finish the activity and send the game an empty
		// message.
		assertNull(HelpViewActivity.instance);
		assertTrue(help.isFinishing());
		assertEquals("", lastGameMessage("SdkCallbackCloseHelpView"));
	}
}
