package com.lorverex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): launches the app through the manifest's launcher intent under
 * Robolectric, against the shop backend replacement, and follows the app's own screens: privacy
 * consent, login as a seeded member, the main screen; then a second launch with the saved key
 * through the splash ad. Writes a PNG of each screen to target/screens/ and prints its texts.
 * Not a test: run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("shop backend replacement at " + HostApp.server.apiUrl());
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = launchIntent(launcher);
        show(splash);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show(privacy.getWindow().getDecorView(), "privacy dialog");
            grantPermissions();
            privacy.findViewById(R.id.tv_ok).performClick();
        }
        Activity login = next();
        click(view(login, R.id.ll_password_tab));
        show(login);
        type(view(login, R.id.et_login_username), CERTIFIED);
        type(view(login, R.id.et_login_password), PASSWORD);
        click(view(login, R.id.tv_login));
        show(next());

        System.out.println("== second launch, with the saved key");
        Activity again = launchIntent(launcher);
        show(again);
        Activity ad = next();
        show(ad);
        show(next());
    }

    @SuppressWarnings("unchecked")
    private Activity launchIntent(Intent intent) throws ClassNotFoundException {
        return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Waits for the next screen the app opens, as long as the app's timers take. */
    private Activity next() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app()).getNextStartedActivity()) != null);
        try {
            return launchIntent(found[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void show(Activity activity) throws Exception {
        idle();
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void show(View root, String name) throws Exception {
        int w = root.getWidth(), h = root.getHeight();
        String file = String.format("target/screens/%02d-%s.png", ++shot, name.replace(' ', '-'));
        if (w > 0 && h > 0) {
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            new File(file).getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " -> " + file);
        System.out.println("   " + texts);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).length() == 0
                    ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
