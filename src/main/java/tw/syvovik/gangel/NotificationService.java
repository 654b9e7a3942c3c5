/*
 * Posts notifications that open the app's launcher activity, from two sources: delayed in-process
 * alerts queued through addTimeAlertEvent, and stored alerts that a background thread reads from
 * the UserPrefers preferences. Bound clients reach the service through ServiceBinder to queue
 * alerts. The polling thread starts on the first start command, not on bind. Both sources end in
 * sendnotificationTop, and onDestroy stops the thread and cancels the app's notifications.
 */
package tw.syvovik.gangel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

public class NotificationService extends Service{
	private NotificationManager mNM;
	/**
	 * Next notification id, starting at 1 and incremented on each post, so a new notification does
	 * not replace an earlier one.
	 */
	private int NOTIFICATION = 1;
	private MessageThread thread;
	private final IBinder mBinder=new ServiceBinder();
	
	/**
	 * Runs on the looper of the thread that built the service and reads the title and content from
	 * addTimeAlertEvent's Bundle.
	 */
	private Handler handler =  new Handler(){
		@Override
		public void handleMessage(Message msg){
			String title = msg.getData().getString("title");
			String content = msg.getData().getString("content"); 
			sendnotificationTop(title,content);
		}
	};

	class MessageThread extends Thread{
		public boolean isRunning=true;
		@Override
		public void run(){
			// Every 10 seconds, each non-empty preference value is read as content___epochSeconds.
			// Once the current second reaches that time, a notification titled with the key is
			// posted and the entry is removed, so it fires once. For example, Hi___500 fires on
			// the first pass where the current second is 500 or more.
			while(isRunning){
			try{
				Thread.sleep(10000);
				Long tsLong = System.currentTimeMillis()/1000;
				SharedPreferences userPrefers =
						getSharedPreferences("UserPrefers", MODE_PRIVATE);
				Map<String,?> allContent = userPrefers.getAll();  
				for(Map.Entry<String,?> entry:allContent.entrySet()){  
					if(entry.getValue().toString().equals(""))continue;
					String[] valueArr = entry.getValue().toString().split("___");					
					
					if(tsLong>=Long.parseLong(valueArr[1])){
						sendnotificationTop(entry.getKey(),valueArr[0]);
						SharedPreferences.Editor editor = userPrefers.edit();
						editor.remove(entry.getKey());
						editor.commit();
					}
				}  
			}catch(Exception e){
				e.printStackTrace();
			}
			}
		}
	}
	
	@Override
	public void onCreate(){
		mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		Log.i("Service", "on create");
	}
	
	@Override
	public void onStart(Intent intent, int start){
		Log.i("Service", "on start id " + start + ": " + intent);
	}
	
	@Override
	 public int onStartCommand(Intent intent, int flags, int startId) {
	        Log.e("Service", "Received start id " + startId + ": " + intent);
	        
	        // Only one thread is made per service instance; later start commands leave it running.
	        if(thread==null){
	        	thread = new MessageThread();
	        	thread.isRunning=true;
	        	thread.start();
	        }
	        return super.onStartCommand(intent, flags, startId);
	 }
	
	@Override
	public void onDestroy(){
		mNM.cancelAll();//取消通知
		if(thread!=null){
			// Clearing the flag before the interrupt makes the woken thread leave its loop instead
			// of sleeping again.
			thread.isRunning=false;
			thread.interrupt();
		}
        Toast.makeText(this, "\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u89e3\ufffd\u7b79\u62f7\u951f\u85c9\ufffd\ufffd\u951f\ufffd", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public IBinder onBind(Intent intent){
		return mBinder;
	}

	
	/**
	 * intval is in seconds, so 30 schedules the notification 30000 ms later; zero or negative
	 * values queue nothing.
	 */
	public void addTimeAlertEvent(String title,String content,int intval){
		if(intval>0){
			Message msg = new Message();
			Bundle bund = new Bundle();
			bund.putString("title", title);
			bund.putString("content", content);
			msg.setData(bund);
			
			handler.sendMessageDelayed(msg, intval*1000L);
		}
	}
	
	public class ServiceBinder extends Binder{
		NotificationService getService(){
			return NotificationService.this;
		}
	}
	
	
	public void sendnotificationTop(String title,String content){
		
		Log.v("content", content);
		NotificationManager mNotificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = title;
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);
		
		//控制震動
		 notification.defaults=Notification.DEFAULT_VIBRATE;
		 // The pattern alternates wait and vibrate times in milliseconds, so the device vibrates
		 // for 200 ms right away.
		 long[] vibrate = {0,200,0,0};
		 notification.vibrate=vibrate;
		
		 notification.flags = Notification.FLAG_AUTO_CANCEL;
		
		CharSequence contentTitle = title;
		CharSequence contentText = content;
		Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// A tap starts this package's MainActivity as a launch, and auto-cancel then removes the
		// notification.
		notificationIntent.setComponent(new ComponentName(getPackageName(), getPackageName()+".MainActivity")); // 執行app 的合法包名
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
		notificationIntent, 0);

		notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);

		// Pass the Notification to the NotificationManager:
		mNotificationManager.notify(NOTIFICATION++, notification);
	}
}
