/*
 * Walks the settings screen, either reached from the user tab or launched directly. It checks the
 * screens it opens, the avatar upload, WeChat binding, the push switch, image cache clearing and
 * logout. Results are checked in three places: the started intents, the stub server's member row
 * and uploads, and preferences. Push state and the alias are read from PushManager, the alias
 * through reflection.
 */
package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.fionera.base.widget.ShSwitchView;
import com.igexin.sdk.PushManager;
import com.lorverex.R;
import com.lorverex.activity.LoginActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.SettingsActivity;
import com.lorverex.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import shopstub.ShopState.Row;

/** The settings hub, avatar, WeChat, push, image cache and logout. */
public class SettingsTest extends UserBase {

    /**
     * Taps the settings icon on the user tab and returns the activity that tap started.
     */
    private SettingsActivity settings(MainActivity main) {
        click(view(main, R.id.iv_user_info_setting));
        return (SettingsActivity) follow();
    }

    @Test
    public void rowsOpenTheirScreensAndVersionShows() throws Exception {
        login(CERTIFIED, PASSWORD);
        SettingsActivity settings = launch(SettingsActivity.class);
        // The version label must equal the versionName reported by the package manager.
        assertEquals(app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName,
                text(settings, R.id.tv_setting_about_version));
        int[] rows = {R.id.tv_setting_account_info, R.id.tv_setting_company_info, R.id.tv_setting_address};
        String[] screens = {"AccountInfoActivity", "CompanyInfoActivity", "AddressListActivity"};
        for (int i = 0; i < rows.length; i++) {
            // Each row must start exactly one activity of the expected class. A second nextStarted
            // returning null rules out a double start.
            click(view(settings, rows[i]));
            assertEquals(screens[i], startedClass());
            assertNull("opened once", nextStarted());
        }
        click(view(settings, R.id.tv_setting_account_settings_password));
        // Both password rows open the same kind of screen, told apart by the "password_type"
        // extra: 0 for the first row and 1 for the second. A value of -1 would mean the extra is
        // missing.
        assertEquals(0, nextStarted().getIntExtra("password_type", -1));
        click(view(settings, R.id.tv_setting_account_security_password));
        assertEquals(1, nextStarted().getIntExtra("password_type", -1));
        int[] pages = {R.id.tv_setting_user_proposal, R.id.tv_setting_user_private, R.id.tv_setting_about_us};
        String[] urls = {"document.html", "policy.html", "about_us.html"};
        for (int i = 0; i < pages.length; i++) {
            click(view(settings, pages[i]));
            Intent web = nextStarted();
            assertTrue(web.getComponent().getClassName().endsWith("WebViewActivity"));
            // The three document rows open WebViewActivity with a "web_content" URL that contains
            // the matching page name.
            assertTrue(web.getStringExtra("web_content").contains(urls[i]));
        }
    }

