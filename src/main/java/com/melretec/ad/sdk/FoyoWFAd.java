/*
 * Shared ad controller: initSDK stores the Application in SdkConfig and puts a configured
 * RequestQueue into WindowUtil's static field, and the create methods build banner and full-screen
 * ads for an Activity while keeping only the latest of each, which destroy() then releases.
 */
package com.melretec.ad.sdk;

import adsdk.internal.core.common.config.SdkConfig;
import adlib.core.internal.base.helper.WindowUtil;
import netlib.http.core.HttpLog;
import netlib.http.core.HttpNetwork;
import netlib.http.core.RequestQueue;
import netlib.http.core.cache.Cache;
import netlib.http.core.cache.DiskCache;
import netlib.http.core.delivery.ResponseDelivery;

import android.app.Activity;
import android.app.Application;

import com.melretec.ad.sdk.widget.FloatBannerAd;
import com.melretec.ad.sdk.widget.FullScreenAd;

/**
 * Ad main controller
 */
public class FoyoWFAd {
	
	/**
	 * The holder class is loaded on the first getInstance() call, so the one instance is created
	 * lazily and exactly once, guarded by class initialization.
	 */
	public static class InstanceHolder {
		public static FoyoWFAd instance = new FoyoWFAd();
	}
	
	public FullScreenAd fullScreenAd;
	
	public FloatBannerAd bannerAd;
	
	public static FoyoWFAd getInstance() {
		return InstanceHolder.instance;
	}
	
	/**
	 * Initialize sdk
	 * @param app Application
	 */
	public void initSDK(Application app) {
		SdkConfig.application = app;
		RequestQueue.Builder builder = new RequestQueue.Builder(app);
		// Both timeouts are in milliseconds: 15 * 1000 = 15000, i.e. 15 seconds.
		builder.connectTimeout = 15 * 1000;
		builder.readTimeout = 15 * 1000;
		Cache cache = new DiskCache(app);
		cache.enabled = true;
		builder.cache = cache;
	    builder.network = new HttpNetwork();
	    builder.delivery = new ResponseDelivery();
	    builder.threadPoolSize = 3;
	    WindowUtil.requestQueue = new RequestQueue(builder);
	    HttpLog.debug = false;
	    HttpLog.tag = "FoyoWFAd";
	}
	
	/**
	 * Set debug mode
	 * @param debug
	 */
	public void setDebug(boolean debug) {
		SdkConfig.debug = debug;
	}
	
	/**
	 * Create banner AD
	 * @param activity
	 * @param adUnitId AD unit id
	 */
	public FloatBannerAd createBannerView(Activity activity, String adUnitId) {
		// An earlier banner is released before it is replaced, since destroy() reaches only the
		// latest one.
		if (bannerAd != null) bannerAd.activityDestroy();
		bannerAd = new FloatBannerAd(activity, adUnitId);
		return bannerAd;
	}
	
	/**
	 * Create full screen AD
	 * @param activity
	 * @param adUnitId AD unit id
	 */
	public FullScreenAd createFullAd(Activity activity, String adUnitId) {
		fullScreenAd = new FullScreenAd(activity);
		fullScreenAd.setUnitId(adUnitId);
		return fullScreenAd;
	}
	
	/**
	 * Call this method and destroy AD in onDestroy method of the activity
	 */
	public void destroy() {
		if (bannerAd != null) {
			bannerAd.activityDestroy();
			bannerAd = null;
		}
		// A full-screen ad is dismissed only while showing, but its reference is always cleared so
		// its Activity can be released.
		if(fullScreenAd != null && fullScreenAd.isShowing()) {
			fullScreenAd.dismiss();
		}
		fullScreenAd = null;
	}
	
}
