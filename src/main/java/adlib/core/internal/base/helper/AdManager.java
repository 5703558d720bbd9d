/*
 * Talks to the ad server. requestAd asks it for one ad of a unit (GET <ad server>ad/get?unit_id=..)
 * and calls back on the main thread with the ad object, unwrapped from the server's
 * {"code":0,"data":{..}} envelope, or with onFail(code, msg). reportShow sends the impression GET.
 * The server address is the setting R.string.foyo_ad_server_url; requests go through the queue that
 * FoyoWFAd.initSDK puts in WindowUtil, so before initSDK every request fails.
 */
package adlib.core.internal.base.helper;

import adsdk.internal.core.common.config.SdkConfig;

import android.text.TextUtils;
import android.util.Log;

import com.melretec.ad.sdk.R;
import com.melretec.ad.sdk.callback.IResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import netlib.http.core.Request;
import netlib.http.core.RequestQueue;
import netlib.http.core.Response;

public class AdManager {

    /**
     * Negative codes belong to this SDK. Otherwise onFail receives an HTTP status, the queue's
     * error code or the server's "code" field.
     */
    public static final int CODE_NOT_INITIALIZED = -2;
    /**
     * Sent when a 200 response is not JSON, or when the envelope reports code 0 but has no "data"
     * object or came with a non-200 status.
     */
    public static final int CODE_BAD_RESPONSE = -3;

    /**
     * An eagerly created singleton with no fields of its own. The state it depends on lives in
     * WindowUtil and SdkConfig.
     */
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void requestAd(String adUnitId, final IResultCallback cb) {
        RequestQueue queue = WindowUtil.requestQueue;
        // Both checks are needed. serverUrl reads resources through SdkConfig.application, and the
        // queue carries the request.
        if (queue == null || SdkConfig.application == null) {
            cb.onFail(CODE_NOT_INITIALIZED, "sdk not initialized, call FoyoWFAd.initSDK first");
            return;
        }
        String url;
        try {
            // A null unit id is sent as an empty parameter. Other ids are form-encoded, so "a b"
            // becomes unit_id=a+b.
            url = serverUrl() + "ad/get?unit_id=" + URLEncoder.encode(adUnitId == null ? "" : adUnitId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so in practice this branch is not reached.
            throw new IllegalStateException(e);
        }
        if (SdkConfig.debug) Log.d("FoyoWFAd", "request ad " + url);
        queue.add(new Request(url, new Request.Listener() {
            @Override
            public void onResponse(Response response) {
                JSONObject body;
                try {
                    // The body is decoded as UTF-8 whatever the response headers say.
                    body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    // A non-JSON body on HTTP 200 maps to CODE_BAD_RESPONSE. On any other status
                    // that status becomes the code, so a 502 HTML page gives onFail(502, ...).
                    cb.onFail(response.statusCode == HttpURLConnection.HTTP_OK ? CODE_BAD_RESPONSE : response.statusCode,
                            "bad ad response (http " + response.statusCode + ")");
                    return;
                }
                // When the envelope has no "code", the HTTP status decides: 200 counts as 0, and
                // any other status is used as the code itself.
                int code = body.optInt("code", response.statusCode == HttpURLConnection.HTTP_OK ? 0 : response.statusCode);
                JSONObject ad = body.optJSONObject("data");
                // For example, status 500 with {"code":0,"data":{..}} fails with
                // CODE_BAD_RESPONSE. Status 200 with {"code":7,"msg":"x"} fails with onFail(7,
                // "x"). A failure without "msg" reports "no ad".
                if (response.statusCode != HttpURLConnection.HTTP_OK || code != 0 || ad == null) {
                    cb.onFail(code != 0 ? code : CODE_BAD_RESPONSE, body.optString("msg", "no ad"));
                    return;
                }
                cb.onSuccess(ad);
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors reach the caller unchanged.
                cb.onFail(code, msg);
            }
        }));
    }

    /**
     * Fire-and-forget: nothing is sent and nobody is told when the URL is empty or the SDK is not
     * initialized.
     */
    public void reportShow(String showUrl) {
        RequestQueue queue = WindowUtil.requestQueue;
        if (TextUtils.isEmpty(showUrl) || queue == null) {
            return;
        }
        Request request = new Request(showUrl, new Request.Listener() {
            @Override
            public void onResponse(Response response) {
                if (SdkConfig.debug) Log.d("FoyoWFAd", "impression reported: http " + response.statusCode);
            }

            @Override
            public void onError(int code, String msg) {
                Log.w("FoyoWFAd", "impression not reported: " + msg);
            }
        });
        request.shouldCache = false;
        queue.add(request);
    }

    private static String serverUrl() {
        String base = SdkConfig.application.getString(R.string.foyo_ad_server_url);
        return base.endsWith("/") ? base : base + "/";
    }
}
