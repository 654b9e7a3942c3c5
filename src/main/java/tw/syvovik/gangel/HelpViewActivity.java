/*
 * Shows a web page inside a box sized from the screen height, with a transparent close button that
 * reports the close back to MainActivity. onCreate must run before ShowHelpViewUrl or
 * CloseHelpView are called through the static instance, since it creates the WebView and sets
 * instance. Both close paths clear instance before calling finish.
 */
package tw.syvovik.gangel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class HelpViewActivity extends Activity {
	
	private WebView webView;
	/**
	 * Set on create and cleared by the close button and by CloseHelpView, so other code can reach
	 * the open help view through it.
	 */
	public static HelpViewActivity instance=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		instance = this;
		ArrayList<String> params = getIntent().getStringArrayListExtra("ExtraType");
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.Relat01);
		LinearLayout webViewc = (LinearLayout)findViewById(R.id.Line01);
		
		float win_height= getWindowManager().getDefaultDisplay().getHeight();
		float win_width = getWindowManager().getDefaultDisplay().getWidth();
		

		// Sizes assume a design 640 units high, scaled by screen height: on a 1136x640 screen the
		// view is 799x455, with a top margin of 115 and a bottom margin of 70.
		int view_height = (int)(455*win_height/640);
		int view_width = (int)(799*win_height/640);
		int margin_top = (int)(115*win_height/640);
		// The spare width splits almost evenly: with 337 spare pixels the left margin is 168 and
		// the right margin takes the remaining 169.
		int margin_left = (int) ((win_width - view_width)*171/341);
		int margin_right =(int) (win_width-margin_left-view_width) ;
		int margin_bottom = (int)(win_height-margin_top-view_height);
		
		
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam.setMargins(margin_left, margin_top, margin_right, margin_bottom);
		// webview參數 
		webView = new WebView(this);// 建立 WebView
		
		webView.setLayoutParams(layoutParam);
		webViewc.addView(webView);
		
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);// 可執行Javascript
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Every link is loaded in this same WebView instead of being passed to another app.
		webView.setWebViewClient(new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view , String url) {
            view.loadUrl(url);
            return true;
        }
		});
		// The launching intent must carry the ExtraType list with the URL at index 0.
		String url = params.get(0);
		webView.loadUrl(url);
		
		Button closeBtn = (Button)findViewById(R.id.closeBtn);
		closeBtn.getBackground().setAlpha(0);
		// The 90x90 button sits at the right, and its margins scale with screen height like the
		// web view's.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(90,90);
		params1.rightMargin = (int)(145*win_height/640);
		params1.topMargin=(int)(65*win_height/640);
		params1.gravity = Gravity.RIGHT;
		
		closeBtn.setLayoutParams(params1);
		closeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				instance=null;
				// Only a close by button calls SdkCallbackCloseHelpView; CloseHelpView finishes
				// without it.
				MainActivity.instance.SdkCallbackCloseHelpView();
				finish();
			}
		});
	}
	
	public void ShowHelpViewUrl(String url){
		webView.loadUrl(url);
	}
	
	public void CloseHelpView(){
		instance=null;
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// The back key is swallowed, as no default handling runs here: the help view closes only
		// through its close button, which tells the game.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&
			(event.getRepeatCount()==0)){
			
		}
		return false;
	}
}
