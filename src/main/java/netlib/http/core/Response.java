/*
 * An HTTP answer: status code and body bytes; fromCache tells that the body came from the cache
 * because the network failed.
 */
package netlib.http.core;

public class Response {

    public final int statusCode;
    public final byte[] data;
    public final boolean fromCache;

    public Response(int statusCode, byte[] data, boolean fromCache) {
        this.statusCode = statusCode;
        this.data = data;
        this.fromCache = fromCache;
    }
}
