/*
 * Drives the login and account screens end to end against the stub shop server, and checks both
 * the screens' toasts and the rows the server ends up holding. Every test swaps RxJava's
 * computation scheduler for a hand-moved TestScheduler before it runs and restores it afterwards.
 * tap moves that clock past the click throttle before clicking. member seeds a server-side account
 * with a finished profile and a known payment password. Routes opened through ARouter are picked
 * up with follow(), and started activities are read back with nextStarted() or started().
 */
package com.lorverex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.ChangePasswordActivity;
import com.lorverex.activity.FindPasswordActivity;
import com.lorverex.activity.LoginActivity;
import com.lorverex.activity.LoginWithQRCodeActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.RegisterActivity;
import com.lorverex.activity.RegisterActivity2;
import com.lorverex.activity.login.SelectTypeActivity;
import com.lorverex.activity.login.SelectTypeActivity2;
import com.lorverex.activity.login.WXBindPhoneActivity;
import com.lorverex.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import shopstub.ShopState;

/** SMS-code and WeChat login, QR login, registration with profile, password reset and change. */
public class LoginTest extends AppTest {

    /** Clicks are throttled on the computation clock; this one moves only when a test taps. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void useClock() {
        // Every computation-scheduler lookup made during the test gets the test clock, so
        // throttled click streams only see time pass when a test moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        // Passing null resets RxJava's handler so later tests get the real computation scheduler
        // again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private void tap(View v) {
        // Moves the test clock two seconds first so a throttled button takes each tap as a new
        // click rather than a repeat of the previous one; plain click is used where only one click
        // is needed.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        click(v);
    }

    private static String started() {
        Intent next = nextStarted();
        // nextStarted yields null when nothing was started, and that null is passed through so
        // tests can assert no screen opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A member the server knows, with a finished profile. */
    private static ShopState.Row member(String mobile, String password) {
        // paypwd 246810 is the old payment password payPassword later types. An empty wx_unionid
        // leaves the account unbound until a test sets one. if_need_step2 "0" marks the profile as
        // complete.
        ShopState.Row m = new ShopState.Row().with("member_id", server().nextId("member")).with("member_mobile", mobile)
                .with("password", password).with("paypwd", "246810").with("member_truename", "林木").with("company_name", "林木贸易")
                .with("is_limit", "1").with("if_need_step2", "0").with("wx_unionid", "");
        // Adding the row to the server's member list is what lets login, lookups by mobile and
        // code requests find this account.
        server().members.add(m);
        return m;
    }

    @Test
    public void smsCodeLogin() {
        String mobile = "13800000002";
        LoginActivity login = launch(LoginActivity.class);
        // With the phone field still empty, asking for a code only produces the invalid-number
        // toast.
        click(view(login, R.id.tv_getnum));
        assertEquals("请输入正确的手机号", toast());

        type(view(login, R.id.et_login_username), mobile);
        click(view(login, R.id.tv_getnum));
        assertEquals("验证码已发送", toast());
        // Reads back the code the server issued to this mobile under code type 9, the type the
        // SMS-login request used here.
        String code = server().captcha(mobile, "9");
        // Picks a six-digit code that surely differs from the real one: if the issued code is
        // 000000 the wrong guess is 111111, otherwise 000000.
        type(view(login, R.id.et_login_num), code.equals("000000") ? "111111" : "000000");
        // The login button becomes clickable once a code is entered, even a wrong one, so the
        // server's rejection is what gets tested.
        assertTrue(view(login, R.id.tv_login_num).isClickable());
        click(view(login, R.id.tv_login_num));
        assertEquals("验证码错误", toast());

        type(view(login, R.id.et_login_num), code);
        click(view(login, R.id.tv_login_num));
        assertEquals(MainActivity.class.getName(), started());
        // The session key the app stores under userKey must equal the key the server holds for
        // this member.
        assertEquals(server().memberByMobile(mobile).s("key"), SPUtil.getString("userKey"));

        // the code is spent: a second login with it is refused
        LoginActivity again = launch(LoginActivity.class);
        // The fresh screen requests no new code, so the server can only be checking the already
        // used one.
        type(view(again, R.id.et_login_num), code);
        click(view(again, R.id.tv_login_num));
        assertEquals("验证码错误", toast());
    }

