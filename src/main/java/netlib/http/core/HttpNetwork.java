/*
 * Runs one request over HttpURLConnection with the queue's timeouts and returns status and body,
 * whatever the status; only a failed connection throws.
 */
package netlib.http.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Has no fields, so one instance can be shared by every worker thread.
 */
public class HttpNetwork {

    public Response perform(Request request, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request. It throws IOException only when no answer
            // arrives, and returns normally for an error status such as 404.
            int status = connection.getResponseCode();
            // For a status of 400 or more the body comes from the error stream, which can be null;
            // that case is handled with the empty array below.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            HttpLog.d("GET " + request.url + " -> " + status + " (" + body.length + " bytes)");
            return new Response(status, body, false);
        } finally {
            // Runs whether reading succeeds or throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when a read fails partway through.
            in.close();
        }
    }
}
