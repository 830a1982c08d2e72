// Part of the shop-backend replacement: the in-memory state, seeded from stubs/server/seed.json.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShopState {

    /** One record: a JSON object whose values are strings, booleans, lists or rows. */
    public static class Row extends LinkedHashMap<String, Object> {
        public String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        public double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public Row with(String key, Object value) {
            put(key, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public List<Row> rows(String key) {
            Object v = get(key);
            if (v == null) {
                v = new ArrayList<Row>();
                put(key, v);
            }
            return (List<Row>) v;
        }

        public Row row(String key) {
            return (Row) get(key);
        }

        public Row pick(String... keys) {
            Row r = new Row();
            for (String k : keys) {
                r.put(k, get(k) == null ? "" : get(k));
            }
            return r;
        }
    }

    public final String base;
    public final Row seed;
    public final List<Row> members, salesmen, stores, purposes, roles, categories, areas, treetypes, brands, goods, news, banners, ads,
            videos, albums, messages, jdOrders, pintuan, taobao, activityAreas, addresses;
    public final List<Row> carts = new ArrayList<>();
    public final List<Row> favourites = new ArrayList<>();
    public final List<Row> orders = new ArrayList<>();
    public final List<Row> requirements = new ArrayList<>();
    public final List<Row> chats = new ArrayList<>();
    public final List<Row> feedbacks = new ArrayList<>();
    public final List<Row> logs = new ArrayList<>();
    public final List<Row> pintuanJoins = new ArrayList<>();
    public final List<Row> reminders = new ArrayList<>();
    public final List<Row> certifications = new ArrayList<>();
    /** Captcha codes by mobile + ":" + type. */
    public final Map<String, String> captchas = new HashMap<>();
    /** Uploaded and generated files by name, served under /upload/. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private final Random random = new Random();

    ShopState(String base) {
        this.base = base;
        seed = (Row) convert(JsonParser.parseString(readSeed().replace("{host}", base)));
        members = seed.rows("members");
        salesmen = seed.rows("salesmen");
        stores = seed.rows("stores");
        purposes = seed.rows("purposes");
        roles = seed.rows("roles");
        categories = seed.rows("categories");
        areas = seed.rows("areas");
        treetypes = seed.rows("treetypes");
        brands = seed.rows("brands");
        goods = seed.rows("goods");
        news = seed.rows("news");
        banners = seed.rows("banners");
        ads = seed.rows("ads");
        videos = seed.rows("videos");
        albums = seed.rows("albums");
        messages = seed.rows("messages");
        jdOrders = seed.rows("jd_orders");
        pintuan = seed.rows("pintuan");
        taobao = seed.rows("taobao");
        activityAreas = seed.rows("activity_areas");
        addresses = seed.rows("addresses");
        long now = now();
        for (Row a : addresses) {
            a.put("address_id", nextId("address"));
        }
        for (Row n : news) {
            n.put("news_time", String.valueOf(now - 86400L * (long) n.d("days_ago")));
            n.put("url", base + "/shop/wap/tmpl/news.html?news_id=" + n.s("news_id"));
        }
        for (Row m : messages) {
            m.put("message_time", String.valueOf(now - 3600L * (long) m.d("hours_ago")));
            m.put("read_member_id", ",");
            nextId("message");
        }
        for (Row c : seed.rows("chats")) {
            chats.add(new Row().with("seq", nextId("chat")).with("member_id", c.s("member_id")).with("news_from", c.s("news_from"))
                    .with("news_type", c.s("news_type")).with("news_content", c.s("news_content")).with("goods_id", "")
                    .with("time", String.valueOf(now - 3600L * (long) c.d("hours_ago"))).with("read", true));
        }
    }

    private static String readSeed() {
        try {
            for (String name : new String[]{"stubs/server/seed.json", "seed.json"}) {
                Path p = Paths.get(name);
                if (Files.isRegularFile(p)) {
                    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                }
            }
            for (String name : new String[]{"/seed.json", "/stubs/server/seed.json"}) {
                try (InputStream in = ShopState.class.getResourceAsStream(name)) {
                    if (in != null) {
                        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("seed.json not found (working dir must be the project or stubs/server)");
    }

    /** JSON to rows: objects become Row, arrays List, numbers and strings String, booleans Boolean. */
    static Object convert(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                r.put(en.getKey(), convert(en.getValue()));
            }
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                list.add(convert(x));
            }
            return list;
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        return e.getAsString();
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized String nextId(String sequence) {
        int start = "order".equals(sequence) ? 2001 : "approval".equals(sequence) ? 3001 : "need".equals(sequence) ? 5001
                : "member".equals(sequence) ? 10101 : 1;
        int id = sequences.getOrDefault(sequence, start);
        sequences.put(sequence, id + 1);
        return String.valueOf(id);
    }

    /** The code last made for this mobile and captcha type (9 login, 4 register, 10 WeChat bind, 3 reset, 7 pay reset). */
    public synchronized String captcha(String mobile, String type) {
        return captchas.get(mobile + ":" + type);
    }

    synchronized String makeCaptcha(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile + ":" + type, code);
        System.out.println("[shopstub] captcha for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    public Row find(List<Row> rows, String key, String value) {
        for (Row r : rows) {
            if (r.s(key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    public List<Row> all(List<Row> rows, String key, String value) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) {
            if (r.s(key).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    public Row member(String memberId) {
        return find(members, "member_id", memberId);
    }

    public Row memberByMobile(String mobile) {
        return find(members, "member_mobile", mobile);
    }

    public Row goods(String goodsId) {
        return find(goods, "goods_id", goodsId);
    }

    public Row order(String approvalId) {
        return find(orders, "approval_id", approvalId);
    }

    public Row orderById(String orderId) {
        return find(orders, "order_id", orderId);
    }

    /** Stub-only step with no app call: the seller ships a paid order (order_state 20 → 30). */
    public synchronized void shipOrder(String approvalId) {
        CartOrderApi.ship(this, order(approvalId));
    }

    /** Stub-only shortcut for tests: an order of lines "goods_id|num,…" made through the same steps as the seeded ones (state new, shipped or done). */
    public synchronized Row placeOrder(String memberId, String lines, String state, String paymentType) {
        return CartOrderApi.seedOrder(this, new Row().with("member_id", memberId).with("lines", lines).with("state", state).with("payment_type", paymentType));
    }

    /** Stub-only step with no app call: the buyer repays quota owed on an order; all owed → order_state 50. */
    public synchronized void repayQuota(String orderId, double amount) {
        CartOrderApi.repay(this, orderById(orderId), amount);
    }

    /** Stub-only step with no app call: the payment service ("wx" or "ali") reports the cash part of an order paid (order_state 10 → 20). */
    public synchronized void payNotify(String orderId, String channel) {
        Row o = orderById(orderId);
        CartOrderApi.settle(this, o, channel, channel + o.s("order_sn"));
    }

    /** Stub-only step with no app call: a seller matches a requirement (order_state 10 → 20). */
    public synchronized void matchRequirement(String orderId) {
        CartOrderApi.matchRequirement(this, find(requirements, "order_id", orderId));
    }
}
