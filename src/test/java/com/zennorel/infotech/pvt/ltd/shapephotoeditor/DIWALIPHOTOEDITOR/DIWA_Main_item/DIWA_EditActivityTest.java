/*
 * Robolectric tests that drive the edit screen through its own buttons and lists and check the
 * results by pixel, sticker size, toast text and the next started activity. Each test gets a fresh
 * activity built with external storage reported as mounted. Most helpers idle the main looper
 * after a click, so posted work finishes before the next assertion. Much of the state read here,
 * such as the sticker view, the brightness panel, selectedShape and the AppConstants lists, is
 * static, so tests reach it through the class rather than the instance.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.CropImageActivity;
import unnamed.StickerDrawable;

@RunWith(RobolectricTestRunner.class)
public class DIWA_EditActivityTest {
    DIWA_EditActivity a;

    @Before
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Cleared so no bitmap chosen on the splash screen reaches the edit screen's setup. The
        // colour checks below rely on the activity's default background.
        DIWA_Splash.selectedBitmap = null;
        a = Robolectric.buildActivity(DIWA_EditActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task already due on the main looper, so handlers that post to the main thread
     * have finished before the caller asserts.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks the item view at position inside the list's single first child, which holds the item
     * views. It does not idle, so callers check state that the click sets directly.
     */
    void item(int listId, int position) {
        ViewGroup items = (ViewGroup) ((ViewGroup) a.findViewById(listId)).getChildAt(0);
        items.getChildAt(position).performClick();
    }

    /**
     * Clicks the small image inside the row at position of a recycler view. Only rows that have
     * been laid out are children, so position must be among them.
     */
    void shape(int listId, int position) {
        ((ViewGroup) a.findViewById(listId)).getChildAt(position).findViewById(R.id.ivpip_tiny).performClick();
    }

    /**
     * Opens the sticker grid and taps position 4. The grid's item listener adds that sticker to
     * the static sticker view and makes it current.
     */
    void addSticker() {
        click(R.id.iv_sticker);
        ((GridView) a.findViewById(R.id.gridStickerList)).performItemClick(null, 4, 4);
    }

    /**
     * Null once a touch lands outside every sticker, as closeButtonsAndTouch checks.
     */
    StickerDrawable sticker() {
        return DIWA_EditActivity.stickerView.getCurrentSticker();
    }

    /**
     * The background image must hold a BitmapDrawable at the time of the call, or the cast throws.
     */
    int bgPixel(int x, int y) {
        return ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap().getPixel(x, y);
    }

    /**
     * Renders only the current sticker's drawable, without its matrix, onto a bitmap of its
     * intrinsic size. Coordinates are therefore in sticker space: (0, 0) is the sticker's own
     * top-left, wherever it sits on screen.
     */
    int stickerPixel(int x, int y) {
        Bitmap b = Bitmap.createBitmap(sticker().getWidth(), sticker().getHeight(), Bitmap.Config.ARGB_8888);
        sticker().getDrawable().setBounds(0, 0, b.getWidth(), b.getHeight());
        sticker().getDrawable().draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    /**
     * The first toast comes from opening the screen with no sticker. Chooser item 0 starts request
     * code 3, and item 1 starts ACTION_PICK, answered here with a real 80×40 PNG from the cache
     * folder. The crop screen is then built from the crop intent, the first button of its content
     * is clicked, and its result is fed back. The added sticker is 40 by 40, the photo's height on
     * both sides.
     */
    @Test
    public void photoFromLibraryIsCroppedAndAdded() throws Exception {
        assertEquals("Please Add Sticker..", ShadowToast.getTextOfLatestToast());
        click(R.id.gallary);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        assertEquals(3, shadowOf(a).getNextStartedActivityForResult().requestCode);
        shadowOf(chooser).clickOnItem(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(40, sticker().getWidth());
        assertEquals(40, sticker().getHeight());
    }

    /**
     * Background item 1 paints the background image a fixed green. The colour cell is built
     * straight from the adapter rather than found in the laid-out grid, and clicking it sets a red
     * ColorDrawable as the view's background and records 2 as the selected colour. After that,
     * blur refuses with a toast and keeps its panel hidden.
     */
    @Test
    public void backgroundAndColour() {
        click(R.id.iv_backg);
        assertEquals(View.VISIBLE, a.bgLayout.getVisibility());
        item(R.id.hlv_bg, 1);
        assertEquals(0xFF2E7D32, bgPixel(0, 0));
        click(R.id.iv_color);
        a.colorAdapter.getView(2, null, a.colorGrid).findViewById(R.id.img_color_box).performClick();
        assertEquals(0xFFF44336, ((ColorDrawable) a.backgroundImage.getBackground()).getColor());
        assertEquals(2, a.selectedColor);
        click(R.id.iv_blur);
        assertEquals("Set Background First", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.blurBgLayout.getVisibility());
    }

    @Test
    public void blurAndFilter() {
        // Pixel (48, 21) is one the test expects blurring to change, while the flat corner (0, 0)
        // must keep its blue.
        int edge = bgPixel(48, 21);
        click(R.id.iv_blur);
        a.blurSeekBar.setProgress(50);
        assertNotEquals(edge, bgPixel(48, 21));
        assertEquals(0xFF1565C0, bgPixel(0, 0));
        click(R.id.iv_filter);
        // Filter 0 must give a grey, equal red and blue at the corner; filter 2 gives a fixed
        // orange there.
        item(R.id.hlv_effect, 0);
        int grey = bgPixel(0, 0);
        assertEquals(Color.red(grey), Color.blue(grey));
        item(R.id.hlv_effect, 2);
        assertEquals(0xFFEA9A3F, bgPixel(0, 0));
    }

    /**
     * The shape button only toasts until a sticker exists. Shape 0 clears the corner, keeps (24,
     * 24) opaque, and stores the masked sticker as the last mask item.
     */
    @Test
    public void shapesMaskTheSticker() {
        click(R.id.iv_shape);
        assertEquals("Select Sticker First", ShadowToast.getTextOfLatestToast());
        addSticker();
        click(R.id.iv_shape);
        shape(R.id.recyclerview, 0);
        assertEquals(0, Color.alpha(stickerPixel(0, 0)));
        assertEquals(255, Color.alpha(stickerPixel(24, 24)));
        assertSame(sticker(), AppConstants.maskStickerItems.get(AppConstants.maskStickerItems.size() - 1).getSticker());
        // After iv_abc, shape 3 clears (24, 0) and is kept in selectedShape, and shape 0 of that
        // list leaves the corner opaque.
        click(R.id.iv_abc);
        shape(R.id.recyclerview, 3);
        assertEquals(0, Color.alpha(stickerPixel(24, 0)));
        assertEquals(3, DIWA_EditActivity.selectedShape);
        shape(R.id.recyclerview, 0);
        assertEquals(255, Color.alpha(stickerPixel(0, 0)));
    }

    /**
     * A PIP item tapped before any mask only toasts. After mask 2, PIP item 0 starts
     * DIWA_PipActivity with selectedMode 100. The test plays that screen's part by setting its
     * static bitmap and resultMode and returning RESULT_OK with no data. The 30-pixel-wide bitmap
     * then replaces the sticker, and a second PIP tap still starts the screen, so the replacement
     * still counts as shaped.
     */
    @Test
    public void pipResultReplacesTheSticker() {
        addSticker();
        click(R.id.iv_shape2);
        shape(R.id.recyclerview2, 0);
        assertEquals("Select Shape First", ShadowToast.getTextOfLatestToast());
        click(R.id.iv_shape);
        shape(R.id.recyclerview, 2);
        shape(R.id.recyclerview2, 0);
        Intent pip = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DIWA_PipActivity.class.getName(), pip.getComponent().getClassName());
        assertEquals(100, AppConstants.selectedMode);
        DIWA_PipActivity.pipBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        AppConstants.resultMode = 100;
        shadowOf(a).receiveResult(pip, Activity.RESULT_OK, null);
        assertEquals(30, sticker().getWidth());
        shape(R.id.recyclerview2, 0);
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    }

    /**
     * The text screen is built from the started intent. Done with an empty field only toasts, and
     * with text it sets RESULT_OK. The test passes RESULT_OK back with no data, and the new
     * sticker takes its width from the static text bitmap, so that bitmap is what carries the text
     * between the screens.
     */
    @Test
    public void textIsReturnedAndAdded() {
        click(R.id.iv_text);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        DIWA_TextActivity text = Robolectric.buildActivity(DIWA_TextActivity.class, intent).setup().get();
        text.findViewById(R.id.btn_done).performClick();
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());
        ((EditText) text.findViewById(R.id.et_text)).setText("Diwali");
        text.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(DIWA_TextActivity.textBitmap.getWidth(), sticker().getWidth());
    }

    /**
     * The speed dial opens the static brightness panel. At progress 150, the sum of red and green
     * at sticker pixel (10, 10) must rise above the value read before, so a lift in either channel
     * passes and a darkening fails.
     */
    @Test
    public void brightnessChangesTheSticker() {
        addSticker();
        int before = stickerPixel(10, 10);
        click(R.id.speedDial);
        assertEquals(View.VISIBLE, DIWA_EditActivity.brightBgLayout.getVisibility());
        DIWA_EditActivity.brightnessSeekBar.setProgress(150);
        assertTrue(Color.red(stickerPixel(10, 10)) + Color.green(stickerPixel(10, 10)) > Color.red(before) + Color.green(before));
    }

    /**
     * AsyncTask work runs inline, and the looper is advanced three seconds so any delayed step
     * after the write also runs. The file lands in the app's folder under external storage, named
     * eight digits, an underscore and six digits with a .png extension, and it must not be empty.
     * The share screen is then started for a result.
     */
    @Test
    public void saveWritesThePngAndOpensShare() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.iv_save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        File saved = new File(AppConstants.savedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Diwali Photo Editor"), saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png") && saved.length() > 0);
        Intent share = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DIWA_ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void failedSaveOpensNoShare() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A plain file is created where the save folder belongs, so the folder cannot be made. The
        // save then toasts 'Image Not Saved' and starts no share screen.
        new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Diwali Photo Editor")).close();
        click(R.id.iv_save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each close control hides its panel. With a sticker added and the brightness panel open, the
     * sticker's (24, 24) is mapped to the screen through its matrix. A down there followed by a
     * move of 15 by 5 shifts that point by exactly 15 in x. A down at (1, 1), off the sticker,
     * clears the current sticker and also hides the brightness panel.
     */
    @Test
    public void closeButtonsAndTouch() {
        click(R.id.iv_backg);
        click(R.id.close_lay);
        assertEquals(View.GONE, a.bgLayout.getVisibility());
        click(R.id.iv_color);
        click(R.id.close_lay1);
        assertEquals(View.GONE, a.colorGrid.getVisibility());
        addSticker();
        click(R.id.speedDial);
        float[] c = {24, 24};
        sticker().getMatrix().mapPoints(c);
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_MOVE, c[0] + 15, c[1] + 5);
        float[] moved = {24, 24};
        sticker().getMatrix().mapPoints(moved);
        assertEquals(c[0] + 15, moved[0], 0.01);
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(sticker());
        assertEquals(View.GONE, DIWA_EditActivity.brightBgLayout.getVisibility());
    }

    /**
     * Sends a single-pointer event with zero down and event times to the edit frame, which passes
     * it on through normal view dispatch.
     */
    void touch(int action, float x, float y) {
        a.editFrame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
