/*
 * Drives the cart tab, order confirmation and address picking against the shop backend
 * replacement, asserting both on screen text and on the backend's rows. Each test first calls
 * cartOf, which logs in the certified member and rewrites that member's cart lines in the backend,
 * then launches the screens and reads their rows. The backend is held in a static field of
 * HostApp, so its rows outlive one test. For that reason cartOf clears the member's old cart
 * lines, and any test that alters a goods row puts it back in a finally block.
 */
package com.lorverex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.AddressListActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.OrderConfirmActivity;
import com.lorverex.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopstub.ShopState;
import shopstub.ShopState.Row;

/** The cart tab, order confirmation and the address picked for it. */
public class CartTest extends AppTest {

    /**
     * Backend id of the certified member, filled on the first cartOf call of a test instance so
     * that later calls skip the login.
     */
    private String member;

    /** Logs in the certified member (once) and leaves only the given lines ("goods_id", "quantity", …) in the cart; returns their cart ids. */
    private String[] cartOf(String... goodsAndQuantity) {
        // The arguments come in pairs of goods id and quantity, so ("1001", "2", "1003", "3.6")
        // gives two lines; an odd trailing argument is dropped by the integer division below.
        ShopState st = server();
        if (member == null) {
            login(CERTIFIED, PASSWORD);
            member = st.memberByMobile(CERTIFIED).s("member_id");
        }
        // Other tests may have left lines in the shared backend, so every line of this member is
        // removed before the new ones go in.
        st.carts.removeIf(c -> c.s("member_id").equals(member));
        String[] ids = new String[goodsAndQuantity.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = st.nextId("cart");
            st.carts.add(new Row().with("cart_id", ids[i]).with("member_id", member)
                    .with("goods_id", goodsAndQuantity[2 * i]).with("quantity", goodsAndQuantity[2 * i + 1]));
        }
        // The ids come back in the order the pairs were given, so ids[i] matches row i of the cart
        // list as the tests read it.
        return ids;
    }

    private MainActivity cartTab(MainActivity main) {
        click(view(main, R.id.tv_main_cart));
        return main;
    }

    /**
     * Relies on the row at position being laid out: getChildAt counts only the attached child
     * views, not adapter positions.
     */
    private static View row(Activity activity, int position, int id) {
        return ((RecyclerView) view(activity, R.id.rv_cart_list)).getChildAt(position).findViewById(id);
    }

    private static String rowText(Activity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText().toString();
    }

    /** Types into the open UpdateCartPopup and confirms. */
    private static void updateCartPopup(String quantity) {
        // The popup opened by the last click is the latest one Robolectric recorded; the quantity
        // is typed as pieces.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        type((EditText) popup.getContentView().findViewById(R.id.tv_popup_update_cart_goods_num), quantity);
        click(popup.getContentView().findViewById(R.id.tv_popup_update_cart_goods_confirm));
    }

    /**
     * Returns -1 when the line is gone from the backend, which is how the tests check a deletion
     * or an order that emptied the cart.
     */
    private double quantity(String cartId) {
        Row line = server().find(server().carts, "cart_id", cartId);
        return line == null ? -1 : line.d("quantity");
    }

