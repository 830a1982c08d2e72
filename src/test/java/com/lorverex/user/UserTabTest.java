/*
 * Robolectric tests of the user tab. Each test copies a seeded member with memberLike, so it can
 * change that copy's fields freely, then logs in and opens the tab with userTab. It then checks
 * the texts and visibilities shown and taps entries, reading which activity each tap started.
 */
package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorverex.R;
import com.lorverex.activity.MainActivity;

import org.junit.Test;

import shopstub.ShopState.Row;

/** The user tab. */
public class UserTabTest extends UserBase {

    @Test
    public void certifiedTabShowsQuotaAndOpensEachEntry() {
        // The quota is set on the copy before login, so the tab reads it; 80000.00 must appear
        // grouped with a comma and a ￥ prefix.
        Row me = memberLike(CERTIFIED).with("available_quota", "80000.00");
        MainActivity main = userTab(me);
        assertEquals("张经理", text(main, R.id.tvUserInfoUsername));
        assertEquals("示例木业有限公司", text(main, R.id.tvUserInfoMemberLevel));
        assertEquals("￥80,000.00", text(main, R.id.tv_ed));
        assertEquals("当前等级：金牌会员", text(main, R.id.tv_viplev));
        assertEquals(View.VISIBLE, view(main, R.id.tv_rz).getVisibility());
        assertEquals(View.GONE, view(main, R.id.tv_wrz).getVisibility());

        // entries and screens are parallel arrays: tapping entries[i] must start screens[i], so an
        // added entry needs its screen at the same index.
        int[] entries = {R.id.iv_order_offline, R.id.iv_order_online, R.id.ll_msg, R.id.ll_kf, R.id.ll_edu,
                R.id.ll_user_info_feedback, R.id.ll_user_info_manage_people, R.id.ll_user_info_consumer_manager,
                R.id.ll_user_info_order_analyze, R.id.ll_user_info_all_collection, R.id.iv_user_info_setting,
                R.id.ll__user_info_all_requirement};
        String[] screens = {"OrderOfflineActivity", "OrderActivity", "NewMessageActivity", "ConsultActivity", "BalanceActivity",
                "SuggestionFeedbackActivity", "ManagePeopleActivity", "ConsumerManagerListActivity",
                "OrderAnalyzeActivity", "CollectionActivity", "SettingsActivity", "RequirementOrderActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(view(main, entries[i]));
            // startedClass takes the next started intent and strips its package, so each tap's
            // activity is checked on its own.
            assertEquals(screens[i], startedClass());
        }
        click(view(main, R.id.ll_user_info_address));
        // The address screen is checked by class-name suffix, together with the address_management
        // extra it must carry.
        Intent address = nextStarted();
        assertTrue(address.getComponent().getClassName().endsWith("AddressListActivity"));
        assertTrue(address.getBooleanExtra("address_management", false));
    }

    @Test
    public void uncertifiedBuyerIsAskedToCertifyAndMayNotManage() {
        Row me = memberLike("13800000003").with("buyer_role", "2");
        MainActivity main = userTab(me);
        assertEquals("王先生", text(main, R.id.tvUserInfoUsername));
        assertEquals("认证后获取", text(main, R.id.tv_ed));
        assertEquals(View.GONE, view(main, R.id.ll_ed).getVisibility());
        assertEquals(View.GONE, view(main, R.id.tv_viplev).getVisibility());
        assertEquals(View.GONE, view(main, R.id.tv_rz).getVisibility());

        click(view(main, R.id.ll_edu));
        // Tapping the quota entry starts nothing for this member.
        assertNull(nextStarted());
        click(view(main, R.id.ll_user_info_manage_people));
        assertEquals("无权操作", toast());
        // Even after the refusal toast, no activity may have been started.
        assertNull(nextStarted());
        click(view(main, R.id.tv_wrz));
        assertEquals("RZActivity", startedClass());
    }
}
