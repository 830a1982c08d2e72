// Part of the shop-backend replacement: home page, ads, news, hot search, app version, albums, videos, group buy and Taobao activities.
package shopstub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopstub.ShopServer.Req;
import shopstub.ShopState.Row;

import static shopstub.ShopServer.fail;
import static shopstub.ShopServer.ok;
import static shopstub.ShopServer.page;

class ContentApi {

    static void routes(ShopServer s) {
        s.on("index4/index4_2", ContentApi::home);
        s.on("adnew_load4/external_ad_load", q -> ad(q.st, "splash"));
        s.on("index4/search_hot_info", q -> {
            Set<String> words = new LinkedHashSet<>();
            q.st.searchCounts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(e -> words.add(e.getKey()));
            for (Object w : (List<?>) q.st.seed.get("hot_search")) {
                words.add(w.toString());
            }
            return new Row().with("hot_search", new ArrayList<>(words).subList(0, Math.min(10, words.size())));
        });
        s.on("news4/news_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row n : newest(q.st.news)) {
                list.add(n.pick("news_id", "url", "news_title", "news_pic", "news_time", "read_count"));
            }
            return page(q, list, "news_list");
        });
        s.on("news4/news_read", q -> {
            Row n = q.st.find(q.st.news, "news_id", q.s("news_id"));
            if (n == null) {
                throw fail("资讯不存在");
            }
            n.put("read_count", String.valueOf((long) n.d("read_count") + 1));
            return new Row().with("read_count", n.s("read_count"));
        });
        s.on("index/apk_version", q -> q.st.seed.row("apk_version"));
        s.on("product_album4/get_product_album_para_424", q -> {
            List<Row> groups = new ArrayList<>();
            for (Row a : q.st.areas) {
                List<Row> l = new ArrayList<>();
                for (Row t : q.st.all(q.st.treetypes, "area_id", a.s("new_gc_id"))) {
                    l.add(new Row().with("treetype_id", t.s("treetype_id")).with("treetype_name", t.s("new_gc_name")));
                }
                groups.add(new Row().with("area", a.s("new_gc_name")).with("list", l));
            }
            return new Row().with("para_list", new Row().with("img_path_head", q.st.seed.s("album_img_head"))).with("treetype_list", groups);
        });
        s.on("product_album4/get_product_album_list_424", ContentApi::albums);
        s.on("product_album4/get_product_album_detail", ContentApi::album);
        s.on("video4/get_video_type", q -> {
            List<Row> list = new ArrayList<>();
            for (Object t : (List<?>) q.st.seed.get("video_types")) {
                list.add(new Row().with("type_name", t.toString()));
            }
            return new Row().with("videoType", list);
        });
        s.on("video4/get_video_list", q -> {
            List<Row> list = new ArrayList<>();
            for (Row v : q.st.videos) {
                if (q.s("type_name").isEmpty() || q.s("type_name").equals(v.s("type_name"))) {
                    list.add(video(v));
                }
            }
            return page(q, list, "video_list");
        });
        s.on("new_activity4_2/get_pintuan_info", q -> {
            Row a = activity(q.st.pintuan, q.s("activity_id"));
            return new Row().with("pintuan_info", a.pick("img_path2", "dtst", "dtend", "time_str", "desc_str", "bg_color", "font_color", "frame_color", "is_cd")
                    .with("pintuan_state", CatalogApi.pintuanState(a)));
        });
        s.on("new_activity4_2/get_pintuan_goodslist", q -> activityGoods(q, activity(q.st.pintuan, q.s("activity_id")), "pintuan_goodslist"));
        s.on("new_activity4/get_taobao_info", q -> new Row().with("taobao_info",
                activity(q.st.taobao, q.s("activity_id")).pick("img_path2", "bg_color", "dtst", "dtend")));
        s.on("new_activity4/get_taobao_goodslist", q -> activityGoods(q, activity(q.st.taobao, q.s("activity_id")), "taobao_goodslist"));
        s.my("new_activity4_2/set_remind", q -> {
            // Goods detail opened from outside the group-buy page sends no activity_id: the goods' own group buy is meant.
            String id = q.s("activity_id");
            for (Row p : q.st.pintuan) {
                for (Row d : p.rows("goods")) {
                    id = id.isEmpty() && d.s("goods_id").equals(q.s("goods_id")) ? p.s("activity_id") : id;
                }
            }
            Row a = activity(q.st.pintuan, id);
            Row mine = null;
            for (Row r : q.st.all(q.st.reminders, "activity_id", a.s("activity_id"))) {
                if (r.s("goods_id").equals(q.s("goods_id")) && r.s("member_id").equals(q.memberId())) {
                    mine = r;
                }
            }
            if (mine != null) {
                q.st.reminders.remove(mine);
                return new Row().with("o_issuc", "1").with("o_isremind", "0").with("o_msg", "已取消提醒");
            }
            q.st.reminders.add(new Row().with("member_id", q.memberId()).with("activity_id", a.s("activity_id")).with("goods_id", q.s("goods_id")));
            return new Row().with("o_issuc", "1").with("o_isremind", "1").with("o_msg", "设置成功，活动开始前将提醒您");
        });
        s.my("new_activity4/join_pintuan", q -> {
            Row d = detailOf(q.st, q.s("activity_detail_id"));
            double qty = q.d("order_storage");
            if (qty < num(d.s("rule_value")) || !d.s("rule_value_up").isEmpty() && qty > num(d.s("rule_value_up"))) {
                return new Row().with("is_suc", "0").with("msg", "认购数量须在" + d.s("rule_value") + "到" + d.s("rule_value_up") + "之间");
            }
            Row mine = myJoin(q, d);
            double left = num(d.s("activity_storage")) - CatalogApi.sold(q.st, d.s("activity_detail_id")) + (mine == null ? 0 : mine.d("order_storage"));
            if (qty > left) {
                return new Row().with("is_suc", "0").with("msg", "剩余可认购量不足");
            }
            if (mine != null) {
                mine.put("order_storage", CatalogApi.fmt(qty));
                return ok("已修改认购数量");
            }
            q.st.pintuanJoins.add(new Row().with("member_id", q.memberId()).with("goods_id", d.s("goods_id"))
                    .with("activity_detail_id", d.s("activity_detail_id")).with("order_storage", CatalogApi.fmt(qty)).with("time", String.valueOf(ShopState.now())));
            return ok("拼团成功");
        });
        s.my("new_activity4/cancel_pintuan", q -> {
            Row mine = myJoin(q, detailOf(q.st, q.s("activity_detail_id")));
            if (mine == null) {
                return new Row().with("is_suc", "0").with("msg", "您未参与该拼团");
            }
            q.st.pintuanJoins.remove(mine);
            return ok("已取消拼团");
        });
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Row> newest(List<Row> rows) {
        List<Row> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingDouble((Row r) -> r.d("news_time")).reversed());
        return list;
    }

    private static Object home(Req q) {
        ShopState st = q.st;
        Row r = new Row().with("is_limit", q.member == null ? "1" : q.member.s("is_limit"));
        List<Row> banners = new ArrayList<>();
        for (Row b : st.banners) {
            banners.add(b.pick("type", "data", "image"));
        }
        List<Row> areas = new ArrayList<>();
        for (Row a : st.areas) {
            areas.add(a.pick("new_gc_id", "new_gc_name", "bg_color", "img_path"));
        }
        List<Row> news = new ArrayList<>();
        for (Row n : newest(st.news).subList(0, Math.min(5, st.news.size()))) {
            news.add(n.pick("news_id", "news_title", "url"));
        }
        List<Row> cats = new ArrayList<>();
        for (Row t : st.all(st.treetypes, "hot", "1")) {
            cats.add(new Row().with("new_gc_id", t.s("treetype_id")).with("name", t.s("new_gc_name")).with("img_path", t.s("img_path1")));
        }
        List<Row> brands = new ArrayList<>();
        for (Row b : st.brands) {
            brands.add(b.pick("brand_id", "brand_name", "brand_english", "img_path"));
        }
        List<Row> videos = new ArrayList<>();
        for (Row v : st.videos.subList(0, Math.min(6, st.videos.size()))) {
            videos.add(video(v));
        }
        List<Row> albumPurposes = new ArrayList<>();
        for (Row p : st.purposes) {
            List<Row> l = new ArrayList<>();
            for (Row a : st.all(st.albums, "purpose_id", p.s("purpose_id"))) {
                l.add(a.pick("album_id", "album_name").with("img_path", cover(st, a)));
            }
            if (!l.isEmpty()) {
                albumPurposes.add(p.pick("purpose_id", "purpose_name").with("productalbum_list", l));
            }
        }
        List<Row> areasList = new ArrayList<>();
        for (Row a : st.activityAreas) {
            areasList.add(a.pick("area_id", "activity_name", "is_screen", "img_path"));
        }
        List<Row> acts = new ArrayList<>();
        for (Row a : st.pintuan) {
            acts.add(new Row().with("activity_id", a.s("activity_id")).with("activity_type", "p").with("img_path", a.s("img_path")));
        }
        for (Row a : st.taobao) {
            acts.add(new Row().with("activity_id", a.s("activity_id")).with("activity_type", "t").with("img_path", a.s("img_path")));
        }
        return r.with("banner_list", banners).with("home_img", st.seed.row("home_img")).with("producingarea_list", areas).with("news_list", news)
                .with("category_list", cats).with("brand_list", brands).with("video_list", videos).with("productalbum_purpose_list", albumPurposes)
                .with("activity_area_list", areasList).with("new_activity_list", acts);
    }

    static Row ad(ShopState st, String kind) {
        Row a = st.find(st.ads, "kind", kind);
        if (a == null) {
            // No ad of this kind: every field empty, an ad without image or target.
            a = new Row();
        }
        return a.pick("ad_img", "ad_limg", "route_type", "route_id", "item_title", "memo", "link_type", "link_name", "link_id").with("img_path", a.s("ad_img"));
    }

    static Row video(Row v) {
        return v.pick("video_id", "video_title", "video_memo", "video_dur", "view_times", "video_path", "img_path", "type_name")
                .with("view_times_str", v.s("view_times") + "次播放")
                .with("link_info", new Row().with("link_type", v.s("link_type")).with("link_id", v.s("link_id")).with("link_name", v.s("link_name"))
                        .with("img_path", v.s("link_img_path")).with("img_pathX", v.s("link_img_path")));
    }

    private static String cover(ShopState st, Row album) {
        return st.seed.s("album_img_head") + ((List<?>) album.get("imgs")).get(0);
    }

    private static Object albums(Req q) {
        List<Row> picked = new ArrayList<>();
        for (Row a : q.st.albums) {
            boolean tree = q.s("treetype_id").isEmpty();
            for (String id : q.s("treetype_id").split(",")) {
                tree |= Arrays.asList(a.s("treetype_ids").split(",")).contains(id);
            }
            if (tree) {
                picked.add(a);
            }
        }
        Row pg = page(q, picked, "albums");
        List<Row> groups = new ArrayList<>();
        for (Object o : (List<?>) pg.remove("albums")) {
            Row a = (Row) o;
            Row g = q.st.find(groups, "pi", a.s("purpose_id"));
            if (g == null) {
                g = new Row().with("pi", a.s("purpose_id")).with("pn", q.st.find(q.st.purposes, "purpose_id", a.s("purpose_id")).s("purpose_name"));
                groups.add(g);
            }
            g.rows("l").add(new Row().with("i", a.s("album_id")).with("n", a.s("album_name")).with("m", ((List<?>) a.get("imgs")).get(0)));
        }
        return pg.with("pa_list", groups);
    }

    private static Object album(Req q) {
        Row a = q.st.find(q.st.albums, "album_id", q.s("album_id"));
        if (a == null) {
            throw fail("图集不存在");
        }
        List<Row> imgs = new ArrayList<>();
        for (Object m : (List<?>) a.get("imgs")) {
            imgs.add(new Row().with("img_path", q.st.seed.s("album_img_head") + m));
        }
        List<Row> types = new ArrayList<>();
        for (Object t : (List<?>) a.get("types")) {
            types.add(new Row().with("type_name", t.toString()));
        }
        List<Row> goods = new ArrayList<>();
        for (String id : a.s("goods_ids").split(",")) {
            Row g = q.st.goods(id);
            if (g != null) {
                goods.add(CatalogApi.item(q.st, g, q.memberId()));
            }
        }
        List<Row> trees = new ArrayList<>();
        for (String id : a.s("treetype_ids").split(",")) {
            trees.add(q.st.find(q.st.treetypes, "treetype_id", id).pick("treetype_id", "new_gc_name", "img_card"));
        }
        return new Row().with("album_infos", new Row().with("img_list", imgs).with("album_info", a.pick("album_id", "album_name", "album_memo"))
                .with("album_type", types)).with("goods_info", goods).with("treetype_info", trees);
    }

    private static Row activity(List<Row> list, String id) {
        Row a = new ShopState.Row();
        for (Row r : list) {
            if (r.s("activity_id").equals(id)) {
                a = r;
            }
        }
        if (a.isEmpty()) {
            throw fail("活动不存在");
        }
        return a;
    }

    private static Object activityGoods(Req q, Row a, String listKey) {
        List<Row> items = new ArrayList<>();
        for (Row d : a.rows("goods")) {
            Row g = q.st.goods(d.s("goods_id"));
            Row item = CatalogApi.item(q.st, g, q.memberId());
            List<Row> acts = new ArrayList<>();
            for (Row x : CatalogApi.activities(q.st, g.s("goods_id"), q.memberId())) {
                if (x.s("activity_id").equals(a.s("activity_id"))) {
                    acts.add(x);
                }
            }
            item.with("is_activity", new Row().with("is_activity", "1").with("activity_info", acts))
                    .with("pintuan_state", acts.get(0).s("pintuan_state")).with("units_id", "").with("warehouse_id", "")
                    .with("storage_show", item.s("storage_str"));
            items.add(item);
        }
        return page(q, items, listKey);
    }

    private static Row detailOf(ShopState st, String detailId) {
        for (Row a : st.pintuan) {
            for (Row d : a.rows("goods")) {
                if (d.s("activity_detail_id").equals(detailId)) {
                    return d;
                }
            }
        }
        throw fail("拼团不存在");
    }

    private static Row myJoin(Req q, Row d) {
        for (Row j : q.st.all(q.st.pintuanJoins, "activity_detail_id", d.s("activity_detail_id"))) {
            if (j.s("member_id").equals(q.memberId())) {
                return j;
            }
        }
        return null;
    }
}
