/*
 * Plays a YouTube video inside a WebView by loading HTML object and embed markup that points at
 * the video's player url and is sized to the screen. onCreate reads the video id, title and
 * analytics strings from the intent, then populateViews builds the layout, shows the spinner and
 * loads the markup. The private WebViewClient hides the spinner once the page finishes.
 * CookieSyncManager is created before super.onCreate and syncs only between onResume and onPause,
 * and onDestroy frees and destroys the WebView.
 */
package com.belravel.nba.mobile.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.fa.wol.R;

public class YouTubeWebActivity extends YinzActivity {
	public static final String EXTRA_ID = "you tube Web activity extra you tube id";
	public static final String EXTRA_TITLE = "Web activity extra title";
	public static final String EXTRA_ANALYTICS_MAJOR_RES = "Web activity extra analytics major res";
	public static final String EXTRA_ANALYTICS_MINOR_RES = "Web activity extra analytics minor res";
	public static final String EXTRA_HEADERS = "Web activity extra headers"; 
	public static final String BASE_URL = "file:///android_asset/media/strobe_media_playback.swf?src=";
	
	private ProgressSpinner spinner;
	private View spinnerFrame;
	protected WebView webView;
	protected String youtube_id;
	protected String title;
	protected String analyticsMajorRes;
	protected String analyticsMinorRes;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState){
		Intent intent = getIntent();
		youtube_id = intent.getStringExtra(EXTRA_ID);
		title = intent.getStringExtra(EXTRA_TITLE);
		this.analyticsMajorRes = intent.getStringExtra(EXTRA_ANALYTICS_MAJOR_RES);
		this.analyticsMinorRes = intent.getStringExtra(EXTRA_ANALYTICS_MINOR_RES);
		
		if (analyticsMajorRes != null)
			DLog.v("AnalyticsMajorRes: " + analyticsMajorRes);
		
		// Created here because onResume and onPause call CookieSyncManager.getInstance, which
		// needs an instance made first.
		CookieSyncManager.createInstance(this);
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate and sets the content view itself.
		populateViews();
	}
	
	@Override
	protected void onResume(){
		CookieSyncManager.getInstance().startSync();
		super.onResume();
	}
	
	@Override
	protected void onPause(){
		CookieSyncManager.getInstance().stopSync();
		super.onPause();
	}
	
	protected void populateViews(){
		setContentView(R.layout.rtmp_web_activity);
		
		spinner = super.findViewById(R.id.rtmp_activity_spinner);
		spinnerFrame = super.findViewById(R.id.rtmp_activity_frame_spinner);
      
		webView = findViewById(R.id.rtmp_activity_web);
        // The page is plugin markup, so plugins and JavaScript are switched on; the transparent
        // background lets the layout behind the view show through.
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new YinzWebViewClient());
        webView.setVerticalScrollbarOverlay(true);
        webView.setBackgroundColor(0x00000000);
        
        // Width and height stay empty if the display lookup throws, which leaves the markup's size
        // attributes blank.
        String width= "";
        String height= "";
        try{     
            WindowManager w = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();
            height = String.valueOf(d.getHeight());
            width = String.valueOf(d.getWidth());
           }catch(Exception e) {
               height = "";
           }            
        
        showSpinner();
        
        // The id is concatenated into the player url as it is, and that url is used twice below,
        // as the movie param and as the embed src.
        String youtubePath = "http://www.youtube.com/v/" +youtube_id+"?modestbranding=1&autoplay=1&rel=0&iv_load_policy=3&version=3&fmt=34";
        
        String string = "<object width=\"" + width + "\" height=\"" + height + "\"> <param name=\"movie\" value=\""+youtubePath+"\"></param><param name=\"allowFullScreen\" value=\"true\"></param><param name=\"allowScriptAccess\" value=\"always\"></param><embed src=\""+youtubePath+"\" width=\"" + width + "\" height=\"" + height + "\" type=\"application/x-shockwave-flash\" allowfullscreen=\"true\" allowscriptaccess=\"always\"></embed></object>";
        // loadData takes the markup itself rather than a url, so no network page is fetched for
        // the wrapper.
        webView.loadData(string, "text/html", "utf-8");
	}
	
	@Override
	public void onBackPressed(){
		// Back steps through the WebView's history first and leaves the activity only when there
		// is none.
		if (webView.canGoBack())
		{
			webView.goBack();
		}
		else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy(){
		DLog.v("Calling onDestroy() in RtmpWebActivity");
		webView.freeMemory();
		webView.destroy();
		super.onDestroy();
	}
	
	protected void showSpinner(){
		// Both views are null-checked, so a layout without the spinner views does not fail here.
		if (spinnerFrame != null && spinner != null)
		{
			spinnerFrame.setVisibility(View.VISIBLE);
			spinner.startAnimation();
		}
	}
	
	protected void hideSpinner(){
		if (spinnerFrame != null && spinner != null)
		{
			spinnerFrame.setVisibility(View.GONE);
			spinner.stopAnimation();
		}
	}
	
	/**
	 * Posting variants for callers off the UI thread, such as the WebViewClient callbacks; view
	 * visibility and animation are changed on the UI thread.
	 */
	protected void postShowSpinner(){
		runOnUiThread(new Runnable(){
			public void run(){
				showSpinner();
			}
		});	
	}
	
	protected void postHideSpinner(){
		runOnUiThread(new Runnable(){
			public void run(){
				hideSpinner();
			}
		});
	}
	
	@Override
	public String getAnalyticsMajorString() {
		return this.analyticsMajorRes;
	}
	
	@Override
	public String getAnalyticsMinorString() {
		return this.analyticsMinorRes;
	}
	
	private class YinzWebViewClient extends WebViewClient{
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon){
			super.onPageStarted(view, url, favicon);
		}
		
		@Override
		public void onPageFinished(WebView view, String url){
			// The spinner shown in populateViews is hidden here, once the markup has finished
			// loading.
			postHideSpinner();
			super.onPageFinished(view, url);
		}
		
		@Override
		public void onReceivedError(WebView view, int code, String description, String failingUrl){
			DLog.v("Youtube WebView Error: code: " + code + " description: " + description + " failing url: " + failingUrl);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			return true;
		}
	}
}
