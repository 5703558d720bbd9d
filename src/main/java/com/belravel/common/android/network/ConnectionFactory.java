package com.belravel.common.android.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP requests (call off the main thread). Every request sends {@link #DEFAULT_HEADERS}.
 * It never throws on I/O failure: it returns an unsuccessful {@link Connection} instead.
 */
public class ConnectionFactory {
    public static final Map<String, String> DEFAULT_HEADERS = new HashMap<>();

    public enum RequestMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * @param headers         extra request headers (may be null)
     * @param params          form parameters: the query for GET/DELETE, the form body otherwise (may be null)
     * @param body            raw request body, sent instead of params (may be null)
     * @param followRedirects follow HTTP redirects
     * @param sendDefaultHeaders send {@link #DEFAULT_HEADERS}
     * @param useCaches       allow the platform's HTTP cache
     * @param chunked         stream the body in chunks
     * @param connectTimeout  ms
     * @param readTimeout     ms
     * @param keepAlive       keep the connection for reuse
     */
    public static Connection getConnection(String url, RequestMethod method, Map<String, String> headers,
                                           Map<String, String> params, byte[] body,
                                           boolean followRedirects, boolean sendDefaultHeaders,
                                           boolean useCaches, boolean chunked,
                                           int connectTimeout, int readTimeout, boolean keepAlive) {
        HttpURLConnection c = null;
        try {
            String form = encode(params);
            boolean queryParams = method == RequestMethod.GET || method == RequestMethod.DELETE;
            String target = url;
            if (queryParams && !form.isEmpty()) {
                target += (url.contains("?") ? "&" : "?") + form;
            }
            c = (HttpURLConnection) new URL(target).openConnection();
            c.setRequestMethod(method.name());
            c.setInstanceFollowRedirects(followRedirects);
            c.setUseCaches(useCaches);
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            if (!keepAlive) {
                c.setRequestProperty("Connection", "close");
            }
            if (sendDefaultHeaders) {
                synchronized (DEFAULT_HEADERS) {
                    for (Map.Entry<String, String> h : DEFAULT_HEADERS.entrySet()) {
                        c.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
            }
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            byte[] out = body != null ? body : (!queryParams && !form.isEmpty() ? form.getBytes("UTF-8") : null);
            if (out != null) {
                if (body == null) {
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                c.setDoOutput(true);
                // A fixed-length streamed body makes the JVM's connection throw on a 401 reply
                // instead of returning it, so an unchunked body is buffered.
                if (chunked) {
                    c.setChunkedStreamingMode(0);
                }
                try (OutputStream os = c.getOutputStream()) {
                    os.write(out);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            return new Connection(code, read(in), c.getHeaderFields(), null);
        } catch (IOException | RuntimeException e) {
            return new Connection(-1, null, null, e);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }
}
