/*
 * Exercises the account screens against the stub server for a logged-in member. It checks the
 * form's validation toasts, the member row the server now holds, and the values saved in
 * preferences. Each test logs in with the mobile of the row memberLike returns, then reads that
 * same row afterwards, so changes made through the app show up on it. tapPhoto waits for layout
 * before it reaches into the photo grid's view holders.
 */
package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorverex.R;
import com.lorverex.activity.AccountInfoActivity;
import com.lorverex.activity.CompanyInfoActivity;
import com.lorverex.activity.RZActivity;
import com.lorverex.util.SPUtil;

import org.junit.Test;

import shopstub.ShopState.Row;

/** Account info, certification, company info. */
public class AccountTest extends UserBase {

    @Test
    public void genderChangeSavesWithTheSamePhone() {
        Row me = memberLike(CERTIFIED);
        login(me.s("member_mobile"), PASSWORD);
        AccountInfoActivity account = launch(AccountInfoActivity.class);
        assertEquals("男", text(account, R.id.tv_account_info_gentle));
        click(view(account, R.id.tv_account_info_gentle));
        clickInPopup(R.id.tv_popup_change_gender_woman);
        assertEquals("女", text(account, R.id.tv_account_info_gentle));
        click(view(account, R.id.menu_info_save));
        assertEquals("操作成功", toast());
        // The server row and the preference both store the chosen 女 as "2".
        assertEquals("2", me.s("sex"));
        assertEquals("2", SPUtil.getString("userSex"));
        assertTrue(account.isFinishing());
    }

    @Test
    public void phoneIsCheckedAndANewOneForcesFreshLogin() {
        Row me = memberLike(CERTIFIED);
        login(me.s("member_mobile"), PASSWORD);
        AccountInfoActivity account = launch(AccountInfoActivity.class);
        EditText phone = view(account, R.id.et_account_info_phone);
        assertEquals(me.s("member_mobile"), phone.getText().toString());
        // A seven-digit number fails the format check before any request changes the phone.
        type(phone, "1390000");
        click(view(account, R.id.menu_info_save));
        assertEquals("手机号格式不正确", toast());

        // Replacing the first three digits keeps the length, so an 11-digit mobile such as
        // "13800000003" becomes "13600000003": still well formed, but a different number.
        String fresh = "136" + me.s("member_mobile").substring(3);
        type(phone, fresh);
        click(view(account, R.id.menu_info_save));
        assertEquals("修改成功，请重新登录", toast());
        assertEquals(fresh, me.s("member_mobile"));
        assertEquals(fresh, SPUtil.getString("userMobile"));
        // Changing the phone empties the stored key and opens LoginActivity. The new mobile is
        // kept for the login form.
        assertEquals("", SPUtil.getString("userKey"));
        Intent next = nextStarted();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void certificationChecksNamesUploadsPhotosAndSubmits() throws Exception {
        Row me = memberLike("13800000003");
        login(me.s("member_mobile"), PASSWORD);
        RZActivity rz = launch(RZActivity.class);
        EditText name = view(rz, R.id.tv_name);
        EditText company = view(rz, R.id.tv_company_name);
        assertEquals("王先生", name.getText().toString());
        assertEquals("新客装饰工作室", company.getText().toString());
        // Each blank field is refused on its own: the name first, then the company name once the
        // name is filled in.
        type(name, "");
        click(view(rz, R.id.tv_submit));
        assertEquals("真实姓名不能为空", toast());
        type(name, "王二");
        type(company, "");
        click(view(rz, R.id.tv_submit));
        assertEquals("公司名称不能为空", toast());
        type(company, "新客装饰有限公司");

        RecyclerView photos = view(rz, R.id.rv_requirement_recycler_view_photo);
        // Three photos are picked from the album. After that the grid holds three tiles and no add
        // tile.
        for (int i = 0; i < 3; i++) {
            tapPhoto(photos, i);
            clickInPopup(R.id.tv_popup_change_avatar_album);
            pickPhoto(rz);
        }
        assertEquals("the add tile is gone at 3", 3, photos.getAdapter().getItemCount());
        // Tapping a filled tile asks for confirmation, and after confirming the adapter still
        // reports three items. Tile 2 is then filled again from the album.
        tapPhoto(photos, 0);
        confirm();
        assertEquals(3, photos.getAdapter().getItemCount());
        tapPhoto(photos, 2);
        clickInPopup(R.id.tv_popup_change_avatar_album);
        pickPhoto(rz);

        click(view(rz, R.id.tv_submit));
        assertEquals("资料已提交，请等待审核", toast());
        assertTrue(rz.isFinishing());
        Row cert = server().find(server().certifications, "member_id", me.s("member_id"));
        assertEquals("王二", cert.s("cust_name"));
        assertEquals("新客装饰有限公司", cert.s("company_name"));
        // The certification row keeps the uploaded file names in one comma-separated field. Each
        // name must be a key in the server's uploads.
        String[] names = cert.s("img_path").split(",");
        assertEquals(3, names.length);
        for (String n : names) {
            assertTrue(n, server().uploads.containsKey(n));
        }
    }

    @Test
    public void companyInfoShowsNameAndAddress() {
        login(CERTIFIED, PASSWORD);
        CompanyInfoActivity company = launch(CompanyInfoActivity.class);
        assertEquals("示例木业有限公司", text(company, R.id.et_company_info_name));
        assertEquals("江苏省苏州市太仓港区木材市场8号", text(company, R.id.tv_company_info_address));
    }

    private static void tapPhoto(RecyclerView photos, int position) {
        // Idling first lets the RecyclerView lay out, because findViewHolderForAdapterPosition
        // returns null for a position that has no bound holder.
        idle();
        click(photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_photo));
    }
}
