/*
 * Drives the pay flow of an order that the backend replacement places for member 10001. The order
 * is opened by route from its detail screen, and the tests then follow the payment choice, a
 * partial or whole payment from the quota, the cash payment screen and the pay result screen. The
 * assertions read the order row and the member row in the backend; the app writes to these through
 * its requests. One test swaps the Alipay SDK call for a shadow that marks the order paid in the
 * backend, the way an Alipay notify would.
 */
package com.lorverex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lorverex.AppTest;
import com.lorverex.HostApp;
import com.lorverex.R;
import com.lorverex.activity.ChoosePaymentActivity;
import com.lorverex.activity.PayOkActivity;
import com.lorverex.activity.PayTypeActivity;
import com.lorverex.activity.PayTypeAfterAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopState.Row;

/** Choosing how to pay, cash payment, the pay result screen and the payment split screen. */
public class PayTest extends AppTest {

    /** The Alipay stand-in made paid, for a test: Alipay tells the shop backend the order's cash part is paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean isShowPayLoading) {
            // Takes the value of out_trade_no from the order string: everything after
            // "out_trade_no=" up to the next "&".
            String sn = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            HostApp.server.state().payNotify(HostApp.server.state().find(HostApp.server.state().orders, "order_sn", sn).s("order_id"), "ali");
            // 9000 in resultStatus is what the app is given as the SDK's reply for a successful
            // payment.
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /**
     * The order placed by payTypeAfter; the tests read its fields after the app has changed them
     * in the backend.
     */
    private Row order;
    /**
     * The member's available quota taken before any payment, so a test can check what the payment
     * deducted.
     */
    private double quota;

    /** A new order of the certified manager, opened from its detail by "确定支付" as the app does. */
    private Activity payTypeAfter() {
        login(CERTIFIED, PASSWORD);
        // The backend places the order with the same "goods|quantity" format as cart_info: three
        // units of goods 1004.
        order = server().placeOrder("10001", "1004|3", "new", "");
        quota = server().member("10001").d("available_quota");
        ARouter.getInstance().build("/order/detail").withString("approval_id", order.s("approval_id")).navigation();
        // The order detail is opened by route, and its confirm button starts the payment choice
        // that follow launches.
        click(view(follow(), R.id.ll_order_detail_confirm));
        return follow();
    }

    private static void choose(Activity activity, int list, int position) {
        click(((RecyclerView) view(activity, list)).getChildAt(position));
    }

    private static void confirmQuota(Activity activity, String amount) {
        type(view(activity, R.id.et_choose_payment_balance_count), amount);
        click(view(activity, R.id.tv_choose_payment_confirm));
    }

