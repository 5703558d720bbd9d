/*
 * Listener contract for one ad's lifecycle: load success, or failure with a reason, then display,
 * click and close events.
 */
package com.melretec.ad.sdk.callback;

public interface IAdCallback {
	
	/**
	 * Ad data loaded successfully
	 */
	void onLoadSuccess();
	
	/**
	 * Ad loading failed
	 * @param msg Failure reason
	 */
	void onFail(String msg);
	
	/**
	 * AD logic is displayed
	 */
	void show();
	
	/**
	 * Ad click
	 */
	void onClick();
	
	/**
	 * Ad close
	 */
	void close();
	
}
