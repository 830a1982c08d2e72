/*
 * Drives the catalogue tab of the main screen: purpose tabs, size, grade, price and species
 * filters, paging, the card layout and the price sort. Each test logs in and switches to the tab
 * through catalog before reading views. After each filter step the shown names are compared with
 * seed goods passed through a predicate that grows with and as filters are added, limited to ten
 * as one page would be. An uncertified member is checked for hidden prices and a price button that
 * opens nothing.
 */
package com.lorverex.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopstub.ShopState.Row;

/** The catalogue tab of the main screen. A tall screen, so that a whole page of goods is laid out. */
@Config(qualifiers = "h2400dp")
public class CatalogGoodsTest extends AppTest {

    /**
     * Login must come before launch so the screen loads with that member; the catalogue tab is
     * then clicked so its list is the one read.
     */
    private MainActivity catalog(String mobile) {
        login(mobile, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        click(view(main, R.id.tv_main_catalog));
        return main;
    }

    /** The names of the goods in the list, as shown. */
    private static List<String> shown(MainActivity main) {
        // Counts laid-out rows only, which the tall screen makes equal to a full first page.
        RecyclerView list = view(main, R.id.rv_goodslist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goodsname)).getText().toString());
        }
        return names;
    }

    /** The first page of the seed goods that pass, in the server's order. */
    private static List<String> goods(Predicate<Row> keep) {
        return server().goods.stream().filter(keep).limit(10).map(g -> g.s("goods_name")).collect(Collectors.toList());
    }

    /**
     * Whole-element match on the comma list, so "1" does not match "11".
     */
    private static Predicate<Row> purpose(String id) {
        return g -> Arrays.asList(g.s("purpose_ids").split(",")).contains(id);
    }

    @Test
    public void purposeTabsAndFiltersNarrowTheList() {
        MainActivity main = catalog(CERTIFIED);
        // The tab opens on purpose 1.
        assertEquals(goods(purpose("1")), shown(main));

        tap(view(main, R.id.iv_tab_list), "建筑");
        // A tab switch replaces the purpose rather than adding to it, so keep restarts from
        // purpose 2.
        Predicate<Row> keep = purpose("2");
        assertEquals(goods(keep), shown(main));

        // Size: a common spec fills the minimums; the length is capped by hand.
        click(view(main, R.id.tv_goods_filter_gg));
        tap(top(), "2400*150*25");
        // Tapping a common spec fills the minimum fields from it, here a length of 2400.
        assertEquals("2400", ((EditText) top().findViewById(R.id.et_goods_filter_size_long_min)).getText().toString());
        type(top().findViewById(R.id.et_goods_filter_size_long_max), "2400");
        click(top().findViewById(R.id.tv_goods_filter_size_confirm));
        // With the length maximum typed as 2400, the length must equal 2400, while width and
        // height keep only their minimums: 2400×200×50 passes, 3000×150×25 does not.
        keep = keep.and(g -> g.d("size_length") == 2400 && g.d("size_width") >= 150 && g.d("size_height") >= 25);
        assertEquals(goods(keep), shown(main));
        assertEquals(3, shown(main).size());

        click(view(main, R.id.tv_goods_filter_dj));
        tap(top(), "FAS级");
        click(top().findViewById(R.id.tv_goods_filter_level_confirm));
        keep = keep.and(g -> g.s("grade_name").equals("FAS级"));
        assertEquals(goods(keep), shown(main));

        click(view(main, R.id.tv_goods_filter_jg));
        type(top().findViewById(R.id.et_goods_filter_price_min), "4000");
        type(top().findViewById(R.id.et_goods_filter_price_max), "4500");
        click(top().findViewById(R.id.tv_goods_filter_price_confirm));
        // The price goes into its own predicate, so keep still holds every filter except price
        // when the price is removed later.
        Predicate<Row> priced = keep.and(g -> g.d("goods_price") >= 4000 && g.d("goods_price") <= 4500);
        assertEquals(goods(priced), shown(main));
        assertEquals(1, shown(main).size());

        // A species outside the price range leaves nothing: the server's tips show instead.
        click(view(main, R.id.tv_goods_filter_tree));
        tap(top(), "樱桃木");
        click(top().findViewById(R.id.tv_goods_filter_size_confirm));
        assertEquals(0, shown(main).size());
        // An empty result shows the server's tip text in place of the list.
        assertEquals(View.VISIBLE, view(main, R.id.ll_boby).getVisibility());
        assertEquals("暂无符合条件的商品，换个条件试试", text(main, R.id.tv_body));

        click(view(main, R.id.tv_goods_filter_jg));
        click(top().findViewById(R.id.tv_goods_filter_price_no_limit));
        // Dropping the price brings back the one 樱桃木 goods, treetype 104, and hides the tip again.
        keep = keep.and(g -> g.s("treetype_id").equals("104"));
        assertEquals(goods(keep), shown(main));
        assertEquals(1, shown(main).size());
        assertEquals(View.GONE, view(main, R.id.ll_boby).getVisibility());
    }

    @Test
    public void pagingCardToggleAndSortByPrice() {
        MainActivity main = catalog(CERTIFIED);
        RecyclerView list = view(main, R.id.rv_goodslist);
        SmartRefreshLayout refresh = view(main, R.id.refreshLayout);
        // Every purpose-1 goods in the seed; the second load must bring all the rest.
        long all = server().goods.stream().filter(purpose("1")).count();
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        idle();
        assertEquals(all, list.getAdapter().getItemCount());
        // autoLoadMore returns false once the last page has come, so no further load starts.
        assertFalse("the last page came", refresh.autoLoadMore());

        click(view(main, R.id.tv_goods_list_change));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(all, list.getAdapter().getItemCount());
        // The card layout's first row carries the data-binding layout tag of the card item.
        assertEquals("layout/item_goods_list_card_0", list.getChildAt(0).getTag());

        click(view(main, R.id.tv_goods_filter_jg));
        click(top().findViewById(R.id.et_goods_filter_price_desc));
        // Expected order is by price, highest first; the stable sort keeps equal prices in seed
        // order.
        List<String> expensiveFirst = server().goods.stream().filter(purpose("1"))
                .sorted(Comparator.comparingDouble((Row g) -> g.d("goods_price")).reversed())
                .limit(10).map(g -> g.s("goods_name")).collect(Collectors.toList());
        assertEquals(expensiveFirst, shown(main));

        click(list.getChildAt(0));
        // A card still opens the goods detail screen.
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void uncertifiedMemberSeesNoPriceAndNoPriceFilter() {
        MainActivity main = catalog("13800000003");
        RecyclerView list = view(main, R.id.rv_goodslist);
        // Only a Taobao activity's price is public.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            String price = ((TextView) item.findViewById(R.id.tv_goods_price)).getText().toString();
            boolean taobao = "淘宝".equals(((TextView) item.findViewById(R.id.tv_goods_activity)).getText().toString());
            // The price text is the assertion message, so a failure shows what was displayed.
            assertTrue(price, taobao ? price.startsWith("¥") : price.equals("认证信息后获取价格"));
        }
        // The top window before the click; if the price button opened a popup, top would return a
        // different window.
        View window = top();
        click(view(main, R.id.tv_goods_filter_jg));
        assertSame("no price popup", window, top());
    }
}