    @Test
    public void cartTabEditsDeletesAndChecksOut() {
        String[] ids = cartOf("1001", "2", "1003", "3.6");
        MainActivity main = cartTab(launch(MainActivity.class));
        assertEquals("红橡板材 FAS级 2400×150×25", rowText(main, 0, R.id.tv_cart_goods_name));
        assertEquals("2.0000", rowText(main, 0, R.id.tv_cart_goods_num_show));
        // ㎡ goods: 3.6 ㎡ of 2000×120 are 15 pieces
        assertEquals("15.0000", rowText(main, 1, R.id.tv_cart_goods_num_show));
        // The second row shows the area in ㎡ beside the piece count.
        assertEquals("3.6000", rowText(main, 1, R.id.tv_cart_goods_num_show3));

        click(row(main, 0, R.id.iv_cart_goods_add1));
        // The add button saves one unit more at once: 2 becomes 3 in the backend.
        assertEquals(3, quantity(ids[0]), 0);
        // 10 pieces through the popup are saved as 2.4 ㎡
        click(row(main, 1, R.id.tv_cart_goods_num_show));
        updateCartPopup("10");
        assertEquals(2.4, quantity(ids[1]), 0);
        assertEquals("2.4000", rowText(main, 1, R.id.tv_cart_goods_num_show3));

        click(view(main, R.id.tv_cart_select_all));
        // 3 × 4200 + 2.4 × 4474 = 12600 + 10737.6 = 23337.60, the edited quantities of both
        // selected lines.
        assertEquals("合计：￥23,337.60", text(main, R.id.tv_cart_sum));
        click(view(main, R.id.tv_cart_settle));
        Intent confirm = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("cart_from"));
        // cart_info joins each line as cart id, "|" and the quantity with four decimals, with
        // lines separated by commas.
        assertEquals(ids[0] + "|3.0000," + ids[1] + "|2.4000", confirm.getStringExtra("cart_info"));

        ((RecyclerView) view(main, R.id.rv_cart_list)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete reaches the backend and the list reloads only once the queued work has run.
        idle();
        assertEquals(-1, quantity(ids[0]), 0);
        assertEquals(1, ((RecyclerView) view(main, R.id.rv_cart_list)).getAdapter().getItemCount());
        // With the first line gone, the ㎡ goods moves up to position 0.
        assertEquals("黑胡桃板材 FAS级 2000×120×20", rowText(main, 0, R.id.tv_cart_goods_name));
    }

