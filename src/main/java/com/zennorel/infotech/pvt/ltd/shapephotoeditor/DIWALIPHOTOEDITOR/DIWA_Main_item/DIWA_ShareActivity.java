/*
 * Shows a just-saved image over a blurred copy of itself and offers buttons that share it to
 * particular apps or through the system chooser. onCreate loads a banner ad only when a network is
 * reported, then calls bindViews and setupViews in that order, because setupViews draws into
 * shareImage and blurImage, which bindViews looks up. setupViews reads the saved path from
 * AppConstants.savedPath into imageUri, and imageUri is the stream attached by every share method.
 * Each share click first rebuilds shareText with buildShareText, so the text is current when the
 * intent is built. The pause, resume and destroy overrides pass the lifecycle on to the ad view.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;
import com.google.android.gms.ads.AdView;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.MediaScanListener;
import unnamed.ShareBackClickListener;
import unnamed.ShareRateAnimClickListener;
import unnamed.ShareRateClickListener;

/**
 * The lint suppression covers the whole class, including the string service name passed to
 * getSystemService and the flag constants.
 */
@SuppressLint("WrongConstant")
public class DIWA_ShareActivity extends BaseActivity implements View.OnClickListener {

    public String appName;
    /**
     * Self reference used by buildShareText to read the package name.
     */
    public Activity activity = this;
    public ImageView blurImage;
    public ImageView facebookButton;
    public ImageView homeButton;
    public ImageView instagramButton;
    public LinearLayout dataLayout;
    public AdView adView;
    public GifImageView rateAnim;
    public ImageView shareButton;
    public ImageView shareImage;
    public TextView rateText;
    /**
     * Set once in setupViews from AppConstants.savedPath and read by the media scan, the image
     * view and every share intent.
     */
    public Uri imageUri;
    public ImageView whatsappButton;
    public int state = 0;
    /**
     * Starts empty and is filled by buildShareText before each share intent is built.
     */
    public String shareText = "";

    /**
     * Must run before setupViews and before any click. It registers this activity as the click
     * handler for the five share and home buttons. The rate and back views get their own listener
     * objects in setupViews instead.
     */
    public final void bindViews() {
        this.blurImage = (ImageView) findViewById(R.id.blurImg);
        this.shareButton = (ImageView) findViewById(R.id.sharebtn);
        this.instagramButton = (ImageView) findViewById(R.id.instagram_btn);
        this.whatsappButton = (ImageView) findViewById(R.id.whatsapp_btn);
        this.facebookButton = (ImageView) findViewById(R.id.fb_btn);
        this.shareImage = (ImageView) findViewById(R.id.shareImg);
        this.homeButton = (ImageView) findViewById(R.id.imgHome);
        this.shareButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
    }

    /**
     * Opens the store details page for this app's own package through the market URI scheme.
     */
    public final void openMarketPage() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * Static forwarder to openMarketPage for callers that hold an instance.
     */
    public static void rateApp(DIWA_ShareActivity shareActivity) {
        shareActivity.openMarketPage();
    }

    /**
     * For example, for package p the text becomes "Created by :- " plus the app name, a line
     * break, and the web store URL ending in id=p.
     */
    public void buildShareText() {
        String url = "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
        this.shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + url;
    }

    public final void setupViews() {
        // Must come before scanMediaFile and the decode below, both of which read imageUri.
        imageUri = Uri.parse(AppConstants.savedPath);

        this.rateAnim = (GifImageView) findViewById(R.id.rate_anim);
        this.rateAnim.setBackgroundResource(R.drawable.diwa_rating_animation);
        this.rateAnim.setOnClickListener(new ShareRateAnimClickListener(this));
        scanMediaFile();
        this.rateText = (TextView) findViewById(R.id.text);
        this.rateText.setText(AppConstants.savedPath);
        this.appName = getString(R.string.app_name);
        // If decoding fails, the null bitmap makes the pixel copy inside blurBitmap throw. That
        // exception is caught, blurBitmap returns null, and the blurred background is left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(this.imageUri));
        this.shareImage.setImageURI(this.imageUri);
        // A radius of 24 lies inside the range of 0 to 25 that the platform blur intrinsic
        // accepts.
        this.blurImage.setImageBitmap(blurBitmap(bitmap, 24));
        findViewById(R.id.rate).setOnClickListener(new ShareRateClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new ShareBackClickListener(this));
    }

