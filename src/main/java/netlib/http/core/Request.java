/*
 * One GET request for a RequestQueue: its URL, whether its answer may be kept in the queue's cache,
 * and the listener that gets the response or the error on the delivery thread.
 */
package netlib.http.core;

public class Request {

    public interface Listener {
        void onResponse(Response response);

        void onError(int code, String msg);
    }

    public final String url;
    public final Listener listener;
    public boolean shouldCache = true;

    public Request(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }
}
