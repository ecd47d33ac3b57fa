/*
 * Robolectric tests for the splash screen. It lets the user pick a gallery or camera photo, crops
 * it to 40 by 40, then opens the editor or the creations list, behind a two-second ad dialog when
 * online. launch() sets connectivity and permissions before building the activity. start() taps
 * the start button and picks a dialog item. crop() builds the crop activity from the pending
 * request and feeds its result back. DIWA_Splash.selectedBitmap is static, so it is cleared before
 * each test.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CropImageActivity;
import unnamed.FileProviderCompat;
import unnamed.host.ImagesMediaProvider;

@RunWith(RobolectricTestRunner.class)
public class DIWA_SplashTest {
    /**
     * Permission results in the tests follow this order: storage read first, camera second.
     */
    static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    DIWA_Splash s;

    @Before
    public void host() {
        ImagesMediaProvider.install();
        // Without this reset, a bitmap left by an earlier test could satisfy the size checks in
        // crop().
        DIWA_Splash.selectedBitmap = null;
    }

    void launch(boolean online, boolean granted) {
        Context c = RuntimeEnvironment.getApplication();
        if (!online) {
            // Robolectric reports an active network by default, so a null network is what makes
            // the activity behave as offline.
            shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        if (granted) {
            // Permissions are granted before the activity is built, so its checks during setup
            // already see them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        }
        s = Robolectric.buildActivity(DIWA_Splash.class).setup().get();
        // Runs the main-looper tasks queued during setup before any assertion.
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void start(int item) {
        s.findViewById(R.id.start).performClick();
        // Item 0 is the camera path (request 3) and item 1 is the gallery path (request 2), as the
        // tests below show.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * Request codes used here: 2 for the gallery pick, 3 for the camera capture, 203 for the crop.
     */
    IntentForResult next(int requestCode) {
        IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        return r;
    }

    void photo(OutputStream out) throws Exception {
        // The photo is 60 wide and 40 high, so a 40x40 result shows the crop made it square. The
        // stream is closed here.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    void crop() {
        Intent crop = next(203).intent;
        // Clears the crop request so that a later opened() only sees intents started after the
        // crop.
        shadowOf(s).clearNextStartedActivities();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Delivers the crop activity's result code and data to the splash as if the crop activity
        // had returned.
        shadowOf(s).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(40, DIWA_Splash.selectedBitmap.getWidth());
        assertEquals(40, DIWA_Splash.selectedBitmap.getHeight());
    }

    Intent opened(Class<?> screen) {
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void galleryPhotoIsCroppedAndEditOpensAfterAd() throws Exception {
        launch(true, true);
        start(1);
        IntentForResult pick = next(2);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File f = new File(Environment.getExternalStorageDirectory(), "p.png");
        photo(new FileOutputStream(f));
        // The authority is the package name plus ".my.package.name.provider", and the activity
        // must be able to resolve it to read the picked file.
        Uri picked = FileProviderCompat.getUriForFile(s, s.getPackageName() + ".my.package.name.provider", f);
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop();
        // When online, the ad dialog shows first and the editor is not started until two seconds
        // of main-looper time have passed.
        assertTrue(s.adDialog.isShowing());
        assertNull(shadowOf(s).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(s.adDialog.isShowing());
        Robolectric.buildActivity(DIWA_EditActivity.class, opened(DIWA_EditActivity.class)).setup();
        // A sticker 40 wide proves that the cropped bitmap reached the editor.
        assertEquals(40, DIWA_EditActivity.stickerView.getCurrentSticker().getWidth());
    }

    @Test
    public void cameraPhotoAfterPermissionRequestOpensEditOffline() throws Exception {
        launch(false, false);
        // When offline, the native ad container is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.linerdata).getVisibility());
        start(0);
        // With no permission granted, the camera choice asks for permissions with code 1 instead
        // of starting the capture.
        assertEquals(1, shadowOf(s).getLastRequestedPermission().requestCode);
        // 0 is PERMISSION_GRANTED for both permissions.
        s.onRequestPermissionsResult(1, PERMS, new int[]{0, 0});
        IntentForResult capture = next(3);
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // Writes the photo to the URI in the capture intent's "output" extra, as a camera app
        // would.
        photo(s.getContentResolver().openOutputStream(capture.intent.getParcelableExtra("output")));
        // The camera result has no data intent, so the activity has to read the image from the
        // output URI it supplied.
        shadowOf(s).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop();
        opened(DIWA_EditActivity.class);
    }

    @Test
    public void emptyCropSaysSelectImageFirst() throws Exception {
        launch(false, true);
        // Writes tempPhotoFile directly and calls startCrop, which skips the pick step and reaches
        // the crop result handling.
        photo(new FileOutputStream(s.tempPhotoFile));
        s.startCrop();
        File empty = new File(s.getCacheDir(), "empty.png");
        empty.createNewFile();
        // The crop result points at a zero-byte file, which must end in the "Select Image First"
        // toast.
        Intent data = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImageView.CropResult(Uri.fromFile(empty), null));
        shadowOf(s).receiveResult(next(203).intent, Activity.RESULT_OK, data);
        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationAsksPermissionThenOpensOffline() {
        launch(false, false);
        s.findViewById(R.id.mycreation).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Offline and without permission, a "User Permission" dialog comes first, and its positive
        // button leads to the request with code 1.
        assertEquals("User Permission", shadowOf(d).getTitle());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(s).getLastRequestedPermission().requestCode);
        s.onRequestPermissionsResult(1, PERMS, new int[]{0, 0});
        opened(DIWA_MyCreationActivity.class);
    }

    @Test
    public void deniedPermissionsSayDenied() {
        launch(false, false);
        start(1);
        // A single -1 (PERMISSION_DENIED) in the results is enough for the denial toast.
        s.onRequestPermissionsResult(1, PERMS, new int[]{0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationOpensAfterAdOnline() {
        launch(true, true);
        s.findViewById(R.id.mycreation).performClick();
        assertTrue(s.adDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        opened(DIWA_MyCreationActivity.class);
    }

    @Test
    public void rateOpensMarketPage() {
        launch(true, true);
        s.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlineShowsPlaceholderNativeAd() {
        // Permissions are left ungranted to show that the native ad depends only on being online.
        launch(true, false);
        ViewGroup data = s.findViewById(R.id.linerdata);
        assertEquals(View.VISIBLE, data.getVisibility());
        assertEquals("Placeholder ad native_ad_id", ((TextView) data.findViewById(R.id.ad_headline)).getText().toString());
        // The placeholder ad leaves the price view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, data.findViewById(R.id.ad_price).getVisibility());
    }
}