    @Test
    public void avatarFromGalleryReachesServerAndUserTab() throws Exception {
        Row me = memberLike(CERTIFIED);
        MainActivity main = userTab(me);
        ImageView tabAvatar = view(main, R.id.iv_user_info_user_avator);
        SettingsActivity settings = settings(main);

        click(view(settings, R.id.ll_setting_avatar));
        clickInPopup(R.id.tv_popup_change_avatar_camera);
        // Without the camera permission, the camera choice only shows this toast and starts
        // nothing.
        assertEquals("请授予摄像头权限", toast());
        assertNull(nextStarted());

        // The tab avatar is awaited until its drawable is 96 wide before the change, and 40 wide
        // once the new image has loaded, so the test sees the tab actually refresh.
        waitFor(() -> tabAvatar.getDrawable().getIntrinsicWidth() == 96);
        clickAgain(view(settings, R.id.ll_setting_avatar));
        clickInPopup(R.id.tv_popup_change_avatar_album);
        pickPhoto(settings);
        String url = me.s("avatar");
        // The stored avatar URL contains the member's id in its upload path, and its last path
        // segment is a file the server received.
        assertTrue(url, url.contains("/upload/m" + me.s("member_id")));
        assertTrue(server().uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(url, SPUtil.getString("userAvatar"));
        waitFor(() -> tabAvatar.getDrawable().getIntrinsicWidth() == 40);
    }

    @Test
    public void weChatBindsThroughItsReplyAndUnbinds() throws Exception {
        Row me = memberLike(CERTIFIED);
        SettingsActivity settings = settings(userTab(me));
        assertEquals("绑定", text(settings, R.id.tv_setting_bind_wx));
        click(view(settings, R.id.tv_setting_bind_wx));
        // The bind tap is answered with a code. The server then stores "wx-union-3" as the
        // member's union id, and the button switches to 解绑.
        weChatReplies("wx-code-3");
        assertEquals("操作成功", toast());
        assertEquals("wx-union-3", me.s("wx_unionid"));
        assertTrue(SPUtil.getBoolean("bind_weixin"));
        assertEquals("解绑", text(settings, R.id.tv_setting_bind_wx));

        // A second tap on the same button unbinds, clearing the union id and the "bind_weixin"
        // flag.
        clickAgain(view(settings, R.id.tv_setting_bind_wx));
        assertEquals("", me.s("wx_unionid"));
        assertFalse(SPUtil.getBoolean("bind_weixin"));
        assertEquals("绑定", text(settings, R.id.tv_setting_bind_wx));
    }

    @Test
    public void pushSwitchFollowsAndSetsPushState() {
        login(CERTIFIED, PASSWORD);
        // Push is switched off before the screen opens, so the switch must start off.
        PushManager.getInstance().turnOffPush(app());
        SettingsActivity settings = launch(SettingsActivity.class);
        ShSwitchView sw = view(settings, R.id.sw_setting_notification_switcher);
        assertFalse(sw.isOn());
        click(sw);
        assertTrue(PushManager.getInstance().isPushTurnedOn(app()));
        click(sw);
        assertFalse(PushManager.getInstance().isPushTurnedOn(app()));
        // Turns push back on, since PushManager's state is shared with other tests.
        PushManager.getInstance().turnOnPush(app());
    }

    @Test
    public void imageCacheIsClearedAfterConfirmation() throws Exception {
        login(CERTIFIED, PASSWORD);
        SettingsActivity settings = launch(SettingsActivity.class);
        File cached = new File(app().getCacheDir(), "image_manager_disk_cache/cached.0");
        // Creates one file in the image cache folder so that its removal can be observed.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(view(settings, R.id.tv_setting_clear_image_cache));
        // Nothing is removed until the confirmation dialog is accepted. The removal then happens
        // asynchronously, hence the wait.
        assertTrue(cached.exists());
        confirm();
        waitFor(() -> !cached.exists());
    }

    @Test
    public void logoutClearsUserKeepsLoginAndShowsLoginScreen() throws Exception {
        // Consent is preset so that the login screen opened after logout shows no privacy dialog.
        SPUtil.setBoolean("privateshow", true);
        Row me = memberLike(CERTIFIED);
        MainActivity main = userTab(me);
        // The push alias is the member id while logged in and null after logout.
        assertEquals(me.s("member_id"), alias());
        SettingsActivity settings = settings(main);
        click(view(settings, R.id.tv_setting_logout));
        assertNull(nextStarted());
        confirm();
        assertEquals("已退出登录", toast());
        Intent login = nextStarted();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
        // The login intent must carry both NEW_TASK and CLEAR_TASK. Masking keeps any other flags
        // out of the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", SPUtil.getString("userKey"));
        // Logout clears only the key. The mobile and password stay for the login form.
        assertEquals(me.s("member_mobile"), SPUtil.getString("userMobile"));
        assertEquals(PASSWORD, SPUtil.getString("password"));
        assertNull(alias());
        // The user tab falls back to its logged-out label, and the home tab becomes selected.
        assertEquals("请登录", text(main, R.id.tvUserInfoUsername));
        assertTrue(view(main, R.id.tv_main_home).isSelected());
        launch(LoginActivity.class, login);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no privacy dialog", shown == null || !shown.isShowing());
    }

    /** The alias the push stand-in holds. */
    private static Object alias() throws Exception {
        // Reads PushManager's private "alias" field through reflection on the shared instance.
        Field f = PushManager.class.getDeclaredField("alias");
        f.setAccessible(true);
        return f.get(PushManager.getInstance());
    }
}
