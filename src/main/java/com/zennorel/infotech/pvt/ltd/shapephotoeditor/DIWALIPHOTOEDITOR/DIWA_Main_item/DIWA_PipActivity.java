/*
 * Lets the user place a photo inside a shaped mask and frame, then captures the composed result as
 * a bitmap. onCreate takes the source image from DIWA_EditActivity's static pipBitmap, shows a
 * banner ad only when a network is available, binds the views, and then setupPip picks masks,
 * frames and resource lists according to AppConstants.selectedMode: 100 shows two lists (mask
 * shapes and overlays), 200 shows one frame list. DIWA_EditActivity.selectedShape chooses the
 * starting shape, and 0 falls back to index 1. Saving copies pipFrameLayout into this class's
 * static pipBitmap, copies the mode into AppConstants.resultMode and finishes with RESULT_OK,
 * while the lifecycle callbacks pass resume, pause and destroy on to the AdView.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_View.DIWA_MaskableFrameLayout;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;
import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.AppConstants;
import unnamed.FrameAdapter;
import unnamed.FrameSelectListener;
import unnamed.MaskAdapter;
import unnamed.MultiTouchListener;
import unnamed.OverlayAdapter;
import unnamed.OverlaySelectListener;
import unnamed.PipResources;

public class DIWA_PipActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so the captured result is still reachable after this activity has finished;
     * saveImage writes it.
     */
    public static Bitmap pipBitmap;
    public AdView adView;
    public int canvasWidth;
    public Bitmap copyBitmap;
    public FrameLayout mainFrame;
    public ImageView frameImage;
    public DIWA_MaskableFrameLayout maskableFrame;
    public FrameLayout pipFrameLayout;
    public ImageView mainImage;
    public RecyclerView resourceList2;
    public RecyclerView resourceList;
    public int viewWidth;
    public int imageHeight;
    public int imageWidth;
    public Bitmap sourceBitmap;
    public MaskAdapter maskAdapter;
    public OverlayAdapter resourceAdapter;
    public FrameAdapter frameAdapter;
    public int layoutSize;
    public LinearLayout adLayout;
    public RelativeLayout pip2Layout;

    /**
     * These static accessors return the view fields directly and are how the inner listener and
     * runnable classes reach the activity's views.
     */
    public static FrameLayout getMainFrame(DIWA_PipActivity pipActivity) {
        return pipActivity.mainFrame;
    }

    public static ImageView getFrameImage(DIWA_PipActivity pipActivity) {
        return pipActivity.frameImage;
    }

    public static DIWA_MaskableFrameLayout getMaskableFrame(DIWA_PipActivity pipActivity) {
        return pipActivity.maskableFrame;
    }

    public static FrameLayout getPipFrameLayout(DIWA_PipActivity pipActivity) {
        return pipActivity.pipFrameLayout;
    }


    /**
     * Called when the activity is created. This method initializes the activity's
     * content view, sets up views, checks network connectivity, and prepares the
     * PiP layout.
     *
     * @param savedInstanceState The Bundle object containing the activity's previous state, if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diwa_activity_pip);
        adLayout = (LinearLayout) findViewById(R.id.linerdata);
        adView = (AdView) findViewById(R.id.adView);
        // Without a connection the ad container and the AdView are both hidden, so no ad request
        // is sent.
        if (isNetworkConnected()){
            adLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else {
            adLayout.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
        // The source bitmap must already be set by DIWA_EditActivity before this screen starts;
        // setupPip calls copy on it and would throw if it were null.
        sourceBitmap = DIWA_EditActivity.pipBitmap;
        initViews();
        setupPip();
    }


    /**
     * Captures the PiP frame into a bitmap and finishes with a result.
     */
    public final void saveImage() {
        // The drawing cache is enabled only for this capture, and it is disabled again only after
        // createBitmap has read it.
        this.pipFrameLayout.setDrawingCacheEnabled(true);
        this.pipFrameLayout.buildDrawingCache();
        pipBitmap = Bitmap.createBitmap(pipFrameLayout.getDrawingCache());
        this.pipFrameLayout.setDrawingCacheEnabled(false);
        // Only modes 100 and 200 produce a result; for any other mode the bitmap is captured but
        // the activity stays open.
        if (AppConstants.selectedMode == 100) {
            AppConstants.resultMode = 100;
            if (pipBitmap != null) {
                setResult(RESULT_OK);
                finish();
            }
        }
        if (AppConstants.selectedMode == 200) {
            AppConstants.resultMode = 200;
            if (pipBitmap != null) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    /**
     * Initializes views, click listeners and the resource lists.
     */
    @SuppressLint({"NewApi", "WrongConstant", "WrongViewCast"})
    public final void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        mainImage = (ImageView) findViewById(R.id.img_main);
        frameImage = (ImageView) findViewById(R.id.frame_image);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        pipFrameLayout = (FrameLayout) findViewById(R.id.pip_frame_layout);
        maskableFrame = (DIWA_MaskableFrameLayout) findViewById(R.id.pip_frame);
        pip2Layout = (RelativeLayout) findViewById(R.id.pip2);

        // Posted so it runs after the first layout pass, when mainFrame has a real width to
        // measure.
        this.mainFrame.post(new LayoutSizeRunnable());
        resourceList = (RecyclerView) findViewById(R.id.res_vault);
        resourceList2 = (RecyclerView) findViewById(R.id.res_vault2);
        // Both resource lists scroll horizontally and each gets its own LinearLayoutManager,
        // because one manager cannot be shared by two RecyclerViews.
        resourceList.setHasFixedSize(true);
        resourceList2.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        resourceList.setLayoutManager(linearLayoutManager1);
        resourceList2.setLayoutManager(linearLayoutManager2);
    }

    /**
     * Sets up the PiP (Picture in Picture) layout based on the selected mode
     */
    public final void setupPip() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        Log.e("hellol", String.valueOf(sourceBitmap));
        // A mutable copy of the source is kept in copyBitmap, while mainImage shows the original
        // and can be dragged or scaled through MultiTouchListener.
        this.copyBitmap = this.sourceBitmap.copy(this.sourceBitmap.getConfig(), true);
        this.mainImage.setImageBitmap(this.sourceBitmap);
        this.mainImage.setOnTouchListener(new MultiTouchListener());
        Bitmap scaledBitmap = AppConstants.getResizedBitmap(this, sourceBitmap);
        int bitmapWidth = scaledBitmap.getWidth();
        int bitmapHeight = scaledBitmap.getHeight();
        // A scaled image narrower than the screen is widened to the screen width, and its height
        // grows by the same number of pixels. For example, on a 1080 px screen a 900x1200 bitmap
        // gives canvasWidth 1080 and imageHeight 1200 + 180 = 1380. Otherwise the bitmap's own
        // width is used.
        if (bitmapWidth < width) {
            this.canvasWidth = width;
            bitmapHeight += width - bitmapWidth;
        } else {
            this.canvasWidth = bitmapWidth;
        }
        this.imageWidth = this.canvasWidth;
        this.imageHeight = bitmapHeight;
        if (AppConstants.selectedMode == 100) {
            this.pip2Layout.setVisibility(View.VISIBLE);
            if (DIWA_EditActivity.selectedShape != 0) {
                // selectedShape indexes straight into the resource arrays, so it must stay within
                // their length.
                this.maskableFrame.setMask(AppConstants.pipMasks[DIWA_EditActivity.selectedShape]);
                this.frameImage.setBackgroundResource(AppConstants.pipFrames[DIWA_EditActivity.selectedShape]);
            } else {
                this.maskableFrame.setMask(AppConstants.pipMasks[1]);
                this.frameImage.setBackgroundResource(AppConstants.pipFrames[1]);
            }
            maskAdapter = new MaskAdapter(this, PipResources.thumbs, PipResources.frames);
            maskAdapter.setListener(new MaskSelectListener());
            resourceList.setAdapter(maskAdapter);
            // This second assignment replaces the mask and frame set just above, so in mode 100
            // the overlay pair is the one left on screen.
            if (DIWA_EditActivity.selectedShape != 0) {
                this.maskableFrame.setMask(AppConstants.pipOverlayMasks[DIWA_EditActivity.selectedShape]);
                this.frameImage.setBackgroundResource(AppConstants.pipOverlayFrames[DIWA_EditActivity.selectedShape]);
            } else {
                this.maskableFrame.setMask(AppConstants.pipOverlayMasks[1]);
                this.frameImage.setBackgroundResource(AppConstants.pipOverlayFrames[1]);
            }
            resourceAdapter = new OverlayAdapter(this, AppConstants.pipOverlayThumbs, AppConstants.pipOverlayFrames);
            // The mask list goes into resourceList and the overlay list into resourceList2, which
            // sits inside pip2Layout and is visible only in this mode.
            resourceAdapter.setListener(new OverlaySelectListener(this));
            resourceList2.setAdapter(resourceAdapter);
        } else if (AppConstants.selectedMode == 200) {
            // Frame mode needs only one list, so the second list's container is hidden and only
            // the mask changes, not the frame background.
            this.pip2Layout.setVisibility(View.GONE);
            if (DIWA_EditActivity.selectedShape != 0) {
                this.maskableFrame.setMask(AppConstants.frameMasks[DIWA_EditActivity.selectedShape]);
            } else {
                this.maskableFrame.setMask(AppConstants.frameMasks[1]);
            }
            frameAdapter = new FrameAdapter(this, AppConstants.frameThumbs, AppConstants.frameMasks);
            frameAdapter.setListener(new FrameSelectListener(this));
            resourceList.setAdapter(frameAdapter);
        }
    }

    /**
     * Click listener implementation for handling back and save button clicks in
     * PiPActivity.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.btn_save:
                // From Android M onward storage access is a runtime permission, so saving goes
                // ahead only when it is granted. Otherwise the permission is requested with
                // request code 5 and nothing is saved on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                            == PackageManager.PERMISSION_GRANTED) {
                        saveImage();
                    } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
                    }
                } else {
                    // Before M the permission is granted at install time, so the image is saved
                    // directly.
                    saveImage();
                }
                return;
            default:
        }
    }

    /**
     * Checks if the device has an active network connection.
     *
     */
    public boolean isNetworkConnected() {
        // Get the system service for connectivity management
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Get the information about the active network
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Return true if there's an active network and it's connected
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Backs out of this activity.
     * Finishes this activity and then delegates to the super class implementation.
     */
    @Override
    public void onBackPressed() {
        // finish() is called before super.onBackPressed(), so the activity closes with whatever
        // result it has set, which is none unless saveImage ran.
        finish();
        super.onBackPressed();
    }


    class MaskSelectListener implements MaskAdapter.OnMaskSelectListener {
        public MaskSelectListener() {
        }

        @Override
        public void onMaskSelected(int frag, int subFrag) {
            /*
             * Called when a mask is selected in the `resourceList` adapter.
             * The selected index (`frag`) picks a frame/mask pair from `PipResources.frames`:
             * the first entry becomes the background of `frameImage`, the second the mask of `maskableFrame`.
             * The scale, rotation, and position of the `pipFrameLayout` are reset to default values.
             */
            DIWA_PipActivity.getFrameImage(DIWA_PipActivity.this).setBackgroundResource(PipResources.frames[((frag - 1) * 2)]);
            // frag is 1-based and PipResources.frames stores frame/mask pairs. For example, frag 3
            // takes its frame from index 4 and its mask from index 5, while frag 0 would give
            // index -2 and throw.
            DIWA_PipActivity.getMaskableFrame(DIWA_PipActivity.this).setMask(PipResources.frames[(((frag - 1) * 2) + 1)]);
            // Resetting scale, rotation and position means each newly chosen shape starts
            // unscaled, unrotated and at the origin of its parent.
            DIWA_PipActivity.getPipFrameLayout(DIWA_PipActivity.this).setScaleX(1.0f);
            DIWA_PipActivity.getPipFrameLayout(DIWA_PipActivity.this).setScaleY(1.0f);
            DIWA_PipActivity.getPipFrameLayout(DIWA_PipActivity.this).setRotation(0.0f);
            DIWA_PipActivity.getPipFrameLayout(DIWA_PipActivity.this).setX(0.0f);
            DIWA_PipActivity.getPipFrameLayout(DIWA_PipActivity.this).setY(0.0f);
        }
    }

    class LayoutSizeRunnable implements Runnable {
        public LayoutSizeRunnable() {
        }

        @Override
        public void run() {
            // The frame's height is set equal to its measured width, which makes the editing area
            // square, so a width of 1080 px gives a 1080x1080 area.
            viewWidth = DIWA_PipActivity.getMainFrame(DIWA_PipActivity.this).getWidth();
            layoutSize = viewWidth;
            ViewGroup.LayoutParams layoutParams = DIWA_PipActivity.getMainFrame(DIWA_PipActivity.this).getLayoutParams();
            layoutParams.height = layoutSize;
            DIWA_PipActivity.getMainFrame(DIWA_PipActivity.this).setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AdView is told about resume, pause and destroy so it can manage its own loading. The
        // null checks guard against calls made before findViewById has run.
        if (this.adView != null) {
            this.adView.resume();
        }
    }


    @Override
    public void onPause() {
        // The ad is paused before super.onPause so it stops while the activity is still in a valid
        // state.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy so it releases its resources while the
        // view tree still exists.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

}
