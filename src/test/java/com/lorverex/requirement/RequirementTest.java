/*
 * Drives the purchase-requirement, credit-quota and favourites screens under Robolectric against
 * the stub shop reached through server(). It checks both what the screens show and the rows the
 * stub ends up holding. Each test signs in, opens a screen by ARouter route or direct launch, acts
 * through the shared AppTest helpers, then compares views, toasts and stub rows. newRequirement
 * posts a demand straight through ApiManager so the order tests start from a known order id.
 * pause, frame and find are local helpers for the tap throttle, short looper advances and toolbar
 * lookup. Tests add to the stub's requirement list, so counts are taken relative to what is
 * already there rather than fixed.
 */
package com.lorverex.requirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.BalanceOrderDetailActivity;
import com.lorverex.activity.RequirementActivity;
import com.lorverex.activity.RequirementDetailActivity;
import com.lorverex.activity.RequirementOrderDetailActivity;
import com.lorverex.activity.goods.GoodsDetailActivity;
import com.lorverex.entity.transmission.RequirementBean;
import com.lorverex.http.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import shopstub.ShopState.Row;

/** Purchase requirements, credit quota and favourites. */
public class RequirementTest extends AppTest {

    @Test
    public void composeRequirementWithPhotoAndSubmitIt() throws Exception {
        login(CERTIFIED, PASSWORD);
        grantPermissions();
        // Mounted external storage is needed so that getExternalFilesDir returns a directory for
        // the camera picture written further down.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ARouter.getInstance().build("/requirement/main").navigation();
        // The list is built from the intent the route started, and the controller is kept so each
        // later save can be handed back to this same instance through newIntent.
        ActivityController<RequirementActivity> main = Robolectric.buildActivity(RequirementActivity.class, nextStarted()).setup();
        RequirementActivity list = main.get();

        click(view(list, R.id.cv_requirement_add_new));
        RequirementDetailActivity detail = (RequirementDetailActivity) follow();
        // Saving an empty form is refused on the category before any other field is checked.
        click(view(detail, R.id.btn_requirement_detail_save));
        assertEquals("请选择或输入需求品类", toast());

        click(view(detail, R.id.ll_requirement_detail_choose_type));
        // The category picker is a popup window, so its views are reached through the latest
        // popup's content view rather than the activity.
        View names = shadowOf(app()).getLatestPopupWindow().getContentView();
        tap(names, "红橡");
        click(names.findViewById(R.id.tv_requirement_goods_name_confirm));
        assertEquals("红橡", text(detail, R.id.tv_requirement_detail_choose_type));

        click(view(detail, R.id.ll_requirement_detail_choose_size));
        PopupWindow size = shadowOf(app()).getLatestPopupWindow();
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_long_min), "3000");
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_long_max), "2000");
        click(size.getContentView().findViewById(R.id.tv_requirement_goods_size_confirm));
        assertEquals("长度最小值不能大于最大值", toast());
        // A minimum too long to fit in an int, with the maximum still 2000, is refused with the
        // same message.
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_long_min), "99999999999");
        click(size.getContentView().findViewById(R.id.tv_requirement_goods_size_confirm));
        assertEquals("长度最小值不能大于最大值", toast());
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_long_min), "3000");
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_long_max), "4000");
        type(size.getContentView().findViewById(R.id.et_requirement_goods_size_thick), "50");
        click(size.getContentView().findViewById(R.id.tv_requirement_goods_size_confirm));
        assertFalse(size.isShowing());
        // The summary joins the length range, width and thickness as min-max*width*thick, with 无
        // standing for the width left empty: 3000-4000*无*50.
        assertEquals("3000-4000*无*50", text(detail, R.id.tv_requirement_detail_choose_size));

        tap(view(detail, R.id.rv_requirement_recycler_view), "吨");
        type(view(detail, R.id.et_requirement_detail_level), "FAS级");
        type(view(detail, R.id.et_requirement_detail_remark), "含水率12%以下");
        // The counter shows the remark's length: 含水率12%以下 is 8 characters (含, 水, 率, 1, 2, %, 以,
        // 下).
        assertEquals("8", text(detail, R.id.tv_edtnum));

        // A photo from the camera: the add tile, the camera choice, the picture the camera wrote.
        RecyclerView photos = view(detail, R.id.rv_requirement_recycler_view_photo);
        // Adapter position 0 is the add tile, which opens the source popup whose camera entry is
        // tapped next.
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_change_avatar_camera));
        // The camera request is captured rather than run, so the test can answer it itself with
        // receiveResult.
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        File picture = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file has to exist before the result arrives; the screen reads the picture back
            // from it and adds it to the list.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // Two items: the add tile plus the one new photo.
        assertEquals(2, photos.getAdapter().getItemCount());

        // The save button was already tapped once, and without the wait the app's tap throttle
        // would swallow this second tap.
        pause();
        click(view(detail, R.id.btn_requirement_detail_save));
        assertEquals("请输入需求数量", toast());
        type(view(detail, R.id.et_requirement_detail_count), "20");
        pause();
        click(view(detail, R.id.btn_requirement_detail_save));
        // A successful save starts RequirementActivity again; passing that intent as newIntent
        // lets the existing list receive the new item.
        main.newIntent(nextStarted());
        idle();
        assertEquals(2, ((ViewGroup) view(list, R.id.ll_requirement_list)).getChildCount());
        assertEquals("红橡", text(list, R.id.tv_requirement_goods_name));
        // The list's size line puts the level in front of the size summary.
        assertEquals("FAS级 3000-4000*无*50", text(list, R.id.tv_requirement_goods_size));

        // Back with an unsent item asks first.
        list.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃提交", shadowOf(dialog).getTitle().toString());
        // Dismissing the dialog keeps the screen open with the item still unsent.
        dialog.dismiss();

        // The count before submitting is taken so the check holds whatever earlier tests left in
        // the stub.
        int before = server().requirements.size();
        click(view(list, R.id.btn_requirement_confirm));
        assertEquals("提交成功", toast());
        assertEquals(before + 1, server().requirements.size());
        // The new demand is appended at index before, and its first lines row holds the item's
        // fields as sent.
        Row line = server().requirements.get(before).rows("lines").get(0);
        assertEquals("红橡", line.s("gc_name"));
        assertEquals("20", line.s("goods_num"));
        assertEquals("吨", line.s("units_name"));
        assertEquals("含水率12%以下", line.s("message"));
        // The stored image is a server upload path, so the photo is uploaded before the demand is
        // sent.
        assertTrue(line.s("images").contains("/upload/"));
        // A successful submit closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void editModeAndRowDeleteTakeOnlyTheTappedItem() {
        login(CERTIFIED, PASSWORD);
        ActivityController<RequirementActivity> main = Robolectric.buildActivity(RequirementActivity.class).setup();
        RequirementActivity list = main.get();
        // Typed names have no category id ("0"), so the two typed items share one.
        for (String name : new String[]{"杉木", "松木", null}) {
            // Each pass taps the same add tile, so it waits out the tap throttle first.
            pause();
            click(view(list, R.id.cv_requirement_add_new));
            RequirementDetailActivity detail = (RequirementDetailActivity) follow();
            click(view(detail, R.id.ll_requirement_detail_choose_type));
            View names = shadowOf(app()).getLatestPopupWindow().getContentView();
            if (name == null) {
                tap(names, "红橡");
            } else {
                type(names.findViewById(R.id.et_requirement_goods_custom_name), name);
            }
            click(names.findViewById(R.id.tv_requirement_goods_name_confirm));
            type(view(detail, R.id.et_requirement_detail_count), "1");
            click(view(detail, R.id.btn_requirement_detail_save));
            main.newIntent(nextStarted());
            idle();
        }
        ViewGroup rows = view(list, R.id.ll_requirement_list);
        assertEquals(4, rows.getChildCount());

        // The toolbar has no id used here, so it is found by walking the decor view for the first
        // Toolbar.
        Toolbar bar = find(list.getWindow().getDecorView(), Toolbar.class);
        bar.getMenu().performIdentifierAction(R.id.menu_collection_list_edit, 0);
        idle();
        // In edit mode the confirm button reads 完成 and every row shows its checkbox.
        assertEquals("完成", text(list, R.id.btn_requirement_confirm));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.cb_requirement_goods_check).getVisibility());

        // Rows show the newest first: 红橡, 松木, 杉木.
        click(rows.getChildAt(1).findViewById(R.id.ll_delete));
        // Deleting row 1 (松木) removes only that row: the first row is still 红橡 and 杉木 moves up to
        // index 1.
        assertEquals(3, rows.getChildCount());
        assertEquals("红橡", text(list, R.id.tv_requirement_goods_name));
        assertEquals("杉木", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_requirement_goods_name)).getText().toString());

        // Tapping 完成 leaves edit mode, restoring the submit label and hiding the checkboxes again.
        click(view(list, R.id.btn_requirement_confirm));
        assertEquals("确认提交", text(list, R.id.btn_requirement_confirm));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.cb_requirement_goods_check).getVisibility());
    }

    @Test
    public void requirementOrdersFilterHurryCancelAndShowDetail() {
        login(CERTIFIED, PASSWORD);
        // The order under test is created directly through the API, so it is the member's newest
        // order and shows at list position 0.
        String orderId = newRequirement();
        ARouter.getInstance().build("/requirement/order").navigation();
        Activity orders = follow();
        RecyclerView list = view(orders, R.id.rv_order_list);
        // The first tab lists every requirement of member 10001, whatever its state.
        assertEquals(server().all(server().requirements, "member_id", "10001").size(), list.getAdapter().getItemCount());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // An order with no matched store shows 暂无匹配商家 in place of a store name.
        assertEquals("暂无匹配商家", ((TextView) row.findViewById(R.id.tv_requirement_order_item_store_name)).getText().toString());
        // Operation 1 is hurry: the stub row's is_urgent becomes 1.
        click(row.findViewById(R.id.fl_requirement_order_operation_1));
        assertEquals("1", server().find(server().requirements, "order_id", orderId).s("is_urgent"));
        // The main looper runs work due within 100 ms, and the row is looked up again instead of
        // reusing the earlier view.
        frame();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_requirement_order_operation_1));
        // A second hurry on the same order is refused with a toast and sends nothing new.
        assertEquals("已经加急，请耐心等待", toast());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertEquals(orderId, open.getStringExtra("order_id"));
        Activity detail = launch(RequirementOrderDetailActivity.class, open);
        assertEquals("暂无匹配商家", text(detail, R.id.tv_requirement_order_detail_store_name));
        // Without a matched store, the seller block on the detail screen is gone.
        assertEquals(View.GONE, view(detail, R.id.ll_requirement_order_detail_seller).getVisibility());

        // Operation 2 is cancel; it only asks for confirmation, so the stub state stays 10 until
        // the positive button is pressed.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_requirement_order_operation_2));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("10", server().find(server().requirements, "order_id", orderId).s("order_state"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("已取消", toast());
        // Confirming sets order_state to 0 on the stub.
        assertEquals("0", server().find(server().requirements, "order_id", orderId).s("order_state"));

        TabLayout tabs = view(orders, R.id.tl_loading_order_tabs);
        // Tab index maps to the order_state it lists: 1 → 10, 2 → 20, 3 → 0. The entry for tab 0
        // is never read, since that tab lists all states and was checked above.
        String[] states = {"", "10", "20", "0"};
        for (int tab = 1; tab < 4; tab++) {
            tabs.getTabAt(tab).select();
            idle();
            int expected = 0;
            for (Row r : server().all(server().requirements, "member_id", "10001")) {
                // Expected counts come from the stub, so the order cancelled above is counted
                // under tab 3 and no longer under tab 1.
                expected += states[tab].equals(r.s("order_state")) ? 1 : 0;
            }
            assertEquals(expected, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void matchedRequirementDetailShowsTheStore() {
        login(CERTIFIED, PASSWORD);
        String orderId = newRequirement();
        // Matching links the order to a store; the detail is expected to show the first stub
        // store's name and the seller block.
        server().matchRequirement(orderId);
        ARouter.getInstance().build("/requirement/order/detail").withString("order_id", orderId).navigation();
        Activity detail = follow();
        assertEquals(server().stores.get(0).s("store_name"), text(detail, R.id.tv_requirement_order_detail_store_name));
        assertEquals(View.VISIBLE, view(detail, R.id.ll_requirement_order_detail_seller).getVisibility());
    }

    /** A new requirement of the signed-in member, sent as RequirementActivity sends its list. */
    private static String newRequirement() {
        RequirementBean bean = new RequirementBean();
        bean.setUuid(UUID.randomUUID().toString());
        bean.setGc_name("红橡");
        bean.setCount("5");
        Map<String, Object> map = new HashMap<>();
        map.put("demand", Collections.singletonList(bean));
        // An error is rethrown as an AssertionError so a failed post fails the test; idle then
        // runs the queued response.
        ApiManager.addDemand(map).subscribe(o -> { }, e -> { throw new AssertionError(e); });
        idle();
        // The member's last row is taken as the new demand, which holds only if the stub appends
        // new requirements at the end.
        List<Row> mine = server().all(server().requirements, "member_id", "10001");
        return mine.get(mine.size() - 1).s("order_id");
    }

    @Test
    public void balanceShowsQuotaTabsAndOrderDetail() {
        login(CERTIFIED, PASSWORD);
        ARouter.getInstance().build("/balance/main").navigation();
        Activity balance = follow();
        // Only prefixes are compared, so the decimals after ￥80 and ￥120 may be formatted either
        // way.
        assertTrue(text(balance, R.id.tv_balance_available_quota).startsWith("￥80"));
        assertTrue(text(balance, R.id.tv_balance_total_quota).startsWith("总额度:￥120"));
        TabLayout tabs = view(balance, R.id.tl_balance_tabs);
        assertEquals(3, tabs.getTabCount());
        RecyclerView all = view(balance, R.id.rv_balance_list);
        assertTrue(all.getAdapter().getItemCount() > 0);

        click(all.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        // The order id passed to the detail screen is looked up in the stub to get the order_sn
        // the screen must show.
        Row order = server().orderById(open.getStringExtra("order_id"));
        Activity detail = launch(BalanceOrderDetailActivity.class, open);
        assertEquals("订单编号:" + order.s("order_sn"), text(detail, R.id.tv_balance_order_detail_sn));
    }

    @Test
    public void favouritesFollowGoodsDetailAndDeleteInEditMode() {
        login(CERTIFIED, PASSWORD);
        // The member's favourites are cleared first, so the list starts at zero whatever earlier
        // tests added.
        server().favourites.removeIf(f -> "10001".equals(f.s("member_id")));
        ARouter.getInstance().build("/collection/main").withInt("collection_type", 0).navigation();
        Activity favourites = follow();
        RecyclerView list = view(favourites, R.id.rv_collection_list);
        assertEquals(0, list.getAdapter().getItemCount());

        // Goods detail adds favourites and posts the update; the open list follows.
        for (String goodsId : new String[]{"1001", "1002"}) {
            Activity goods = launch(GoodsDetailActivity.class, new Intent(app(), GoodsDetailActivity.class).putExtra("goods_id", goodsId));
            click(view(goods, R.id.iv_goods_detail_collect));
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest favourites come first: 1001 was added before 1002, so its price is at position 1.
        assertEquals(server().goods("1001").s("goods_price"),
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_collection_item_price)).getText().toString());

        Toolbar bar = find(favourites.getWindow().getDecorView(), Toolbar.class);
        bar.getMenu().performIdentifierAction(R.id.menu_collection_list_edit, 0);
        idle();
        // In edit mode the menu item itself is retitled 完成 and the delete bar appears.
        assertEquals("完成", bar.getMenu().findItem(R.id.menu_collection_list_edit).getTitle().toString());
        assertEquals(View.VISIBLE, view(favourites, R.id.ll_collection_edit).getVisibility());
        click(view(favourites, R.id.tv_collection_delete));
        // Deleting with nothing selected only toasts.
        assertEquals("请选择要删除的商品", toast());
        // Row 0 is 1002, the newest; tapping it in edit mode selects it for deletion.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // The delete button was tapped a moment ago, so the throttle must pass before tapping it
        // again.
        pause();
        click(view(favourites, R.id.tv_collection_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("删除成功", toast());
        List<Row> left = server().all(server().favourites, "member_id", "10001");
        assertEquals(1, left.size());
        // Only the unselected 1001 is left on the stub, and the list drops to one row to match.
        assertEquals("1001", left.get(0).s("goods_id"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void favouritePricesAreHiddenFromUncertifiedMembers() {
        // This member's favourite row is added straight into the stub, so the list has one item
        // whose price cell can be checked.
        login("13800000003", PASSWORD);
        server().favourites.add(new Row().with("member_id", "10003").with("goods_id", "1001").with("time", "1"));
        ARouter.getInstance().build("/collection/main").withInt("collection_type", 0).navigation();
        RecyclerView list = view(follow(), R.id.rv_collection_list);
        assertEquals("请认证后查看价格",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_collection_item_price)).getText().toString());
    }

    /** The app takes one tap a view each half second. */
    private static void pause() {
        try {
            // 600 ms clears the half-second tap window with some margin.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private static void frame() {
        // Runs only main-looper tasks due within the next 100 ms of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search in child order that may return root itself; returns null when no view of
     * that type exists under root.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
