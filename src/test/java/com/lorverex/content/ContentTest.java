/*
 * Test helpers shared with the channel tests, plus tests for the wood-area and species pages,
 * brands, case albums and activity areas. Each test logs in, launches a screen with the extras it
 * needs, taps or filters, and compares the laid-out rows with seed goods run through the same
 * predicates, composed with and as filters are added. Clicks are checked through the intent they
 * start, its optype and ids, and through visit logs counted from a size taken before launch. The
 * tall-screen qualifier lets a whole first page be laid out, which column and texts depend on
 * since they read only laid-out children.
 */
package com.lorverex.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.TreeDetailActivity;
import com.lorverex.activity.activity.GoodsActivity;
import com.lorverex.activity.activity.ScreenActivity;
import com.lorverex.activity.brand.BrandActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.five.WoodListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.product.ProductListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopstub.ShopState.Row;

/** Areas, species, brands, albums and activity areas. A tall screen, so whole lists are laid out. */
@Config(qualifiers = "h2400dp")
public class ContentTest extends AppTest {

    /** The visible texts under a view, in order. */
    static List<String> texts(View v) {
        // Depth-first, in child order, so texts come out in layout order.
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Returning here also skips the whole subtree, so texts inside a hidden section are never
        // collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Edit fields are left out so typed input is not mistaken for shown text, and empty texts
        // are skipped.
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of one view id in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        // Reads only the rows laid out, not the adapter's items; a row without that id fails with
        // a NullPointerException.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Whether the server received a visit log of this type with this field, from this test on. */
    static boolean logged(int from, String optype, String key, String value) {
        // Looks only at logs from index from, the size taken before the action; a log whose field
        // is missing does not match, since value.equals is called on the expected value.
        return server().logs.subList(from, server().logs.size()).stream()
                .anyMatch(r -> optype.equals(r.s("optype")) && value.equals(r.s(key)));
    }

    /**
     * The first ten seed goods that pass, in seed order, which is one page of the server's list.
     */
    static List<String> goods(Predicate<Row> keep) {
        return server().goods.stream().filter(keep).limit(10).map(g -> g.s("goods_name")).collect(Collectors.toList());
    }

    static Predicate<Row> purpose(String id) {
        // purpose_ids is a comma list matched by whole element: "1,4" passes for "4", but "11"
        // fails for "1".
        return g -> Arrays.asList(g.s("purpose_ids").split(",")).contains(id);
    }

    @Test
    public void areaSpeciesGoodsWithFiltersAndSpeciesDetail() {
        login(CERTIFIED, PASSWORD);
        int logs = server().logs.size();
        // The area id, title and colour come in as extras; the title is shown as given.
        Intent area = new Intent(app(), WoodListActivity.class).putExtra("new_gc_id", "1")
                .putExtra("treetype_name", "北美").putExtra("bg_color", "#8b5a2b");
        WoodListActivity wood = launch(WoodListActivity.class, area);
        assertEquals("北美", text(wood, R.id.tv_title));
        assertEquals(Arrays.asList("红橡", "白橡", "黑胡桃", "樱桃木"), column(view(wood, R.id.rv_list), R.id.tv_name));
        // Opening an area logs an "f" visit with the area id as item_id.
        assertTrue(logged(logs, "f", "item_id", "1"));

        tap(view(wood, R.id.rv_list), "红橡");
        Intent next = nextStarted();
        // Tapping a species starts the species list with optype "fc" and the row's id as item_id.
        assertEquals("fc", next.getStringExtra("optype"));
        assertEquals("1", next.getStringExtra("item_id"));
        // Launched from the captured intent, so the species page gets exactly what the area page
        // sent.
        TreeListActivity tree = launch(TreeListActivity.class, next);
        Predicate<Row> keep = g -> g.s("treetype_id").equals("101");
        // The species list opens on its first tab, purpose 1; keep itself holds only the species
        // here.
        assertEquals(goods(keep.and(purpose("1"))), column(view(tree, R.id.rv_goodslist), R.id.tv_goodsname));

        // The packing tab, then the category filter narrows to logs only.
        tap(view(tree, R.id.rv_tab), "包装");
        // Switching tabs replaces purpose 1 with purpose 4, so the purpose is added to keep now
        // and not before.
        keep = keep.and(purpose("4"));
        assertEquals(goods(keep), column(view(tree, R.id.rv_goodslist), R.id.tv_goodsname));
        assertEquals(2, goods(keep).size());
        click(view(tree, R.id.tv_goods_filter_fl));
        tap(top(), "原木");
        click(top().findViewById(R.id.tv_goods_filter_size_confirm));
        // 原木 is category 1; the filter narrows the packing tab's two goods further.
        keep = keep.and(g -> g.s("category_id").equals("1"));
        assertEquals(goods(keep), column(view(tree, R.id.rv_goodslist), R.id.tv_goodsname));
        assertTrue(view(tree, R.id.tv_goods_filter_fl).isSelected());

        // Price: a minimum above every price leaves nothing.
        click(view(tree, R.id.tv_goods_filter_jg));
        type(top().findViewById(R.id.et_goods_filter_price_min), "99999");
        click(top().findViewById(R.id.tv_goods_filter_price_confirm));
        // A minimum of 99999 is above every seed price, so no row is laid out.
        assertEquals(0, ((RecyclerView) view(tree, R.id.rv_goodslist)).getChildCount());

        click(view(tree, R.id.tv_goods_filter_jg));
        // No limit clears only the price; the first row shown here is goods 1025, opened with
        // optype "fg".
        click(top().findViewById(R.id.tv_goods_filter_price_no_limit));
        click(((RecyclerView) view(tree, R.id.rv_goodslist)).getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1025", detail.getStringExtra("goods_id"));
        assertEquals("fg", detail.getStringExtra("optype"));

        // The species card opens its detail images.
        click(view(tree, R.id.iv_image));
        TreeDetailActivity images = (TreeDetailActivity) follow();
        assertEquals(2, ((RecyclerView) view(images, R.id.rv_list)).getAdapter().getItemCount());
        // The detail view logs a "y" visit with the species id under goods_id.
        assertTrue(logged(logs, "y", "goods_id", "101"));
    }

    /** A species without content offers no detail, and a member under limit gets no price filter. */
    @Test
    public void speciesWithoutContentHasNoDetailAndLimitedMemberNoPrice() {
        // Logs in as 13800000003, the member the doc comment calls under limit.
        login("13800000003", PASSWORD);
        Intent i = new Intent(app(), TreeListActivity.class).putExtra("treetype_id", "103").putExtra("new_gc_name", "黑胡桃");
        TreeListActivity tree = launch(TreeListActivity.class, i);
        assertEquals(View.GONE, view(tree, R.id.ll_tree_detail).getVisibility());
        click(view(tree, R.id.iv_image));
        click(view(tree, R.id.tv_goods_filter_jg));
        // Neither the image nor the price filter started any screen.
        assertNull(nextStarted());
        // The top window has no price field, so no price popup was opened.
        assertNull(top().findViewById(R.id.et_goods_filter_price_min));
    }

    @Test
    public void brandListDetailAndSpecies() {
        login(CERTIFIED, PASSWORD);
        int logs = server().logs.size();
        BrandActivity brands = launch(BrandActivity.class);
        assertEquals(Arrays.asList("北林", "森源", "热带之光"), column(view(brands, R.id.rv_list), R.id.tv_name));
        // Each brand row shows its goods and species counts in one text, separated by four spaces.
        assertTrue(texts(view(brands, R.id.rv_list)).contains("商品 8    树种 3"));

        tap(view(brands, R.id.rv_list), "森源");
        Activity detail = follow();
        assertEquals("森源优选木材", detail.getIntent().getStringExtra("title"));
        assertEquals(Arrays.asList("榉木", "樟子松", "落叶松"), column(view(detail, R.id.rv_list2), R.id.tv_name));
        assertEquals(1, ((RecyclerView) view(detail, R.id.rv_list)).getAdapter().getItemCount());
        // The brand page logs a "d" visit with the brand id under goods_id.
        assertTrue(logged(logs, "d", "goods_id", "2"));

        tap(view(detail, R.id.rv_list2), "落叶松");
        TreeListActivity tree = (TreeListActivity) follow();
        // A species opened from a brand shows its goods on purpose tab 1, as from an area.
        assertEquals(goods(g -> g.s("treetype_id").equals("302") && purpose("1").test(g)),
                column(view(tree, R.id.rv_goodslist), R.id.tv_goodsname));
    }

    @Test
    public void albumsBySpeciesAndAlbumDetail() {
        login(CERTIFIED, PASSWORD);
        ProductListActivity albums = launch(ProductListActivity.class);
        List<String> shown = texts(view(albums, R.id.rv_list));
        // Only album names are checked, because sections place them in several groups.
        assertTrue(shown.containsAll(Arrays.asList("案例图集1", "案例图集5", "案例图集8")));

        // The species filter keeps the albums that show that species, in every section.
        click(view(albums, R.id.tv_caizhong));
        tap(top(), "榉木");
        click(top().findViewById(R.id.tv_goods_filter_size_confirm));
        shown = texts(view(albums, R.id.rv_list));
        // Both section headers stay after filtering, since each still holds a matching album.
        assertTrue(shown.containsAll(Arrays.asList("建筑", "家具")));
        // Sorting makes the check independent of which section lists each album first.
        assertEquals(Arrays.asList("案例图集1", "案例图集4"), shown.stream().filter(s -> s.startsWith("案例图集")).sorted().collect(Collectors.toList()));

        tap(view(albums, R.id.rv_list), "案例图集1");
        Activity detail = follow();
        // Reads the whole window, because the tags and title sit outside the lists.
        List<String> page = texts(detail.getWindow().getDecorView());
        assertTrue(page.containsAll(Arrays.asList("实木", "定制", "建筑应用案例")));
        assertEquals(Arrays.asList("红橡板材 FAS级 2400×150×25", "沙比利板材 2COM级 3000×200×50"),
                column(view(detail, R.id.rv_goodslist), R.id.tv_goodsname));
        click(((RecyclerView) view(detail, R.id.rv_goodslist)).getChildAt(1));
        Intent goods = nextStarted();
        assertEquals("1011", goods.getStringExtra("goods_id"));
        // Goods opened from an album carry optype "pg", species carry "pc".
        assertEquals("pg", goods.getStringExtra("optype"));
        click(((RecyclerView) view(detail, R.id.rv_treelist)).getChildAt(0));
        Intent species = nextStarted();
        assertEquals("102", species.getStringExtra("treetype_id"));
        assertEquals("pc", species.getStringExtra("optype"));
    }

    @Test
    public void activityAreaEntriesAndFilteredGoods() {
        login(CERTIFIED, PASSWORD);
        Intent i = new Intent(app(), ScreenActivity.class).putExtra("activity_name", "新货专区")
                .putExtra("area_id", "1").putExtra("optype", "a3");
        ScreenActivity screen = launch(ScreenActivity.class, i);
        // The area's entries are listed under the activity name passed in.
        assertEquals(Arrays.asList("板材", "原木", "特价3000以下"), column(view(screen, R.id.rv_list), R.id.tv_name));

        tap(view(screen, R.id.rv_list), "特价3000以下");
        GoodsActivity area = (GoodsActivity) follow();
        // The price entry opens the goods page with role_name goods_price.
        assertEquals("goods_price", area.getIntent().getStringExtra("role_name"));
        // The price bound is inclusive: a price of exactly 3000 passes.
        Predicate<Row> keep = g -> g.d("goods_price") <= 3000;
        assertEquals(goods(keep), column(view(area, R.id.rv_goodslist), R.id.tv_goodsname));

        // Species filter within the entry.
        click(view(area, R.id.tv_goods_filter_tree));
        tap(top(), "白橡");
        click(top().findViewById(R.id.tv_goods_filter_size_confirm));
        keep = keep.and(g -> g.s("treetype_id").equals("102"));
        // The species filter leaves two goods under the price bound.
        assertEquals(2, goods(keep).size());
        assertEquals(goods(keep), column(view(area, R.id.rv_goodslist), R.id.tv_goodsname));
        click(((RecyclerView) view(area, R.id.rv_goodslist)).getChildAt(0));
        Intent detail = nextStarted();
        assertEquals("a3g", detail.getStringExtra("optype"));
        // Goods opened here carry the area's optype with a "g" suffix and the area id as
        // activity_id.
        assertEquals("1", detail.getStringExtra("activity_id"));
    }
}
