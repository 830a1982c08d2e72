package com.lorverex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.lorverex.AppTest;
import com.lorverex.R;
import com.lorverex.activity.MainActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import shopstub.ShopState.Row;

/** Helpers of the user-centre tests: members of their own to change, dialogs, popups and picked photos. */
abstract class UserBase extends AppTest {

    /**
     * A copy of a seeded member under a new mobile and in a company of its own, so that a test may
     * change it without touching the members other tests log in as.
     */
    static Row memberLike(String seededMobile) {
        Row m = new Row();
        m.putAll(server().memberByMobile(seededMobile));
        String id = server().nextId("member");
        m.with("member_id", id).with("member_mobile", "1370" + String.format("%07d", Integer.parseInt(id)))
                .with("company_id", "t" + id).with("key", "");
        synchronized (server()) {
            server().members.add(m);
        }
        return m;
    }

    /** Logs the member in and opens the main screen on the user tab. */
    MainActivity userTab(Row member) {
        Intent next = login(member.s("member_mobile"), PASSWORD);
        MainActivity main = launch(MainActivity.class, next);
        click(view(main, R.id.tv_main_user));
        return main;
    }

    static String startedClass() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Taps a view again after the app's click throttle (500 ms) has passed. */
    static void clickAgain(View view) throws InterruptedException {
        Thread.sleep(600);
        click(view);
    }

    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Taps an item of the latest popup window. */
    static void clickInPopup(int id) {
        click(popup().getContentView().findViewById(id));
    }

    /** Answers the gallery the app opened with a picture file. */
    static void pickPhoto(Activity host) throws Exception {
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(app().getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
