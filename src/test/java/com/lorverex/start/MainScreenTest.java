/*
 * Covers the splash ad, the main screen's tabs, the ad usage log, the version offer and the home
 * page entries, driven through ARouter routes as the app opens them. texts collects every visible
 * text, shown finds the app fragment on display, and opens taps a view and reports the simple name
 * of the screen started. Tests that change stub rows (ads, cart lines, member level, version)
 * restore them in finally blocks, so the seeded state is back for later tests.
 */
package com.lorverex.start;

import static com.lorverex.start.StartTest.screen;
import static com.lorverex.start.StartTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.AdActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.WebViewActivity;
import com.lorverex.event.CommonEvent;
import com.lorverex.fragment.HomePageFragment;
import com.lorverex.fragment.UserFragment;
import com.lorverex.util.SPUtil;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopstub.ShopState;

/** The splash ad, the main screen's tabs, the usage log and the home page. */
public class MainScreenTest extends AppTest {

    /** Opens a route as the app does and launches the screen it starts. */
    private Activity route(String path) {
        // Navigates with the application context, then launches whatever activity the route
        // started.
        ARouter.getInstance().build(path).navigation(app());
        return follow();
    }

    /**
     * Depth-first over visible views only: an invisible or gone view hides its whole subtree, and
     * every visible TextView, buttons included, adds its text in layout order.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Keeps the last fragment that is not hidden and whose class is in the com.lorverex package,
     * so library fragments are skipped; returns null when none qualifies.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown = f.isHidden() || !f.getClass().getName().startsWith("com.lorverex") ? shown : f;
        }
        return shown;
    }

    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The message names the position, since a holder is only found for items that are laid
        // out.
        assertNotNull("item " + position, holder);
        return holder.itemView;
    }

    private static View item(Activity a, int list, int position) {
        return item((RecyclerView) view(a, list), position);
    }

    private static String opens(View entry) {
        click(entry);
        Intent next = nextStarted();
        // null means the tap started no activity.
        return next == null ? null : screen(next);
    }

    /** The ad counts down and goes to the main screen by itself, or at once on skip. */
    @Test
    public void adCountsDownOrSkipsToMain() {
        login(CERTIFIED, PASSWORD);
        AdActivity ad = (AdActivity) route("/ad/ad");
        // Polls until the countdown reads 跳过 2, then waits for the automatic start of the main
        // screen.
        waitFor(() -> "跳过 2".equals(text(ad, R.id.tv)));
        assertEquals("MainActivity", screen(waitStarted()));
        assertTrue(ad.isFinishing());

        AdActivity again = (AdActivity) route("/ad/ad");
        // Tapping the countdown text skips straight to main.
        click(view(again, R.id.tv));
        assertEquals("MainActivity", screen(nextStarted()));
    }

    /** A tapped ad sends a guest to login; a member gets its page, logged, and back leads to main. */
    @Test
    public void tappedAdOpensItsTarget() {
        AdActivity guest = (AdActivity) route("/ad/ad");
        // Not signed in, the ad image leads to login.
        assertEquals("LoginActivity", opens(view(guest, R.id.iv_image)));

        login(CERTIFIED, PASSWORD);
        AdActivity ad = (AdActivity) route("/ad/ad");
        click(view(ad, R.id.iv_image));
        Intent next = nextStarted();
        assertEquals("WebViewActivity", screen(next));
        assertEquals("1", next.getStringExtra("news_id"));
        // ad_back is set to main so that leaving the page returns to the main screen.
        assertEquals("main", SPUtil.getString("ad_back"));
        WebViewActivity web = (WebViewActivity) launch(WebViewActivity.class, next);
        // Opening the ad page appends a log row with optype ovn, the ad's id in goods_id and the
        // member's id.
        ShopState.Row log = server().logs.get(server().logs.size() - 1);
        assertEquals("ovn", log.s("optype"));
        assertEquals("1", log.s("goods_id"));
        assertEquals("10001", log.s("member_id"));

        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("MainActivity", screen(nextStarted()));
        // Going back clears ad_back to an empty string.
        assertEquals("", SPUtil.getString("ad_back"));
    }

    /** With no ad the splash art stays, a tap does nothing and skip still goes on. */
    @Test
    public void noAdKeepsSplash() {
        ShopState.Row splash = server().find(server().ads, "kind", "splash");
        // The splash ad row is removed for this test and put back in finally.
        server().ads.remove(splash);
        try {
            login(CERTIFIED, PASSWORD);
            AdActivity ad = (AdActivity) route("/ad/ad");
            // Without an ad nothing is toasted, and the image tap starts nothing.
            assertNull(toast());
            assertNull(opens(view(ad, R.id.iv_image)));
            assertEquals("MainActivity", opens(view(ad, R.id.tv)));
        } finally {
            server().ads.add(splash);
        }
    }

