/*
 * Acts as the start screen, with start, my-creations and rate buttons that lead to picking,
 * capturing and cropping a photo before the edit screen opens. onCreate loads a native ad only
 * when a network is reported, always loads an interstitial, and chooses where the shared temp
 * photo file lives. requestOrProceed either runs dispatchPendingAction directly or requests
 * runtime permissions first, and onRequestPermissionsResult resumes the same action once access is
 * granted. The camera (request 3) and the gallery (request 2) both end in tempPhotoFile. startCrop
 * sends that file to a square cropper, and the crop result is decoded into the static
 * selectedBitmap before the edit screen starts. The static forwarders at the end give outside
 * helper objects access to the instance methods.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.DelayedEditLaunch;
import unnamed.DelayedMyCreationLaunch;
import unnamed.EditAdClosedListener;
import unnamed.FileProviderCompat;
import unnamed.ImageCropper;
import unnamed.InterstitialAdHelper;
import unnamed.MyCreationAdClosedListener;
import unnamed.NativeAdData;
import unnamed.NativeAdFailedListener;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoader;
import unnamed.PermissionCompat;
import unnamed.PermissionDialogListener;
import unnamed.PermissionRequester;
import unnamed.SplashMyCreationClickListener;
import unnamed.SplashRateClickListener;
import unnamed.SplashStartClickListener;
import unnamed.UriConstants;

public class DIWA_Splash extends BaseActivity {

    /**
     * Zero means no action has been chosen, and dispatchPendingAction then does nothing.
     */
    public int pendingAction = 0;
    /**
     * Shared by camera capture, the gallery copy and startCrop. It has a fixed name, so each new
     * photo overwrites the previous one.
     */
    public File tempPhotoFile;
    public AlertDialog adDialog;
    public NativeAdData nativeAd;
    public InterstitialAdHelper interstitialAd;
    public Uri captureUri;
    public Uri cropSourceUri;
    /**
     * Static, so the bitmap outlives this instance and can be read through the class. startCrop
     * and the crop result both overwrite it.
     */
    public static Bitmap selectedBitmap;
    public LinearLayout dataLayout;

    /**
     * Called on every onCreate whatever the network state, so interstitialAd is non-null by the
     * time dispatchPendingAction or onActivityResult reads it.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAdHelper(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The loaded ad and any failure are reported to the two listener objects built with this
     * activity.
     */
    public final void loadNativeAd() {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, getString(R.string.native_ad_id));
        builder.forNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new NativeAdFailedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    public final void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 2 matches the gallery branch in onActivityResult.
        startActivityForResult(intent, 2);
    }

    public final void requestPermissions() {
        // Request code 1 matches the check in onRequestPermissionsResult, which reads two grant
        // results in the order listed here.
        PermissionRequester.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
    }

    /**
     * Builds a dialog that cannot be cancelled, showing an animated image on a transparent window
     * background, and keeps it in adDialog.
     */
    public void showAdDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        View promptsView = li.inflate(R.layout.diwa_dialog_ad, null);
        dialog.setView(promptsView);
        dialog.setCancelable(false);
        GifView gifView=promptsView.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.diwa_ad);
        adDialog = dialog.create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    public final void showPermissionDialog() {
        // Both the Yes and No buttons report to the same listener object.
        DialogInterface.OnClickListener dialogClickListener = new PermissionDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User Permission");
        builder.setMessage("Are you sure Redy Grant Permissions to Camera ,Storage And Set Wallpaper\"?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener);
        builder.create().show();
    }

    /**
     * Decodes tempPhotoFile into selectedBitmap, then opens the cropper on a file URI of the same
     * file. The crop is locked to a 1:1 ratio with guidelines shown, and the result comes back
     * under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCrop() {
        selectedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath());
        this.cropSourceUri = Uri.fromFile(new File(this.tempPhotoFile.getAbsolutePath()));
        Log.e("hello", String.valueOf(cropSourceUri));
        ImageCropper.Builder cropBuilder = ImageCropper.activity(this.cropSourceUri);
        cropBuilder.setAspectRatio(1, 1);
        cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
        cropBuilder.start(this);
    }

    // 1 = take a photo, 2 = pick from gallery, 3 = open my creations
    public final void dispatchPendingAction() {
        if (this.pendingAction == 1) {
            captureImage();
        } else if (this.pendingAction == 2) {
            pickImage();
        } else if (this.pendingAction == 3) {
            // With an interstitial ready, the ad dialog is shown and the my-creations screen
            // launch is posted 2000 ms later. Otherwise that screen opens at once. The ad-closed
            // listener is attached in both cases.
            if (interstitialAd.isLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new DelayedMyCreationLaunch(this), 2000);
            } else {
                startActivity(new Intent(getApplicationContext(), DIWA_MyCreationActivity.class));
            }
            interstitialAd.setAdListener(new MyCreationAdClosedListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            // A gallery pick returns a content URI, so its bytes are copied into tempPhotoFile
            // before cropping. Any failure to open or copy shows a toast instead.
            if (requestCode == 2) {
                try (InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                     OutputStream fileOutputStream = new FileOutputStream(this.tempPhotoFile)) {
                    copyStream(inputStream, fileOutputStream);
                    // The streams are closed before startCrop so that every byte has been written
                    // before the file is decoded.
                    fileOutputStream.close();
                    inputStream.close();
                    startCrop();
                } catch (Exception e) {
                    Toast.makeText(this, "Image Not Loaded", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 3) {
                // The camera has already written the photo to the EXTRA_OUTPUT location, so
                // cropping can start right away.
                startCrop();
            }
        }
        // result of the crop screen
        if (requestCode == ImageCropper.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // This block runs separately from the resultCode check above, because the cropper's
            // result code can be the error code rather than RESULT_OK.
            CropImageView.CropResult result = ImageCropper.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                // A null decode, such as an unreadable crop output, leads to the "Select Image
                // First" toast instead of opening the editor.
                selectedBitmap = BitmapFactory.decodeFile(getRealPath(result.getUri()));
                if (selectedBitmap != null) {
                    if (interstitialAd.isLoaded()) {
                        showAdDialog();
                        // When an interstitial is loaded, the editor opens after a 2000 ms delay
                        // behind the ad dialog. Otherwise it opens immediately.
                        new Handler().postDelayed(new DelayedEditLaunch(this), 2000);
                    } else {
                        startActivity(new Intent(this, DIWA_EditActivity.class));
                    }
                    interstitialAd.setAdListener(new EditAdClosedListener(this));
                } else {
                    Toast.makeText(this, "Select Image First", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == ImageCropper.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.diwa_activity_splash);
        // Publishes this instance through AppConstants.
        AppConstants.splashActivity = this;

        dataLayout = (LinearLayout) findViewById(R.id.linerdata);
        if (isNetworkAvailable()) {

            loadNativeAd();
            dataLayout.setVisibility(View.VISIBLE);
        } else {
            dataLayout.setVisibility(View.GONE);
        }

        loadInterstitialAd();
        // Uses external storage when it reports "mounted" and falls back to the app's internal
        // files directory. Either way the file is named temp_photo.jpg.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        findViewById(R.id.start).setOnClickListener(new SplashStartClickListener(this));
        findViewById(R.id.mycreation).setOnClickListener(new SplashMyCreationClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new SplashRateClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Continues only when both the storage and the camera entries are granted. The same
            // pendingAction is then run that the click had chosen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                dispatchPendingAction();
            } else {
                Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When storage is mounted, the photo target is a content URI for tempPhotoFile from the file
     * provider whose authority is the package name plus the fixed suffix. Otherwise the constant
     * default capture URI is used. If no camera app exists, the exception is caught and nothing
     * happens.
     */
    public final void captureImage() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                this.captureUri = FileProviderCompat.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.tempPhotoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, this.captureUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, UriConstants.defaultCaptureUri);
            }
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    public final void requestOrProceed() {
        // On API 22 and below, permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || hasPermissions()) {
            dispatchPendingAction();
        } else {
            requestPermissions();
        }
    }

    public final boolean hasPermissions() {
        // Checks read storage and camera, and both must be granted.
        return PermissionCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public final void openMarketPage() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    }

    public boolean isNetworkAvailable() {
        // Returns false when there is no active network and true while connected or connecting.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Stores the ad on the instance so that onDestroy can destroy it, and returns the same object.
     */
    public static NativeAdData assignNativeAd(DIWA_Splash splashActivity, NativeAdData nativeAdData) {
        splashActivity.nativeAd = nativeAdData;
        return nativeAdData;
    }

    /**
     * This and the following static methods are one-line forwarders, each calling the matching
     * instance method on the given activity.
     */
    public static void populateNativeAd(DIWA_Splash splashActivity, NativeAdData nativeAdData, UnifiedNativeAdView unifiedNativeAdView) {
        splashActivity.populateAdView(nativeAdData, unifiedNativeAdView);
    }

    public static NativeAdData getNativeAd(DIWA_Splash splashActivity) {
        return splashActivity.nativeAd;
    }

    public static boolean isPermissionGranted(DIWA_Splash splashActivity) {
        return splashActivity.hasPermissions();
    }

    public static void showPermissionDialogFor(DIWA_Splash splashActivity) {
        splashActivity.showPermissionDialog();
    }

    public static void runPendingActionFor(DIWA_Splash splashActivity) {
        splashActivity.dispatchPendingAction();
    }

    public static void openMarketFor(DIWA_Splash splashActivity) {
        splashActivity.openMarketPage();
    }

    public static void proceedAfterPermissionCheck(DIWA_Splash splashActivity) {
        splashActivity.requestOrProceed();
    }

    /**
     * The projection asks only for _data. A null cursor falls back to the URI path, and
     * getColumnIndexOrThrow throws IllegalArgumentException if the column is missing.
     */
    public String getRealPath(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();
        String realPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        cursor.close();
        return realPath;
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, and leaves closing both streams
     * to the caller. For example, a 2500-byte stream is written as 1024, 1024 and then 452 bytes.
     */
    public static void copyStream(InputStream from, OutputStream to)
            throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = from.read(buf)) != -1) {
            to.write(buf, 0, len);
        }
    }

    public final void populateAdView(NativeAdData nativeAd, UnifiedNativeAdView adView) {
        // Every asset view is registered with the ad view before any content is set.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body, call to action, price, store, rating or advertiser hides its view as
        // INVISIBLE, which keeps the layout space. A missing icon uses GONE instead, which
        // collapses its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad object is attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
