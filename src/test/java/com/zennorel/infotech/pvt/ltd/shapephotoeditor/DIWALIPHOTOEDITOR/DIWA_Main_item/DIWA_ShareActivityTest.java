/*
 * Robolectric tests for the share screen. Before each test, a PNG that is half red and half blue
 * is written to the app cache, and its path is put in the static AppConstants.savedPath, which the
 * activity shows once it is built. Each test builds a fresh activity with open() and taps views
 * with click(), which returns the next Intent the activity started. The tests cover the shown
 * image, its blurred copy and the path label, the share chooser, the per-app share buttons with
 * and without their package, and the rate, back and home buttons.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class DIWA_ShareActivityTest {
    private Bitmap sharp;
    private String path;

    @Before
    public void savePng() throws Exception {
        // A 40x40 bitmap that is red in columns 0 to 19 and blue in columns 20 to 39, so a blur
        // has to mix both colours at the column-20 seam.
        sharp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.RED);
        for (int y = 0; y < 40; y++) for (int x = 20; x < 40; x++) sharp.setPixel(x, y, Color.BLUE);
        // The file name is fixed, so each test overwrites the previous test's file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "20261018_101010.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sharp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        path = file.getAbsolutePath();
        // This is static shared state, and it must be set before open(), because the path label
        // already holds it right after setup.
        AppConstants.savedPath = path;
    }

    private DIWA_ShareActivity open() {
        return Robolectric.buildActivity(DIWA_ShareActivity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing. getNextStartedActivity also consumes the
     * intent, so each started intent is seen once.
     */
    private Intent click(DIWA_ShareActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsImageBlurredCopyAndPath() {
        DIWA_ShareActivity a = open();
        assertEquals(path, ((TextView) a.findViewById(R.id.text)).getText().toString());
        assertNotNull(((ImageView) a.findViewById(R.id.shareImg)).getDrawable());
        Bitmap blur = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.blurImg)).getDrawable()).getBitmap();
        // Pixel (20,20) is the first blue column. The blurred copy must differ from the original,
        // stay fully opaque (alpha 255) and carry more than 60 of both red and blue there.
        assertFalse(blur.sameAs(sharp));
        int edge = blur.getPixel(20, 20);
        assertEquals(255, Color.alpha(edge));
        assertTrue(Color.red(edge) > 60 && Color.blue(edge) > 60);
    }

    @Test
    public void shareButtonsSendImageAndTextOrTellAppMissing() {
        DIWA_ShareActivity a = open();
        String text = "Created by :- Diwali Photo Editor\nhttp://play.google.com/store/apps/details?id=" + a.getPackageName();
        Intent chooser = click(a, R.id.sharebtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the general send intent inside EXTRA_INTENT, and the text and stream
        // are checked on that inner intent.
        Intent general = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, general.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse(path), general.getParcelableExtra(Intent.EXTRA_STREAM));

        String[][] apps = {{"com.instagram.android", "Instagram"}, {"com.facebook.katana", "Facebook"}, {"com.whatsapp", "WhatsApp"}};
        int[] ids = {R.id.instagram_btn, R.id.fb_btn, R.id.whatsapp_btn};
        // With activity checking on and none of the three packages installed, each button must
        // start nothing and toast the app name followed by " is not installed in device.".
        shadowOf(a.getApplication()).checkActivities(true);
        for (int i = 0; i < 3; i++) {
            assertNull(click(a, ids[i]));
            assertEquals(apps[i][1] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
        }
        // Checking is switched off so that the send intent is recorded even though the installed
        // package declares no activity for it. A bare PackageInfo is enough for the button to
        // treat the app as present.
        shadowOf(a.getApplication()).checkActivities(false);
        for (int i = 0; i < 3; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = apps[i][0];
            shadowOf(a.getPackageManager()).installPackage(info);
            Intent sent = click(a, ids[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // Each send intent is bound to its own package through setPackage, and carries the
            // same text and stream as the chooser.
            assertEquals(apps[i][0], sent.getPackage());
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(Uri.parse(path), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void homeBackAndRate() {
        DIWA_ShareActivity a = open();
        Uri store = Uri.parse("market://details?id=" + a.getPackageName());
        assertEquals(store, click(a, R.id.rate).getData());
        assertEquals(store, click(a, R.id.rate_anim).getData());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());

        // A new activity is built because the previous one is already finishing after the back
        // button.
        a = open();
        Intent home = click(a, R.id.imgHome);
        assertEquals(DIWA_Splash.class.getName(), home.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(a.isFinishing());
    }
}
