/*
 * Robolectric tests that drive the order screens end to end. Each test logs in, seeds orders
 * through server(), opens screens by ARouter route or direct launch, and clicks through views,
 * dialogs and popups. It then asserts on what the screens show and on fields of the seeded Row
 * objects, which the screens' actions change in place. The private helpers open routed detail
 * screens, gather visible texts from view trees, fetch the latest popup, confirm the latest alert
 * dialog, pick date ranges, and wait out click throttling. Every test runs with the h2400dp height
 * qualifier from the class's @Config.
 */
package com.lorverex.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.BigPhotoActivity;
import com.lorverex.activity.OrderCloseActivity;
import com.lorverex.activity.OrderListActivity;
import com.lorverex.activity.OrderSearchActivity;
import com.lorverex.activity.PayTypeAfterAcitivity;
import com.lorverex.activity.order.OrderOfflineActivity;
import com.lorverex.activity.order.OrderOfflineDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import shopstub.ShopState.Row;

/** Order list, search, detail, approval and payment, receipt, after-sales, objection, close, statistics, offline orders. */
@Config(qualifiers = "h2400dp")
public class OrderTest extends AppTest {

    /**
     * Second login, used with PASSWORD in the approval test to act as an order's buyer rather than
     * as the CERTIFIED account.
     */
    private static final String BUYER = "13800000002";

    /**
     * Routes to the screen with the approval_id extra and returns the activity that follow()
     * yields. Every detail test opens "/order/detail" this way, often again after an action, to
     * see a freshly loaded screen.
     */
    private Activity open(String path, String approvalId) {
        ARouter.getInstance().build(path).withString("approval_id", approvalId).navigation();
        return follow();
    }

