/*
 * Outcome of a server request: the parsed JSON body on success, or a numeric code and a message on
 * failure.
 */
package com.melretec.ad.sdk.callback;

import org.json.JSONObject;

public interface IResultCallback {
	
	/**
	 * Interface requests success callback
	 * @param result request result
	 */
	void onSuccess(JSONObject result);
	
	/**
	 * Interface request failed
	 * @param code error code
	 * @param msg error message
	 */
	void onFail(int code, String msg);
	
}
