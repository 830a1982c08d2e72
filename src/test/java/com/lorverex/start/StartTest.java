/*
 * Drives the app from launch through sign-in and session loss, checking the screens it opens and
 * the values it leaves in shared preferences. waitStarted and screen reduce the next started
 * activity to a bare class name for each test to compare, and privacy returns the dialog that must
 * be showing at that moment. Tests that launch SplashActivity set or clear the "privateshow" flag
 * first, because that flag decides whether the consent dialog appears before routing. The password
 * and expiry tests rely on the stub server: its member row supplies the expected key, id and
 * company name, and a second login through its API replaces the key the app holds.
 */
package com.lorverex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverex.AppTest;
import com.lorverex.HostApp;
import com.lorverex.R;
import com.lorverex.activity.LoginActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.SplashActivity;
import com.lorverex.fragment.HomePageFragment;
import com.lorverex.util.SPUtil;
import com.lorverex.util.UserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import shopstub.ShopState;

/** Launch, privacy consent, token and password login, session expiry. */
public class StartTest extends AppTest {

    /** The next screen the app opens, as long as its timers take. */
    static Intent waitStarted() {
        // The one-slot array lets the lambda store the intent it polls for. waitFor keeps calling
        // the lambda until getNextStartedActivity returns a non-null intent, and that intent is
        // then returned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String screen(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so
        // "com.lorverex.activity.LoginActivity" and ".activity.LoginActivity" both become
        // "LoginActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static Dialog privacy() {
        // Takes the most recent dialog Robolectric recorded and fails the test unless it is still
        // on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("privacy dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Declining closes the app and asks again; accepting without permissions still goes on. */
    @Test
    public void privacyDeclineAndAcceptWithoutPermissions() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog first = privacy();
        TextView body = first.findViewById(R.id.tv_body);
        // The body's clickable spans come back in text order, and the second one is expected to
        // open the privacy policy in WebViewActivity.
        ClickableSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class);
        links[1].onClick(body);
        Intent policy = nextStarted();
        assertEquals("WebViewActivity", screen(policy));
        assertEquals("示例隐私政策", policy.getStringExtra("web_title"));
        // Declining must finish the splash screen and leave "privateshow" false, so that the next
        // launch asks again.
        first.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getBoolean("privateshow"));

        launch(SplashActivity.class);
        Dialog again = privacy();
        // This is a reference comparison: the second launch has to build a new dialog instead of
        // reusing the dismissed one.
        assertTrue("asked again", again != first);
        again.findViewById(R.id.tv_ok).performClick();
        assertTrue(SPUtil.getBoolean("privateshow"));
        assertEquals("LoginActivity", screen(waitStarted()));

        launch(SplashActivity.class);
        // The latest dialog is still the one accepted before, which proves this launch created no
        // dialog.
        assertTrue("no dialog once accepted", again == ShadowDialog.getLatestDialog());
        assertEquals("LoginActivity", screen(waitStarted()));
    }

    /** First launch: accept with the permissions granted, then the login screen. */
    @Test
    public void firstLaunchGoesToLogin() {
        launch(SplashActivity.class);
        grantPermissions();
        privacy().findViewById(R.id.tv_ok).performClick();
        assertEquals("LoginActivity", screen(waitStarted()));
    }

    /** A saved key logs in by token, saves the payload again and goes to the ad. */
    @Test
    public void savedKeyLogsInByToken() {
        login(CERTIFIED, PASSWORD);
        String key = SPUtil.getString("userKey");
        // Consent is preset so the splash goes straight to token login. Clearing userName shows
        // that the name is rewritten from the server's member row and is not left over.
        SPUtil.setBoolean("privateshow", true);
        SPUtil.setString("userName", "");
        launch(SplashActivity.class);
        assertEquals("AdActivity", screen(waitStarted()));
        assertEquals(key, SPUtil.getString("userKey"));
        assertEquals(server().memberByMobile(CERTIFIED).s("member_truename"), SPUtil.getString("userName"));
    }

    /** A key the server rejects clears the user, keeps the mobile and opens login. */
    @Test
    public void rejectedKeyOpensLogin() {
        SPUtil.setBoolean("privateshow", true);
        // A stored key the server does not know, with remember_info on, checks that rejection
        // wipes the password but keeps the mobile for the login form.
        SPUtil.setBoolean("remember_info", true);
        SPUtil.setString("userKey", "no-such-key");
        SPUtil.setString("userMobile", CERTIFIED);
        SPUtil.setString("password", PASSWORD);
        launch(SplashActivity.class);
        Intent next = waitStarted();
        assertEquals("LoginActivity", screen(next));
        // The login screen must clear the task, so nothing from the rejected session stays behind
        // it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(UserInfoUtil.isLogin());
        assertEquals("", SPUtil.getString("password"));
        // Launching with the exact intent the splash produced checks that the mobile reaches the
        // form already filled in.
        LoginActivity login = (LoginActivity) launch(LoginActivity.class, next);
        assertEquals(CERTIFIED, text(login, R.id.et_login_username));
    }

    /** The form's checks, a wrong password, then the right one saves the member and goes on. */
    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.ll_password_tab));
        EditText mobile = view(login, R.id.et_login_username);
        EditText password = view(login, R.id.et_login_password);
        View button = view(login, R.id.tv_login);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        assertEquals("请输入手机号", toast());
        type(mobile, CERTIFIED);
        // The pause separates this click from the previous one on the same button. Each repeated
        // click in this test waits the same 550 ms.
        Thread.sleep(550);
        click(button);
        assertEquals("请输入密码", toast());
        type(password, "12345");
        // With five characters the button is not clickable. The six-character value below makes it
        // clickable, even though the server rejects that password.
        assertFalse(button.isClickable());

        type(password, "654321");
        assertTrue(button.isClickable());
        Thread.sleep(550);
        click(button);
        assertEquals("手机号或密码错误", toast());
        assertNull(nextStarted());
        assertFalse(UserInfoUtil.isLogin());

        type(password, PASSWORD);
        Thread.sleep(550);
        click(button);
        assertEquals("MainActivity", screen(nextStarted()));
        ShopState.Row m = server().memberByMobile(CERTIFIED);
        assertEquals(m.s("key"), SPUtil.getString("userKey"));
        assertEquals(m.s("member_id"), SPUtil.getString("userId"));
        assertEquals(m.s("company_name"), SPUtil.getString("userCompanyName"));
        // After a successful login, "is_limit" is stored as "0", the password is kept, and
        // remember_info and update_cart are set.
        assertEquals("0", SPUtil.getString("is_limit"));
        assertEquals(PASSWORD, SPUtil.getString("password"));
        assertTrue(SPUtil.getBoolean("remember_info"));
        assertTrue(SPUtil.getBoolean("update_cart"));
    }

    /** Once the member logs in elsewhere, the next call answers "请登录": logout and login. */
    @Test
    public void expiredSessionOpensLogin() throws Exception {
        login(CERTIFIED, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        // The user tab is opened before the key changes, so the later cart tap is the first call
        // made with the stale key.
        click(view(main, R.id.tv_main_user));
        String oldKey = SPUtil.getString("userKey");
        // Logs the same member in directly against the stub API. The server then holds a new key,
        // and the next assertion confirms it differs from the one the app saved.
        new OkHttpClient().newCall(new Request.Builder()
                .url(HostApp.server.apiUrl() + "index.php?act=login4&op=login_by_usernameandpwd")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"membermobile\":\"" + CERTIFIED + "\",\"password\":\"" + PASSWORD + "\",\"client\":\"android\"}"))
                .build()).execute().close();
        assertFalse(oldKey.equals(server().memberByMobile(CERTIFIED).s("key")));

        click(view(main, R.id.tv_main_cart));
        Intent next = nextStarted();
        assertEquals("LoginActivity", screen(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("请登录", toast());
        assertFalse(UserInfoUtil.isLogin());
        // Every app fragment except HomePageFragment must be hidden after the forced logout. The
        // fragment's simple name labels any assertion that fails.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getName().startsWith("com.lorverex")) {
                assertEquals(f.getClass().getSimpleName(), f instanceof HomePageFragment, !f.isHidden());
            }
        }
    }
}
