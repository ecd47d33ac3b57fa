/*
 * Robolectric tests for the PIP screen, which takes its photo from the edit screen's static
 * pipBitmap and its mode from AppConstants.selectedMode. Each screen is opened through open. It
 * repaints the shared 60×60 photo red and resets selectedShape before building, so changes to
 * these statics from one screen do not reach the next.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class DIWA_PipActivityTest {
    private final Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);

    private DIWA_PipActivity open(int mode) {
        photo.eraseColor(Color.RED);
        DIWA_EditActivity.pipBitmap = photo;
        DIWA_EditActivity.selectedShape = 0;
        AppConstants.selectedMode = mode;
        DIWA_PipActivity activity = Robolectric.buildActivity(DIWA_PipActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int count(Activity a, int id) {
        return ((ViewGroup) a.findViewById(id)).getChildCount();
    }

    /**
     * Mode 100 shows the photo itself, the second list, and six items in each list. Mode 200 hides
     * the second list and keeps six items in the first.
     */
    @Test
    public void listsShownPerMode() {
        DIWA_PipActivity masks = open(100);
        assertSame(photo, ((BitmapDrawable) ((ImageView) masks.findViewById(R.id.img_main)).getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, masks.findViewById(R.id.pip2).getVisibility());
        assertEquals(6, count(masks, R.id.res_vault));
        assertEquals(6, count(masks, R.id.res_vault2));
        DIWA_PipActivity frames = open(200);
        assertEquals(View.GONE, frames.findViewById(R.id.pip2).getVisibility());
        assertEquals(6, count(frames, R.id.res_vault));
    }

    @Test
    public void tapChangesMask() {
        DIWA_PipActivity a = open(100);
        View masked = a.findViewById(R.id.pip_frame);
        // The frame is first moved off its origin so the test can see the tapped mask put it back
        // at x = 0. The sampled pixel is transparent before the tap and opaque after it.
        a.pipFrameLayout.setX(30);
        assertEquals(0, Color.alpha(corner(masked)));
        ((ViewGroup) a.findViewById(R.id.res_vault)).getChildAt(0).performClick();
        assertEquals(255, Color.alpha(corner(masked)));
        assertEquals(0f, a.pipFrameLayout.getX(), 0f);
    }

    /**
     * Samples one tenth into each side; on a 300×400 view that is (30, 40).
     */
    private int corner(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 10, v.getHeight() / 10);
    }

    /**
     * Dragging from (10, 10) to (50, 30) moves the image by the difference, 40 and 20, through its
     * translation rather than its layout position.
     */
    @Test
    public void dragMovesImage() {
        View image = open(100).findViewById(R.id.img_main);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 30, 0));
        assertEquals(40f, image.getTranslationX(), 0.01f);
        assertEquals(20f, image.getTranslationY(), 0.01f);
    }

    /**
     * The granted storage permission lets save go through. The returned static bitmap has the
     * frame layout's size, and resultMode echoes mode 200. Back in mode 100 finishes with
     * RESULT_CANCELED.
     */
    @Test
    public void saveReturnsFramedBitmapAndBackNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        DIWA_PipActivity a = open(200);
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(200, AppConstants.resultMode);
        assertEquals(a.pipFrameLayout.getWidth(), DIWA_PipActivity.pipBitmap.getWidth());
        assertEquals(a.pipFrameLayout.getHeight(), DIWA_PipActivity.pipBitmap.getHeight());
        DIWA_PipActivity b = open(100);
        b.findViewById(R.id.btn_back).performClick();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    /**
     * The banner container shows while a network is reported active, and is gone once the active
     * network info is null.
     */
    @Test
    public void bannerOnlyOnline() {
        assertEquals(View.VISIBLE, open(100).findViewById(R.id.linerdata).getVisibility());
        Context c = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(100).findViewById(R.id.linerdata).getVisibility());
    }
}