    @Test
    public void cartReloadsWhenGoodsWereAdded() {
        cartOf();
        // Built here instead of through launch so the test can pause and resume the same activity;
        // the finally block tears it down.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = cartTab(c.get());
            idle();
            // cartOf() with no arguments left the member's cart empty, so the empty hint is shown.
            assertEquals(View.VISIBLE, view(main, R.id.tv_cart_empty).getVisibility());
            // Goods detail adds to the cart and sets "update_cart"; back on the main screen the tab loads again.
            cartOf("1004", "5");
            SPUtil.setBoolean("update_cart", true);
            c.pause().resume();
            idle();
            assertEquals("樱桃木方木 一等 6000×150×150", rowText(main, 0, R.id.tv_cart_goods_name));
            assertEquals(View.GONE, view(main, R.id.tv_cart_empty).getVisibility());
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void checkoutPicksAddressAndSubmitsTheOrder() {
        String[] ids = cartOf("1001", "2", "1003", "3.6");
        MainActivity main = cartTab(launch(MainActivity.class));
        click(view(main, R.id.tv_cart_select_all));
        click(view(main, R.id.tv_cart_settle));
        // Added with is_default "0", so the address has to be picked by hand; it is added before
        // the address list is opened, and that list is where it gets loaded.
        server().addresses.add(new Row().with("address_id", server().nextId("address")).with("member_id", member).with("true_name", "工地收货")
                .with("mob_phone", "13800000008").with("area_info", "江苏省 苏州市 昆山市").with("address", "开发区1号").with("is_default", "0"));
        Activity confirm = follow();
        // The confirmation starts from the cart quantities: 2 × 4200 + 3.6 × 4474 = 8400 + 16106.4
        // = 24506.40.
        assertEquals("合计：￥24,506.40", text(confirm, R.id.tv_order_confirm_sum));

        // 10 pieces of the ㎡ goods are 2.4 ㎡: subtotal and total follow (2 × 4200 + 2.4 × 4474)
        View goods = ((ViewGroup) confirm.findViewById(R.id.ll_order_confirm_attach_goods)).getChildAt(1);
        click(goods.findViewById(R.id.tv_cart_goods_num_show));
        updateCartPopup("10");
        assertEquals("2.4000", ((TextView) goods.findViewById(R.id.tv_cart_goods_num_show3)).getText().toString());
        assertEquals("￥19137.6", text(confirm, R.id.tv_order_confirm_goods_single_sum));
        assertEquals("合计：￥19,137.60", text(confirm, R.id.tv_order_confirm_sum));

        // The address list in pick mode returns the tapped address
        click(view(confirm, R.id.rl_order_confirm_address_info));
        Intent pick = nextStarted();
        // The extra defaults to true here, so false means the app really asked for pick mode and
        // not for address management.
        assertFalse(pick.getBooleanExtra("address_management", true));
        AddressListActivity list = launch(AddressListActivity.class, pick);
        RecyclerView addresses = view(list, R.id.rv_address_list);
        // The new address is the last one in the list, and only rows on screen have child views,
        // so the list is scrolled to the end first.
        addresses.scrollToPosition(addresses.getAdapter().getItemCount() - 1);
        idle();
        for (int i = 0; i < addresses.getChildCount(); i++) {
            View a = addresses.getChildAt(i);
            if ("工地收货".equals(((TextView) a.findViewById(R.id.tv_address_user_name)).getText().toString())) {
                click(a);
            }
        }
        // Picking an address finishes the list with a result intent.
        ShadowActivity picked = shadowOf(list);
        assertTrue(list.isFinishing());
        // The two activities were launched separately, so Robolectric does not pass the result
        // along; the test hands it to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        idle();
        assertEquals("工地收货", text(confirm, R.id.tv_order_confirm_address_name));

        // The count before submitting, so the new order is the single row added after the click.
        int orders = server().orders.size();
        click(view(confirm, R.id.btn_order_confirm));
        assertEquals("提交成功", toast());
        assertTrue(confirm.isFinishing());
        List<Row> all = server().orders;
        assertEquals(orders + 1, all.size());
        Row order = all.get(all.size() - 1);
        assertEquals(member, order.s("buyer_id"));
        // The order amount is the edited total 19137.60, not the 24,506.40 the screen opened with.
        assertEquals("19137.60", order.s("order_amount"));
        assertEquals("工地收货", order.s("reciver_name"));
        assertEquals("30", order.s("approval_state"));
        // Submitting the order removed the first cart line from the backend.
        assertEquals(-1, quantity(ids[0]), 0);
        // UpdateCart was posted: the cart tab shows the emptied cart
        assertEquals(View.VISIBLE, view(main, R.id.tv_cart_empty).getVisibility());
        assertEquals(0, ((RecyclerView) view(main, R.id.rv_cart_list)).getAdapter().getItemCount());
    }

    /** A goods without a price adds nothing when a quantity in its store changes. */
    @Test
    public void goodsWithoutAPriceCountsAsNothing() {
        Row free = server().goods("1004");
        String price = free.s("goods_price");
        // An empty price; the finally block puts back the old value, since the goods rows are
        // shared with later tests.
        free.put("goods_price", "");
        try {
            String[] ids = cartOf("1002", "2", "1004", "5");
            // Opened directly with cart_info, bypassing the cart tab: the lines are goods 1002 × 2
            // and goods 1004 × 5.
            Activity confirm = launch(OrderConfirmActivity.class, new Intent(app(), OrderConfirmActivity.class)
                    .putExtra("cart_from", "1").putExtra("cart_info", ids[0] + "|2," + ids[1] + "|5"));
            click(((ViewGroup) confirm.findViewById(R.id.ll_order_confirm_attach_goods)).getChildAt(0).findViewById(R.id.tv_cart_goods_num_show));
            updateCartPopup("3");
            // After the change to 3, the 8,811.00 total is three units of goods 1002 alone,
            // because the priceless goods adds nothing.
            assertEquals("合计：￥8,811.00", text(confirm, R.id.tv_order_confirm_sum));
        } finally {
            free.put("goods_price", price);
        }
    }

    @Test
    public void confirmationWithNoGoodsCloses() {
        cartOf();
        Activity confirm = launch(OrderConfirmActivity.class,
                new Intent(app(), OrderConfirmActivity.class).putExtra("cart_from", "1").putExtra("cart_info", ""));
        assertEquals("商品信息异常", toast());
        assertTrue(confirm.isFinishing());
    }
}
