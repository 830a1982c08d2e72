/*
 * Tests the address list and its add and edit screen against address rows kept by the stub server.
 * list logs a member in and stores its row in me, which address and mine then use to create and
 * query that member's rows, so list must run first in each test. Rows inserted directly only
 * appear after the list activity is launched again with the same intent. row waits for layout and
 * returns either a whole item or one view inside it.
 */
package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.AddressAddActivity;
import com.lorverex.activity.AddressListActivity;
import com.lorverex.entity.AddressBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import shopstub.ShopState.Row;

/** The address book, in manage and pick mode, with the add and edit screen. */
public class AddressTest extends UserBase {

    /**
     * Set by list and null until then; address and mine both dereference it.
     */
    private Row me;

    private AddressListActivity list(boolean manage) {
        me = memberLike(CERTIFIED);
        login(me.s("member_mobile"), PASSWORD);
        return launch(AddressListActivity.class, new Intent(app(), AddressListActivity.class).putExtra("address_management", manage));
    }

    private Row address(String name, String isDefault) {
        // Builds an address owned by the member, with a fresh id from the server's "address"
        // sequence. isDefault is the string "1" or "0", as the server stores it.
        Row a = new Row().with("address_id", server().nextId("address")).with("member_id", me.s("member_id")).with("true_name", name)
                .with("mob_phone", "13911112222").with("area_info", "江苏省 苏州市 太仓市").with("address", "港区1号").with("is_default", isDefault);
        // Adds the row while holding the server object's lock, the same monitor that any other
        // code synchronizing on the server uses for these lists.
        synchronized (server()) {
            server().addresses.add(a);
        }
        return a;
    }

    private List<Row> mine() {
        return server().all(server().addresses, "member_id", me.s("member_id"));
    }

    private static View row(Activity list, int position, int id) {
        idle();
        View item = ((RecyclerView) view(list, R.id.rv_address_list)).findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 selects the whole item view, which is what a tap on the row itself needs.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void addScreenChecksItsFieldsThenAddsAndEdits() throws Exception {
        AddressListActivity list = list(true);
        click(view(list, R.id.btn_address_list_add));
        AddressAddActivity add = (AddressAddActivity) follow();
        View save = view(add, R.id.tv_address_save);
        click(save);
        assertEquals("请输入收货人姓名", toast());
        type(view(add, R.id.et_address_add_user), "赵收货");
        type(view(add, R.id.et_address_add_phone), "1391111");
        // Repeated taps on the same save button go through clickAgain. The toasts show each check
        // in turn: name, phone, area, then detail.
        clickAgain(save);
        assertEquals("手机号格式不正确", toast());
        type(view(add, R.id.et_address_add_phone), "13911112222");
        clickAgain(save);
        assertEquals("请选择所在地区", toast());
        click(view(add, R.id.rl_address_province));
        // The area picker is an AlertDialog whose custom frame holds an EditText. The area string
        // is typed into it and confirmed with the positive button.
        AlertDialog area = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) area.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("上海市 上海市 闵行区");
        area.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        clickAgain(save);
        assertEquals("请输入详细地址", toast());
        type(view(add, R.id.et_address_detail), "七宝镇2号");
        clickAgain(save);
        assertEquals("保存成功", toast());
        assertTrue(add.isFinishing());
        assertEquals(1, mine().size());
        Row saved = mine().get(0);
        assertEquals("上海市 上海市 闵行区", saved.s("area_info"));
        // The member's first address is saved as the default.
        assertEquals("1", saved.s("is_default"));

        // Relaunching with the original intent reloads the list, so the saved address appears at
        // position 0.
        list = launch(AddressListActivity.class, list.getIntent());
        click(row(list, 0, 0));
        add = (AddressAddActivity) follow();
        assertEquals("七宝镇2号", text(add, R.id.et_address_detail));
        type(view(add, R.id.et_address_detail), "七宝镇3号");
        click(view(add, R.id.tv_address_save));
        assertEquals(1, mine().size());
        // The same server row changed and the count stayed at 1, so saving from the edit screen
        // updates the address rather than adding one.
        assertEquals("七宝镇3号", saved.s("address"));
    }

    @Test
    public void setDefaultAndDeleteAfterConfirmation() {
        AddressListActivity list = list(true);
        Row first = address("甲", "1");
        Row second = address("乙", "0");
        list = launch(AddressListActivity.class, list.getIntent());
        click(row(list, 0, R.id.tv_address_default));
        assertEquals("已经是默认了", toast());
        // Making the second address the default clears the flag on the first.
        click(row(list, 1, R.id.tv_address_default));
        assertEquals("1", second.s("is_default"));
        assertEquals("0", first.s("is_default"));

        click(row(list, 0, R.id.tv_address_delete));
        // Tapping delete alone removes nothing. Only confirming removes the address, after which
        // the list shows one item.
        assertEquals(2, mine().size());
        confirm();
        assertEquals(1, mine().size());
        assertEquals(1, ((RecyclerView) view(list, R.id.rv_address_list)).getAdapter().getItemCount());
    }

    @Test
    public void pickModeReturnsTheAddressAndManageModeEdits() {
        AddressListActivity list = list(false);
        Row a = address("甲", "1");
        list = launch(AddressListActivity.class, list.getIntent());
        // With address_management false, tapping a row finishes the list with RESULT_OK and
        // returns the picked entity as the "address_info" extra.
        click(row(list, 0, 0));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean.AddressListEntity picked =
                (AddressBean.AddressListEntity) shadowOf(list).getResultIntent().getSerializableExtra("address_info");
        assertEquals(a.s("address_id"), picked.getAddress_id());

        list = launch(AddressListActivity.class, list.getIntent());
        // The edit menu switches to edit mode and is relabelled 取消. In that mode a row tap opens
        // AddressAddActivity instead of returning the address.
        click(view(list, R.id.menu_collection_list_edit));
        assertEquals("取消", text(list, R.id.menu_collection_list_edit));
        click(row(list, 0, 0));
        assertEquals("AddressAddActivity", startedClass());
    }
}
