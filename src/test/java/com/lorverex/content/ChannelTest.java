/*
 * Exercises the video list, the vertical player, the group-buy page and the Taobao-style page as a
 * logged-in member, checking what each screen shows and what each tap starts. Expected lists are
 * built from the stub server's seed rows with the same type filter and ten-row limit as a first
 * page, then compared with the rows laid out, using column from ContentTest. Visit logs are
 * checked with ContentTest.logged, counting only entries added after a log size taken before the
 * screen opens. Tests that add or change seed rows put them back in a finally block, so the seed
 * is restored even when an assertion fails.
 */
package com.lorverex.content;

import static com.lorverex.content.ContentTest.column;
import static com.lorverex.content.ContentTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.five.TreeListActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.activity.pintuan.PinTuanActivity;
import com.lorverex.activity.taobao.TaoBaoActivity;
import com.lorverex.activity.video.VideoListActivity;
import com.lorverex.activity.video.VideoPlayerActivity;
import com.lorverex.adapter.video.Tiktok2Adapter;
import com.lorverex.util.SPUtil;
import com.lorverex.util.video.VerticalViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import shopstub.ShopState.Row;

/** Videos and the vertical player, the group-buy page with its reminders, the Taobao-style page. */
@Config(qualifiers = "h2400dp")
public class ChannelTest extends AppTest {

    /**
     * Titles of the first ten seed videos whose type_name equals the given tab name, in server
     * order, which is what the grid shows for that tab.
     */
    private static List<String> titles(String type) {
        return server().videos.stream().filter(v -> v.s("type_name").equals(type)).limit(10)
                .map(v -> v.s("video_title")).collect(Collectors.toList());
    }

