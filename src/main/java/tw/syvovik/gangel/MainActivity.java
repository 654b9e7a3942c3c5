/*
 * Connects the game to native features. The game calls the public methods to open a help web view,
 * schedule a timed alert or open the login pager, and results return through UnitySendMessage to
 * the object named UNITY_OBJECT. onCreate publishes the activity in instance, registers it as both
 * SDK listeners, and then starts and binds the notification service. notificationService holds the
 * bound service from connection until disconnection.
 */
package tw.syvovik.gangel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.soldanix.winnersdk.WinnerLoginSDKListener;
import com.soldanix.winnersdk.WinnerLoginSDKPager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

/**
 * The app's start, and the bridge between the game and the app: the game calls the public
 * methods, and the results go back to the game object UNITY_OBJECT.
 */
public class MainActivity extends UnityPlayerActivity implements
		WinnerLoginSDKListener.WinnerSDKStateLoginListener, WinnerLoginSDKListener.WinnerSDKStateRegisListener {
	/**
	 * Set in onCreate; AppTest checks it is the launched activity.
	 */
	public static MainActivity instance = null;
	static final String UNITY_OBJECT = "SDKManager";

	private NotificationService notificationService;
	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast holds only for the binder that NotificationService returns from binding.
			notificationService = ((NotificationService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			notificationService = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		WinnerLoginSDKListener.mWinnerSDKStateLoginListener = this;
		WinnerLoginSDKListener.mWinnerSDKStateRegisListener = this;

		Intent intent = new Intent(this, NotificationService.class);
		// The service is started as well as bound, so it keeps running after unbindService in
		// onDestroy.
		startService(intent);
		bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		// Balances the bindService call in onCreate.
		unbindService(connection);
		super.onDestroy();
	}

	public void ShowHelpView(String url) {
		ArrayList<String> params = new ArrayList<String>();
		params.add(url);
		Intent intent = new Intent(this, HelpViewActivity.class);
		// The URL goes as a one-element list under "ExtraType"; AppTest checks that the help page
		// loads exactly this URL.
		intent.putStringArrayListExtra("ExtraType", params);
		startActivity(intent);
	}

	public void SdkCallbackCloseHelpView() {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, "SdkCallbackCloseHelpView", "");
	}

	public void addTimeAlertEvent(String title, String content, int intval) {
		// Requires the service to be connected; before onServiceConnected, or after a disconnect,
		// the field is null.
		notificationService.addTimeAlertEvent(title, content, intval);
	}

	public void ShowLoginView() {
		startActivity(new Intent(this, WinnerLoginSDKPager.class));
	}

	@Override
	public void onWinnerSDKStateLoginCancelListener(String strJson) {
		// The JSON is passed on unchanged; on close the pager test finds {"Status":"cancel"} here.
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, "SdkCallbackLoginCancel", strJson);
	}

	@Override
	public void onWinnerSDKStateRegisCancelListener(String strJson) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, "SdkCallbackRegisCancel", strJson);
	}
}
