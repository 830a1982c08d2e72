// Part of the shop-backend replacement: member messages with read state, customer-service chat and the usage log.
package shopstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.ok;
import static shopstub.ShopServer.page;

class MessageApi {

    private static final String[][] TYPES = {{"1", "订单更新"}, {"2", "产品资讯"}, {"3", "系统消息"}, {"8", "数据报表"}, {"99", "推荐信息"}, {"31", "成交订单"}};

    static void routes(ShopServer s) {
        s.my("member_message4/message_point_buyer", q -> {
            int unread = unread(q, null).size();
            return new Row().with("message_result", unread > 0).with("message_count", String.valueOf(unread));
        });
        s.my("member_message/message_point_buyer", q -> new Row().with("message_result", !unread(q, null).isEmpty()));
        s.my("member_message4/read_all_message", q -> {
            for (Row m : unread(q, null)) {
                read(q, m);
            }
            return ok("已全部标为已读");
        });
        s.my("member_message/read_message", q -> {
            for (String id : q.s("message_id_list").split(",")) {
                Row m = q.st.find(q.st.messages, "message_id", id.trim());
                if (m != null && mine(q, m)) {
                    read(q, m);
                }
            }
            return new Row();
        });
        s.my("member_message4/message_list_buyer", q -> {
            List<Row> list = new ArrayList<>();
            for (String[] t : TYPES) {
                List<Row> all = visible(q, t[0]);
                int unread = unread(q, t[0]).size();
                Row last = all.isEmpty() ? null : all.get(0);
                list.add(new Row().with("message_type", Integer.parseInt(t[0])).with("message_type_name", t[1])
                        .with("message_result", unread > 0).with("message_count", String.valueOf(unread)).with("no_read_num", String.valueOf(unread))
                        .with("message_title", last == null ? "" : last.s("message_title")).with("message_body", last == null ? "" : body(last))
                        .with("message_time", last == null ? "" : last.s("message_time")).with("is_today", last != null && today(last)));
            }
            return new Row().with("message_list", list);
        });
        s.my("member_message/message_detail_buyer", q -> {
            String type = q.s("type");
            if (!Arrays.asList("1", "2", "3", "8", "31", "99").contains(type)) {
                throw fail("消息类型错误");
            }
            List<Row> list = new ArrayList<>();
            for (Row m : visible(q, type)) {
                list.add(Arrays.asList("1", "2", "31").contains(type) ? detail(q, m) : system(m));
            }
            return page(q, list, "message_list");
        });
        s.my("customer_news4/get_customer_news_list", q -> {
            List<Row> all = q.st.all(q.st.chats, "member_id", q.memberId());
            int size = Math.max(1, q.i("page", 10));
            int cur = Math.max(1, q.i("curpage", 1));
            int to = Math.max(0, all.size() - (cur - 1) * size);
            int from = Math.max(0, to - size);
            List<Row> list = new ArrayList<>();
            for (Row c : all.subList(from, to)) {
                c.put("read", true);
                list.add(chat(q, c));
            }
            return new Row().with("hasmore", from > 0).with("news_list", list);
        });
        s.my("customer_news4/get_customer_news_cnt", q -> {
            int n = 0;
            for (Row c : q.st.all(q.st.chats, "member_id", q.memberId())) {
                n += Boolean.FALSE.equals(c.get("read")) ? 1 : 0;
            }
            return new Row().with("has_news", n > 0).with("news_cntstr", String.valueOf(n));
        });
        s.my("customer_news4/send_customer_news", q -> {
            if (q.s("news_content").isEmpty() && q.s("goods_id").isEmpty()) {
                return new Row().with("is_suc", "0").with("msg", "请输入内容");
            }
            long now = ShopState.now();
            q.st.chats.add(new Row().with("seq", q.st.nextId("chat")).with("member_id", q.memberId()).with("news_from", "m")
                    .with("news_type", q.s("news_type").isEmpty() ? "t" : q.s("news_type")).with("news_content", q.s("news_content"))
                    .with("goods_id", q.s("goods_id")).with("time", String.valueOf(now)).with("read", true));
            q.st.chats.add(new Row().with("seq", q.st.nextId("chat")).with("member_id", q.memberId()).with("news_from", "s").with("news_type", "t")
                    .with("news_content", "已收到您的消息，客服稍后为您解答。").with("goods_id", "").with("time", String.valueOf(now)).with("read", false));
            return ok("发送成功");
        });
        s.on("buyer_log4/addlog", q -> {
            Row r = new Row();
            r.putAll(q.p);
            r.put("member_id", q.member == null ? q.s("member_id") : q.memberId());
            r.put("received", String.valueOf(ShopState.now()));
            q.st.logs.add(r);
            return new Row();
        });
    }

