package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's REST backend (the API host that the app's domain setting names), for
 * runs on this machine: a plain JDK HTTP server on the loopback address that answers the endpoints
 * the app calls while it starts, from its own state, in the JSON shape the app's beans parse
 * (ResponseWrapper / ResponseBaseBean: {"code": 0, "error": "", "data": ...}).
 *
 * State: the remote configuration (one JSON object per configuration name, as AppConfiguration
 * holds them), the login history of this client, and the device id (umid) given to each device
 * token the app reports. Every request it serves is kept in {@link #requests()} so a run can show
 * what the app asked for. An endpoint it does not know gets HTTP 404 with code 404, which the app
 * treats as a failed call.
 */
public final class ReplacementApiServer {

    private final HttpServer server;
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final JSONArray loginHistory = new JSONArray();
    private final Map<String, String> umids = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private ReplacementApiServer(HttpServer server) {
        this.server = server;
        try {
            // The parts of the remote configuration that the start reads.
            config.put("is_show_account_agreement", Boolean.FALSE);
            config.put("login_type_config", new JSONObject()
                    .put("google_enable", true)
                    .put("facebook_enable", true)
                    .put("facebook_enable_use", true)
                    .put("email_enable", true)
                    .put("tiktok_enable_v2", false));
            config.put("tech_switch_config", new JSONObject()
                    .put("aesVersion", 2)
                    .put("netCacheVersion", 1));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at this port (0: a free one). */
    public static ReplacementApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReplacementApiServer api = new ReplacementApiServer(server);
        server.start();
        return api;
    }

    /** The base URL of the API, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** "METHOD /path?query -> status" for each request served so far. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        if ("application/x-www-form-urlencoded".equals(contentType(exchange))) {
            params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        int status = 200;
        String answer;
        try {
            Object data = answer(method, stripSlashes(path), params);
            if (data == NOT_FOUND) {
                status = 404;
                answer = envelope(404, "no such endpoint: " + method + " " + path, null);
            } else {
                answer = envelope(0, "", data);
            }
        } catch (JSONException e) {
            status = 500;
            answer = "{\"code\":500,\"error\":\"" + e.getMessage() + "\"}";
        }
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (query == null ? "" : "?" + query) + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final Object NOT_FOUND = new Object();

    /** The data of the answer to one request, JSONObject.NULL for none, or NOT_FOUND. */
    private Object answer(String method, String path, Map<String, String> params) throws JSONException {
        switch (path) {
            case "":
                // The connection-pool warm-up at start asks for the API root.
                return JSONObject.NULL;
            case "members/v6/config/static":
            case "members/v6/getcfg":
                return wholeConfig();
            case "members/v6/config/name": {
                // One named part of the configuration, in an otherwise empty AppConfiguration.
                JSONObject data = new JSONObject();
                String name = params.get("name");
                synchronized (config) {
                    if (name != null && config.containsKey(name)) {
                        data.put(name, config.get(name));
                    }
                }
                return data;
            }
            case "v6/burying_point/upload":
                // The app's own event upload (one multipart "content" part); the request list keeps it.
                return JSONObject.NULL;
            case "v6/device_token": {
                // The device-security session token the app reports: the same token keeps its umid.
                synchronized (umids) {
                    String umid = umids.computeIfAbsent(params.get("device_token"), t -> "umid-" + (umids.size() + 1));
                    return new JSONObject().put("umid", umid);
                }
            }
            case "auth/v6/userinfolist":
                synchronized (loginHistory) {
                    return new JSONObject().put("infos", new JSONArray(loginHistory.toString()));
                }
            default:
                return NOT_FOUND;
        }
    }

    private JSONObject wholeConfig() throws JSONException {
        JSONObject data = new JSONObject();
        synchronized (config) {
            for (Map.Entry<String, Object> e : config.entrySet()) {
                data.put(e.getKey(), e.getValue());
            }
        }
        return data;
    }

    private static String envelope(int code, String error, Object data) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("error", error);
        o.put("data", data == null ? JSONObject.NULL : data);
        return o.toString();
    }

    private static String stripSlashes(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String contentType(HttpExchange exchange) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return "";
        int semi = type.indexOf(';');
        return (semi < 0 ? type : type.substring(0, semi)).trim();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return out;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