    /** WeChat's reply logs a bound member in, sends an unbound one to bind a phone, and a bad code fails. */
    @Test
    public void wechatLoginAndBind() throws Exception {
        // Giving this member a unionid makes it the account WeChat login should land on directly.
        ShopState.Row bound = member("13755550003", "123456").with("wx_unionid", "wx-union-1");
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.wx_image));
        // Simulates WeChat returning an auth code to the app; the stub server maps that code to a
        // unionid.
        weChatReplies("wx-code-1");
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(bound.s("key"), SPUtil.getString("userKey"));

        LoginActivity again = launch(LoginActivity.class);
        // tap, not click: a second press on the WeChat button would otherwise fall inside the
        // throttle window of the first.
        tap(view(again, R.id.wx_image));
        weChatReplies("wx-code-unknown");
        assertEquals("授权失败", toast());
        // A failed authorisation opens no screen.
        assertNull(started());

        // A second reply on the same screen, this time with a unionid no member has, leads to the
        // bind screen and not to the main screen.
        weChatReplies("wx-code-2");
        Intent next = nextStarted();
        assertEquals("wx-union-2", next.getStringExtra("wx_unionid"));
        // Launches the bind screen with the intent the login screen produced, so it receives the
        // unionid extra.
        WXBindPhoneActivity bind = launch(WXBindPhoneActivity.class, next);
        // An existing account without a unionid; binding should attach the WeChat id to it rather
        // than create a new member.
        ShopState.Row m = member("13755550004", "123456");
        click(view(bind, R.id.tv_yzm));
        assertEquals("请输入正确的手机号", toast());
        type(view(bind, R.id.et_phone), m.s("member_mobile"));
        click(view(bind, R.id.tv_yzm));
        assertEquals("验证码已发送", toast());
        // Bind-phone codes are issued under code type 10.
        type(view(bind, R.id.et_yzm), server().captcha(m.s("member_mobile"), "10"));
        click(view(bind, R.id.tv_next));

        assertEquals(MainActivity.class.getName(), started());
        // Binding writes the unionid onto the server row of the phone's owner.
        assertEquals("wx-union-2", m.s("wx_unionid"));
        assertEquals(m.s("key"), SPUtil.getString("userKey"));
        assertTrue(SPUtil.getBoolean("bind_weixin"));
    }

    /** The route with a username shows who logs in; the password logs them in. */
    @Test
    public void qrCodeLogin() {
        ShopState.Row m = member("13755550005", "qr1234");
        // Opens the QR login route the way a scan would, with the username already filled in.
        ARouter.getInstance().build("/user/login/qr").withString("username", "13755550005").navigation();
        LoginWithQRCodeActivity qr = (LoginWithQRCodeActivity) follow();
        assertEquals("林木", text(qr, R.id.tv_user_info_username));
        // The level line shows the company name with the certified prefix, taken from the member's
        // company_name.
        assertEquals("已认证：林木贸易", text(qr, R.id.tv_user_info_member_level));

        // Each press uses tap so the three successive attempts are not throttled into one.
        tap(view(qr, R.id.tv_login));
        assertEquals("请输入密码", toast());
        type(view(qr, R.id.et_login_with_code_password), "qr9999");
        tap(view(qr, R.id.tv_login));
        assertEquals("手机号或密码错误", toast());
        type(view(qr, R.id.et_login_with_code_password), "qr1234");
        tap(view(qr, R.id.tv_login));
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(m.s("key"), SPUtil.getString("userKey"));
        // After QR login the stored password is empty, so the plain password is not kept on the
        // device.
        assertEquals("", SPUtil.getString("password"));

        // An unknown username makes the screen finish itself at once with the no-account toast.
        ARouter.getInstance().build("/user/login/qr").withString("username", "13755550099").navigation();
        assertTrue(follow().isFinishing());
        assertEquals("账号不存在", toast());
    }

    /** Register from the login screen, name and company, industry and role; then log in. */
    @Test
    public void register() {
        String mobile = "13755550006";
        click(view(launch(LoginActivity.class), R.id.tv_login_register));
        RegisterActivity reg = (RegisterActivity) follow();
        // Next stays disabled until the fields are filled.
        assertFalse(view(reg, R.id.tv_next).isClickable());
        // CERTIFIED is a mobile the seeded data already has, so asking for a code is refused
        // before any SMS goes out.
        type(view(reg, R.id.et_phone), CERTIFIED);
        click(view(reg, R.id.tv_yzm));
        assertEquals("该手机号已注册", toast());
        type(view(reg, R.id.et_phone), mobile);
        click(view(reg, R.id.tv_yzm));
        // Registration codes are issued under code type 4.
        type(view(reg, R.id.et_yzm), server().captcha(mobile, "4"));
        type(view(reg, R.id.et_password), "abc123");
        // The repeat differs by one character: the button becomes enabled, but the passwords must
        // match before the form is sent.
        type(view(reg, R.id.et_repassword), "abc124");
        assertTrue(view(reg, R.id.tv_next).isClickable());
        click(view(reg, R.id.tv_next));
        assertEquals("两次密码输入不一致", toast());
        type(view(reg, R.id.et_repassword), "abc123");
        click(view(reg, R.id.tv_next));

        RegisterActivity2 reg2 = (RegisterActivity2) follow();
        click(view(reg2, R.id.tv_ok));
        assertEquals("请填写姓名和公司名称", toast());
        type(view(reg2, R.id.et_username), "王森");
        type(view(reg2, R.id.et_company), "森林家居");
        click(view(reg2, R.id.tv_ok));

        SelectTypeActivity purpose = (SelectTypeActivity) follow();
        click(view(purpose, R.id.tv_submit));
        assertEquals("请选择行业或填写自定义信息", toast());
        RecyclerView purposes = view(purpose, R.id.rv_list);
        // The list holds one entry per server purpose plus one extra entry.
        assertEquals(server().purposes.size() + 1, purposes.getAdapter().getItemCount());
        click(purposes.findViewHolderForAdapterPosition(0).itemView);
        // Picking an entry changes the submit label to the next-step text.
        assertEquals("下一步", text(purpose, R.id.tv_submit));
        click(view(purpose, R.id.tv_submit));

        SelectTypeActivity2 role = (SelectTypeActivity2) follow();
        click(view(role, R.id.tv_submit));
        assertEquals("请选择角色或输入自定义角色", toast());
        // Position 1 is picked so the test can show the saved role id is the second role, not
        // simply the first.
        click(((RecyclerView) view(role, R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView);
        click(view(role, R.id.tv_submit));
        assertEquals(MainActivity.class.getName(), started());

        ShopState.Row m = server().memberByMobile(mobile);
        assertEquals("王森", m.s("member_truename"));
        assertEquals("森林家居", m.s("company_name"));
        // The chosen positions map straight to the server lists: purpose row 0 and role row 1.
        assertEquals(server().purposes.get(0).s("purpose_id"), m.s("member_purposeid"));
        assertEquals(server().roles.get(1).s("role_id"), m.s("member_roleid"));
        // The new password works right away; login returns the started intent.
        assertEquals(MainActivity.class.getName(), login(mobile, "abc123").getComponent().getClassName());
    }

    /** Reset the login password from the login screen; the old one fails, the new one works. */
    @Test
    public void resetPassword() {
        String mobile = "13755550007";
        ShopState.Row m = member(mobile, "old123");
        LoginActivity login = launch(LoginActivity.class);
        // The forgot-password link belongs to the password tab, so that tab is opened first.
        click(view(login, R.id.ll_password_tab));
        click(view(login, R.id.tv_login_forget));
        FindPasswordActivity find = (FindPasswordActivity) follow();
        assertEquals("找回密码", text(find, R.id.tv_title));
        tap(view(find, R.id.tv_find_code));
        assertEquals("请输入手机号", toast());
        // A five-digit number gets the same prompt as an empty field, so length is checked as well
        // as presence.
        type(view(find, R.id.et_find_account), "13755");
        tap(view(find, R.id.tv_find_code));
        assertEquals("请输入手机号", toast());
        type(view(find, R.id.et_find_account), mobile);
        tap(view(find, R.id.tv_find_code));
        assertEquals("验证码请求已提交", toast());
        tap(view(find, R.id.btn_find_commit));
        assertEquals("请输入短信验证码", toast());
        // Reset codes for the login password are issued under code type 3.
        type(view(find, R.id.et_find_code), server().captcha(mobile, "3"));
        type(view(find, R.id.et_find_new_psw), "new456");
        type(view(find, R.id.et_find_confirm_psw), "new457");
        tap(view(find, R.id.btn_find_commit));
        assertEquals("两次密码不一致，请重新输入", toast());
        type(view(find, R.id.et_find_confirm_psw), "new456");
        tap(view(find, R.id.btn_find_commit));
        assertEquals("密码已重置", toast());
        // A successful reset closes the screen.
        assertTrue(find.isFinishing());
        assertEquals("new456", m.s("password"));

        // login returns null when it fails, and the wrong-credentials toast is shown.
        assertNull(login(mobile, "old123"));
        assertEquals("手机号或密码错误", toast());
        assertEquals(MainActivity.class.getName(), login(mobile, "new456").getComponent().getClassName());

        // the payment password: type 7 codes, the pay-password endpoint
        ARouter.getInstance().build("/user/reset").withInt("password_type", 1).navigation();
        FindPasswordActivity pay = (FindPasswordActivity) follow();
        assertEquals("找回支付密码", text(pay, R.id.tv_title));
        // The account field is pre-filled with the mobile of the member logged in above.
        assertEquals(mobile, text(pay, R.id.et_find_account));
        tap(view(pay, R.id.tv_find_code));
        type(view(pay, R.id.et_find_code), server().captcha(mobile, "7"));
        type(view(pay, R.id.et_find_new_psw), "135790");
        type(view(pay, R.id.et_find_confirm_psw), "135790");
        tap(view(pay, R.id.btn_find_commit));
        assertEquals("密码已重置", toast());
        assertEquals("135790", m.s("paypwd"));
        // Resetting the payment password leaves the login password as it was.
        assertEquals("new456", m.s("password"));
    }

    /** Change the login password by the route as Settings opens it; the session ends and login opens. */
    @Test
    public void changePassword() {
        String mobile = "13755550008";
        ShopState.Row m = member(mobile, "old123");
        // Changing the password needs a session, because the screen shows the logged-in account.
        login(mobile, "old123");
        ARouter.getInstance().build("/user/setting/password").withInt("password_type", 0).navigation();
        ChangePasswordActivity change = (ChangePasswordActivity) follow();
        assertEquals(mobile, text(change, R.id.tv_change_password_account));

        // Validation runs in a fixed order: a missing old password, then the new and repeat fields
        // not matching, then a new password under six characters. Only then is the server asked,
        // and it answers that the old password is wrong.
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("请输入旧密码", toast());
        type(view(change, R.id.et_change_password_origin), "bad123");
        type(view(change, R.id.et_change_password_new), "new456");
        type(view(change, R.id.et_change_password_repeat), "new457");
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("两次密码不匹配", toast());
        type(view(change, R.id.et_change_password_new), "new45");
        type(view(change, R.id.et_change_password_repeat), "new45");
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("密码长度不能小于六位", toast());
        type(view(change, R.id.et_change_password_new), "new456");
        type(view(change, R.id.et_change_password_repeat), "new456");
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("原密码错误", toast());
        type(view(change, R.id.et_change_password_origin), "old123");
        tap(view(change, R.id.tv_change_password_save));

        assertEquals("操作成功", toast());
        assertEquals("new456", m.s("password"));
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so no screen of the ended
        // session stays on the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtil.getString("userKey"));
        // The session key is cleared but the mobile is kept, presumably to pre-fill the next
        // login.
        assertEquals(mobile, SPUtil.getString("userMobile"));
    }

    /** Change the payment password (type 1, as Settings opens it), and set one (type 2). */
    @Test
    public void payPassword() {
        String mobile = "13755550009";
        ShopState.Row m = member(mobile, "old123");
        login(mobile, "old123");
        ARouter.getInstance().build("/user/setting/password").withInt("password_type", 1).navigation();
        Activity change = follow();
        // For type 1 the old value is checked against paypwd, the 246810 seeded by member, so
        // 111111 is rejected.
        type(view(change, R.id.et_change_password_origin), "111111");
        type(view(change, R.id.et_change_password_new), "135790");
        type(view(change, R.id.et_change_password_repeat), "135790");
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("原支付密码错误", toast());
        type(view(change, R.id.et_change_password_origin), "246810");
        tap(view(change, R.id.tv_change_password_save));
        assertEquals("操作成功", toast());
        assertEquals("135790", m.s("paypwd"));
        assertEquals("old123", m.s("password"));

        ARouter.getInstance().build("/user/setting/password").withInt("password_type", 2).navigation();
        Activity set = follow();
        // Type 2 sets a payment password, so the old-password row is hidden and only the new and
        // repeat fields are filled.
        assertEquals(View.GONE, view(set, R.id.ll_change_password_origin).getVisibility());
        type(view(set, R.id.et_change_password_new), "112233");
        type(view(set, R.id.et_change_password_repeat), "112233");
        tap(view(set, R.id.tv_change_password_save));
        assertEquals("操作成功", toast());
        assertEquals("112233", m.s("paypwd"));
        // Changing payment passwords does not end the session, unlike changing the login password.
        assertTrue(SPUtil.getString("userKey").length() > 0);
    }
}