    /** The player's page that shows this position. */
    private static View page(VideoPlayerActivity player, int position) {
        // Pages are recycled views, so their child order is not their adapter order; each page's
        // tag is its Tiktok2Adapter.ViewHolder, and its mPosition says which position it shows.
        VerticalViewPager pager = view(player, R.id.vvp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag()).mPosition == position) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no laid-out page reports that position, for example after the pager has
        // dropped it.
        throw new AssertionError("no page " + position);
    }

    /**
     * Relies on the comment below: the copies share every field of the first video and differ only
     * in video_id, 200 to 206.
     */
    @Test
    public void videoTabsGridAndPlayerLinks() {
        // Seven more goods-only videos of 工厂实拍, so the player's pages leave and come back.
        List<Row> extra = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Row v = new Row();
            // Copying all fields keeps the type, title and links of video 0, so the copies land in
            // the same tab.
            v.putAll(server().videos.get(0));
            v.put("video_id", String.valueOf(200 + i));
            extra.add(v);
        }
        server().videos.addAll(extra);
        try {
            watchVideos();
        } finally {
            // Removes exactly the added rows, so the seed list is back to its own rows whatever
            // watchVideos threw.
            server().videos.removeAll(extra);
        }
    }

    /**
     * With the video_types seed entry removed, the list must still show the first ten videos of
     * every type, unfiltered.
     */
    @Test
    public void videoListStillLoadsWhenItsTabsFail() {
        login(CERTIFIED, PASSWORD);
        Object types = server().seed.remove("video_types");
        try {
            VideoListActivity list = launch(VideoListActivity.class);
            List<String> all = server().videos.stream().limit(10).map(v -> v.s("video_title")).collect(Collectors.toList());
            assertEquals(all, column(view(list, R.id.rv_list), R.id.tv_title));
        } finally {
            // Puts the removed entry back under the same key, even if an assertion above failed.
            server().seed.put("video_types", types);
        }
    }

    /**
     * Shared body of videoTabsGridAndPlayerLinks, run while the seven extra videos are in the
     * seed.
     */
    private void watchVideos() {
        login(CERTIFIED, PASSWORD);
        // Log count before launch, so logged() looks only at entries this walk-through causes.
        int logs = server().logs.size();
        VideoListActivity list = launch(VideoListActivity.class);
        // The tabs come in seed order, and the grid opens on the first tab.
        assertEquals(Arrays.asList("产品介绍", "工厂实拍", "知识课堂"), column(view(list, R.id.rv_tab), R.id.tv_title));
        assertEquals(titles("产品介绍"), column(view(list, R.id.rv_list), R.id.tv_title));

        tap(view(list, R.id.rv_tab), "工厂实拍");
        assertEquals(titles("工厂实拍"), column(view(list, R.id.rv_list), R.id.tv_title));
        // The second row of the 工厂实拍 tab, which the following log check shows is video 4.
        click(((RecyclerView) view(list, R.id.rv_list)).getChildAt(1));
        VideoPlayerActivity player = (VideoPlayerActivity) follow();
        // Opening the player logs an "m" visit carrying the video id as item_id.
        assertTrue(logged(logs, "m", "item_id", "4"));

        // Video 4 links a species; paging up shows video 1, which links goods.
        click(page(player, 1).findViewById(R.id.ll_tree));
        // The species link sends the linked species id as treetype_id and "mc" as optype.
        Intent species = nextStarted();
        assertEquals(TreeListActivity.class.getName(), species.getComponent().getClassName());
        assertEquals("201", species.getStringExtra("treetype_id"));
        assertEquals("mc", species.getStringExtra("optype"));

        ((VerticalViewPager) view(player, R.id.vvp)).setCurrentItem(0);
        // idle lets the pager settle and bind the page before its views and the new log are read.
        idle();
        assertTrue(logged(logs, "m", "item_id", "1"));
        View first = page(player, 0);
        // Video 1 links goods only, so its species link is hidden and the goods link sends
        // goods_id 1001 with optype "mg".
        assertEquals(View.GONE, first.findViewById(R.id.ll_tree).getVisibility());
        click(first.findViewById(R.id.ll_goods));
        Intent goods = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("goods_id"));
        assertEquals("mg", goods.getStringExtra("optype"));

        // Down to the eighth video and back one: video 7 gets the page that showed video 4's species.
        VerticalViewPager pager = view(player, R.id.vvp);
        // Steps one item at a time with idle after each, so each step's pages are laid out and
        // older pages are reused before the next step.
        for (int i = 1; i <= 7; i++) {
            pager.setCurrentItem(i);
            idle();
        }
        pager.setCurrentItem(6);
        idle();
        // A reused page must show this video's links, not keep the species link it showed before.
        assertEquals(View.VISIBLE, page(player, 2).findViewById(R.id.ll_goods).getVisibility());
        assertEquals(View.GONE, page(player, 2).findViewById(R.id.ll_tree).getVisibility());
    }

    /**
     * Adds ten copies of the second seed video with ids 100 to 109 and titles 课堂0 to 课堂9, so the
     * 知识课堂 tab has more videos than one page of ten.
     */
    @Test
    public void playerLoadsTheNextPageNearTheEnd() {
        Row model = server().videos.get(1);
        List<Row> extra = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Row v = new Row();
            v.putAll(model);
            v.put("video_id", String.valueOf(100 + i));
            v.put("video_title", "课堂" + i);
            extra.add(v);
        }
        server().videos.addAll(extra);
        try {
            login(CERTIFIED, PASSWORD);
            VideoListActivity list = launch(VideoListActivity.class);
            tap(view(list, R.id.rv_tab), "知识课堂");
            RecyclerView grid = view(list, R.id.rv_list);
            // The grid holds only its first page of ten.
            assertEquals(10, grid.getAdapter().getItemCount());
            // Scrolling and idling first makes sure a holder exists for position 9 before it is
            // clicked.
            grid.scrollToPosition(9);
            idle();
            click(grid.findViewHolderForAdapterPosition(9).itemView);
            VideoPlayerActivity player = (VideoPlayerActivity) follow();
            // The player holds every 知识课堂 video in the seed, more than the grid's ten, so it
            // fetched the remaining page itself; it opens on the tapped position 9.
            assertEquals(server().videos.stream().filter(v -> v.s("type_name").equals("知识课堂")).count(), (long) ((VerticalViewPager) view(player, R.id.vvp)).getAdapter().getCount());
            assertEquals(9, ((VerticalViewPager) view(player, R.id.vvp)).getCurrentItem());
        } finally {
            // Drops the ten added rows whatever happened above.
            server().videos.removeAll(extra);
        }
    }

    /**
     * Reminder rows for member 10001 and goods 1001; the tests expect 0 or 1, so a duplicate row
     * would show as 2.
     */
    private long reminders() {
        return server().reminders.stream().filter(r -> r.s("member_id").equals("10001") && r.s("goods_id").equals("1001")).count();
    }

    /**
     * First with the start moved far into the future, where the button toggles a reminder; then
     * with the seed start restored, where it buys.
     */
    @Test
    public void groupBuyRemindBeforeStartAndBuyOnceRunning() {
        login(CERTIFIED, PASSWORD);
        Row activity = server().pintuan.get(0);
        String start = activity.s("dtst");
        // One intent serves both launches, so both show activity 1.
        Intent i = new Intent(app(), PinTuanActivity.class).putExtra("activity_id", "1");
        activity.put("dtst", "2099-01-01 00:00:00");
        try {
            PinTuanActivity page = launch(PinTuanActivity.class, i);
            RecyclerView list = view(page, R.id.rv_list);
            assertEquals("提醒我", ((TextView) list.getChildAt(0).findViewById(R.id.tv_button)).getText().toString());
            click(list.getChildAt(0).findViewById(R.id.tv_button));
            assertEquals("设置成功，活动开始前将提醒您", toast());
            assertEquals(1, reminders());
            assertEquals("已设置提醒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_button)).getText().toString());
            click(list.getChildAt(0).findViewById(R.id.tv_button));
            assertEquals("已取消提醒", toast());
            assertEquals(0, reminders());
            // Setting and cancelling a reminder start no screen.
            assertNull(nextStarted());
        } finally {
            // Restores the seed start before the second launch, which relies on the activity
            // already running.
            activity.put("dtst", start);
        }

        PinTuanActivity page = launch(PinTuanActivity.class, i);
        RecyclerView list = view(page, R.id.rv_list);
        assertEquals(Arrays.asList("红橡板材 FAS级 2400×150×25", "榉木原木 A级 6000×400×400"), column(list, R.id.tv_goodsname));
        assertEquals("马上抢", ((TextView) list.getChildAt(0).findViewById(R.id.tv_button)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.tv_button));
        Intent goods = nextStarted();
        assertEquals("1001", goods.getStringExtra("goods_id"));
        // Buying from a group buy sends optype "a2g", and leaves no reminder behind.
        assertEquals("a2g", goods.getStringExtra("optype"));
        assertEquals(0, reminders());
    }

    @Test
    public void taobaoPageGoodsShareAndBackToMain() {
        login(CERTIFIED, PASSWORD);
        // Log count before launch, so the "a1" and "ha1" checks see only this test's logs.
        int logs = server().logs.size();
        TaoBaoActivity page = launch(TaoBaoActivity.class, new Intent(app(), TaoBaoActivity.class).putExtra("activity_id", "2"));
        assertTrue(logged(logs, "a1", "activity_id", "2"));
        // Expected names come from the goods ids listed on the first Taobao seed row, looked up in
        // the goods seed.
        List<String> names = server().taobao.get(0).rows("goods").stream()
                .map(d -> server().goods(d.s("goods_id")).s("goods_name")).collect(Collectors.toList());
        RecyclerView list = view(page, R.id.rv_list);
        assertEquals(names, column(list, R.id.tv_goodsname));
        click(list.getChildAt(1));
        Intent goods = nextStarted();
        assertEquals("1008", goods.getStringExtra("goods_id"));
        assertEquals("a1g", goods.getStringExtra("optype"));
        // The goods link carries the activity id along with optype "a1g".
        assertEquals("2", goods.getStringExtra("activity_id"));

        click(view(page, R.id.iv_share));
        assertTrue(logged(logs, "ha1", "activity_id", "2"));

        // Opened from the start-up ad, back leads to the main screen.
        SPUtil.setString("ad_back", "main");
        // Calls onKeyDown directly with a back key; the page starts MainActivity and resets the
        // flag to an empty string.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", SPUtil.getString("ad_back"));
    }
}