    private static boolean mine(Req q, Row m) {
        return m.s("member_id").isEmpty() || m.s("member_id").equals(q.memberId());
    }

    /** This member's messages of a list type (all types if null), newest first. */
    private static List<Row> visible(Req q, String type) {
        List<Row> out = new ArrayList<>();
        for (Row m : q.st.messages) {
            if (mine(q, m) && (type == null || type.equals(m.s("list_type")))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Double.compare(b.d("message_time"), a.d("message_time")) != 0
                ? Double.compare(b.d("message_time"), a.d("message_time")) : Double.compare(b.d("message_id"), a.d("message_id")));
        return out;
    }

    private static List<Row> unread(Req q, String type) {
        List<Row> out = new ArrayList<>();
        for (Row m : visible(q, type)) {
            if (!m.s("read_member_id").contains("," + q.memberId() + ",")) {
                out.add(m);
            }
        }
        return out;
    }

    private static void read(Req q, Row m) {
        if (!m.s("read_member_id").contains("," + q.memberId() + ",")) {
            m.put("read_member_id", m.s("read_member_id") + q.memberId() + ",");
        }
    }

    private static String body(Row m) {
        return "8".equals(m.s("list_type")) ? "数据报表：" + m.s("message_body") : m.s("message_body");
    }

    private static boolean today(Row m) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date((long) m.d("message_time") * 1000)).equals(f.format(new Date()));
    }

    private static Row common(Row m) {
        return m.pick("message_id", "message_title", "message_body", "message_time", "read_member_id").with("is_today", today(m));
    }

    /** Detail form (types 1, 2, 31): goods_info for product news, order_info for order updates. */
    private static Row detail(Req q, Row m) {
        Row r = common(m).with("message_pintuan", "").with("order_id", m.s("order_id")).with("order_date", m.s("order_date"))
                .with("order_goods_info", m.s("order_goods_info")).with("pay_type", m.s("pay_type")).with("order_amount", m.s("order_amount"));
        Row g = q.st.goods(m.s("goods_id"));
        if (g != null) {
            Row store = q.st.find(q.st.stores, "store_id", g.s("store_id"));
            Row t = q.st.find(q.st.treetypes, "treetype_id", g.s("treetype_id"));
            List<Row> acts = CatalogApi.activities(q.st, g.s("goods_id"), q.memberId());
            r.put("goods_info", g.pick("goods_id", "goods_name", "grade_name", "size_length", "size_width", "size_height", "goods_price", "units_name")
                    .with("goods_image_url", g.s("goods_image")).with("store_name", store.s("store_name")).with("store_avatar", store.s("store_avatar"))
                    .with("activity_type", acts.isEmpty() ? "" : acts.get(0).s("activity_type"))
                    .with("producing_name", q.st.find(q.st.areas, "new_gc_id", t.s("area_id")).s("new_gc_name")));
        }
        Row o = q.st.order(m.s("approval_id"));
        if (o != null) {
            r.put("order_info", new Row().with("approval_id", o.s("approval_id")).with("order_sn", o.s("order_sn"))
                    .with("package_list", CartOrderApi.detail(q.st, q.member, o).row("approval_info").get("package_list")));
        }
        return r;
    }

    /** System form (types 3, 8, 99). */
    private static Row system(Row m) {
        return common(m).with("message_type", m.s("message_type")).with("img_path", m.s("img_path")).with("data_title", m.s("data_title"))
                .with("data_url", m.s("data_url")).with("param_id", m.s("param_id")).with("memo", m.s("memo")).with("link_type", m.s("link_type"))
                .with("link_id", m.s("link_id")).with("link_name", m.s("link_name")).with("link_img_path", m.s("link_img_path"))
                .with("is_screen", m.s("is_screen"));
    }

    private static Row chat(Req q, Row c) {
        boolean service = "s".equals(c.s("news_from"));
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Row r = c.pick("news_type", "news_content", "news_from").with("img_path", service ? q.st.seed.s("share_img") : q.member.s("avatar"))
                .with("news_time_str", f.format(new Date((long) c.d("time") * 1000)));
        Row g = q.st.goods(c.s("goods_id"));
        if (g != null) {
            r.put("goods_infostr", "\n[商品] " + g.s("goods_name") + " ¥" + g.s("goods_price") + "/" + g.s("units_name"));
        }
        return r;
    }
}
