/*
 * Stand-in for the ad server of the in-app ad SDK (com.melretec.ad.sdk, reached by
 * adlib.core.internal.base.helper.AdManager). It runs inside StandInServer under /ad/ and answers:
 *   GET /ad/get?unit_id=U   the ad of unit U from the JSON file given to it, whose top level maps unit
 *                           ids to ads {img_url, clk_url, width, height, type_id, close_button}, as
 *                           {"code":0,"data":{..ad.., "show_url": ".../ad/show?unit_id=U"}};
 *                           an unknown unit gets 404 {"code":404,"msg":"no ad for unit U"}.
 *   GET /ad/show?unit_id=U  records an impression of unit U (204).
 * URLs in the file that start with "/" are made absolute on this server (e.g. images it serves).
 * The file is read on each request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class AdServerStandIn implements HttpHandler {

    public static final String PREFIX = "/ad/";

    private final File adsFile;
    private final List<String> impressions = new ArrayList<>();

    private AdServerStandIn(File adsFile) {
        this.adsFile = adsFile;
    }

    /** Registers a stand-in serving the ads of adsFile with StandInServer. */
    public static AdServerStandIn install(File adsFile) {
        AdServerStandIn server = new AdServerStandIn(adsFile);
        StandInServer.handle(PREFIX, server);
        return server;
    }

    /** Unit ids of the impressions reported so far, in order. */
    public List<String> impressions() {
        synchronized (impressions) {
            return new ArrayList<>(impressions);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String unit = queryParameter(exchange.getRequestURI().getRawQuery(), "unit_id");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals(PREFIX + "get")) {
                JSONObject ads = new JSONObject(new String(Files.readAllBytes(adsFile.toPath()), StandardCharsets.UTF_8));
                JSONObject ad = unit == null ? null : ads.optJSONObject(unit);
                if (ad == null) {
                    send(exchange, 404, new JSONObject().put("code", 404).put("msg", "no ad for unit " + unit));
                    return;
                }
                ad = new JSONObject(ad.toString());
                for (String key : new String[] {"img_url", "clk_url"}) {
                    String url = ad.optString(key);
                    if (url.startsWith("/")) ad.put(key, base + url);
                }
                ad.put("show_url", base + PREFIX + "show?unit_id=" + URLEncoder.encode(unit, "UTF-8"));
                send(exchange, 200, new JSONObject().put("code", 0).put("data", ad));
            } else if (path.equals(PREFIX + "show") && unit != null) {
                synchronized (impressions) {
                    impressions.add(unit);
                }
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 404, new JSONObject().put("code", 404).put("msg", "unknown path " + path));
            }
        } catch (JSONException e) {
            send(exchange, 500, null);
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        StandInServer.send(exchange, status, "application/json; charset=utf-8",
                (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8));
    }

    private static String queryParameter(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
