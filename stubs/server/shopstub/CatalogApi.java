// Part of the shop-backend replacement: goods lists and filters, goods detail, tree species, producing areas, brands, activity areas.
package shopstub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.page;

class CatalogApi {

    static void routes(ShopServer s) {
        s.on("goods4/get_goods_list", q -> goodsPage(q, filter(q, q.st.goods)));
        s.on("index4/get_producingarea_goods_bygreetype", q -> goodsPage(q, filter(q, q.st.goods)));
        s.on("activity_area4/get_area_goodslist", q -> goodsPage(q, filter(q, areaGoods(q))));
        s.on("goods4/get_goods_para", q -> {
            List<Row> list = new ArrayList<>();
            for (Row p : q.st.purposes) {
                list.add(para(q.st, p, withPurpose(q.st.goods, p.s("purpose_id"))));
            }
            return new Row().with("share_img", q.st.seed.s("share_img")).with("purpose_list", list);
        });
        s.on("activity_area4/get_area_para", q -> {
            Row area = area(q);
            return para(q.st, new Row().with("purpose_id", "").with("purpose_name", area.s("activity_name")), areaGoods(q))
                    .with("share_img", area.s("share_img"));
        });
        s.on("activity_area4/get_screen_page", q -> {
            Row area = area(q);
            List<Row> list = new ArrayList<>();
            for (Row r : area.rows("screen_list")) {
                list.add(r.pick("role_name", "op", "role_value", "label", "img_path").with("area_id", area.s("area_id")));
            }
            return new Row().with("share_img", area.s("share_img")).with("activity_name", area.s("activity_name")).with("screen_list", list);
        });
        s.on("index4/get_para_bygreetype", q -> {
            Row t = treetype(q.st, q.s("treetype_id"));
            List<Row> goods = q.st.all(q.st.goods, "treetype_id", t.s("treetype_id"));
            List<Row> list = new ArrayList<>();
            for (Row p : q.st.purposes) {
                List<Row> some = withPurpose(goods, p.s("purpose_id"));
                if (!some.isEmpty()) {
                    list.add(para(q.st, p, some));
                }
            }
            return new Row().with("share_img", t.s("img_card")).with("treetype_info", treetypeInfo(t)).with("purpose_list", list);
        });
        s.on("index4/get_producingarea_treetype", q -> {
            List<Row> list = new ArrayList<>();
            for (Row t : q.st.all(q.st.treetypes, "area_id", q.s("new_gc_id"))) {
                list.add(t.pick("treetype_id", "new_gc_name", "new_gc_sort", "img_path1", "bg_color"));
            }
            Row a = q.st.find(q.st.areas, "new_gc_id", q.s("new_gc_id"));
            return new Row().with("share_img", a == null ? q.st.seed.s("share_img") : a.s("img_path")).with("treetype_list", list);
        });
        s.on("index4/get_treetype_detail", q -> {
            Row t = treetype(q.st, q.s("treetype_id"));
            List<Row> imgs = new ArrayList<>();
            for (Object src : (List<?>) t.get("img_list")) {
                imgs.add(new Row().with("src", src).with("img_path", src));
            }
            return new Row().with("img_list", imgs).with("treetype_info", treetypeInfo(t));
        });
        s.on("brand4/get_brand_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row b : q.st.brands) {
                List<Row> tts = brandTreetypes(q.st, b);
                list.add(b.pick("brand_id", "brand_fullname", "brand_name", "brand_english", "img_path")
                        .with("goods_cnt", String.valueOf(q.st.all(q.st.goods, "brand_id", b.s("brand_id")).size()))
                        .with("treetype_cnt", String.valueOf(tts.size())).with("treetype_list", tts));
            }
            return new Row().with("brand_list", list);
        });
        s.on("brand4/get_brand_detail", q -> {
            Row b = q.st.find(q.st.brands, "brand_id", q.s("brand_id"));
            if (b == null) {
                throw fail("品牌不存在");
            }
            List<Row> imgs = new ArrayList<>();
            for (Object src : (List<?>) b.get("imgs")) {
                imgs.add(new Row().with("src", src));
            }
            return b.pick("brand_id", "brand_name", "brand_fullname", "brand_english", "img_path").with("img_list", imgs)
                    .with("treetype_list", brandTreetypes(q.st, b));
        });
        s.on("brand/getbuyPara4", CatalogApi::buyPara);
        s.on("goods4_2/get_goods_detail", CatalogApi::detail);
    }

    // ---- goods lists ----

    static Row item(ShopState st, Row g, String memberId) {
        List<Row> acts = activities(st, g.s("goods_id"), memberId);
        Row b = st.find(st.brands, "brand_id", g.s("brand_id"));
        return g.pick("goods_id", "goods_image", "goods_name", "grade_name", "size_length", "size_width", "size_height", "goods_price",
                        "units_name", "goods_storage", "warehouse_name", "store_id")
                .with("brand_name", b == null ? "" : b.s("brand_name")).with("storage_str", storageStr(g))
                .with("is_activity", new Row().with("is_activity", acts.isEmpty() ? "0" : "1").with("activity_info", acts));
    }

    static String storageStr(Row g) {
        return g.d("goods_storage") <= 0 ? "已售罄" : "库存" + g.s("goods_storage") + g.s("units_name");
    }

    private static Row goodsPage(Req q, List<Row> goods) {
        List<Row> items = new ArrayList<>();
        for (Row g : goods) {
            items.add(item(q.st, g, q.memberId()));
        }
        Row r = page(q, items, "goods_list");
        r.put("tips", items.isEmpty() ? "暂无符合条件的商品，换个条件试试" : "");
        r.put("alias_str", alias(q));
        return r;
    }

    private static String alias(Req q) {
        String kw = q.s("keyword");
        if (kw.isEmpty()) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (Row t : q.st.treetypes) {
            if (t.s("new_gc_name").contains(kw) && !t.s("new_gc_name").equals(kw)) {
                names.add(t.s("new_gc_name"));
            }
        }
        return names.isEmpty() ? "" : "已为您匹配树种：" + String.join("、", names);
    }

    /** Filters by every non-empty key (csv lists, from/to ranges, keyword), then sorts by orderby_price / orderby_grade. */
    static List<Row> filter(Req q, List<Row> source) {
        String kw = q.s("keyword");
        if (!kw.isEmpty()) {
            q.st.searchCounts.merge(kw, 1, Integer::sum);
        }
        List<Row> out = new ArrayList<>();
        for (Row g : source) {
            if (!"1".equals(g.s("goods_state")) || !in(q.s("treetype_id"), g.s("treetype_id")) || !in(q.s("category_id"), g.s("category_id"))
                    || !in(q.s("grade_name"), g.s("grade_name")) || !range(q, "length", g.d("size_length")) || !range(q, "width", g.d("size_width"))
                    || !range(q, "height", g.d("size_height")) || !range(q, "price", g.d("goods_price"))) {
                continue;
            }
            if (!q.s("purpose_id").isEmpty() && !Arrays.asList(g.s("purpose_ids").split(",")).contains(q.s("purpose_id"))) {
                continue;
            }
            if (!kw.isEmpty()) {
                Row t = q.st.find(q.st.treetypes, "treetype_id", g.s("treetype_id"));
                if (!g.s("goods_name").contains(kw) && !(t != null && t.s("new_gc_name").contains(kw)) && !g.s("grade_name").equals(kw)) {
                    continue;
                }
            }
            out.add(g);
        }
        String price = q.s("orderby_price").toLowerCase(Locale.ROOT);
        String grade = q.s("orderby_grade").toLowerCase(Locale.ROOT);
        Comparator<Row> order = null;
        if (!price.isEmpty()) {
            order = Comparator.comparingDouble(g -> g.d("goods_price"));
            if (price.contains("desc")) {
                order = order.reversed();
            }
        } else if (!grade.isEmpty()) {
            order = Comparator.comparingInt(g -> gradeRank(q.st, g));
            if (grade.contains("desc")) {
                order = order.reversed();
            }
        }
        if (order != null) {
            out.sort(order);
        }
        return out;
    }

    private static int gradeRank(ShopState st, Row g) {
        Row c = st.find(st.categories, "category_id", g.s("category_id"));
        return c == null ? 0 : Arrays.asList(c.s("grades").split(",")).indexOf(g.s("grade_name"));
    }

    private static boolean in(String csv, String value) {
        return csv.isEmpty() || Arrays.asList(csv.split(",")).contains(value);
    }

    private static boolean range(Req q, String name, double value) {
        String from = q.s(name + "_from");
        String to = q.s(name + "_to");
        if (!from.isEmpty() && value < num(from)) {
            return false;
        }
        return to.isEmpty() || value <= num(to);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Row> withPurpose(List<Row> goods, String purposeId) {
        List<Row> out = new ArrayList<>();
        for (Row g : goods) {
            if (Arrays.asList(g.s("purpose_ids").split(",")).contains(purposeId)) {
                out.add(g);
            }
        }
        return out;
    }

    private static Row area(Req q) {
        Row a = q.st.find(q.st.activityAreas, "area_id", q.s("area_id"));
        if (a == null) {
            throw fail("专区不存在");
        }
        return a;
    }

    /** The goods of an activity area, narrowed by its screen filter (role_name, body op, role_value) if one is given. */
    private static List<Row> areaGoods(Req q) {
        Row a = area(q);
        String role = q.s("role_name");
        String op = q.body.containsKey("op") ? q.body.get("op").getAsString().trim() : "";
        String value = q.s("role_value");
        List<Row> out = new ArrayList<>();
        for (Row g : q.st.goods) {
            if (!a.s("goods_ids").isEmpty() && !in(a.s("goods_ids"), g.s("goods_id"))
                    || !a.s("treetype_ids").isEmpty() && !in(a.s("treetype_ids"), g.s("treetype_id"))) {
                continue;
            }
            if (!role.isEmpty()) {
                String field = g.s(role);
                boolean keep;
                if ("<=".equals(op)) {
                    keep = num(field) <= num(value);
                } else if (">=".equals(op)) {
                    keep = num(field) >= num(value);
                } else {
                    keep = in(value, field);
                }
                if (!keep) {
                    continue;
                }
            }
            out.add(g);
        }
        return out;
    }

    /** A TreelistBean.PurposeListBean of the given goods: specs, grades per category, species per producing area, categories. */
    static Row para(ShopState st, Row purpose, List<Row> goods) {
        Set<String> specs = new LinkedHashSet<>();
        Map<String, Set<String>> grades = new LinkedHashMap<>();
        Map<String, List<Row>> species = new LinkedHashMap<>();
        Set<String> cats = new LinkedHashSet<>();
        for (Row g : goods) {
            specs.add(g.s("size_length") + "*" + g.s("size_width") + "*" + g.s("size_height"));
            Row c = st.find(st.categories, "category_id", g.s("category_id"));
            grades.computeIfAbsent(c.s("category_name"), k -> new LinkedHashSet<>()).add(g.s("grade_name"));
            cats.add(c.s("category_id"));
            Row t = st.find(st.treetypes, "treetype_id", g.s("treetype_id"));
            Row a = st.find(st.areas, "new_gc_id", t.s("area_id"));
            List<Row> l = species.computeIfAbsent(a.s("new_gc_name"), k -> new ArrayList<>());
            if (st.find(l, "treetype_id", t.s("treetype_id")) == null) {
                l.add(new Row().with("treetype_name", t.s("new_gc_name")).with("treetype_id", t.s("treetype_id")));
            }
        }
        List<Row> specList = new ArrayList<>();
        for (String sp : specs) {
            String[] p = sp.split("\\*");
            specList.add(new Row().with("vclength", p[0]).with("vcwidth", p[1]).with("vcheight", p[2]));
        }
        List<Row> gradeList = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : grades.entrySet()) {
            List<Row> l = new ArrayList<>();
            for (String gname : e.getValue()) {
                l.add(new Row().with("grade_name", gname));
            }
            gradeList.add(new Row().with("category_name", e.getKey()).with("grade_list", l));
        }
        List<Row> ttList = new ArrayList<>();
        for (Map.Entry<String, List<Row>> e : species.entrySet()) {
            ttList.add(new Row().with("area", e.getKey()).with("list", e.getValue()));
        }
        List<Row> catList = new ArrayList<>();
        for (String id : cats) {
            catList.add(st.find(st.categories, "category_id", id).pick("category_id", "category_name"));
        }
        return new Row().with("purpose_id", purpose.s("purpose_id")).with("purpose_name", purpose.s("purpose_name"))
                .with("share_img", st.seed.s("share_img")).with("common_spec_list", specList).with("grade_list", gradeList)
                .with("treetype_list", ttList).with("category_list", catList);
    }

    static Row treetype(ShopState st, String id) {
        Row t = st.find(st.treetypes, "treetype_id", id);
        if (t == null) {
            throw fail("树种不存在");
        }
        return t;
    }

    private static Row treetypeInfo(Row t) {
        return new Row().with("new_gc_id", t.s("treetype_id")).with("new_gc_name", t.s("new_gc_name")).with("img_card", t.s("img_card"))
                .with("has_content", t.s("has_content"));
    }

    private static List<Row> brandTreetypes(ShopState st, Row b) {
        List<Row> out = new ArrayList<>();
        for (String id : b.s("treetype_ids").split(",")) {
            out.add(st.find(st.treetypes, "treetype_id", id).pick("treetype_id", "new_gc_name", "img_path1"));
        }
        return out;
    }

    // ---- activities (group buy "p", Taobao "t") ----

    static long parseTime(String local) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return f.parse(local).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** "1" before dtst (remind), "2" while running (join), "3" after dtend. */
    static String pintuanState(Row a) {
        long now = ShopState.now();
        return now < parseTime(a.s("dtst")) ? "1" : parseTime(a.s("dtend")) < now ? "3" : "2";
    }

    static double sold(ShopState st, String detailId) {
        double sum = 0;
        for (Row j : st.all(st.pintuanJoins, "activity_detail_id", detailId)) {
            sum += j.d("order_storage");
        }
        return sum;
    }

    /** The activity rows a goods takes part in, with sold/left storage and this member's reminder flag. */
    static List<Row> activities(ShopState st, String goodsId, String memberId) {
        List<Row> out = new ArrayList<>();
        List<Row> all = new ArrayList<>(st.pintuan);
        all.addAll(st.taobao);
        for (Row a : all) {
            for (Row d : a.rows("goods")) {
                if (!d.s("goods_id").equals(goodsId)) {
                    continue;
                }
                boolean p = "p".equals(a.s("type"));
                double storage = d.d("activity_storage");
                double sold = p ? sold(st, d.s("activity_detail_id")) : 0;
                boolean remind = false;
                for (Row r : st.all(st.reminders, "activity_id", a.s("activity_id"))) {
                    remind |= r.s("goods_id").equals(goodsId) && r.s("member_id").equals(memberId);
                }
                out.add(new Row().with("activity_id", a.s("activity_id")).with("activity_detail_id", d.s("activity_detail_id"))
                        .with("activity_type", a.s("type")).with("item_id", d.s("activity_detail_id"))
                        .with("discount_price", d.s("discount_price")).with("discount_price42", d.s("discount_price"))
                        .with("activity_storage", d.s("activity_storage")).with("sold_storage", fmt(sold))
                        .with("left_storage", fmt(Math.max(0, storage - sold)))
                        .with("storage_percent", storage <= 0 ? "0" : String.format(Locale.ROOT, "%.1f", Math.min(100, sold * 100 / storage)))
                        .with("is_limittime", "1").with("dtst", a.s("dtst")).with("dtend", a.s("dtend")).with("dtent", a.s("dtend"))
                        .with("dtst_format", a.s("dtst")).with("dtend_format", a.s("dtend"))
                        .with("pintuan_state", pintuanState(a))
                        .with("activity_detail_rule", p ? "起拼量" + d.s("rule_value") + "，最高可拼" + d.s("rule_value_up") : "").with("activity_detail_rule_value", d.s("rule_value"))
                        .with("activity_detail_rule_value_up", d.s("rule_value_up"))
                        .with("str1", d.s("str1")).with("str2", d.s("str2")).with("str3", d.s("str3")).with("activity_play", d.s("activity_play"))
                        .with("ar_str", p ? "起订" + d.s("rule_value") : "").with("ar_str2", p ? "限购" + d.s("rule_value_up") : "")
                        .with("is_remind", remind ? "1" : "0").with("goods_firstimg", ""));
            }
        }
        return out;
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.4f", v).replaceAll("0+$", "");
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- goods detail ----

    private static Object detail(Req q) {
        Row g = q.st.goods(q.s("goods_id"));
        if (g == null) {
            throw fail("商品不存在");
        }
        String me = q.memberId();
        Row t = q.st.find(q.st.treetypes, "treetype_id", g.s("treetype_id"));
        Row area = q.st.find(q.st.areas, "new_gc_id", t.s("area_id"));
        Row b = q.st.find(q.st.brands, "brand_id", g.s("brand_id"));
        List<String> purposeNames = new ArrayList<>();
        for (String id : g.s("purpose_ids").split(",")) {
            purposeNames.add(q.st.find(q.st.purposes, "purpose_id", id).s("purpose_name"));
        }
        boolean fav = false;
        for (Row f : q.st.all(q.st.favourites, "goods_id", g.s("goods_id"))) {
            fav |= f.s("member_id").equals(me);
        }
        Row info = g.pick("goods_id", "goods_name", "goods_image", "grade_name", "size_length", "size_width", "size_height", "warehouse_name",
                        "goods_price", "goods_storage", "units_name", "banner_video", "goods_quota")
                .with("new_gc_name", t.s("new_gc_name")).with("producing_name", area.s("new_gc_name"))
                .with("purpose_name", String.join(",", purposeNames)).with("is_favorate", fav)
                .with("has_video", g.s("banner_video").isEmpty() ? "0" : "1").with("brand_name", b == null ? "" : b.s("brand_name"))
                .with("storage_str", storageStr(g));
        List<Row> bannerArray = new ArrayList<>();
        List<String> banner = new ArrayList<>();
        for (Object src : (List<?>) g.get("images")) {
            banner.add(src.toString());
            bannerArray.add(new Row().with("banner_img", src));
        }
        List<Row> body = new ArrayList<>();
        for (Object src : (List<?>) g.get("body")) {
            body.add(new Row().with("src", src));
        }
        List<Row> acts = activities(q.st, g.s("goods_id"), me);
        List<Row> joins = new ArrayList<>();
        String mine = "";
        for (Row a : acts) {
            for (Row j : q.st.all(q.st.pintuanJoins, "activity_detail_id", a.s("activity_detail_id"))) {
                Row m = q.st.member(j.s("member_id"));
                String name = m.s("member_truename").isEmpty() ? m.s("member_mobile") : m.s("member_truename");
                joins.add(new Row().with("img_path", m.s("avatar")).with("show_name", name.substring(0, 1) + "**")
                        .with("order_storage", j.s("order_storage")).with("units_name", g.s("units_name")));
                if (j.s("member_id").equals(me)) {
                    mine = "您已认购" + j.s("order_storage") + g.s("units_name");
                }
            }
        }
        List<Row> related = new ArrayList<>();
        List<Row> similar = new ArrayList<>();
        for (Row o : q.st.goods) {
            if (o == g) {
                continue;
            }
            List<Row> oa = activities(q.st, o.s("goods_id"), me);
            Row r = new Row().with("goods_id", o.s("goods_id")).with("goods_image_url", o.s("goods_image")).with("goods_name", o.s("goods_name"))
                    .with("grade_name", o.s("grade_name")).with("goods_promotion_price", o.s("goods_price"))
                    .with("activity_type", oa.isEmpty() ? "" : oa.get(0).s("activity_type"));
            if (o.s("treetype_id").equals(g.s("treetype_id")) && related.size() < 6) {
                related.add(r);
            }
            if (Math.abs(o.d("goods_price") - g.d("goods_price")) <= g.d("goods_price") * 0.2 && similar.size() < 6) {
                similar.add(r);
            }
        }
        return new Row().with("goods_info", info).with("goods_banner", String.join(",", banner)).with("goods_banner_array", bannerArray)
                .with("goods_body", body).with("pintuan_info", joins).with("pintuan_info_member", mine)
                .with("pintuan_info_cancel", mine.isEmpty() ? "" : "取消认购后可重新参与拼团")
                .with("treetype_info", treetypeInfo(t))
                .with("brand_info", new Row().with("brand_id", b == null ? "" : b.s("brand_id")).with("brand_name", b == null ? "" : b.s("brand_name"))
                        .with("brand_english", b == null ? "" : b.s("brand_english")))
                .with("activity_info", new Row().with("is_activity", acts.isEmpty() ? "0" : "1").with("activity_info", acts))
                .with("goods_related", related).with("goods_similar_price", similar)
                .with("customer_services_info", q.st.seed.row("customer_services_info")).with("renzheng_info", q.st.seed.row("renzheng_info"))
                .with("state1_info", q.st.seed.row("state1_info"));
    }

    // ---- demand form options ----

    private static Object buyPara(Req q) {
        List<Row> gcList = new ArrayList<>();
        List<Row> gradeList = new ArrayList<>();
        for (Row c : q.st.categories) {
            Map<String, List<Row>> byArea = new LinkedHashMap<>();
            for (Row t : q.st.treetypes) {
                String area = q.st.find(q.st.areas, "new_gc_id", t.s("area_id")).s("new_gc_name");
                byArea.computeIfAbsent(area, k -> new ArrayList<>()).add(new Row().with("gc_id", t.s("treetype_id")).with("gc_name", t.s("new_gc_name"))
                        .with("gc_id_1", c.s("category_id")).with("gc_area", area).with("default_unit", c.s("default_unit"))
                        .with("classunit", c.s("default_unit")));
            }
            gcList.add(new Row().with("gc_id_1", c.s("category_id")).with("gc_area", "").with("gc_id", c.s("category_id"))
                    .with("gc_name", c.s("category_name")).with("default_unit", c.s("default_unit")).with("classunit", c.s("default_unit"))
                    .with("gc_list_2", byArea));
            List<Row> grades = new ArrayList<>();
            for (String gname : c.s("grades").split(",")) {
                grades.add(new Row().with("grade_name", gname).with("gc_id_1", c.s("category_id")));
            }
            gradeList.add(new Row().with("gc_id", c.s("category_id")).with("gc_name", c.s("category_name")).with("default_unit", c.s("default_unit"))
                    .with("grade_list", grades));
        }
        List<Row> units = new ArrayList<>();
        int i = 1;
        for (String u : new String[]{"立方米", "吨", "㎡", "根", "张"}) {
            units.add(new Row().with("id", String.valueOf(i)).with("units_id", String.valueOf(i++)).with("units_name", u));
        }
        Row para = para(q.st, new Row(), q.st.goods);
        return new Row().with("gc_list", gcList).with("units_list", units).with("grade_listnew", gradeList).with("spec_list", para.get("common_spec_list"));
    }
}
