/*
 * Stand-in for the account (sign-in) server that BelravelAccountManager talks to: handlers under
 * /accounts/ of StandInServer. It accepts the accounts listed in the file given to it (one a line:
 * email, password, first name, last name, separated by tabs; # starts a comment) plus those
 * registered while it runs, refuses others with an <ErrorCode>/<UserMessage> reply, and answers the
 * SSO config (a file given to it) and profiles for a signed-in ticket. As a subscription service's
 * stand-in it answers unpaid: every video token request of a signed-in ticket is refused with a 403.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountStandIn {
    /** The header that carries the session ticket. */
    public static final String TICKET_HEADER = "X-Access-Ticket";

    private static final class Account {
        final String email, password;
        /** "basic" holds firstName, lastName, email, userName; other segments as stored. */
        final Map<String, Map<String, String>> segments = new ConcurrentHashMap<>();

        Account(String email, String password, String first, String last) {
            this.email = email;
            this.password = password;
            Map<String, String> basic = new ConcurrentHashMap<>();
            basic.put("email", email);
            basic.put("firstName", first);
            basic.put("lastName", last);
            basic.put("userName", (first + " " + last).trim());
            segments.put("basic", basic);
        }

        String yinzId() {
            return UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    private static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private static final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> deviceSegments = new ConcurrentHashMap<>();
    private static File configFile;

    private AccountStandIn() {
    }

    /**
     * Registers the handlers with StandInServer. accountsFile lists the accepted accounts;
     * configFile is the SSO config answered at /accounts/config (either may be absent).
     */
    public static synchronized void install(File accountsFile, File configFile) throws IOException {
        accounts.clear();
        sessions.clear();
        deviceSegments.clear();
        AccountStandIn.configFile = configFile;
        if (accountsFile != null && accountsFile.isFile()) {
            for (String line : Files.readAllLines(accountsFile.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                String[] f = Arrays.copyOf(line.split("\t"), 4);
                accounts.put(f[0].trim().toLowerCase(), new Account(f[0].trim(), f[1] == null ? "" : f[1],
                        f[2] == null ? "" : f[2].trim(), f[3] == null ? "" : f[3].trim()));
            }
        }
        StandInServer.handle("/accounts/", AccountStandIn::dispatch);
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(exchange);
        Account user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst(TICKET_HEADER)));
        switch (path) {
            case "/accounts/config":
                if (configFile != null && configFile.isFile()) {
                    xml(exchange, 200, new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
                } else {
                    xml(exchange, 200, "<SSOConfig/>");
                }
                break;
            case "/accounts/authenticate":
                authenticate(exchange, form);
                break;
            case "/accounts/register":
                register(exchange, form);
                break;
            case "/accounts/profile":
                if (user == null) {
                    notSignedIn(exchange);
                } else {
                    Map<String, String> all = new LinkedHashMap<>();
                    for (Map<String, String> segment : user.segments.values()) {
                        all.putAll(segment);
                    }
                    String keys = form.get("keys");
                    if (keys != null && !keys.isEmpty()) {
                        all.keySet().retainAll(new HashSet<>(Arrays.asList(keys.split(","))));
                    }
                    xml(exchange, 200, profile(all));
                }
                break;
            case "/accounts/profile/segment": {
                boolean device = "true".equals(form.get("device"));
                if (!device && user == null) {
                    notSignedIn(exchange);
                } else {
                    Map<String, Map<String, String>> store = device ? deviceSegments : user.segments;
                    Map<String, String> segment = store.get(String.valueOf(form.get("segment")));
                    xml(exchange, 200, profile(segment == null ? new LinkedHashMap<>() : segment));
                }
                break;
            }
            case "/accounts/profile/update":
                if (user == null) {
                    notSignedIn(exchange);
                } else {
                    String name = form.containsKey("segment") ? form.remove("segment") : "basic";
                    user.segments.computeIfAbsent(name, k -> new ConcurrentHashMap<>()).putAll(form);
                    xml(exchange, 200, "<Ok/>");
                }
                break;
            case "/accounts/videotoken":
                if (user == null) {
                    notSignedIn(exchange);
                } else {
                    error(exchange, 403, "NO_SUBSCRIPTION", "Subscription needed",
                            "This account has no subscription for exclusive content.");
                }
                break;
            default:
                error(exchange, 404, "NOT_FOUND", "Not found", "No such account request.");
        }
    }

    private static void authenticate(HttpExchange exchange, Map<String, String> form) throws IOException {
        String email = form.getOrDefault("email", "").trim();
        Account account = accounts.get(email.toLowerCase());
        String social = form.get("social");
        if (social != null) {
            // A social sign-in: the provider's token stands for the password of a known email.
            if (form.getOrDefault("token", "").isEmpty() || account == null) {
                error(exchange, 404, "ACCOUNT_NOT_FOUND", "No account",
                        "There is no account for this " + social + " login yet.");
                return;
            }
        } else if (email.isEmpty() || form.getOrDefault("password", "").isEmpty()) {
            error(exchange, 400, "INVALID_CREDENTIALS", "Sign-in failed", "Please enter your email and password.");
            return;
        } else if (account == null) {
            error(exchange, 404, "ACCOUNT_NOT_FOUND", "No account", "There is no account for " + email + ".");
            return;
        } else if (!account.password.equals(form.get("password"))) {
            error(exchange, 401, "INVALID_CREDENTIALS", "Sign-in failed", "The email or password is not right.");
            return;
        }
        session(exchange, account);
    }

    private static void register(HttpExchange exchange, Map<String, String> form) throws IOException {
        String email = form.getOrDefault("email", "").trim();
        String password = form.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            error(exchange, 400, "INVALID_DATA", "Registration failed", "Email and password are needed.");
            return;
        }
        Account account = new Account(email, password, form.getOrDefault("first", ""), form.getOrDefault("last", ""));
        if (accounts.putIfAbsent(email.toLowerCase(), account) != null) {
            error(exchange, 409, "ACCOUNT_EXISTS", "Already registered", "An account for " + email + " already exists.");
            return;
        }
        session(exchange, account);
    }

    private static void session(HttpExchange exchange, Account account) throws IOException {
        String ticket = UUID.randomUUID().toString();
        sessions.put(ticket, account);
        Map<String, String> basic = account.segments.get("basic");
        xml(exchange, 200, "<Session><YinzId>" + account.yinzId() + "</YinzId><Ticket>" + ticket + "</Ticket>"
                + "<Email>" + esc(account.email) + "</Email><UserName>" + esc(basic.get("userName")) + "</UserName></Session>");
    }

    private static void notSignedIn(HttpExchange exchange) throws IOException {
        error(exchange, 401, "INVALID_CREDENTIALS", "Signed out", "Please sign in again.");
    }

    private static String profile(Map<String, String> values) {
        StringBuilder sb = new StringBuilder("<Profile>");
        for (Map.Entry<String, String> e : values.entrySet()) {
            sb.append("<Value key=\"").append(esc(e.getKey())).append("\">").append(esc(e.getValue())).append("</Value>");
        }
        return sb.append("</Profile>").toString();
    }

    private static void error(HttpExchange exchange, int status, String code, String title, String message) throws IOException {
        xml(exchange, status, "<Error><ErrorCode>" + esc(code) + "</ErrorCode><UserMessage><Title>" + esc(title)
                + "</Title><Content>" + esc(message) + "</Content></UserMessage></Error>");
    }

    static void xml(HttpExchange exchange, int status, String body) throws IOException {
        StandInServer.send(exchange, status, "text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The query's and the url-encoded body's fields. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            parse(new String(bos.toByteArray(), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
