/*
 * Runs requests on a fixed pool of worker threads through the network. A successful answer to a
 * cacheable request is stored in the cache (when it is enabled); when the network fails, the cached
 * answer is delivered instead, else the error. Results reach the listener through the delivery.
 */
package netlib.http.core;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import netlib.http.core.cache.Cache;
import netlib.http.core.delivery.ResponseDelivery;

public class RequestQueue {

    public static class Builder {
        public final Context context;
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public Cache cache;
        public HttpNetwork network;
        public ResponseDelivery delivery;
        public int threadPoolSize = 1;

        public Builder(Context context) {
            this.context = context;
        }
    }

    private final Builder config;
    private final ExecutorService executor;

    public RequestQueue(Builder builder) {
        this.config = builder;
        if (config.network == null) config.network = new HttpNetwork();
        if (config.delivery == null) config.delivery = new ResponseDelivery();
        this.executor = Executors.newFixedThreadPool(Math.max(1, builder.threadPoolSize), runnable -> {
            Thread thread = new Thread(runnable, "netlib-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(final Request request) {
        executor.execute(() -> run(request));
    }

    private void run(Request request) {
        Cache cache = config.cache;
        boolean useCache = request.shouldCache && cache != null && cache.enabled;
        try {
            Response response = config.network.perform(request, config.connectTimeout, config.readTimeout);
            if (useCache && response.statusCode == 200) {
                cache.put(request.url, response.data);
            }
            config.delivery.postResponse(request, response);
        } catch (IOException e) {
            byte[] cached = useCache ? cache.get(request.url) : null;
            if (cached != null) {
                config.delivery.postResponse(request, new Response(200, cached, true));
            } else {
                config.delivery.postError(request, -1, String.valueOf(e));
            }
        }
    }
}
