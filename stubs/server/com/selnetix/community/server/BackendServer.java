// Stand-in for the app's own backend server, which can't be had: a small working replacement on
// the JDK's HTTP server at 127.0.0.1. Data lives in memory; what only an operator would enter comes
// from data.json beside this file. One handler class per area registers the paths the app calls.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: its method, path, the query and form parameters, and the names of uploaded files. */
    public static class Req {
        public String method;
        public String path;
        /** What the path holds after the prefix of a prefix route. */
        public String rest = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The signed-in user, from the session cookie; null when there is none. */
        public Integer userId;
        /** A session to hand to the client as a cookie with the reply (set at login). */
        String newSession;

        /** Signs the client in as this user: the reply carries the session cookie. */
        public void signIn(BackendServer server, int user) {
            newSession = Integer.toHexString(new java.util.Random().nextInt()) + user;
            server.sessions.put(newSession, user);
            userId = user;
        }

        public String p(String name) {
            return params.get(name);
        }

        public int i(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String name, double def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Great-circle km from the request's latitude/longitude to the row's. */
        public double km(JSONObject row) {
            double lat1 = Math.toRadians(d("latitude", 0)), lat2 = Math.toRadians(row.getDoubleValue("latitude"));
            double dLat = lat2 - lat1, dLng = Math.toRadians(row.getDoubleValue("longitude") - d("longitude", 0));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371.0 * 2 * Math.asin(Math.sqrt(a));
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();
    /** Operator data loaded from data.json at start. */
    public final JSONObject data;
    /** Every request the server has had, as "METHOD path", for tests that check what was called. */
    public final List<String> log = new ArrayList<>();
    private final Map<String, Handler> payments = new HashMap<>();
    /** Session cookie value to user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Every user's wallet. */
    public Wallets wallets;
    /** The user area, which the other areas ask for users. */
    public UserApi users;
    /** The shop area (carts, orders), which tests ask for the store's own steps. */
    public ShopApi shop;
    /** The card and red-packet area. */
    public CardApi cards;
    /** The group chat and friends area. */
    public ChatApi chat;

    private BackendServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts the replacement on a free loopback port with data.json loaded. */
    public static BackendServer start() throws Exception {
        File file = new File(System.getProperty("user.dir"), "stubs/server/data.json");
        BackendServer server = new BackendServer(JSON.parseObject(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        server.on(ApiEndpoints.paymentBase, req -> {
            Handler handler = server.payments.get(req.p("code"));
            return handler == null ? resp("9999", "未知交易", null) : handler.handle(req);
        });
        Areas.register(server);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Handles one transaction code of the payment service (ApiEndpoints.paymentBase, param "code"). */
    public void onPayment(String code, Handler handler) {
        payments.put(code, handler);
    }

    /** The handler of a payment code registered so far, or null (to chain a code two areas share). */
    public Handler payment(String code) {
        return payments.get(code);
    }

    /** Whether an area has already registered the exact path of this URL. */
    public boolean serves(String url) {
        return exact.containsKey(pathOf(url));
    }

    /** Serves the path of a full URL built by ApiEndpoints. */
    public void on(String url, Handler handler) {
        exact.put(pathOf(url), handler);
    }

    /** Serves every path that starts with the path of url (an id or a query is appended to it). */
    public void onPrefix(String url, Handler handler) {
        prefixes.put(pathOf(url), handler);
    }

    static String pathOf(String url) {
        String s = url;
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            int slash = s.indexOf('/', scheme + 3);
            s = slash < 0 ? "/" : s.substring(slash);
        }
        int cut = s.length();
        for (char c : new char[]{'?', '%'}) {
            int at = s.indexOf(c);
            if (at >= 0 && at < cut) cut = at;
        }
        return s.substring(0, cut);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        req.path = uri.getRawPath();
        parseForm(uri.getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (String key : json.keySet()) req.params.put(key, String.valueOf(json.get(key)));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";\\s*")) {
                if (cookie.startsWith("SESSION=")) req.userId = sessions.get(cookie.substring(8));
            }
        }
        Handler handler = exact.get(req.path);
        if (handler == null) {
            String best = null;
            for (String prefix : prefixes.keySet()) {
                if (req.path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best != null) {
                handler = prefixes.get(best);
                req.rest = req.path.substring(best.length());
            }
        }
        int status = 200;
        String out;
        try {
            if (handler == null) {
                status = 404;
                out = fail(404, "no such path").toString();
            } else {
                Object result;
                synchronized (this) {
                    result = handler.handle(req);
                }
                out = String.valueOf(result);
            }
        } catch (Exception e) {
            status = 500;
            out = fail(500, String.valueOf(e)).toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (req.newSession != null) ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + req.newSession + "; Path=/");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        // logged once the reply is out, so a test that sees the request can wait for its answer
        synchronized (this) {
            log.add(req.method + " " + req.path);
        }
    }

    /** The {code, msg, data} reply most screens parse, with code 0 for success. */
    public static JSONObject ok(Object data) {
        JSONObject json = new JSONObject();
        json.put("code", 0);
        json.put("msg", "成功");
        if (data != null) json.put("data", data);
        return json;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    /** The {respcode, respdesc, respbody} reply of the payment service, "0000" for success. */
    public static JSONObject resp(String code, String desc, Object body) {
        JSONObject json = new JSONObject();
        json.put("respcode", code);
        json.put("respdesc", desc);
        if (body != null) json.put("respbody", body);
        return json;
    }

    public static JSONArray array(Iterable<?> items) {
        JSONArray array = new JSONArray();
        for (Object item : items) array.add(item);
        return array;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) {
                // Several files under one name (a File[] param) are kept as name, name#1, name#2...
                String key = name;
                for (int n = 1; req.files.containsKey(key); n++) key = name + "#" + n;
                req.files.put(key, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = head.indexOf('"', at) + 1;
        return head.substring(start, head.indexOf('"', start));
    }
}
