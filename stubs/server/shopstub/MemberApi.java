// Part of the shop-backend replacement: my page, profile, uploads, certification, addresses, favourites, company people, statistics, feedback.
package shopstub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.CatalogApi.money;
import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.ok;
import static shopstub.ShopServer.page;

class MemberApi {

    static void routes(ShopServer s) {
        s.my("my/index", q -> {
            int dfh = 0, dsh = 0, djk = 0, dsp = 0, dqr = 0;
            for (Row o : q.st.orders) {
                if (!CartOrderApi.visible(q.member, o)) {
                    continue;
                }
                String st = o.s("order_state");
                dfh += "20".equals(st) ? 1 : 0;
                dsh += "30".equals(st) ? 1 : 0;
                djk += "40".equals(st) ? 1 : 0;
                boolean mine = "10".equals(st) && o.s("handle_member_id").equals(q.memberId());
                dsp += mine && "40".equals(o.s("approval_state")) ? 1 : 0;
                dqr += mine && "30".equals(o.s("approval_state")) ? 1 : 0;
            }
            Row m = q.member;
            return new Row().with("pointtree", String.valueOf(q.st.all(q.st.logs, "member_id", q.memberId()).size()))
                    .with("member_grade", new Row().with("level", (int) m.d("level")).with("quota", (int) m.d("total_quota")).with("level_name", m.s("level_name")))
                    .with("available_quota", m.s("available_quota"))
                    .with("order_num", new Row().with("dfh", String.valueOf(dfh)).with("dsh", String.valueOf(dsh)).with("djk", String.valueOf(djk))
                            .with("dsp", String.valueOf(dsp)).with("dqr", String.valueOf(dqr)));
        });
        s.my("upload/uploadAvatar", q -> {
            Row file = upload(q);
            q.member.put("avatar", file.s("url"));
            return file;
        });
        s.my("upload/upload_member_image", MemberApi::upload);
        s.my("upload/uploadNeedOrder", MemberApi::upload);
        s.my("personal_data/change_personal_data", q -> {
            if (q.s("member_nickname").isEmpty()) {
                throw fail("请输入公司名称");
            }
            q.member.with("company_name", q.s("member_nickname")).with("member_nickname", q.s("member_nickname"));
            return new Row();
        });
        s.my("member_account/updateUserInfo", q -> {
            if (!q.s("member_sex").isEmpty()) {
                q.member.put("sex", q.s("member_sex"));
            }
            String mobile = q.s("member_mobile");
            if (!mobile.isEmpty() && !mobile.equals(q.member.s("member_mobile"))) {
                if (q.st.memberByMobile(mobile) != null) {
                    throw fail("该手机号已被使用");
                }
                q.member.put("member_mobile", mobile);
            }
            return new Row();
        });
        s.my("wx4_interface/member_info_select", q -> {
            Row m = q.member;
            Row cert = q.st.find(q.st.certifications, "member_id", q.memberId());
            List<String> full = new ArrayList<>();
            List<String> shorts = new ArrayList<>();
            if (cert != null) {
                for (String name : cert.s("img_path").split(",")) {
                    if (!name.isEmpty()) {
                        shorts.add(name);
                        full.add(q.st.base + "/upload/" + name);
                    }
                }
            }
            return new Row().with("member_info", new Row().with("member_truename", cert == null ? m.s("member_truename") : cert.s("cust_name"))
                    .with("member_image", m.s("avatar")).with("company_name", cert == null ? m.s("company_name") : cert.s("company_name"))
                    .with("member_purpose", m.s("member_purpose")).with("member_role", m.s("member_role"))
                    .with("img_path", full).with("img_path_short", shorts)).with("renzheng_info", q.st.seed.row("renzheng_info"));
        });
        s.my("wx4_interface/member_info_add", q -> {
            if (q.s("cust_name").isEmpty() || q.s("company_name").isEmpty()) {
                throw fail("请填写姓名和公司名称");
            }
            if (q.s("img_path[]").isEmpty()) {
                throw fail("请上传营业执照");
            }
            Row cert = q.st.find(q.st.certifications, "member_id", q.memberId());
            if (cert == null) {
                cert = new Row().with("member_id", q.memberId());
                q.st.certifications.add(cert);
            }
            cert.with("cust_name", q.s("cust_name")).with("company_name", q.s("company_name")).with("img_path", q.s("img_path[]"))
                    .with("state", "1").with("time", String.valueOf(ShopState.now()));
            return ok("资料已提交，请等待审核");
        });
        s.my("member_address/address_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row a : q.st.all(q.st.addresses, "member_id", q.memberId())) {
                list.add(address(a));
            }
            return new Row().with("address_list", list);
        });
        s.my("member_address/address_add", q -> {
            Row a = new Row().with("address_id", q.st.nextId("address")).with("member_id", q.memberId()).with("is_default", "0");
            edit(q, a);
            if (a.s("true_name").isEmpty() || a.s("mob_phone").isEmpty() || a.s("address").isEmpty()) {
                throw fail("请填写完整的收货信息");
            }
            q.st.addresses.add(a);
            if (q.st.all(q.st.addresses, "member_id", q.memberId()).size() == 1) {
                a.put("is_default", "1");
            }
            return new Row().with("address_info", address(a));
        });
        s.my("member_address/address_edit", q -> {
            Row a = ownAddress(q);
            edit(q, a);
            return new Row().with("address_info", address(a));
        });
        s.my("member_address/address_del", q -> {
            Row a = ownAddress(q);
            q.st.addresses.remove(a);
            List<Row> rest = q.st.all(q.st.addresses, "member_id", q.memberId());
            if ("1".equals(a.s("is_default")) && !rest.isEmpty()) {
                rest.get(0).put("is_default", "1");
            }
            return new Row();
        });
        s.my("member_favorites/favorites_add", q -> {
            for (String id : q.s("goods_id").split(",")) {
                Row f = null;
                for (Row x : q.st.all(q.st.favourites, "member_id", q.memberId())) {
                    f = x.s("goods_id").equals(id.trim()) ? x : f;
                }
                if ("2".equals(q.s("favorite_type"))) {
                    q.st.favourites.remove(f);
                } else if (f == null) {
                    if (q.st.goods(id.trim()) == null) {
                        throw fail("商品不存在");
                    }
                    q.st.favourites.add(new Row().with("member_id", q.memberId()).with("goods_id", id.trim()).with("time", String.valueOf(ShopState.now())));
                }
            }
            return new Row().with("favorite_type", q.s("favorite_type"));
        });
        s.my("member_favorites/favorites_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row f : q.st.all(q.st.favourites, "member_id", q.memberId())) {
                Row g = q.st.goods(f.s("goods_id"));
                List<Row> acts = CatalogApi.activities(q.st, g.s("goods_id"), q.memberId());
                Row b = q.st.find(q.st.brands, "brand_id", g.s("brand_id"));
                list.add(0, g.pick("goods_id", "goods_name", "grade_name", "size_length", "size_width", "size_height", "goods_price", "units_name", "goods_state")
                        .with("goods_image_url", g.s("goods_image")).with("activity_type", acts.isEmpty() ? "" : acts.get(0).s("activity_type"))
                        .with("brand_name", b == null ? "" : b.s("brand_name")));
            }
            return page(q, list, "favorites_list");
        });
        s.my("statistics/order_statistics", MemberApi::statistics);
        s.my("statistics/add_buyer", q -> {
            if (!"1".equals(q.member.s("buyer_role"))) {
                throw fail("无权操作");
            }
            if (q.s("username").isEmpty() || q.s("membermobile").length() != 11) {
                throw fail("请输入姓名和正确的手机号");
            }
            if (q.st.memberByMobile(q.s("membermobile")) != null) {
                throw fail("该手机号已注册");
            }
            Row m = new Row();
            m.putAll(q.member);
            m.with("member_id", q.st.nextId("member")).with("member_mobile", q.s("membermobile")).with("member_truename", q.s("username"))
                    .with("member_name", q.s("membermobile")).with("password", "123456").with("paypwd", "").with("key", "").with("wx_unionid", "")
                    .with("avatar", "").with("buyer_role", "2").with("total_quota", "0.00").with("available_quota", "0.00").with("is_new", "1");
            q.st.members.add(m);
            return new Row().with("member_id", m.s("member_id"));
        });
        s.my("statistics/buyer_management", q -> {
            List<Row> managers = new ArrayList<>();
            List<Row> buyers = new ArrayList<>();
            for (Row m : q.st.all(q.st.members, "company_id", q.member.s("company_id"))) {
                Row r = new Row().with("member_id", m.s("member_id")).with("member_truename", m.s("member_truename"))
                        .with("member_name", m.s("member_mobile")).with("member_avatar", m.s("avatar"));
                ("1".equals(m.s("buyer_role")) ? managers : buyers).add(r);
            }
            return new Row().with("buyer_manager_list", managers).with("buyer_list", buyers);
        });
        s.my("statistics/client_manager", q -> {
            List<Row> list = new ArrayList<>();
            for (Row m : q.st.salesmen) {
                if (java.util.Arrays.asList(m.s("company_ids").split(",")).contains(q.member.s("company_id"))) {
                    list.add(m.pick("member_truename", "member_name", "member_avatar", "store_name"));
                }
            }
            return new Row().with("sales_list", list);
        });
        s.my("member_feedback/feedback_list_ry", q -> {
            List<Row> list = new ArrayList<>();
            for (Row t : q.st.seed.rows("feedback_tags")) {
                list.add(t.pick("ft_id", "ft_value", "type"));
            }
            return new Row().with("feedback_list", list);
        });
        s.my("member_feedback/feedback_add", q -> {
            if (q.s("feedback").isEmpty() && q.s("feedback_tag").isEmpty()) {
                throw fail("请填写反馈内容");
            }
            q.st.feedbacks.add(new Row().with("member_id", q.memberId()).with("feedback_tag", q.s("feedback_tag")).with("feedback", q.s("feedback"))
                    .with("from", q.s("from")).with("time", String.valueOf(ShopState.now())));
            return new Row();
        });
    }

    static Row address(Row a) {
        return a.pick("address_id", "true_name", "mob_phone", "area_info", "address", "is_default");
    }

    private static Row ownAddress(Req q) {
        Row a = q.st.find(q.st.addresses, "address_id", q.s("address_id"));
        if (a == null || !a.s("member_id").equals(q.memberId())) {
            throw fail("地址不存在");
        }
        return a;
    }

    /** Updates only the given fields; is_default 1 clears the member's other defaults. */
    private static void edit(Req q, Row a) {
        for (String k : new String[]{"true_name", "mob_phone", "area_info", "address"}) {
            if (q.p.containsKey(k)) {
                a.put(k, q.s(k));
            }
        }
        if ("1".equals(q.s("is_default"))) {
            for (Row o : q.st.all(q.st.addresses, "member_id", q.memberId())) {
                o.put("is_default", "0");
            }
            a.put("is_default", "1");
        } else if ("0".equals(q.s("is_default"))) {
            a.put("is_default", "0");
        }
    }

    /** Decodes base64_string (a data URI, maybe line-wrapped), keeps the bytes and answers {url, filename}. */
    private static Row upload(Req q) {
        String data = q.s("base64_string");
        int comma = data.indexOf(',');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(comma >= 0 ? data.substring(comma + 1) : data);
        } catch (IllegalArgumentException e) {
            throw fail("图片格式错误");
        }
        if (bytes.length == 0) {
            throw fail("请选择图片");
        }
        String name = "m" + q.memberId() + "_" + q.st.nextId("upload") + ".jpg";
        q.st.uploads.put(name, bytes);
        return new Row().with("url", q.st.base + "/upload/" + name).with("filename", name);
    }

    private static Object statistics(Req q) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int year = c.get(Calendar.YEAR);
        double yearAmount = 0;
        Map<String, String> months = new LinkedHashMap<>();
        double[] perMonth = new double[13];
        Map<String, Double> byClass = new LinkedHashMap<>();
        for (Row o : q.st.orders) {
            if (!CartOrderApi.visible(q.member, o) || o.d("order_state") < 20) {
                continue;
            }
            c.setTimeInMillis((long) o.d("add_time") * 1000);
            if (c.get(Calendar.YEAR) != year) {
                continue;
            }
            yearAmount += o.d("order_amount");
            perMonth[c.get(Calendar.MONTH) + 1] += o.d("order_amount");
            for (Row l : o.rows("lines")) {
                Row g = q.st.goods(l.s("goods_id"));
                String name = q.st.find(q.st.treetypes, "treetype_id", g.s("treetype_id")).s("new_gc_name");
                byClass.merge(name, l.d("goods_pay_price"), Double::sum);
            }
        }
        for (int m = 1; m <= 12; m++) {
            months.put(String.valueOf(m), money(perMonth[m]));
        }
        List<Row> classes = new ArrayList<>();
        for (Map.Entry<String, Double> e : byClass.entrySet()) {
            classes.add(new Row().with("gc_name", e.getKey()).with("goods_amount", money(e.getValue())));
        }
        c.setTimeInMillis(System.currentTimeMillis());
        return new Row().with("statistics_array", new Row().with("now_year", year).with("now_month", c.get(Calendar.MONTH) + 1)
                .with("year_amount", money(yearAmount)).with("month_amount", months).with("gc_statistics", classes));
    }
}