    /** Each tab shows its content; the user tab reloads on show; a ChangeTabEvent off the main thread goes home. */
    @Test
    public void tabsShowTheirContent() throws Exception {
        login(CERTIFIED, PASSWORD);
        ShopState.Row member = server().memberByMobile(CERTIFIED);
        String goods = server().goods("1001").s("goods_name");
        // A cart line of two units of goods 1001 gives the cart tab content to show.
        ShopState.Row line = new ShopState.Row().with("cart_id", server().nextId("cart"))
                .with("member_id", member.s("member_id")).with("goods_id", "1001").with("quantity", "2");
        server().carts.add(line);
        String level = member.s("level_name");
        try {
            MainActivity main = (MainActivity) route("/main/main");
            assertTrue(shown(main) instanceof HomePageFragment);
            click(view(main, R.id.tv_main_catalog));
            // The catalog and the cart tab both show the goods name, so one check serves both.
            assertTrue(texts(main).contains(goods));
            click(view(main, R.id.tv_main_cart));
            assertTrue(texts(main).contains(goods));
            click(view(main, R.id.tv_main_user));
            assertTrue(shown(main) instanceof UserFragment);
            assertTrue(texts(main).contains("当前等级：" + level));

            // The level is changed on the stub while the user tab is already loaded, to prove the
            // tab asks again when shown.
            member.put("level_name", "银牌会员");
            click(view(main, R.id.tv_main_home));
            // The user tab was tapped less than half a second earlier, so this wait lets the
            // throttle pass the second tap.
            Thread.sleep(550);
            click(view(main, R.id.tv_main_user));
            assertTrue(texts(main).contains("当前等级：银牌会员"));

            Thread post = new Thread(() -> EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0)));
            // The event is posted from another thread and joined, so the post is done before idle
            // runs the main-looper work it queued.
            post.start();
            post.join();
            idle();
            assertTrue(shown(main) instanceof HomePageFragment);
        } finally {
            member.put("level_name", level);
            server().carts.remove(line);
        }
    }

    /** A newer version on the server is offered, and its update opens the download. */
    @Test
    public void newerVersionIsOffered() {
        ShopState.Row version = server().seed.row("apk_version");
        // Raising the stub's version_code to 2 makes the newer version offered; it is set back to
        // 1 afterwards.
        version.put("version_code", "2");
        try {
            login(CERTIFIED, PASSWORD);
            route("/main/main");
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent download = nextStarted();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // The update opens an ACTION_VIEW intent whose data is the stub's apk_url.
            assertEquals(version.s("apk_url"), download.getDataString());
        } finally {
            version.put("version_code", "1");
        }
    }

    /** The home page shows the seeded sections, and each entry opens its screen. */
    @Test
    public void homePageSectionsAndEntries() {
        login(CERTIFIED, PASSWORD);
        MainActivity main = (MainActivity) route("/main/main");
        List<String> shown = texts(main);
        // Section titles mix a stub row field with titles the stub seeds.
        for (String name : new String[]{server().areas.get(0).s("new_gc_name"), "木材行业资讯第1期：港口库存周报",
                "新货专区", "红橡", "北林", "家具", "案例图集4", "视频1：仓库实拍"}) {
            assertTrue(name + " in " + shown, shown.contains(name));
        }

        Banner banner = view(main, R.id.banner_home);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView at child 0; the current
        // page's item is tapped.
        click(item((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem()));
        Intent goods = nextStarted();
        assertEquals("GoodsDetailActivity", screen(goods));
        // The goods opened is the one named in the first banner's data field.
        assertEquals(server().banners.get(0).s("data"), goods.getStringExtra("goods_id"));

        assertEquals("WoodListActivity", opens(item(main, R.id.rv_five, 0)));
        assertEquals("WebViewActivity", opens(((ViewGroup) view(main, R.id.marqueeView)).getChildAt(0)));
        assertEquals("NewsListActivity", opens(view(main, R.id.home_news)));
        assertEquals("ScreenActivity", opens(item(main, R.id.rv_activity_list, 0)));
        assertEquals("GoodsActivity", opens(item(main, R.id.rv_activity_list, 1)));
        assertEquals("PinTuanActivity", opens(item(main, R.id.rv_pt_tb, 0)));
        assertEquals("TaoBaoActivity", opens(item(main, R.id.rv_pt_tb, 1)));
        assertEquals("TreeListActivity", opens(item(main, R.id.rv_pinlei_list, 0)));
        ViewGroup brands = view(main, R.id.main_home_entrance_vp_brand);
        assertEquals("BrandDetailActivity", opens(item((RecyclerView) brands.getChildAt(0), 0)));
        assertEquals("BrandActivity", opens(view(main, R.id.tv_pinpai_all)));
        // Choosing the second case tab swaps the case list so that 案例图集1 appears.
        click(item(main, R.id.rv_chengpin_tab, 1));
        assertTrue(texts(main).contains("案例图集1"));
        assertEquals("ProductListDeatilActivity", opens(item(main, R.id.rv_chengpin_list, 0)));
        assertEquals("ProductListActivity", opens(view(main, R.id.tv_chengpin_all)));
        assertEquals("VideoPlayerActivity", opens(item(main, R.id.rv_shipin_list, 0)));
        assertEquals("VideoListActivity", opens(view(main, R.id.tv_video_all)));
        assertEquals("SearchActivity", opens(view(main, R.id.tv_home_search)));
        assertEquals("NewMessageActivity", opens(view(main, R.id.iv_msg)));
        assertEquals("ConsultActivity", opens(view(main, R.id.iv_kf)));
    }

    /** An uncertified member's group-buy entry asks for certification instead. */
    @Test
    public void uncertifiedGroupBuyAsksForCertification() {
        login("13800000003", PASSWORD);
        MainActivity main = (MainActivity) route("/main/main");
        // For an uncertified member the group-buy entry starts nothing and toasts a certification
        // prompt.
        assertNull(opens(item(main, R.id.rv_pt_tb, 0)));
        assertEquals("认证信息后查看详情", toast());
    }
}
