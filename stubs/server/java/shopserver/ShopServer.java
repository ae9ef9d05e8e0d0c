// Stand-in for the shop's web API server (the real one can't be had here), used by the tests and
// the start command. Answers a picture path (.png, .jpg, .gif) with /placeholder.png, any other by
// path from /shop-data.json; the app reaches it as its HTTP proxy.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final byte[] png;
    private HttpServer server;

    private ShopServer() throws IOException {
        data = GSON.fromJson(new String(resource("/shop-data.json"), UTF_8), JsonObject.class);
        png = resource("/placeholder.png");
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.matches(".*\\.(png|jpe?g|gif)")) {
                send(ex, 200, "image/png", png);
                return;
            }
            boolean post = "POST".equals(ex.getRequestMethod());
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (post) {
                q.putAll(form(new String(readAll(ex.getRequestBody()), UTF_8)));
            }
            JsonElement out = answer(path, post, q);
            if (out == null) {
                send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
            }
        } catch (RuntimeException e) {
            boolean bad = e instanceof IllegalArgumentException;
            send(ex, bad ? 400 : 500, "text/plain", (bad ? "Bad Request" : "Server Error").getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String path, boolean post, Map<String, String> q) {
        switch (path) {
            case "/api/reg.ashx":
                return post ? register(get(q, "uname"), get(q, "tel"), get(q, "pwd")) : null;
            case "/api/login.ashx":
                return post ? login(get(q, "tel"), get(q, "pwd")) : null;
            case "/api/search.ashx":
                if (!post) return null;
                String text = get(q, "text").trim().toLowerCase(Locale.ROOT);
                return products(all("products", p -> !text.isEmpty()
                        && (str(p, "title").toLowerCase(Locale.ROOT).contains(text) || pinpai(p).contains(text))));
            case "/api/orders.ashx":
                return orders(get(q, "id"));
            case "/api/pic_list.ashx":
                return items(data.getAsJsonObject("pics").get(get(q, "tid")));
            case "/api/banner.ashx":
                return items(data.getAsJsonObject("banners").get(get(q, "sort")));
            case "/api/today.ashx":
                return products(all("products", p -> p.has("today") && p.get("today").getAsBoolean()));
            case "/api/new_product.ashx":
                return products(newest(all("products", p -> true), 4));
            case "/api/product.ashx":
                if (q.containsKey("sid")) return products(all("products", p -> str(p, "sid").equals(q.get("sid"))));
                if (q.containsKey("bid")) return products(all("products", p -> str(p, "bid").equals(q.get("bid"))));
                return null;
            case "/api/brand.ashx":
                return items(data.get("brands"));
            case "/api/jingxuan.ashx":
                return "bq".equals(q.get("type")) ? items(data.get("tags")) : null;
            case "/api/news2.ashx":
                return reviews(newest(all("reviews", r -> true), 6));
            case "/api/jingxuan_list.ashx":
                String id = get(q, "id");
                if ("fl".equals(q.get("type"))) return reviews(newest(all("reviews", r -> str(r, "fl").equals(id)), 1000));
                if ("bq".equals(q.get("type"))) return reviews(newest(all("reviews", r -> hasTag(r, id)), 1000));
                return null;
            default:
                return null;
        }
    }

    private synchronized JsonObject register(String uname, String tel, String pwd) {
        if (uname.isEmpty() || tel.isEmpty() || pwd.isEmpty()) return msg("请填写完整信息", "");
        if (first("users", "tel", tel) != null) return msg("该手机号已注册", "");
        int max = 0;
        for (JsonObject u : all("users", x -> true)) max = Math.max(max, Integer.parseInt(str(u, "id")));
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(max + 1));
        u.addProperty("uname", uname);
        u.addProperty("tel", tel);
        u.addProperty("pwd", pwd);
        data.getAsJsonArray("users").add(u);
        return msg("注册成功", str(u, "id"));
    }

    private synchronized JsonObject login(String tel, String pwd) {
        JsonObject u = first("users", "tel", tel);
        if (u == null || !str(u, "pwd").equals(pwd)) return msg("手机号或密码错误", "");
        return msg("登陆成功", str(u, "id"));
    }

    private JsonObject orders(String uid) {
        JsonObject u;
        synchronized (this) {
            u = first("users", "id", uid);
        }
        JsonObject o = new JsonObject();
        o.addProperty("uname", u == null ? "" : str(u, "uname"));
        o.addProperty("tel", u == null ? "" : str(u, "tel"));
        for (String s : new String[] {"fh", "fk", "sh", "pj", "all"}) {
            o.addProperty(s, all("orders", r -> str(r, "uid").equals(uid) && (s.equals("all") || str(r, "state").equals(s))).size());
        }
        return o;
    }

    private JsonObject first(String list, String key, String value) {
        List<JsonObject> found = all(list, x -> str(x, key).equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private String pinpai(JsonObject product) {
        JsonObject b = first("brands", "id", str(product, "bid"));
        return b == null ? "" : str(b, "cn");
    }

    private static boolean hasTag(JsonObject review, String tag) {
        for (JsonElement t : review.getAsJsonArray("tags")) {
            if (t.getAsString().equals(tag)) return true;
        }
        return false;
    }

    private List<JsonObject> all(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> list, int n) {
        list.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        return list.subList(0, Math.min(n, list.size()));
    }

    private JsonObject products(List<JsonObject> list) {
        JsonArray items = new JsonArray();
        for (JsonObject p : list) {
            JsonObject o = pick(p, "id", "title", "price1", "price2", "img", "img2", "img3");
            o.addProperty("pinpai", pinpai(p));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", items.size());
        o.add("item", items);
        return o;
    }

    private static JsonObject reviews(List<JsonObject> list) {
        JsonArray items = new JsonArray();
        for (JsonObject r : list) items.add(pick(r, "id", "title", "label", "hit", "date", "img", "img2", "img3", "pic"));
        return items(items);
    }

    private static JsonObject items(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("item", list == null ? new JsonArray() : list.deepCopy());
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.get(k));
        return o;
    }

    private static JsonObject msg(String msg, String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("uid", uid);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String get(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing class path resource " + name);
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
