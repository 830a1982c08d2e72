// Part of the shop-backend replacement: cart, order confirm, approval orders, payment, quota balance, requirements and offline orders.
package shopstub;

import com.google.gson.JsonElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.CatalogApi.fmt;
import static shopstub.CatalogApi.money;
import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.page;

/**
 * Registers member-facing handlers on ShopServer for the cart, order confirmation and creation,
 * the buyer and manager approval flow, payment, the quota balance, purchase requirements and
 * offline order lookups, all reading and changing the in-memory ShopState held by each request. An
 * order moves through order_state 10 (with approval_state 30 while the handler picks a payment
 * type, 40 while a manager approves, 50 while cash is awaited), then 20 paid, 30 shipped, 40
 * received with quota still owed, 50 done, or 0 closed. create, choose, approve, settle, ship and
 * repay advance that state, and note logs each step and messages the buyer and the current
 * handler. Bad input is rejected by throwing what ShopServer.fail returns. seedOrders replays the
 * same steps to build the seeded orders and requirements.
 */
class CartOrderApi {

    static void routes(ShopServer s) {
        s.my("member_cart/cart_list", q -> cartList(q.st, q.member));
        s.my("member_cart/cart_add", q -> {
            Row g = q.st.goods(q.s("goods_id"));
            if (g == null) {
                throw fail("商品不存在");
            }
            if (q.d("quantity") <= 0) {
                throw fail("请输入正确的数量");
            }
            Row line = null;
            for (Row c : q.st.all(q.st.carts, "member_id", q.memberId())) {
                line = c.s("goods_id").equals(g.s("goods_id")) ? c : line;
            }
            if (line == null) {
                line = new Row().with("cart_id", q.st.nextId("cart")).with("member_id", q.memberId()).with("goods_id", g.s("goods_id")).with("quantity", "0");
                q.st.carts.add(line);
            }
            line.put("quantity", fmt(line.d("quantity") + q.d("quantity")));
            return new Row().with("cart_id", line.s("cart_id")).with("cart_count", String.valueOf(q.st.all(q.st.carts, "member_id", q.memberId()).size()));
        });
        s.my("member_cart/cart_edit_quantity", q -> {
            Row line = cartLine(q, q.s("cart_id"));
            if (q.d("quantity") <= 0) {
                throw fail("请输入正确的数量");
            }
            line.put("quantity", fmt(q.d("quantity")));
            return cartList(q.st, q.member);
        });
        s.my("member_cart/cart_del", q -> {
            for (String id : q.s("cart_id").split(",")) {
                q.st.carts.remove(cartLine(q, id.trim()));
            }
            return cartList(q.st, q.member);
        });
        s.my("member_buy_need/buy_step1", q -> {
            List<Row> stores = confirmStores(q);
            double total = 0;
            for (Row st : stores) {
                total += st.d("store_final_total_list");
            }
            Row def = null;
            for (Row a : q.st.all(q.st.addresses, "member_id", q.memberId())) {
                def = def == null || "1".equals(a.s("is_default")) ? a : def;
            }
            return new Row().with("address_info", def == null ? new Row() : MemberApi.address(def)).with("order_amount", money(total))
                    .with("store_cart_list", stores);
        });
        s.my("member_buy_need/buy_step2", CartOrderApi::buyStep2);
        s.my("order_approval/order_approval_list_new", CartOrderApi::orderList);
        s.my("order_approval/order_approval_detail_new", q -> detail(q.st, q.member, order(q)));
        s.my("member_order/buyer_order_receive", q -> {
            Row o = order(q);
            if (!"30".equals(o.s("order_state"))) {
                throw fail("当前订单不能确认收货");
            }
            o.put("order_state", o.d("owe_quota") > 0 ? "40" : "50");
            note(q.st, o, "买家已确认收货");
            return new Row();
        });
        s.my("order_approval/buyer_approval", q -> {
            Row o = handled(q, "30");
            if (!q.s("password").isEmpty() && !q.s("password").equals(q.member.s("paypwd"))) {
                throw fail("支付密码错误");
            }
            choose(q, o);
            Row manager = manager(q.st, q.member);
            if (manager != null) {
                o.with("approval_state", "40").with("handle_member_id", manager.s("member_id"));
                note(q.st, o, "订单已确认，等待上级审批");
            } else {
                approve(q.st, o, "订单已确认");
            }
            return new Row();
        });
        s.my("order_approval/buyer_manager_approval", q -> {
            Row o = handled(q, "40");
            choose(q, o);
            approve(q.st, o, "上级审批已通过");
            return new Row();
        });
        s.my("order_approval/buyer_manager_reject", q -> {
            Row o = handled(q, "40");
            o.with("approval_state", "30").with("handle_member_id", o.s("buyer_id")).with("buyer_manager_memberid", q.memberId());
            note(q.st, o, "审批被驳回，请重新处理");
            return new Row();
        });
        s.my("order_approval/buyer_close_approval_reason", q -> new Row().with("reason_list", reasons(q.st, "close_reasons")));
        s.my("order_approval/buyer_close_approval", q -> {
            Row o = order(q);
            if (!"10".equals(o.s("order_state"))) {
                throw fail("当前订单不能关闭");
            }
            o.put("order_state", "0");
            note(q.st, o, "订单已关闭" + (q.s("reject_reason").isEmpty() ? "" : "：" + q.s("reject_reason")));
            return new Row();
        });
        s.my("order_approval/have_problem_apply", q -> {
            Row o = order(q);
            if (!"0".equals(o.s("have_problem_state"))) {
                throw fail("异议已提交");
            }
            o.with("have_problem_state", "1").with("have_problem_reason", q.s("have_problem_reason"));
            note(q.st, o, "买家提出异议：" + q.s("have_problem_reason"));
            return new Row();
        });
        s.my("order_approval/after_service_reason", q -> new Row().with("reason_list", reasons(q.st, "after_sales_reasons")));
        s.my("order_approval/after_service_apply", q -> {
            Row o = order(q);
            if (o.d("order_state") < 30 || !"0".equals(o.s("after_service_state"))) {
                throw fail("当前订单不能申请售后");
            }
            o.with("after_service_state", "1").with("after_service_reason", q.s("after_service_reason"))
                    .with("after_service_reason_detail", q.s("after_service_reason_detail"));
            note(q.st, o, "买家申请售后：" + q.s("after_service_reason"));
            return new Row();
        });
        s.my("order_approval/order_red_point", q -> {
            boolean waiting = !waitingOn(q.st, q.member).isEmpty();
            boolean matched = false;
            for (Row r : q.st.all(q.st.requirements, "member_id", q.memberId())) {
                matched |= "20".equals(r.s("order_state"));
            }
            return new Row().with("order_point", waiting).with("need_order_point", matched);
        });
        s.my("order_approval/need_order_matching", q -> {
            List<Row> list = new ArrayList<>();
            for (Row o : waitingOn(q.st, q.member)) {
                list.add(new Row().with("approval_id", o.s("approval_id")).with("order_id", o.s("order_id")).with("need_order_id", o.s("need_order_id"))
                        .with("order_amount", o.s("order_amount")).with("extend_order_goods", o.get("lines")));
            }
            return new Row().with("order_group_list", list);
        });
        s.my("order_approval/update_order_prepay", q -> {
            Row o = q.st.orderById(q.s("order_id"));
            if (o == null || !visible(q.member, o)) {
                throw fail("订单不存在");
            }
            if (!"10".equals(o.s("order_state")) || !"30".equals(o.s("approval_state")) || !o.s("handle_member_id").equals(q.memberId())) {
                throw fail("当前订单不能支付");
            }
            choose(q, o);
            Row manager = manager(q.st, q.member);
            if (manager != null) {
                o.with("approval_state", "40").with("handle_member_id", manager.s("member_id"));
                note(q.st, o, "订单已确认，等待上级审批");
            } else if ("2".equals(o.s("payment_type"))) {
                settle(q.st, o, "quota", "");
            }
            return new Row().with("issuc", "1");
        });
        // Returns a fixed appid and partnerid, a prepayid built from the order sn and a sign that
        // is only the hash code of "wx" plus the sn, without contacting WeChat Pay, whose unified
        // order returns a prepay id and a signature computed over the parameters.
        s.my("wxpay/wxpay_unifiedorder", q -> {
            Row o = payable(q);
            String tx = "wx" + o.s("order_sn");
            return new Row().with("appid", "wxstubappid").with("partnerid", "1900000000").with("prepayid", "prepay" + o.s("order_sn"))
                    .with("package", "Sign=WXPay").with("noncestr", Long.toHexString(System.nanoTime())).with("timestamp", String.valueOf(ShopState.now()))
                    .with("sign", Integer.toHexString(tx.hashCode()));
        });
        // The order string carries only a fixed app_id, the order sn and the cash part of the
        // amount, with no sign parameter, unlike an Alipay app payment string, which is signed.
        s.my("alipay/alipay_main", q -> {
            Row o = payable(q);
            return new Row().with("orderstr", "app_id=stub&out_trade_no=" + o.s("order_sn") + "&total_amount=" + cash(o));
        });
        s.my("wxpay/wxpay_result_get", q -> payResult(q, "wx"));
        s.my("alipay/alipay_result_get", q -> payResult(q, "ali"));
        s.my("quota/quota_order_list", CartOrderApi::balanceList);
        s.my("quota/quota_order_detail", q -> {
            Row o = q.st.orderById(q.s("order_id"));
            if (o == null || !visible(q.member, o)) {
                throw fail("订单不存在");
            }
            return new Row().with("order_info", o.pick("order_id", "order_sn", "order_state", "store_name", "store_avatar", "add_time", "order_amount",
                    "quota_amount", "owe_quota").with("state_desc", stateDesc(o)).with("extend_order_goods", o.get("lines"))
                    .with("quota_list", o.get("quota_list")));
        });
        s.my("member_demand/addDemand", CartOrderApi::addDemand);
        s.my("member_need_order/order_list_new", q -> {
            List<Row> list = new ArrayList<>();
            for (Row r : q.st.all(q.st.requirements, "member_id", q.memberId())) {
                if (q.s("order_state").isEmpty() || q.s("order_state").equals(r.s("order_state"))) {
                    list.add(0, requirement(r, false));
                }
            }
            return page(q, list, "order_group_list");
        });
        s.my("member_need_order/order_info", q -> new Row().with("order_info", requirement(need(q), true)));
        s.my("member_need_order/order_cancel", q -> {
            Row r = need(q);
            if (!"10".equals(r.s("order_state"))) {
                throw fail("当前需求不能取消");
            }
            r.with("order_state", "0").with("state_desc", "已取消");
            return new Row();
        });
        s.my("member_need_order/need_order_urgent", q -> {
            Row r = need(q);
            if (!"10".equals(r.s("order_state"))) {
                throw fail("当前需求不能加急");
            }
            r.put("is_urgent", "1");
            return new Row();
        });
        s.my("jd_order/order_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row o : q.st.all(q.st.jdOrders, "member_id", q.memberId())) {
                long t = day(o.s("order_date"), false);
                if ((q.s("time_st").isEmpty() || t >= day(q.s("time_st"), false)) && (q.s("time_end").isEmpty() || t <= day(q.s("time_end"), true))) {
                    Row r = new Row();
                    r.putAll(o);
                    r.remove("goods_list");
                    list.add(r);
                }
            }
            return page(q, list, "order_list").with("top_image", q.st.seed.s("share_img"));
        });
        s.my("jd_order/order_detail", q -> {
            Row o = q.st.find(q.st.jdOrders, "id", q.s("id"));
            if (o == null) {
                o = q.st.find(q.st.jdOrders, "order_id", q.s("id"));
            }
            if (o == null || !o.s("member_id").equals(q.memberId())) {
                throw fail("订单不存在");
            }
            return new Row().with("order_info", o);
        });
    }

    // ---- cart ----

    private static Row cartLine(Req q, String cartId) {
        Row c = q.st.find(q.st.carts, "cart_id", cartId);
        if (c == null || !c.s("member_id").equals(q.memberId())) {
            throw fail("购物车商品不存在");
        }
        return c;
    }

    private static Row cartList(ShopState st, Row m) {
        List<Row> lines = new ArrayList<>();
        double total = 0;
        for (Row c : st.all(st.carts, "member_id", m.s("member_id"))) {
            Row g = st.goods(c.s("goods_id"));
            Row store = st.find(st.stores, "store_id", g.s("store_id"));
            Row line = line(g, c.d("quantity")).with("cart_id", c.s("cart_id")).with("goods_storage", g.s("goods_storage"))
                    .with("store_name", store.s("store_name")).with("store_avatar", store.s("store_avatar"));
            lines.add(line);
            total += line.d("goods_pay_price");
        }
        return new Row().with("cart_list", lines).with("cart_count", String.valueOf(lines.size())).with("sum", money(total));
    }

    /** An order/cart line: goods snapshot, number and line amount. */
    static Row line(Row g, double num) {
        return new Row().with("goods_id", g.s("goods_id")).with("goods_name", g.s("goods_name")).with("goods_image_url", g.s("goods_image"))
                .with("grade_name", g.s("grade_name")).with("size_length", g.s("size_length")).with("size_width", g.s("size_width"))
                .with("size_height", g.s("size_height")).with("goods_price", g.s("goods_price")).with("goods_num", fmt(num))
                .with("units_name", g.s("units_name")).with("goods_pay_price", money(g.d("goods_price") * num)).with("store_id", g.s("store_id"));
    }

    private static Row storeOf(ShopState st, List<Row> stores, Row g) {
        Row s = st.find(stores, "store_id", g.s("store_id"));
        if (s == null) {
            Row store = st.find(st.stores, "store_id", g.s("store_id"));
            s = store.pick("store_id", "store_name", "store_avatar").with("goods_list", new ArrayList<Row>());
            stores.add(s);
        }
        return s;
    }

    /** Parses cart_id "id|num,…" (goods ids when ifcart is 0, cart ids when 1) into store groups with totals; none when it names no lines. */
    private static List<Row> confirmStores(Req q) {
        List<Row> stores = new ArrayList<>();
        for (String part : q.s("cart_id").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            String[] p = part.trim().split("\\|");
            Row g;
            String cartId = "";
            double num = p.length > 1 ? parse(p[1]) : 0;
            if ("1".equals(q.s("ifcart"))) {
                Row c = cartLine(q, p[0]);
                cartId = c.s("cart_id");
                g = q.st.goods(c.s("goods_id"));
                num = p.length > 1 ? num : c.d("quantity");
            } else {
                g = q.st.goods(p[0]);
            }
            if (g == null) {
                throw fail("商品不存在");
            }
            if (num <= 0) {
                throw fail("请输入正确的数量");
            }
            Row line = line(g, num).with("cart_id", cartId).with("goods_num", num);
            storeOf(q.st, stores, g).rows("goods_list").add(line);
        }
        for (Row s : stores) {
            double sum = 0;
            for (Row l : s.rows("goods_list")) {
                sum += l.d("goods_pay_price");
            }
            s.put("store_final_total_list", money(sum));
        }
        return stores;
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- orders ----

    private static Object buyStep2(Req q) {
        if (!"0".equals(q.member.s("is_limit"))) {
            throw fail("请先完成企业认证");
        }
        Row address = q.st.find(q.st.addresses, "address_id", q.s("address_id"));
        if (!"1".equals(q.s("is_self")) && (address == null || !address.s("member_id").equals(q.memberId()))) {
            throw fail("请选择收货地址");
        }
        List<Row> stores = confirmStores(q);
        if (stores.isEmpty()) {
            throw fail("请选择商品");
        }
        for (Row s : stores) {
            for (Row l : s.rows("goods_list")) {
                if (l.d("goods_num") > q.st.goods(l.s("goods_id")).d("goods_storage")) {
                    throw fail(l.s("goods_name") + " 库存不足");
                }
            }
        }
        List<String> ids = new ArrayList<>();
        for (Row s : stores) {
            List<Row> lines = new ArrayList<>();
            for (Row l : s.rows("goods_list")) {
                Row g = q.st.goods(l.s("goods_id"));
                g.put("goods_storage", fmt(g.d("goods_storage") - l.d("goods_num")));
                lines.add(line(g, l.d("goods_num")));
                if (!l.s("cart_id").isEmpty()) {
                    q.st.carts.remove(q.st.find(q.st.carts, "cart_id", l.s("cart_id")));
                }
            }
            ids.add(create(q.st, q.member, lines, address, "1".equals(q.s("is_self"))).s("approval_id"));
        }
        return new Row().with("approval_id", String.join(",", ids));
    }

    /** A new order of one store: order_state 10, approval_state 30, handler = buyer (who then chooses how to pay). */
    static Row create(ShopState st, Row buyer, List<Row> lines, Row address, boolean self) {
        Row store = st.find(st.stores, "store_id", lines.get(0).s("store_id"));
        double amount = 0;
        for (Row l : lines) {
            amount += l.d("goods_pay_price");
        }
        long now = ShopState.now();
        String orderId = st.nextId("order");
        Row o = new Row().with("order_id", orderId).with("approval_id", st.nextId("approval"))
                .with("order_sn", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + orderId)
                .with("buyer_id", buyer.s("member_id")).with("company_id", buyer.s("company_id"))
                .with("handle_member_id", buyer.s("member_id")).with("buyer_manager_memberid", "")
                .with("store_id", store.s("store_id")).with("store_name", store.s("store_name")).with("store_avatar", store.s("store_avatar"))
                .with("lines", lines).with("order_amount", money(amount)).with("payment_type", "").with("quota_amount", "0")
                .with("owe_quota", "0").with("isquota", "0").with("order_state", "10").with("approval_state", "30")
                .with("have_problem_state", "0").with("after_service_state", "0").with("add_time", String.valueOf(now)).with("paytype", "")
                .with("payment_sn", "").with("payment_time", "").with("pay_channel", "").with("due_time", "").with("need_order_id", "")
                .with("is_self", self ? "1" : "0").with("reciver_name", address == null ? buyer.s("member_truename") : address.s("true_name"))
                .with("reciver_phone", address == null ? buyer.s("member_mobile") : address.s("mob_phone"))
                .with("reciver_address", address == null ? "买家自提" : address.s("area_info") + " " + address.s("address"))
                .with("packages", new ArrayList<Row>()).with("messages", new ArrayList<Row>()).with("quota_list", new ArrayList<Row>());
        o.rows("packages").add(new Row().with("send_time", "0").with("driver_name", "").with("driver_phone", "").with("expect_arrival_time", "0"));
        st.orders.add(o);
        note(st, o, "订单已提交，等待确认支付");
        return o;
    }

    /** The company manager a buyer's orders go through, or null for a manager or a buyer without one. */
    static Row manager(ShopState st, Row buyer) {
        if ("1".equals(buyer.s("buyer_role"))) {
            return null;
        }
        for (Row m : st.all(st.members, "company_id", buyer.s("company_id"))) {
            if ("1".equals(m.s("buyer_role"))) {
                return m;
            }
        }
        return null;
    }

    static boolean visible(Row m, Row o) {
        String id = m.s("member_id");
        return o.s("buyer_id").equals(id) || o.s("handle_member_id").equals(id)
                || "1".equals(m.s("buyer_role")) && o.s("company_id").equals(m.s("company_id"));
    }

    private static Row order(Req q) {
        Row o = q.st.order(q.s("approval_id"));
        if (o == null || !visible(q.member, o)) {
            throw fail("订单不存在");
        }
        return o;
    }

    private static Row handled(Req q, String approvalState) {
        Row o = order(q);
        if (!"10".equals(o.s("order_state")) || !approvalState.equals(o.s("approval_state")) || !o.s("handle_member_id").equals(q.memberId())) {
            throw fail("没有操作权限");
        }
        return o;
    }

    private static List<Row> waitingOn(ShopState st, Row m) {
        List<Row> out = new ArrayList<>();
        for (Row o : st.orders) {
            if ("10".equals(o.s("order_state")) && o.s("handle_member_id").equals(m.s("member_id"))
                    && ("30".equals(o.s("approval_state")) || "40".equals(o.s("approval_state")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Records payment_type (1 cash, 2 quota, 3 mixed) and the quota part, checked against the member's available quota. */
    private static void choose(Req q, Row o) {
        String type = q.s("payment_type");
        double amount = o.d("order_amount");
        double quota = "2".equals(type) ? amount : "3".equals(type) ? q.d("quota_amount") : 0;
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw fail("请选择支付方式");
        }
        if ("3".equals(type) && (quota <= 0 || quota >= amount)) {
            throw fail("请输入正确的额度金额");
        }
        if (quota > q.member.d("available_quota")) {
            throw fail("可用额度不足");
        }
        o.with("payment_type", type).with("quota_amount", money(quota)).with("isquota", quota == 0 ? "0" : quota >= amount ? "1" : "2")
                .with("payer_id", q.memberId());
    }

    /** After confirmation or approval: all-quota orders are paid at once, others wait for the cash (approval_state 50). */
    private static void approve(ShopState st, Row o, String text) {
        o.with("approval_state", "50").with("handle_member_id", o.s("buyer_id"));
        note(st, o, text);
        if ("2".equals(o.s("payment_type"))) {
            settle(st, o, "quota", "");
        }
    }

    private static Row payable(Req q) {
        Row o = q.st.orderById(q.s("order_id"));
        if (o == null || !visible(q.member, o)) {
            throw fail("订单不存在");
        }
        if (o.s("payment_type").isEmpty()) {
            throw fail("请先选择支付方式");
        }
        return o;
    }

    private static String cash(Row o) {
        return money(o.d("order_amount") - o.d("quota_amount"));
    }

    /** Payment arrives: quota part booked against the payer, order_state 20. A cash channel settles only when its payment service reports it paid. */
    static void settle(ShopState st, Row o, String channel, String tx) {
        if (!"10".equals(o.s("order_state"))) {
            return;
        }
        double quota = o.d("quota_amount");
        Row payer = st.member(o.s("payer_id").isEmpty() ? o.s("buyer_id") : o.s("payer_id"));
        payer.put("available_quota", money(payer.d("available_quota") - quota));
        long now = ShopState.now();
        String name = "wx".equals(channel) ? "微信支付" : "ali".equals(channel) ? "支付宝" : "";
        o.with("order_state", "20").with("approval_state", "50").with("owe_quota", money(quota)).with("pay_channel", channel)
                .with("payment_sn", tx.isEmpty() ? "QT" + o.s("order_sn") : tx).with("payment_time", String.valueOf(now))
                .with("paytype", quota == 0 ? name : name.isEmpty() ? "额度支付" : name + "+额度支付")
                .with("due_time", quota > 0 ? String.valueOf(now + 30 * 86400L) : "");
        note(st, o, "订单已支付，等待卖家发货");
    }

    static void ship(ShopState st, Row o) {
        if (!"20".equals(o.s("order_state"))) {
            throw fail("订单未支付");
        }
        long now = ShopState.now();
        for (Row p : o.rows("packages")) {
            p.with("send_time", String.valueOf(now)).with("driver_name", "孙师傅").with("driver_phone", "13700000001")
                    .with("expect_arrival_time", String.valueOf(now + 2 * 86400L));
        }
        o.put("order_state", "30");
        note(st, o, "卖家已发货");
    }

    static void repay(ShopState st, Row o, double amount) {
        double pay = Math.min(amount, o.d("owe_quota"));
        Row payer = st.member(o.s("payer_id").isEmpty() ? o.s("buyer_id") : o.s("payer_id"));
        payer.put("available_quota", money(payer.d("available_quota") + pay));
        o.put("owe_quota", money(o.d("owe_quota") - pay));
        o.rows("quota_list").add(new Row().with("payment_amount", money(pay)).with("payment_time", String.valueOf(ShopState.now())));
        if (o.d("owe_quota") <= 0 && "40".equals(o.s("order_state"))) {
            o.put("order_state", "50");
        }
        note(st, o, "额度还款" + money(pay) + "元");
    }

    /** Appends to the order's log and sends an order-update message (type 1) to the buyer and the handler. */
    static void note(ShopState st, Row o, String text) {
        long now = ShopState.now();
        o.rows("messages").add(0, new Row().with("message_time", String.valueOf(now)).with("message_text", text));
        List<String> to = new ArrayList<>(Arrays.asList(o.s("buyer_id")));
        if (!to.contains(o.s("handle_member_id"))) {
            to.add(o.s("handle_member_id"));
        }
        for (String id : to) {
            st.messages.add(new Row().with("message_id", st.nextId("message")).with("list_type", "1").with("member_id", id)
                    .with("message_title", "订单" + o.s("order_sn") + stateDesc(o)).with("message_body", text)
                    .with("message_time", String.valueOf(now)).with("read_member_id", ",").with("approval_id", o.s("approval_id")).with("goods_id", ""));
        }
    }

    static String stateDesc(Row o) {
        switch (o.s("order_state")) {
            case "0":
                return "已关闭";
            case "10":
                return "40".equals(o.s("approval_state")) ? "待审批" : "50".equals(o.s("approval_state")) ? "待收款" : "待支付";
            case "20":
                return "待发货";
            case "30":
                return "待收货";
            case "40":
                return "待结款";
            default:
                return "交易完成";
        }
    }

    private static long day(String text, boolean end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("y-M-d", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return f.parse(text).getTime() / 1000 + (end ? 86399 : 0);
        } catch (ParseException e) {
            throw fail("日期格式错误");
        }
    }

    static Row listItem(ShopState st, Row o) {
        Row buyer = st.member(o.s("buyer_id"));
        return o.pick("approval_id", "order_id", "order_sn", "store_id", "store_name", "store_avatar", "order_state", "approval_state",
                        "after_service_state", "have_problem_state", "order_amount", "handle_member_id", "add_time")
                .with("state_desc", stateDesc(o)).with("goods_count", o.rows("lines").size()).with("buyer_truename", buyer.s("member_truename"))
                .with("extend_order_goods", o.get("lines"));
    }

    private static Object orderList(Req q) {
        String type = q.s("type");
        String state = q.s("state");
        List<Row> list = new ArrayList<>();
        for (int i = q.st.orders.size() - 1; i >= 0; i--) {
            Row o = q.st.orders.get(i);
            double s = o.d("order_state");
            boolean done = s == 0 || s == 50;
            if (!visible(q.member, o) || "2".equals(type) && done || "3".equals(type) && !done) {
                continue;
            }
            if ("2".equals(type) && !state.isEmpty() && !"1".equals(state) && s != (Integer.parseInt(state) - 1) * 10) {
                continue;
            }
            long t = (long) o.d("add_time");
            if (!q.s("time_st").isEmpty() && t < day(q.s("time_st"), false) || !q.s("time_end").isEmpty() && t > day(q.s("time_end"), true)) {
                continue;
            }
            String kw = q.s("keyword");
            boolean hit = kw.isEmpty() || o.s("order_sn").contains(kw) || o.s("store_name").contains(kw);
            for (Row l : o.rows("lines")) {
                hit |= l.s("goods_name").contains(kw);
            }
            if (hit) {
                list.add(listItem(q.st, o));
            }
        }
        return page(q, list, "order_group_list");
    }

    private static String time(String unix) {
        if (unix.isEmpty() || "0".equals(unix)) {
            return "";
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(Long.parseLong(unix) * 1000));
    }

    static Row detail(ShopState st, Row me, Row o) {
        List<Row> packages = new ArrayList<>();
        for (Row p : o.rows("packages")) {
            packages.add(new Row().with("goods_count", o.rows("lines").size()).with("goods_countX", o.rows("lines").size())
                    .with("send_time", p.s("send_time")).with("driver_name", p.s("driver_name")).with("driver_phone", p.s("driver_phone"))
                    .with("expect_arrival_time", p.s("expect_arrival_time")).with("extend_order_goods", o.get("lines")));
        }
        Row sales = st.find(st.salesmen, "store_name", o.s("store_name"));
        Row handler = st.member(o.s("handle_member_id"));
        String overdue = "";
        if (o.d("owe_quota") > 0 && !o.s("due_time").isEmpty()) {
            overdue = (long) Math.ceil((o.d("due_time") - ShopState.now()) / 86400.0) + "天";
        }
        Row approval = o.pick("approval_id", "order_id", "order_state", "approval_state", "handle_member_id", "buyer_id", "buyer_manager_memberid",
                        "store_name", "store_avatar", "order_amount", "payment_type", "quota_amount", "isquota", "owe_quota", "have_problem_state",
                        "after_service_state", "reciver_name")
                .with("state_desc", stateDesc(o)).with("available_quota", handler == null ? 0 : handler.d("available_quota"))
                .with("payment_memo", o.s("payment_memo")).with("payment_image", o.s("payment_image"))
                .with("manager_name", sales == null ? "" : sales.s("member_truename")).with("manager_mobile", sales == null ? "" : sales.s("member_name"))
                .with("reciver_info", new Row().with("phone", o.s("reciver_phone")).with("show_address", o.s("reciver_address")))
                .with("order_message", o.get("messages")).with("package_list", packages);
        Row info = new Row().with("order_sn", o.s("order_sn")).with("add_time", time(o.s("add_time"))).with("paytype", o.s("paytype"))
                .with("payment_sn", o.s("payment_sn")).with("payment_time", time(o.s("payment_time"))).with("overdue", overdue);
        return new Row().with("approval_info", approval).with("order_info", info);
    }

    private static Object payResult(Req q, String channel) {
        Row o = q.st.orderById(q.s("order_id"));
        if (o == null || !visible(q.member, o)) {
            throw fail("订单不存在");
        }
        boolean paid = channel.equals(o.s("pay_channel"));
        return new Row().with("issuc", paid ? "1" : "0").with("transaction_id", paid ? o.s("payment_sn") : "");
    }

    private static List<Row> reasons(ShopState st, String key) {
        List<Row> list = new ArrayList<>();
        for (Object r : (List<?>) st.seed.get(key)) {
            list.add(new Row().with("reason_name", r.toString()));
        }
        return list;
    }

    // ---- quota balance ----

    private static Object balanceList(Req q) {
        List<Row> list = new ArrayList<>();
        long now = ShopState.now();
        for (Row o : q.st.orders) {
            if (!visible(q.member, o) || o.d("quota_amount") <= 0 || o.d("order_state") < 20) {
                continue;
            }
            boolean owing = o.d("owe_quota") > 0;
            if ("2".equals(q.s("type")) && !owing || "3".equals(q.s("type")) && owing) {
                continue;
            }
            List<Row> goods = new ArrayList<>();
            for (Row l : o.rows("lines")) {
                Row g = q.st.goods(l.s("goods_id"));
                goods.add(new Row().with("gc_name", q.st.find(q.st.treetypes, "treetype_id", g.s("treetype_id")).s("new_gc_name"))
                        .with("grade_name", l.s("grade_name")));
            }
            int days = owing ? (int) Math.floor((o.d("due_time") - now) / 86400.0) : 0;
            list.add(o.pick("order_id", "order_sn", "quota_amount", "owe_quota").with("order_state", owing ? o.s("order_state") : "50")
                    .with("overdue_day", days).with("extend_order_goods", goods));
        }
        return page(q, list, "order_list").with("available_quota", q.member.s("available_quota")).with("total_quota", q.member.s("total_quota"));
    }

    // ---- requirements ----

    private static Object addDemand(Req q) {
        JsonElement demand = q.body.get("demand");
        if (demand == null || !demand.isJsonArray() || demand.getAsJsonArray().size() == 0) {
            throw fail("请添加需求");
        }
        List<Row> lines = new ArrayList<>();
        for (JsonElement e : demand.getAsJsonArray()) {
            Row d = (Row) ShopState.convert(e);
            if (d.s("gc_name").isEmpty() || d.d("num") <= 0) {
                throw fail("请填写品名和数量");
            }
            String size = d.s("size_length").isEmpty() ? d.s("length_from") + "-" + d.s("length_to") : d.s("size_length");
            lines.add(d.pick("gc_id", "gc_name", "grade_name", "size_width", "size_height", "units_name", "message", "images", "uuid")
                    .with("size_length", size).with("goods_name", d.s("gc_name")).with("goods_num", d.s("num")).with("goods_price", "0.00")
                    .with("goods_pay_price", "0.00").with("goods_image_url", first(d.s("images"))).with("image_url", first(d.s("images"))));
        }
        Row address = null;
        for (Row a : q.st.all(q.st.addresses, "member_id", q.memberId())) {
            address = address == null || "1".equals(a.s("is_default")) ? a : address;
        }
        Row r = new Row().with("order_id", q.st.nextId("need")).with("member_id", q.memberId()).with("order_state", "10").with("state_desc", "待匹配")
                .with("is_urgent", "0").with("store_id", "0").with("store_name", "").with("store_avatar", "").with("order_amount", "0.00")
                .with("add_time", String.valueOf(ShopState.now())).with("lines", lines)
                .with("reciver_name", address == null ? q.member.s("member_truename") : address.s("true_name"))
                .with("reciver_phone", address == null ? q.member.s("member_mobile") : address.s("mob_phone"))
                .with("reciver_address", address == null ? "" : address.s("area_info") + " " + address.s("address"));
        q.st.requirements.add(r);
        return new Row().with("order_id", r.s("order_id"));
    }

    private static String first(String csv) {
        return csv.isEmpty() ? "" : csv.split(",")[0];
    }

    private static Row need(Req q) {
        Row r = q.st.find(q.st.requirements, "order_id", q.s("order_id"));
        if (r == null || !r.s("member_id").equals(q.memberId())) {
            throw fail("需求不存在");
        }
        return r;
    }

    private static Row requirement(Row r, boolean detail) {
        Row out = r.pick("order_id", "order_state", "state_desc", "is_urgent", "store_id", "store_name", "order_amount", "add_time")
                .with("extend_store", new Row().with("store_avatar", r.s("store_avatar"))).with("extend_order_goods", r.get("lines"));
        if (detail) {
            out.with("reciver_name", r.s("reciver_name")).with("reciver_info", new Row().with("phone", r.s("reciver_phone")).with("address", r.s("reciver_address")));
            if (r.get("sales_info") != null) {
                out.put("sales_info", r.get("sales_info"));
            }
        }
        return out;
    }

    static void matchRequirement(ShopState st, Row r) {
        if (r == null || !"10".equals(r.s("order_state"))) {
            throw fail("需求不能匹配");
        }
        Row store = st.stores.get(0);
        double total = 0;
        for (Row l : r.rows("lines")) {
            Row g = st.find(st.goods, "treetype_id", l.s("gc_id"));
            double price = g == null ? 1000 : g.d("goods_price");
            l.with("goods_price", money(price)).with("goods_pay_price", money(price * l.d("goods_num")));
            total += price * l.d("goods_num");
        }
        Row sales = st.find(st.salesmen, "store_name", store.s("store_name"));
        r.with("order_state", "20").with("state_desc", "已匹配").with("store_id", store.s("store_id")).with("store_name", store.s("store_name"))
                .with("store_avatar", store.s("store_avatar")).with("order_amount", money(total))
                .with("sales_info", new Row().with("member_truename", sales.s("member_truename")).with("member_name", sales.s("member_name")));
    }

    // ---- seed ----

    /** Builds the seeded orders through the same steps the app drives: new, shipped (paid + shipped) or done (received, quota repaid). */
    static void seedOrders(ShopState st) {
        for (Row spec : st.seed.rows("orders")) {
            seedOrder(st, spec);
        }
        for (Row spec : st.seed.rows("requirements")) {
            st.requirements.add(new Row().with("order_id", st.nextId("need")).with("member_id", spec.s("member_id")).with("order_state", "10")
                    .with("state_desc", "待匹配").with("is_urgent", "0").with("store_id", "0").with("store_name", "").with("store_avatar", "")
                    .with("order_amount", "0.00").with("add_time", String.valueOf(ShopState.now() - 86400)).with("lines", spec.get("lines"))
                    .with("reciver_name", "张经理").with("reciver_phone", "13800000001").with("reciver_address", "江苏省 苏州市 太仓市 港区木材市场8号"));
            for (Row l : st.requirements.get(st.requirements.size() - 1).rows("lines")) {
                l.with("goods_name", l.s("gc_name")).with("goods_num", l.s("num")).with("goods_price", "0.00").with("goods_pay_price", "0.00")
                        .with("goods_image_url", "").with("image_url", "");
            }
        }
    }

    /** One order through the steps the app drives, by spec {member_id, lines "goods_id|num,…", state new|shipped|done, payment_type}. */
    static Row seedOrder(ShopState st, Row spec) {
        Row buyer = st.member(spec.s("member_id"));
        List<Row> lines = new ArrayList<>();
        for (String part : spec.s("lines").split(",")) {
            String[] p = part.split("\\|");
            lines.add(line(st.goods(p[0]), Double.parseDouble(p[1])));
        }
        Row address = st.find(st.addresses, "member_id", buyer.s("member_id"));
        Row o = create(st, buyer, lines, address, false);
        if ("new".equals(spec.s("state"))) {
            return o;
        }
        double quota = "2".equals(spec.s("payment_type")) ? o.d("order_amount") : 0;
        o.with("payment_type", spec.s("payment_type")).with("quota_amount", money(quota)).with("isquota", quota > 0 ? "1" : "0")
                .with("payer_id", buyer.s("member_id"));
        if ("shipped".equals(spec.s("state"))) {
            buyer.put("available_quota", money(buyer.d("available_quota") + quota));
        }
        settle(st, o, "quota", "");
        o.with("payment_memo", spec.s("payment_memo")).with("payment_image", spec.s("payment_image"));
        ship(st, o);
        if ("done".equals(spec.s("state"))) {
            o.put("order_state", o.d("owe_quota") > 0 ? "40" : "50");
            note(st, o, "买家已确认收货");
            repay(st, o, o.d("owe_quota"));
        }
        return o;
    }
}
