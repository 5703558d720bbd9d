/*
 * Stand-in for the app's servers (feeds and configuration, and the endpoints that other stand-ins
 * register): an HTTP server on 127.0.0.1 that serves the files of a folder given to it, path for path.
 * The app reaches it through R.string.config_base_url.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    /** The port of R.string.config_base_url. */
    public static final int DEFAULT_PORT = 8765;

    private static final Map<String, HttpHandler> handlers = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static File folder;

    private StandInServer() {
    }

    /** Serves the files under {@code dataFolder}; paths that start with a registered prefix go to its handler. */
    public static synchronized void start(File dataFolder) throws IOException {
        start(dataFolder, DEFAULT_PORT);
    }

    public static synchronized void start(File dataFolder, int port) throws IOException {
        stop();
        folder = dataFolder;
        requests.clear();
        IOException last = null;
        for (int attempt = 0; attempt < 120 && server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (IOException e) {
                // another run on this machine holds the port: wait for it
                last = e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (server == null) {
            throw last;
        }
        server.createContext("/", StandInServer::dispatch);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The base URL the app uses for this server. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static File folder() {
        return folder;
    }

    /** Routes requests whose path starts with {@code pathPrefix} to {@code handler}. */
    public static void handle(String pathPrefix, HttpHandler handler) {
        handlers.put(pathPrefix, handler);
    }

    /** Drops the handler registered for {@code pathPrefix}. */
    public static void drop(String pathPrefix) {
        handlers.remove(pathPrefix);
    }

    /** "METHOD /path?query" of each request received since start, in order. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        HttpHandler handler = null;
        int longest = -1;
        synchronized (handlers) {
            for (Map.Entry<String, HttpHandler> h : handlers.entrySet()) {
                if (path.startsWith(h.getKey()) && h.getKey().length() > longest) {
                    handler = h.getValue();
                    longest = h.getKey().length();
                }
            }
        }
        try {
            if (handler != null) {
                handler.handle(exchange);
            } else {
                serveFile(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private static void serveFile(HttpExchange exchange, String path) throws IOException {
        File base = folder;
        File file = base == null ? null : new File(base, path).getCanonicalFile();
        if (file == null || !file.getPath().startsWith(base.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    /** Sends a whole response. */
    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
