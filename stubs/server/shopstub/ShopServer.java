// Part of the shop-backend replacement: the HTTP server, router and envelope (JDK HttpServer + Gson, loopback only).
package shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import shopstub.ShopState.Row;

public class ShopServer {

    /** An error answer: statusCode code, statusMsg message. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object call(Req q);
    }

    /** One request: merged parameters (body wins, except act/op), the raw JSON body and the resolved member. */
    static class Req {
        final ShopState st;
        final Map<String, String> p;
        final Map<String, JsonElement> body;
        final Row member;

        Req(ShopState st, Map<String, String> p, Map<String, JsonElement> body, Row member) {
            this.st = st;
            this.p = p;
            this.body = body;
            this.member = member;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Row me() {
            if (member == null) {
                throw new ApiError(401, "请登录");
            }
            return member;
        }

        String memberId() {
            return member == null ? "" : member.s("member_id");
        }
    }

    static ApiError fail(String message) {
        return new ApiError(400, message);
    }

    /** A page of rows: page = size (default 10), curpage = 1-based number; puts the list, hasmore and page_total. */
    static Row page(Req q, List<?> all, String listKey) {
        int size = Math.max(1, q.i("page", 10));
        int cur = Math.max(1, q.i("curpage", 1));
        int from = Math.min(all.size(), (cur - 1) * size);
        int to = Math.min(all.size(), from + size);
        return new Row().with(listKey, new java.util.ArrayList<>(all.subList(from, to))).with("hasmore", to < all.size())
                .with("page_total", (all.size() + size - 1) / size);
    }

    static Row ok(String msg) {
        return new Row().with("is_suc", "1").with("msg", msg);
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shopstub");
        t.setDaemon(true);
        return t;
    });
    private final ShopState state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private ShopServer(HttpServer server) {
        this.server = server;
        this.state = new ShopState("http://127.0.0.1:" + server.getAddress().getPort());
        AuthApi.routes(this);
        MemberApi.routes(this);
        CatalogApi.routes(this);
        ContentApi.routes(this);
        CartOrderApi.routes(this);
        MessageApi.routes(this);
        CartOrderApi.seedOrders(state);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static ShopServer start(int port) {
        try {
            return new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/shop/mobile/";
    }

    public String webUrl() {
        return "http://127.0.0.1:" + port() + "/shop";
    }

    public ShopState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A public endpoint "act/op". */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** An endpoint that needs a member: answers "请登录" without one. */
    void my(String path, Route route) {
        routes.put(path, q -> {
            q.me();
            return route.call(q);
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/index.php")) {
                api(ex);
            } else if (path.equals("/sns/oauth2/access_token")) {
                Map<String, String> q = new HashMap<>();
                // Only the code parameter is read, so WeChat's token endpoint is imitated loosely:
                // the real endpoint also requires appid, secret and grant_type, and none of these
                // is checked here.
                parseForm(ex.getRequestURI().getRawQuery(), q);
                Row token;
                synchronized (state) {
                    token = AuthApi.wechatToken(state, q.getOrDefault("code", ""));
                }
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(token).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/upload/")) {
                byte[] file;
                synchronized (state) {
                    file = state.uploads.get(path.substring(8));
                }
                send(ex, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
            } else if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] file = ("月份,品类,数量,金额\n" + name + ",板材,12,50400.00\n").getBytes(StandardCharsets.UTF_8);
                String range = String.valueOf(ex.getRequestHeaders().getFirst("Range"));
                // Only a single range of the form bytes=first- or bytes=first-last is answered
                // with 206. HTTP also defines suffix ranges such as bytes=-100 and lists of
                // several ranges, and those get the whole file with 200 here.
                if (range.matches("bytes=\\d+-\\d*")) {
                    int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                    int to = range.endsWith("-") ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(range.substring(range.indexOf('-') + 1)));
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                    send(ex, 206, "application/octet-stream", Arrays.copyOfRange(file, from, to + 1));
                } else {
                    send(ex, 200, "application/octet-stream", file);
                }
            } else if (path.endsWith(".html")) {
                String html;
                synchronized (state) {
                    html = html(path, ex.getRequestURI().getRawQuery());
                }
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        Map<String, String> p = new LinkedHashMap<>(query);
        Map<String, JsonElement> body = new LinkedHashMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> en : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                String key = en.getKey().trim();
                body.put(key, en.getValue());
                if (!key.equals("act") && !key.equals("op")) {
                    JsonElement v = en.getValue();
                    p.put(key, v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (!text.isEmpty() && type.contains("form")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> en : form.entrySet()) {
                body.put(en.getKey(), JsonParser.parseString(gson.toJson(en.getValue())));
                if (!en.getKey().equals("act") && !en.getKey().equals("op")) {
                    p.put(en.getKey(), en.getValue());
                }
            }
        }
        String path = query.getOrDefault("act", "") + "/" + query.getOrDefault("op", "");
        JsonObject out = new JsonObject();
        synchronized (state) {
            try {
                Route route = routes.get(path);
                if (route == null) {
                    throw new ApiError(404, "未知接口 " + path);
                }
                Object result = route.call(new Req(state, p, body, resolve(p)));
                out.addProperty("statusCode", 200);
                out.addProperty("statusMsg", "成功");
                out.add("result", gson.toJsonTree(result == null ? new Row() : result));
            } catch (ApiError e) {
                out.addProperty("statusCode", e.code);
                out.addProperty("statusMsg", e.getMessage());
                out.add("result", new JsonObject());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.addProperty("statusCode", 500);
                out.addProperty("statusMsg", "服务器错误：" + e);
                out.add("result", new JsonObject());
            }
        }
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The member of the key (query or body), else of member_id; null if neither resolves. */
    private Row resolve(Map<String, String> p) {
        String key = p.getOrDefault("key", "").trim();
        if (!key.isEmpty()) {
            Row m = state.find(state.members, "key", key);
            if (m != null) {
                return m;
            }
        }
        String id = p.getOrDefault("member_id", "").trim();
        return id.isEmpty() ? null : state.member(id);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1)).trim();
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private final Map<String, byte[]> pngs = new HashMap<>();

    /** A small solid picture whose colour comes from its name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    img.setRGB(x, y, (x / 24 + y / 24) % 2 == 0 ? rgb : rgb & 0xe0e0e0);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            cached = out.toByteArray();
            pngs.put(name, cached);
        }
        return cached;
    }

    private String html(String path, String query) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String title;
        String text;
        if (name.equals("document.html")) {
            title = "用户协议";
            text = "本协议是您与本平台之间关于使用木材交易服务的约定。";
        } else if (name.equals("policy.html")) {
            title = "隐私政策";
            text = "我们仅为提供交易服务收集必要的信息，不会向第三方出售您的信息。";
        } else if (name.equals("about_us.html")) {
            title = "关于我们";
            text = "我们是一家面向企业客户的木材与板材交易平台。";
        } else if (name.equals("news.html")) {
            Map<String, String> q = new HashMap<>();
            parseForm(query, q);
            Row n = state.find(state.news, "news_id", q.getOrDefault("news_id", ""));
            title = n == null ? "资讯" : n.s("news_title");
            text = n == null ? "资讯不存在" : n.s("news_title") + "。港口到货与价格行情以平台公布为准。";
        } else {
            title = "页面";
            text = name;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>";
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shopstub] api " + s.apiUrl() + "  web " + s.webUrl());
        Thread.currentThread().join();
    }
}
