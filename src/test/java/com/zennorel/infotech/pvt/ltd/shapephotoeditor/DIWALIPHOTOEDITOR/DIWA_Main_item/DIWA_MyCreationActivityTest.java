/*
 * Robolectric tests for the album screen, which lists the PNG files in a folder named after the
 * app under external storage. Each test installs the image media provider, creates that folder,
 * writes 8×8 PNGs into it, and then builds a fresh activity. The screen reads the folder when it
 * opens, so a screen opened earlier does not see files saved later, and the tests reopen it
 * instead.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.host.ImagesMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class DIWA_MyCreationActivityTest {
    File dir;

    @Before
    public void setUp() {
        ImagesMediaProvider.install();
        dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
        dir.mkdirs();
    }

    File save(String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    DIWA_MyCreationActivity open() {
        return Robolectric.buildActivity(DIWA_MyCreationActivity.class).setup().get();
    }

    /**
     * Rows are the recycler's children and the two columns are their children, so item 3 is row 1,
     * column 1.
     */
    View item(DIWA_MyCreationActivity a, int i, int id) {
        return ((ViewGroup) a.recyclerView.getChildAt(i / 2)).getChildAt(i % 2).findViewById(id);
    }

    /**
     * Confirms the latest dialog with its positive button, then idles so the work posted by that
     * confirmation runs.
     */
    void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With an empty folder the placeholder shows and the delete-all control is invisible rather
     * than gone. Two saved files fill one row, and the second cell holds a drawable.
     */
    @Test
    public void albumListsSavedImagesInTwoColumns() throws Exception {
        DIWA_MyCreationActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.noImage).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.layDelete).getVisibility());
        save("20261018_203045.png");
        save("20261019_101500.png");
        a = open();
        assertEquals(View.GONE, a.findViewById(R.id.noImage).getVisibility());
        assertEquals(1, a.recyclerView.getChildCount());
        assertNotNull(((ImageView) item(a, 1, R.id.imageView)).getDrawable());
    }

    @Test
    public void previewSharesAndBackLeaves() throws Exception {
        File file = save("20261018_203045.png");
        DIWA_MyCreationActivity a = open();
        item(a, 0, R.id.imageView).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layBottom).getVisibility());
        // The title is parsed from the file name's digits, read as yyyyMMdd_HHmmss, and shown as
        // dd/MM/yyyy with a 12-hour clock and AM or PM.
        assertEquals("18/10/2026 08:30 PM", a.titleText.getText().toString());
        // Sharing to the com.whatsapp package only toasts until a package of that name is
        // installed; after that, the intent names that package.
        a.findViewById(R.id.lyWhatsapp).performClick();
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(a.getPackageManager()).installPackage(info);
        a.findViewById(R.id.lyWhatsapp).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The file provider's path is the file's absolute path behind a root prefix, which is why
        // '/root' is put in front.
        assertEquals("/root" + file, ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The first back closes the preview; only the second one finishes the activity.
        a.onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.layBottom).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Item 0 is the first of the saved names each time the screen opens. Deleting from the grid
     * removes that file and leaves two items, and the delete-all control then shows. The preview's
     * delete asks for confirmation and removes only the previewed file, and delete-all from the
     * list empties the folder once confirmed.
     */
    @Test
    public void deletesOneAndAll() throws Exception {
        File one = save("20261018_203045.png"), two = save("20261019_101500.png"), three = save("20261020_101500.png");
        DIWA_MyCreationActivity a = open();
        item(a, 0, R.id.imgDelete).performClick();
        // The 100 ms idle lets the delayed deletion and list refresh run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(one.exists());
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.noImage).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layDelete).getVisibility());
        a = open();
        item(a, 0, R.id.imageView).performClick();
        a.findViewById(R.id.layDelete).performClick();
        yes();
        assertFalse(two.exists());
        assertTrue(three.exists());
        open().findViewById(R.id.layDelete).performClick();
        yes();
        assertEquals(0, dir.list().length);
    }

    @Test
    public void gridShareSendsTheImage() throws Exception {
        File file = save("20261018_203045.png");
        DIWA_MyCreationActivity a = open();
        item(a, 0, R.id.imgShare).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream URI comes from the app's file provider, whose authority is the package name
        // plus '.my.package.name.provider'.
        assertEquals(a.getPackageName() + ".my.package.name.provider", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("/root" + file, ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }
}
