/*
 * Opens the goods detail screen for a given member and goods id and checks what it shows and
 * starts: prices and stock, the cart stepper, buy now, favourites, sharing, group-buy joining and
 * reminders, the hotline and the image gallery. Helpers read the stub server's carts, favourites,
 * group-buy joins and reminders directly, so each action is checked both on screen and in the
 * stored rows. Tests that change seed rows, such as a group buy's start time, restore them in a
 * finally block. Favourite and reminder tests compare with the state found at start, so they pass
 * whether or not the seed already holds the row.
 */
package com.lorverex.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.BigPhotoActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.OrderConfirmActivity;
import com.lorverex.activity.RZActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.util.SPUtil;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import shopstub.ShopState.Row;

/** Goods detail and what it starts. */
public class GoodsDetailTest extends AppTest {

    /**
     * Member 13800000002, whose rows the helpers read as member 10002.
     */
    private static final String BUYER = "13800000002";

    /**
     * Logs in first so the screen loads with that member's rights.
     */
    private GoodsDetailActivity detail(String mobile, String goodsId) {
        login(mobile, PASSWORD);
        Intent i = new Intent(app(), GoodsDetailActivity.class);
        i.putExtra("goods_id", goodsId);
        return launch(GoodsDetailActivity.class, i);
    }

    /**
     * Sums quantity over all matching cart rows, so the total is the same whether an add merges
     * into a row or adds one.
     */
    private static double inCart(String memberId, String goodsId) {
        return server().carts.stream().filter(c -> c.s("member_id").equals(memberId) && c.s("goods_id").equals(goodsId))
                .mapToDouble(c -> c.d("quantity")).sum();
    }

    private static boolean favourite(String memberId, String goodsId) {
        return server().favourites.stream().anyMatch(f -> f.s("member_id").equals(memberId) && f.s("goods_id").equals(goodsId));
    }

    /** The buyer's quantity in the group buy of goods 1005, "" when not joined. */
    private static String joined() {
        // order_storage of the first matching join; an empty string means not joined.
        return server().pintuanJoins.stream().filter(j -> j.s("member_id").equals("10002") && j.s("activity_detail_id").equals("12"))
                .map(j -> j.s("order_storage")).findFirst().orElse("");
    }

    private static boolean reminded() {
        return server().reminders.stream().anyMatch(r -> r.s("member_id").equals("10002") && r.s("goods_id").equals("1005"));
    }

    @Test
    public void certifiedSeesStockPriceButtonsAndRelatedGoods() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        assertEquals(server().goods("1003").s("goods_storage") + " ㎡", text(d, R.id.tv_goods_storage));
        // The price is shown with two decimals and the unit, here ¥4474.00/㎡.
        assertEquals("¥4474.00/㎡", text(d, R.id.tv_goods_price));
        assertTrue(view(d, R.id.tv_goods_cart).isShown());
        assertFalse(view(d, R.id.tv_submit_visit).isShown());

        ViewPager related = view(d, R.id.main_home_entrance_vp_xgcp);
        // Each page of the related-goods pager is a RecyclerView; its first entry is goods 1015.
        click(((RecyclerView) related.getChildAt(0)).getChildAt(0));
        Intent next = nextStarted();
        assertEquals("1015", next.getStringExtra("goods_id"));
        assertEquals(server().goods("1015").s("goods_name"), text(launch(GoodsDetailActivity.class, next), R.id.tv_goods_name));