    /**
     * Returns false when there is no active network, which is reported as null, and true while a
     * network is connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, so the exception
     * itself is the "not installed" answer.
     */
    public final boolean isFacebookInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean isInstagramInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Ids that are not listed fall to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.imgHome:
                Intent intent = new Intent(getApplicationContext(), DIWA_Splash.class);
                // CLEAR_TOP reuses an existing splash instance in the task and removes the
                // activities above it, and finish also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                return;
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                return;
            case R.id.sharebtn:
                buildShareText();
                shareGeneral();
                return;
            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diwa_activity_share);
        dataLayout = (LinearLayout) findViewById(R.id.linerdata);
        adView = findViewById(R.id.adView);
        // Without a network, both the ad container and the ad view are hidden and no ad request is
        // made.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            dataLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        bindViews();
        setupViews();
    }

    @Override
    public void onDestroy() {
        // The null checks guard the lifecycle calls if onCreate did not reach the ad view lookup.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public final void shareToFacebook() {
        // The installed-app check runs first, so startActivity with a fixed target package is
        // reached only when that package exists; otherwise a toast is shown.
        if (isFacebookInstalled()) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/text");
            share.setPackage("com.facebook.katana");
            share.putExtra("android.intent.extra.TEXT", this.shareText);
            share.putExtra("android.intent.extra.STREAM", this.imageUri);
            startActivity(share);
            return;
        }
        Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the file path behind imageUri and asks the media scanner to index it, so the image
     * appears in media queries. The MediaScanListener receives the completion callback.
     */
    public void scanMediaFile() {
        Uri uri = imageUri;
        if (uri != null) {
            MediaScannerConnection.scanFile(this, new String[]{new File(getRealPath(uri)).toString()}, null, new MediaScanListener(this));
        }
    }

    public final void shareToInstagram() {
        if (isInstagramInstalled()) {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/text");
            // On API 23 and above, read access to the stream URI is granted to the receiving app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            share.putExtra("android.intent.extra.TEXT", this.shareText);
            share.putExtra("android.intent.extra.STREAM", this.imageUri);
            share.setPackage("com.instagram.android");
            startActivity(share);
            return;
        }
        Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
    }

    public final void shareGeneral() {
        Intent intent = new Intent("android.intent.action.SEND");
        String str = this.appName;
        // The SMS body and subject extras are added only when appName has been set by setupViews.
        if (str != null) {
            intent.putExtra("sms_body", str);
            intent.putExtra("android.intent.extra.SUBJECT", this.appName);
        }
        intent.setType("image/text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("android.intent.extra.TEXT", this.shareText);
        intent.putExtra("android.intent.extra.STREAM", this.imageUri);
        // Wrapping the intent in a chooser lets the user pick any app that accepts the send
        // intent.
        startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    public final void shareToWhatsapp() {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/text");
        share.setPackage("com.whatsapp");
        share.putExtra("android.intent.extra.TEXT", this.shareText);
        share.putExtra("android.intent.extra.STREAM", this.imageUri);
        // Here the missing-app case is detected by catching ActivityNotFoundException, instead of
        // checking the package beforehand as the other two targets do.
        try {
            startActivity(share);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Queries the content resolver for the URI. A null cursor falls back to the URI's own path, as
     * happens for a plain file path. Otherwise the value is the _data column of the first row.
     */
    public final String getRealPath(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();
        String realPath = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return realPath;
    }

    @SuppressLint("NewApi")
    public final Bitmap blurBitmap(Bitmap image, int dens) {
        try {
            image = copyBitmapPixels(image);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(getApplicationContext());
        Allocation tmpIn = Allocation.createFromBitmap(rs, image);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.setRadius(dens);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Reads every pixel into an int array and writes it into a new ARGB_8888 bitmap of the same
     * size. For example, a 1080x1080 image needs 1,166,400 ints, which is about 4.7 MB, on top of
     * both bitmaps.
     */
    public final Bitmap copyBitmapPixels(Bitmap bitmap) {
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap copy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
        return copy;
    }
}