    @Test
    public void quotaPaysTheWholeOrder() {
        Activity after = payTypeAfter();
        assertEquals("当前订单支付金额：657.00", text(after, R.id.tv_top));
        // Position 2 of the pay type list is the quota option, whose amount field and confirm
        // button confirmQuota uses.
        choose(after, R.id.rv_paytype, 2);
        confirmQuota(after, "");
        assertEquals("请输入使用额度", toast());
        // A lone "." is not a number, so it gets the same toast as an empty field.
        confirmQuota(after, ".");
        assertEquals("请输入使用额度", toast());
        confirmQuota(after, String.valueOf(quota + 1));
        assertEquals("使用额度超出上限", toast());
        // 657.01 is one cent over the 657.00 order amount.
        confirmQuota(after, "657.01");
        assertEquals("额度超出订单金额", toast());
        // None of the rejected amounts changed the order, which still has state 10.
        assertEquals("10", order.s("order_state"));

        confirmQuota(after, "657");
        assertTrue(after.isFinishing());
        assertEquals(PayOkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("20", order.s("order_state"));
        assertEquals("额度支付", order.s("paytype"));
        // Compared with a tolerance of 0.001 because the quota is a double read back from the
        // backend.
        assertEquals(quota - 657, server().member("10001").d("available_quota"), 0.001);
    }

    @Test
    public void payTypeChoiceNeedsTheAmount() {
        login(CERTIFIED, PASSWORD);
        // The first intent lacks order_amount and the second has it empty; both must close the
        // screen.
        for (Intent in : new Intent[]{new Intent(app(), PayTypeAfterAcitivity.class).putExtra("order_id", "1"),
                new Intent(app(), PayTypeAfterAcitivity.class).putExtra("order_id", "1").putExtra("order_amount", "")}) {
            Activity after = launch(PayTypeAfterAcitivity.class, in);
            assertTrue(ShadowToast.showedToast("支付数据不完整"));
            // Reset so that the second intent's check cannot be passed by the first one's toast.
            ShadowToast.reset();
            assertTrue(after.isFinishing());
        }
    }

    @Test
    public void partByQuotaRestByAlipayOrWechatStaysUnpaid() {
        Activity after = payTypeAfter();
        choose(after, R.id.rv_paytype, 2);
        confirmQuota(after, "157");
        assertEquals("3", order.s("payment_type"));
        // 157 from the quota leaves 657 − 157 = 500 to be paid in cash, as the next screen shows.
        assertEquals("157.00", order.s("quota_amount"));
        Activity pay = follow();
        assertEquals(PayTypeActivity.class, pay.getClass());
        assertEquals("当前订单支付金额：¥500.00", text(pay, R.id.tv_top));

        // The Alipay stand-in answers cancelled and WeChat is not installed: the order stays unpaid, the screen open.
        choose(pay, R.id.rv_list, 0);
        click(view(pay, R.id.tv_ok));
        choose(pay, R.id.rv_list, 1);
        click(view(pay, R.id.tv_ok));
        assertEquals("10", order.s("order_state"));
        assertFalse(pay.isFinishing());
        assertFalse(after.isFinishing());
        // No screen was started by either attempt.
        assertNull(nextStarted());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void paidAlipayReachesPayOk() {
        Activity after = payTypeAfter();
        choose(after, R.id.rv_paytype, 2);
        confirmQuota(after, "157");
        // Built with a controller, not launched, so the test can pause and resume it as if
        // returning from Alipay.
        ActivityController<PayTypeActivity> c = Robolectric.buildActivity(PayTypeActivity.class, nextStarted()).setup();
        try {
            PayTypeActivity pay = c.get();
            idle();
            choose(pay, R.id.rv_list, 0);
            click(view(pay, R.id.tv_ok));
            // Waits because the shadowed pay call may run off the main thread; only the backend
            // state shows when it is done.
            waitFor(() -> "20".equals(order.s("order_state")));
            // back from Alipay, the status poll finds the order paid
            c.pause().resume();
            idle();
            assertTrue(pay.isFinishing());
            assertTrue(after.isFinishing());
            assertEquals(PayOkActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals("支付宝+额度支付", order.s("paytype"));
            // The quota part is kept on the order as owe_quota, equal to the 157 used.
            assertEquals("157.00", order.s("owe_quota"));
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void payOkListsTheOrdersToConfirm() {
        login(CERTIFIED, PASSWORD);
        Row waiting = server().placeOrder("10001", "1009|2", "new", "");
        // as if made from the member's requirement 5001
        waiting.put("need_order_id", "5001");
        Activity ok = launch(PayOkActivity.class);
        ViewGroup cards = view(ok, R.id.ll_home_requirement);
        // The first child of the list is its heading, so the newest order is read from the last
        // child.
        assertEquals("您有新订单需确认", ((TextView) cards.getChildAt(0)).getText().toString());
        View card = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("柚木方木 二等 4000×100×100", ((TextView) card.findViewById(R.id.tv_home_requirement_name)).getText().toString());
        click(card.findViewById(R.id.tv_home_requirement_gen_order));
        assertEquals(waiting.s("approval_id"), nextStarted().getStringExtra("approval_id"));
        click(card.findViewById(R.id.tv_home_requirement_see_detail));
        assertEquals("5001", nextStarted().getStringExtra("order_id"));
        // Clicking the container itself does nothing, so only the back button closes the screen.
        click(cards);
        assertFalse(ok.isFinishing());
        click(view(ok, R.id.tv_back));
        assertTrue(ok.isFinishing());
    }

    @Test
    public void choosePaymentByRoute() {
        login(CERTIFIED, PASSWORD);
        ARouter.getInstance().build("/order/payment").withString("order_amount", "657.00")
                .withDouble("available_quota", 500).withString("payment_type", "3").navigation();
        Activity choose = follow();
        assertEquals(ChoosePaymentActivity.class, choose.getClass());
        // quota alone can't pay the order
        assertEquals(View.GONE, view(choose, R.id.rb_choose_payment_balance).getVisibility());
        confirmQuota(choose, "");
        assertEquals("请输入使用额度", toast());
        confirmQuota(choose, "1.2.");
        assertEquals("请输入使用额度", toast());
        // 700 exceeds the order amount; 600 stays below it but is over the 500 quota, and each
        // gets its own toast.
        confirmQuota(choose, "700");
        assertEquals("额度超出订单金额", toast());
        confirmQuota(choose, "600");
        assertEquals("额度超出使用上限", toast());
        confirmQuota(choose, "200");
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("3", result.getStringExtra("payment_type"));
        // The used quota comes back as the text of a double, so 200 reads "200.0".
        assertEquals("200.0", result.getStringExtra("used_quota"));
    }
}