        // Leaving sends the visit log, then closes; opened from the splash ad, it returns to the main screen.
        SPUtil.setString("ad_back", "main");
        click(view(d, R.id.iv_goods_detail_back));
        // The newest log must be the "g" visit for 1003, sent when leaving the screen.
        Row visit = server().logs.get(server().logs.size() - 1);
        assertEquals("g|1003", visit.s("optype") + "|" + visit.s("goods_id"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void uncertifiedSeesTheCertificationPrompt() {
        GoodsDetailActivity d = detail("13800000003", "1003");
        assertEquals("认证信息后查看价格", text(d, R.id.tv_goods_price));
        assertEquals("认证信息后查看", text(d, R.id.tv_goods_storage));
        // Without certification the cart button is hidden and the visit button takes its place.
        assertFalse(view(d, R.id.tv_goods_cart).isShown());
        assertTrue(view(d, R.id.ll_phone).isShown());
        assertTrue(view(d, R.id.tv_submit_visit).isShown());
        click(view(d, R.id.tv_submit_visit));
        // The visit button opens certification.
        assertEquals(RZActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addToCartByTheStepper() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        // Cart total before, so the test holds whatever the seed already has.
        double before = inCart("10001", "1003");
        click(view(d, R.id.tv_goods_cart));
        View popup = top();
        EditText num = popup.findViewById(R.id.tv_popup_add_to_cart_goods_num);
        click(popup.findViewById(R.id.iv_popup_add_to_cart_goods_sub));
        // Subtracting at the start is refused, and confirming the initial value is rejected as an
        // invalid quantity.
        assertEquals("不能再减了", toast());
        click(popup.findViewById(R.id.tv_popup_add_to_cart_goods_confirm));
        assertEquals("请输入正确的数量", toast());
        click(popup.findViewById(R.id.iv_popup_add_to_cart_goods_add));
        click(popup.findViewById(R.id.iv_popup_add_to_cart_goods_add));
        // Two adds read 20 and one subtract reads 10, so the step is ten here; a further subtract
        // is refused, so 10 is the floor.
        assertEquals(20, Double.parseDouble(num.getText().toString()), 0);
        click(popup.findViewById(R.id.iv_popup_add_to_cart_goods_sub));
        assertEquals(10, Double.parseDouble(num.getText().toString()), 0);
        click(popup.findViewById(R.id.iv_popup_add_to_cart_goods_sub));
        assertEquals("不能再减了", toast());
        // The stepper alone changes nothing on the server.
        assertEquals(before, inCart("10001", "1003"), 0);

        click(popup.findViewById(R.id.tv_popup_add_to_cart_goods_confirm));
        assertEquals("加入购物车成功", toast());
        assertEquals(before + 10, inCart("10001", "1003"), 0);
        // A successful add also sets the update_cart flag.
        assertTrue(SPUtil.getBoolean("update_cart"));

        // Goods sold by the ton step by one.
        GoodsDetailActivity ton = launch(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("goods_id", "1006"));
        click(view(ton, R.id.tv_goods_cart));
        click(top().findViewById(R.id.iv_popup_add_to_cart_goods_add));
        // For goods 1006 one add from the start reads 1, so the step is one.
        assertEquals(1, Double.parseDouble(((TextView) top().findViewById(R.id.tv_popup_add_to_cart_goods_num)).getText().toString()), 0);
    }

    @Test
    public void buyNowOpensOrderConfirmation() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        click(view(d, R.id.tv_goods_order));
        Intent order = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("0", order.getStringExtra("cart_from"));
        // cart_from "0" marks buy now, and cart_info is goods id and quantity joined by "|", here
        // 1003 with quantity 1.
        assertEquals("1003|1", order.getStringExtra("cart_info"));
    }

    @Test
    public void favouriteThenUnfavourite() {
        GoodsDetailActivity d = detail(CERTIFIED, "1010");
        View star = view(d, R.id.iv_goods_detail_collect);
        boolean was = favourite("10001", "1010");
        // The star starts in the stored state; each click flips both the stored row and the star.
        assertEquals(was, star.isSelected());
        click(star);
        assertEquals(!was, favourite("10001", "1010"));
        assertEquals(!was, star.isSelected());
        click(star);
        assertEquals(was, favourite("10001", "1010"));
        assertEquals(was, star.isSelected());
    }

    @Test
    public void missingGoodsShowsTheErrorAndShareDoesNothing() {
        GoodsDetailActivity d = detail(CERTIFIED, "9999");
        assertEquals("商品不存在", toast());
        click(view(d, R.id.iv_goods_detail_share));
        // With no goods loaded, the share button starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void shareLogsAndStaysWithoutWeChat() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        int logs = server().logs.size();
        // Clears earlier log output so the wait below matches only this share.
        ShadowLog.clear();
        click(view(d, R.id.iv_goods_detail_share));
        // The share log is the first one added after the count taken above.
        Row log = server().logs.get(logs);
        assertEquals("hg|1003", log.s("optype") + "|" + log.s("goods_id"));
        // Once the thumbnail is in, the mini-program card goes to the WeChat SDK, which declines it.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertNull("nothing opened", nextStarted());
    }

    @Test
    public void joinGroupBuyWithItsChecksThenCancel() {
        // Removes any earlier join of 10002 to detail 12, so the test starts unjoined.
        server().pintuanJoins.removeIf(j -> j.s("member_id").equals("10002") && j.s("activity_detail_id").equals("12"));
        GoodsDetailActivity d = detail(BUYER, "1005");
        TextView join = view(d, R.id.tv_submit_activity);
        assertTrue(join.isShown());
        click(join);
        View popup = top();
        EditText num = popup.findViewById(R.id.et_num);
        View submit = popup.findViewById(R.id.tv_call);
        click(submit);
        // Empty input, 1 below the minimum and 31 above the maximum are each refused, and no join
        // is stored.
        assertEquals("数量不能为空，请重新输入", toast());
        type(num, "1");
        click(submit);
        assertEquals("数量不能小于起拼量，请重新输入", toast());
        type(num, "31");
        click(submit);
        assertEquals("数量不能大于最高可拼量，请重新输入", toast());
        assertEquals("", joined());

        type(num, "10");
        click(submit);
        assertEquals("拼团成功", toast());
        // A valid 10 is stored as order_storage and shown in the memo with the unit.
        assertEquals("10", joined());
        assertEquals("您已认购10立方米", text(d, R.id.tv_pt_memo));

        click(view(d, R.id.tv_bt_pt_cancel));
        // Cancelling asks first; the dialog's confirm button also uses the id tv_call.
        click(top().findViewById(R.id.tv_call));
        assertEquals("已取消拼团", toast());
        assertEquals("", joined());
        assertFalse(view(d, R.id.tv_bt_pt_cancel).isShown());
        // After cancelling, the cancel button hides and the join button shows again.
        assertTrue(join.isShown());
    }

    @Test
    public void remindBeforeTheGroupBuyStarts() {
        Row groupBuy = server().pintuan.get(0);
        String start = groupBuy.s("dtst");
        // A start far in the future keeps the group buy unstarted, so reminders are offered.
        groupBuy.put("dtst", "2099-01-01 00:00:00");
        try {
            GoodsDetailActivity d = detail(BUYER, "1005");
            TextView remind = view(d, R.id.tv_yipin);
            boolean was = reminded();
            // Button text follows the stored reminder state read before each click.
            assertEquals(was ? "已设置提醒" : "提醒我", remind.getText().toString());
            click(remind);
            assertEquals(!was, reminded());
            assertEquals(was ? "提醒我" : "已设置提醒", remind.getText().toString());
            click(remind);
            assertEquals(was, reminded());
            assertEquals(was ? "已设置提醒" : "提醒我", remind.getText().toString());

            // Joining waits for the start: the state dialog tells why.
            click(view(d, R.id.tv_submit_activity));
            // Joining early opens the state dialog whose title comes from the state1_info seed
            // row.
            assertEquals(server().seed.row("state1_info").s("title"), ((TextView) top().findViewById(R.id.tv_title)).getText().toString());
        } finally {
            // Restores the seed start whatever happened above.
            groupBuy.put("dtst", start);
        }
    }

    @Test
    public void hotlineDials() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        click(view(d, R.id.ll_phone));
        Row service = server().seed.row("customer_services_info");
        // The dialog shows the number with its prefix, but the dial intent uses only the number.
        assertEquals(service.s("mobile_head") + " " + service.s("mobile"), ((TextView) top().findViewById(R.id.tv_phone)).getText().toString());
        click(top().findViewById(R.id.tv_call));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.s("mobile"), dial.getDataString());
    }

    @Test
    public void galleryCountsPagesAndClosesOnTap() {
        GoodsDetailActivity d = detail(CERTIFIED, "1003");
        Banner<?, ?> banner = view(d, R.id.banner_home);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner's ViewPager2 holds a RecyclerView as its first child; the current item's page
        // is clicked.
        click(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Intent gallery = nextStarted();
        assertEquals(0, gallery.getIntExtra("pos", -1));
        List<?> images = (List<?>) server().goods("1003").get("images");
        // The gallery gets the index and every image URL joined by commas.
        assertEquals(images.stream().map(Object::toString).collect(Collectors.joining(",")), gallery.getStringExtra("url"));

        BigPhotoActivity photos = launch(BigPhotoActivity.class, gallery);
        // The position label counts from 1, so item 0 reads "1" and item 1 reads "2".
        assertEquals("1", text(photos, R.id.tv_pos));
        assertEquals("/" + images.size(), text(photos, R.id.tv_num));
        ViewPager pager = view(photos, R.id.vp_big);
        pager.setCurrentItem(1);
        idle();
        assertEquals("2", text(photos, R.id.tv_pos));
        click(pager.getChildAt(0));
        // Tapping an image closes the gallery.
        assertTrue(photos.isFinishing());
    }
}
