/*
 * Stand-in for the push registration server that BetterC2DMManager talks to: handlers under /push/
 * of StandInServer. It keeps, per device, the opt-in and the on/off setting of each topic it was sent.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests need POST and a non-empty device field, else 400; register stores the optin flag,
 * settings pairs comma-split tags with values by index, skipping empty tags and rejecting
 * mismatched counts, and other paths give 404.
 */
public final class PushStandIn {
    private static final Map<String, Boolean> optIns = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Boolean>> settings = new ConcurrentHashMap<>();

    private PushStandIn() {
    }

    public static void install() {
        optIns.clear();
        settings.clear();
        StandInServer.handle("/push/", PushStandIn::dispatch);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        Map<String, String> form = AccountStandIn.form(exchange);
        String device = form.get("device");
        if (!"POST".equals(exchange.getRequestMethod()) || device == null || device.isEmpty()) {
            AccountStandIn.xml(exchange, 400, "<Error><ErrorCode>BAD_REQUEST</ErrorCode></Error>");
            return;
        }
        switch (exchange.getRequestURI().getPath()) {
            case "/push/register":
                optIns.put(device, Boolean.parseBoolean(form.get("optin")));
                AccountStandIn.xml(exchange, 200, "<Ok/>");
                break;
            case "/push/settings": {
                String[] tags = form.getOrDefault("tags", "").split(",");
                String[] values = form.getOrDefault("values", "").split(",");
                if (tags.length != values.length) {
                    AccountStandIn.xml(exchange, 400, "<Error><ErrorCode>BAD_REQUEST</ErrorCode></Error>");
                    return;
                }
                Map<String, Boolean> deviceSettings = settings.computeIfAbsent(device, k -> new ConcurrentHashMap<>());
                for (int i = 0; i < tags.length; i++) {
                    if (!tags[i].isEmpty()) {
                        deviceSettings.put(tags[i], Boolean.parseBoolean(values[i]));
                    }
                }
                AccountStandIn.xml(exchange, 200, "<Ok/>");
                break;
            }
            default:
                AccountStandIn.xml(exchange, 404, "<Error><ErrorCode>NOT_FOUND</ErrorCode></Error>");
        }
    }
}