    /**
     * Pre-order, depth-first walk that returns, in tree order, the text of each view with the
     * given id. The view must be a TextView or the cast throws. Only the view's own visibility is
     * checked, so a visible match inside a GONE parent is still collected. An empty list means no
     * visible match.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        }
        // Children are searched whether or not this view matched, so nested matches are kept too.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Asserts that the latest popup is still showing, so a popup that closed too early fails here,
     * not at a later findViewById.
     */
    private static View popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** A user's pause: the pull-to-refresh header ends its minimum loading time, and throttled clicks count again. */
    private static void settle() {
        // Runs main-looper tasks due within two seconds of shadow time. The real sleep after it
        // lets wall-clock time pass for any throttle timed outside the looper. An interrupt
        // becomes an AssertionError so the test stops rather than going on too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks both dates of the open time-range popup (months from 0) and confirms it. */
    private static void pickRange(int y1, int m1, int d1, int y2, int m2, int d2) {
        // Requires the time-range popup to be open. Each date field opens a DatePickerDialog,
        // reached as the latest alert dialog, which is set and then confirmed.
        View range = popup();
        click(range.findViewById(R.id.tv_sttime));
        ((DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog()).updateDate(y1, m1, d1);
        // Confirming commits the picked start date before the end field is touched, so the end
        // picker becomes the latest dialog.
        confirmDialog();
        click(range.findViewById(R.id.tv_edtime));
        ((DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog()).updateDate(y2, m2, d2);
        confirmDialog();
        // The start field shows the month plus one with no zero padding: pickRange(2020, 0, 1, …)
        // expects "2020-1-1".
        assertEquals(y1 + "-" + (m1 + 1) + "-" + d1, ((TextView) range.findViewById(R.id.tv_sttime)).getText().toString());
        // Pause after the picker clicks so the confirm click is not dropped by the throttle.
        settle();
        click(range.findViewById(R.id.tv_confirm));
    }

    /**
     * Clicks the positive button of the most recent alert dialog, then idles so its callbacks
     * finish before the caller asserts. Used for date pickers, receipt, close and call
     * confirmations.
     */
    private static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Covers the inner status tabs, the time-range filter and its reset, the outer tab, and
     * opening a detail from the list.
     */
    @Test
    public void listFiltersByTabsAndDatesAndOpensDetail() {
        login(CERTIFIED, PASSWORD);
        // Seeds a shipped order so the inner status tab at index 3 has at least one row.
        Row shipped = server().placeOrder("10001", "1001|1", "shipped", "2");
        ARouter.getInstance().build("/order/main").withInt("order_type", 1).withInt("item_pos", 0).navigation();
        Activity list = follow();
        TabLayout inner = view(list, R.id.tl_loading_order_tabs);
        inner.getTabAt(3).select();
        idle();
        List<String> states = texts(view(list, R.id.rv_order_list), R.id.tv_order_item_status);
        assertFalse(states.isEmpty());
        // Every row on that tab must show the same status label.
        assertTrue(states.stream().allMatch("待收货"::equals));

        click(view(list, R.id.iv_timesearch));
        // The test expects no row in the whole of 2020 (month 11 is December).
        pickRange(2020, 0, 1, 2020, 11, 31);
        assertTrue(texts(view(list, R.id.rv_order_list), R.id.tv_order_item_status).isEmpty());
        settle();
        click(view(list, R.id.iv_timesearch));
        // Removing the limit must bring back the same statuses in the same order as before the
        // filter.
        click(popup().findViewById(R.id.tv_no_limit));
        assertEquals(states, texts(view(list, R.id.rv_order_list), R.id.tv_order_item_status));

        settle();
        ((TabLayout) view(list, R.id.tl_order_tabs)).getTabAt(1).select();
        idle();
        states = texts(view(list, R.id.rv_order_list), R.id.tv_order_item_status);
        assertFalse(states.isEmpty());
        // On outer tab 1 every row must show one of two statuses.
        assertTrue(states.stream().allMatch(s -> s.equals("交易完成") || s.equals("已关闭")));

        settle();
        ((TabLayout) view(list, R.id.tl_order_tabs)).getTabAt(0).select();
        // Back on outer tab 0 and inner tab 3, the first row must be the order seeded above, since
        // its approval_id is checked in the next screen's intent.
        inner.getTabAt(3).select();
        idle();
        RecyclerView rv = view(list, R.id.rv_order_list);
        click(rv.getLayoutManager().findViewByPosition(0));
        Intent next = nextStarted();
        assertEquals(shipped.s("approval_id"), next.getStringExtra("approval_id"));
    }

    @Test
    public void searchNeedsKeywordAndFindsOrder() {
        login(CERTIFIED, PASSWORD);
        Row o = server().placeOrder("10001", "1005|1", "new", "");
        OrderSearchActivity search = launch(OrderSearchActivity.class);
        EditText input = view(search, R.id.et_search_input);
        // Searching with an empty box only toasts; no screen is followed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入查询条件", toast());
        type(input, o.s("order_sn"));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = follow();
        assertTrue(found instanceof OrderListActivity);
        // The order_sn search must find exactly that order.
        assertEquals(1, ((RecyclerView) view(found, R.id.rv_order_list)).getAdapter().getItemCount());
        assertEquals("榉木原木 A级 6000×400×400", texts(view(found, R.id.rv_order_list), R.id.tv_order_goods_name).get(0));
    }

    @Test
    public void detailShowsStepsCopiesNumberOpensProofsAndCalls() {
        login(CERTIFIED, PASSWORD);
        // Granted up front so the call at the end can start an ACTION_CALL intent.
        grantPermissions();
        Row done = server().order("3002");
        // Order "3002" is read from server() and opened with the same string as its approval id.
        Activity detail = open("/order/detail", "3002");
        assertEquals("交易完成", text(detail, R.id.tv_order_detail_info_name));
        assertEquals("订单编号：" + done.s("order_sn"), text(detail, R.id.tv_order_detail_sn));
        assertEquals("支付方式：额度支付", text(detail, R.id.tv_order_detail_paytype));
        // Copying puts the order_sn on the system clipboard and toasts.
        click(view(detail, R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(done.s("order_sn"), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单编号已复制到剪贴板", toast());

        assertEquals("额度还款银行回单", text(detail, R.id.tv_zfmemo));
        RecyclerView proofs = view(detail, R.id.rv_imagelist);
        assertEquals(2, proofs.getAdapter().getItemCount());
        // Tapping the second proof opens the big photo view, which shows a one-based position:
        // index 1 gives "2".
        click(proofs.getLayoutManager().findViewByPosition(1));
        Activity photo = follow();
        assertTrue(photo instanceof BigPhotoActivity);
        assertEquals("2", text(photo, R.id.tv_pos));

        click(view(detail, R.id.tv_order_detail_consumer_manager));
        View dialer = popup();
        assertEquals("13900000012", ((TextView) dialer.findViewById(R.id.tv_popup_order_detail_dialer_mobile)).getText().toString());
        click(dialer.findViewById(R.id.tv_popup_order_detail_dialer_call));
        // The call needs one more confirmation before the intent starts.
        confirmDialog();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000012", call.getDataString());
    }

    @Test
    public void handlerPaysManagerApprovesOthersMayNot() {
        login(CERTIFIED, PASSWORD);
        Row own = server().placeOrder("10001", "1004|2", "new", "");
        Activity detail = open("/order/detail", own.s("approval_id"));
        // The owner of a new order sees the pay action, which starts the pay-type screen with this
        // order's order_id.
        assertEquals("确定支付", text(detail, R.id.tv_order_detail_confirm_name));
        click(view(detail, R.id.ll_order_detail_confirm));
        Intent pay = nextStarted();
        assertEquals(PayTypeAfterAcitivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(own.s("order_id"), pay.getStringExtra("order_id"));

        // A buyer with a manager chooses cash (Alipay, left unpaid): the order goes to the manager, who approves it.
        Row asked = server().placeOrder("10002", "1004|3", "new", "");
        login(BUYER, PASSWORD);
        detail = open("/order/detail", asked.s("approval_id"));
        click(view(detail, R.id.ll_order_detail_confirm));
        // Launching the captured intent is what runs the pay-type screen; nextStarted() alone only
        // records it.
        Activity after = launch(PayTypeAfterAcitivity.class, nextStarted());
        click(((RecyclerView) view(after, R.id.rv_paytype)).getChildAt(0));
        click(view(after, R.id.tv_choose_payment_confirm));
        // Choosing the first pay type (the cash case in the note above) moves the order to
        // approval state 40 with payment type 1 and handler 10001.
        assertEquals("40", asked.s("approval_state"));
        assertEquals("1", asked.s("payment_type"));
        assertEquals("10001", asked.s("handle_member_id"));
        detail = open("/order/detail", asked.s("approval_id"));
        // The buyer no longer has a confirm action while the manager decides.
        assertEquals(View.GONE, view(detail, R.id.ll_order_detail_confirm).getVisibility());
        login(CERTIFIED, PASSWORD);
        detail = open("/order/detail", asked.s("approval_id"));
        // After logging back in as CERTIFIED, the test treats that account as the manager: it sees
        // the approve label, and approving sets approval state 50 and order state 10.
        assertEquals("通过审批", text(detail, R.id.tv_order_detail_confirm_name));
        click(view(detail, R.id.ll_order_detail_confirm));
        assertEquals("50", asked.s("approval_state"));
        assertEquals("10", asked.s("order_state"));
        assertEquals("请等候业务员核实款项", text(detail, R.id.tv_order_detail_info_name));

        // A manager's rejection (no call in the present screens) hands the order back to the buyer.
        Row rejected = server().placeOrder("10002", "1004|4", "new", "");
        // The manager is set on the row directly, because no screen issues the rejection.
        rejected.with("buyer_manager_memberid", "10001");
        detail = open("/order/detail", rejected.s("approval_id"));
        // Still logged in as CERTIFIED, this order shows the no-permission tip.
        assertEquals("没有操作权限", text(detail, R.id.tv_order_detail_confirm_tips));
        login(BUYER, PASSWORD);
        detail = open("/order/detail", rejected.s("approval_id"));
        // The buyer gets a rejection toast on opening, and the permission tip is hidden.
        assertEquals("订单被驳回，请处理", toast());
        assertEquals(View.GONE, view(detail, R.id.tv_order_detail_confirm_tips).getVisibility());
        detail = open("/order/detail", asked.s("approval_id"));
        // The buyer also sees the approved order as waiting for payment checks.
        assertEquals("请等候业务员核实款项", text(detail, R.id.tv_order_detail_info_name));
    }

    /**
     * Receipt results depend on payment_type, the last placeOrder argument. Type "2" leaves the
     * order at state 40 with a prompt to repay. Type "1" ends it at 50.
     */
    @Test
    public void receiptEndsOrOwesAndNeedsBuyerAndAllPackages() {
        login(CERTIFIED, PASSWORD);
        Row quota = server().placeOrder("10001", "1001|1", "shipped", "2");
        Activity detail = open("/order/detail", quota.s("approval_id"));
        click(view(detail, R.id.ll_order_detail_confirm));
        confirmDialog();
        assertEquals("40", quota.s("order_state"));
        assertEquals("请及时还清额度欠款", text(detail, R.id.tv_order_detail_info_name));

        Row cash = server().placeOrder("10001", "1001|1", "shipped", "1");
        detail = open("/order/detail", cash.s("approval_id"));
        click(view(detail, R.id.ll_order_detail_confirm));
        confirmDialog();
        assertEquals("50", cash.s("order_state"));
        assertEquals("交易完成", text(detail, R.id.tv_order_detail_info_name));

        Row partial = server().placeOrder("10001", "1001|1", "shipped", "1");
        // An extra package with zero send and arrival times counts as unsent: the screen shows a
        // waiting tip, and the click changes nothing, leaving state 30 with no dialog confirmed.
        partial.rows("packages").add(new Row().with("send_time", "0").with("expect_arrival_time", "0"));
        detail = open("/order/detail", partial.s("approval_id"));
        assertEquals("等待包裹发货", text(detail, R.id.tv_order_detail_confirm_tips));
        click(view(detail, R.id.ll_order_detail_confirm));
        assertEquals("30", partial.s("order_state"));

        Row others = server().placeOrder("10002", "1004|1", "shipped", "1");
        detail = open("/order/detail", others.s("approval_id"));
        // An order placed by member 10002 shows the no-permission tip to CERTIFIED.
        assertEquals("没有操作权限", text(detail, R.id.tv_order_detail_confirm_tips));
    }

    @Test
    public void afterSalesNeedsAReason() {
        login(CERTIFIED, PASSWORD);
        Row o = server().placeOrder("10001", "1003|1", "shipped", "1");
        Activity detail = open("/order/detail", o.s("approval_id"));
        assertEquals("售后申请", text(detail, R.id.tv_order_detail_title_yyy));
        click(view(detail, R.id.tv_order_detail_title_yyy));
        View reasons = popup();
        // Submitting with no reason chip picked only toasts.
        click(reasons.findViewById(R.id.btn_submit));
        assertEquals("至少有一个申请理由", toast());
        ViewGroup chips = reasons.findViewById(R.id.ffl_after_sales_resaon);
        // The second chip's text is stored as the after-sales reason, state becomes "1", and the
        // right-hand operation area is hidden.
        click(chips.getChildAt(1));
        click(reasons.findViewById(R.id.btn_submit));
        assertEquals("售后申请处理中", toast());
        assertEquals("1", o.s("after_service_state"));
        assertEquals("规格不符", o.s("after_service_reason"));
        assertEquals("订单已提交售后申请，请耐心等待商家处理", text(detail, R.id.tv_after_sales));
        assertEquals(View.GONE, view(detail, R.id.fl_order_detail_operation_layout_right).getVisibility());
    }

    @Test
    public void objectionIsFiled() {
        login(CERTIFIED, PASSWORD);
        Row o = server().placeOrder("10001", "1004|1", "new", "");
        Activity detail = open("/order/detail", o.s("approval_id"));
        // A new order offers an objection entry. Filing one stores the text and state "1", and the
        // same view then shows the pending label.
        assertEquals("有异议？", text(detail, R.id.tv_order_detail_title_yyy));
        click(view(detail, R.id.tv_order_detail_title_yyy));
        View pop = popup();
        type(pop.findViewById(R.id.et_content), "数量与合同不符");
        click(pop.findViewById(R.id.tv_ok));
        assertEquals("异议处理中", toast());
        assertEquals("1", o.s("have_problem_state"));
        assertEquals("数量与合同不符", o.s("have_problem_reason"));
        assertEquals("异议处理中", text(detail, R.id.tv_order_detail_title_yyy));
    }

    @Test
    public void closeNeedsAReason() {
        login(CERTIFIED, PASSWORD);
        Row o = server().placeOrder("10001", "1004|1", "new", "");
        // Launched directly with the approval_id extra instead of through a route.
        OrderCloseActivity close = launch(OrderCloseActivity.class,
                new Intent(app(), OrderCloseActivity.class).putExtra("approval_id", o.s("approval_id")));
        click(view(close, R.id.tv_order_close_confirm));
        // Confirming with no reason only toasts; settle() lets the next confirm click through.
        assertEquals("请选择关闭原因", toast());
        settle();
        RadioGroup reasons = view(close, R.id.rg_order_close_reason);
        assertEquals(4, reasons.getChildCount());
        ((RadioButton) reasons.getChildAt(2)).setChecked(true);
        click(view(close, R.id.tv_order_close_confirm));
        confirmDialog();
        assertEquals("0", o.s("order_state"));
        assertTrue(o.rows("messages").get(0).s("message_text").endsWith("卖家缺货"));
        assertTrue(close.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(close).getResultCode());
    }

    @Test
    public void statisticsComeFromPaidOrders() {
        login(CERTIFIED, PASSWORD);
        ARouter.getInstance().build("/order/analyze").navigation();
        Activity before = follow();
        // Thousands separators are stripped before parsing, so "12,345.5" parses as 12345.5.
        double sum = Double.parseDouble(text(before, R.id.tv_order_analyze_sum).replace(",", ""));
        // One-based month in GMT+8. The chart's first data set holds one entry per month, so June
        // reads index 5.
        int month = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.MONTH) + 1;
        float monthBefore = ((LineChart) view(before, R.id.lc_order_analyze)).getData().getDataSets().get(0).getValues().get(month - 1).getY();

        // One shipped order with payment type 1 and one new order are placed. The test expects the
        // yearly sum and this month's point to rise by exactly 7244 in total.
        server().placeOrder("10001", "1007|2", "shipped", "1");
        server().placeOrder("10001", "1007|5", "new", "");
        ARouter.getInstance().build("/order/analyze").navigation();
        Activity after = follow();
        // The year label also uses the GMT+8 calendar.
        assertEquals(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.YEAR) + "年累计订单:", text(after, R.id.tv_order_analyze_year));
        assertEquals(sum + 7244, Double.parseDouble(text(after, R.id.tv_order_analyze_sum).replace(",", "")), 0.001);
        Entry entry = ((LineChart) view(after, R.id.lc_order_analyze)).getData().getDataSets().get(0).getValues().get(month - 1);
        // The entry's x is the one-based month, and y is compared with a tolerance of 1 because
        // chart values are floats.
        assertEquals(month, entry.getX(), 0);
        assertEquals(monthBefore + 7244, entry.getY(), 1);
        List<String> names = texts(view(after, R.id.rv_order_analyze_list), R.id.tv_order_analyze_item_name);
        assertTrue(names.contains("樟子松"));
    }

    @Test
    public void offlineOrdersAndTheirDetail() {
        login(CERTIFIED, PASSWORD);
        OrderOfflineActivity list = launch(OrderOfflineActivity.class);
        // Three offline orders are listed before any filter.
        assertEquals(List.of("线下订单1", "线下订单2", "线下订单3"), texts(view(list, R.id.rv_list), R.id.tv_order_goods));
        settle();
        click(view(list, R.id.ll_calendar));
        // Months count from 0, so this picks 4 to 6 May 2024, and only the second order remains.
        pickRange(2024, 4, 4, 2024, 4, 6);
        settle();
        assertEquals(List.of("线下订单2"), texts(view(list, R.id.rv_list), R.id.tv_order_goods));
        RecyclerView rv = view(list, R.id.rv_list);
        // The first row opens the offline detail screen, which shows the order number, a 30-day
        // payment term, two goods rows and a plate number.
        click(rv.getLayoutManager().findViewByPosition(0));
        Activity detail = follow();
        assertTrue(detail instanceof OrderOfflineDetailActivity);
        assertEquals("订单编号：XS20240502", text(detail, R.id.tv_order_offline_sn));
        assertEquals("支付方式：账期支付(30天)", text(detail, R.id.tv_order_offline_paytype));
        assertEquals(List.of("x4立方米", "x4立方米"), texts(view(detail, R.id.rv_order_offline_goods), R.id.tv_order_count));
        assertEquals("车牌号：苏E12345", text(detail, R.id.tv_order_offline_car));
    }
}
