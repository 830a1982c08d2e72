/*
 * Checks people management, the customer-manager list and feedback against the stub server. Each
 * test logs in, drives a screen or its popup, and then reads back either the rows the server
 * created or the intent the app started.
 */
package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.ConsumerManagerListActivity;
import com.lorverex.activity.ManagePeopleActivity;
import com.lorverex.activity.SuggestionFeedbackActivity;

import org.junit.Test;

import shopstub.ShopState.Row;

/** People management, customer managers and feedback. */
public class TeamTest extends UserBase {

    @Test
    public void managerAddsASalesmanToTheCompany() {
        Row me = memberLike(CERTIFIED);
        login(me.s("member_mobile"), PASSWORD);
        ManagePeopleActivity manage = launch(ManagePeopleActivity.class);
        ViewGroup managers = view(manage, R.id.ll_contain);
        // The company starts with one manager, whose name is shown in the first row.
        assertEquals(1, managers.getChildCount());
        assertEquals("张经理", ((TextView) managers.getChildAt(0).findViewById(R.id.tv_people_manager_item_name)).getText().toString());

        click(view(manage, R.id.tv_header_add_salesman));
        // The add-salesman form lives in a popup, so its fields are found through the popup's
        // content view.
        View form = popup().getContentView();
        EditText name = form.findViewById(R.id.et_popup_add_salesman_name);
        EditText phone = form.findViewById(R.id.et_popup_add_salesman_phone);
        View ok = form.findViewById(R.id.tv_popup_add_salesman_confirm);
        // Submitting the empty form reports the missing name first, then the missing phone.
        click(ok);
        assertEquals("请输入业务员姓名", toast());
        type(name, "孙业务");
        click(ok);
        assertEquals("请输入业务员电话", toast());
        // Swapping the first three digits for "135" gives a mobile of the same length that differs
        // from the manager's own.
        String mobile = "135" + me.s("member_mobile").substring(3);
        type(phone, mobile);
        click(ok);
        assertEquals("操作成功!", toast());
        assertTrue(!popup().isShowing());
        // The new member is created in the manager's company, with buyer_role "2" and the entered
        // name.
        Row added = server().memberByMobile(mobile);
        assertEquals(me.s("company_id"), added.s("company_id"));
        assertEquals("2", added.s("buyer_role"));
        assertEquals("孙业务", added.s("member_truename"));
    }

    @Test
    public void customerManagerIsCalledAfterConfirmation() {
        login(CERTIFIED, PASSWORD);
        ConsumerManagerListActivity list = launch(ConsumerManagerListActivity.class);
        RecyclerView rv = view(list, R.id.rv_consumer_manager_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        confirm();
        // Without the CALL_PHONE permission, confirming starts nothing.
        assertNull("no call without CALL_PHONE", nextStarted());

        grantPermissions();
        // The screen is launched again after the permission is granted. The same tap and
        // confirmation then start ACTION_CALL to the first manager's number.
        list = launch(ConsumerManagerListActivity.class);
        rv = view(list, R.id.rv_consumer_manager_list);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        confirm();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    @Test
    public void feedbackNeedsAReasonThenReachesServer() {
        Row me = memberLike(CERTIFIED);
        login(me.s("member_mobile"), PASSWORD);
        SuggestionFeedbackActivity feedback = launch(SuggestionFeedbackActivity.class);
        ViewGroup tags = view(feedback, R.id.fixed_flow_layout);
        // The flow layout holds five reason tags, and submitting needs at least one of them
        // selected.
        assertEquals(5, tags.getChildCount());
        click(view(feedback, R.id.btn_order_confirm));
        assertEquals("请至少确定一个原因", toast());
        click(tags.getChildAt(1));
        type(view(feedback, R.id.et_suggestion), "希望早点到货");
        click(view(feedback, R.id.btn_order_confirm));
        assertEquals("操作成功", toast());
        assertTrue(feedback.isFinishing());
        Row sent = server().find(server().feedbacks, "member_id", me.s("member_id"));
        // Tag index 1 is sent as its label in "feedback_tag", with the typed text in "feedback"
        // and "from" set to "buyer".
        assertEquals("物流问题", sent.s("feedback_tag"));
        assertEquals("希望早点到货", sent.s("feedback"));
        assertEquals("buyer", sent.s("from"));
    }
}
