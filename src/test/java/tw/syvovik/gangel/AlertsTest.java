/*
 * Tests timed alerts in two ways under Robolectric. The first covers alerts the game schedules
 * through MainActivity.addTimeAlertEvent, driven by the main looper's virtual clock. The second
 * covers alerts saved in the "UserPrefers" preferences: it runs in real time and polls until the
 * due entries vanish. It then checks that the service's worker threads end once the service is
 * destroyed.
 */
package tw.syvovik.gangel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Records every notification the app posts during the test.
	 */
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	@Test
	public void gamesTimedAlertShowsAfterItsIntervalAndOpensMainActivity() {
		MainActivity main = AppTest.launch();
		// Runs pending main-thread work, so the service connection is delivered and
		// notificationService is set before the calls below.
		shadowOf(Looper.getMainLooper()).idle();

		// A zero interval is expected to post nothing, since only one notification appears later.
		main.addTimeAlertEvent("none", "zero interval", 0);
		main.addTimeAlertEvent("T", "body", 5);
		// The interval is in seconds: 5 s is 5000 ms, so at 4900 ms nothing is shown, and after
		// 100 ms more exactly "T" is shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(0, notifications.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		List<Notification> posted = notifications.getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("T", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Tapping the notification is expected to open MainActivity.
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void savedAlertsShowOnceDueAreRemovedAndStopWithTheService() throws Exception {
		// Epoch seconds, the unit of the time part in each saved value.
		long now = System.currentTimeMillis() / 1000;
		SharedPreferences prefs = app.getSharedPreferences("UserPrefers", Context.MODE_PRIVATE);
		// Each value is body + "___" + epoch seconds. "Due" is 60 s past and "Due too" is now, so
		// both must show and be removed. "Later" is an hour ahead and must stay, and "Empty" has
		// no time part and must also stay.
		prefs.edit().putString("Due", "due body___" + (now - 60)).putString("Due too", "other body___" + now)
				.putString("Later", "later body___" + (now + 3600)).putString("Empty", "").commit();

		AppTest.launch();
		// Reuses the intent that MainActivity.onCreate passed to startService.
		Intent started = shadowOf(app).getNextStartedService();
		// Snapshot of live threads, so only threads created by this service are checked at the
		// end.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ServiceController<NotificationService> service =
				Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

		// The scanner sleeps 10 s before its first pass.
		long deadline = System.currentTimeMillis() + 20000;
		// Waits up to 20 s for both due keys to go.
		while ((prefs.contains("Due") || prefs.contains("Due too")) && System.currentTimeMillis() < deadline) {
			Thread.sleep(200);
		}
		assertFalse(prefs.contains("Due"));
		Set<String> titles = new HashSet<String>();
		for (Notification notification : notifications.getAllNotifications()) {
			titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		}
		// Titles equal the preference keys; the bodies are not checked here.
		assertEquals(Set.of("Due", "Due too"), titles);
		assertTrue(prefs.contains("Later"));
		assertTrue(prefs.contains("Empty"));

		service.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof NotificationService.MessageThread && !before.contains(thread)) {
				// Each new MessageThread must end within 2 s of destroy.
				thread.join(2000);
				assertFalse(thread.isAlive());
			}
		}
	}
}
