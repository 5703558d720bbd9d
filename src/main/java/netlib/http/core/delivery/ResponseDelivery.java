/*
 * Hands results and errors of the queue's requests to their listeners on the main thread.
 */
package netlib.http.core.delivery;

import android.os.Handler;
import android.os.Looper;

import netlib.http.core.Request;
import netlib.http.core.Response;

public class ResponseDelivery {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postResponse(final Request request, final Response response) {
        handler.post(() -> request.listener.onResponse(response));
    }

    public void postError(final Request request, final int code, final String msg) {
        handler.post(() -> request.listener.onError(code, msg));
    }
}
