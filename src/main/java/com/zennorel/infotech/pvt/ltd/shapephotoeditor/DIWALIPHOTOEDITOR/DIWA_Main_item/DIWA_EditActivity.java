/*
 * Runs the main editing screen: a background ImageView with a sticker canvas on top, both inside
 * one FrameLayout, plus tool panels that the toolbar buttons switch between. Photos from the
 * gallery or camera are first copied or written into a temp file, then cropped square and added as
 * stickers, and the text and PIP screens also return their bitmaps through onActivityResult. Shape
 * and mask tools composite the current sticker with a mask bitmap through a DST_IN pass, and the
 * blur and filter tools require a bitmap background. Saving locks the stickers, snapshots the
 * frame, writes a PNG on a background thread, then shows the ad dialog or opens the share screen.
 * Much of the state is static (stickerView, pipBitmap, selectedShape) or lives in AppConstants, so
 * other classes read and write it directly.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Sticker_item.DIWA_StickerView;
import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_View.DIWA_HorizontalListView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import unnamed.BgItemClickListener;
import unnamed.BaseActivity;
import unnamed.StickerItemClickListener;
import unnamed.SpeedDialClickListener;
import unnamed.FrameTouchListener;
import unnamed.CloseClickListener;
import unnamed.CloseLayoutClickListener;
import unnamed.StickerViewListener;
import unnamed.BrightnessSeekListener;
import unnamed.BlurSeekListener;
import unnamed.AddPhotoListener;
import unnamed.EffectItemClickListener;
import unnamed.MediaScanListener;
import unnamed.AdDelayRunnable;
import unnamed.AdCloseListener;
import unnamed.ShapeItemClickListener;
import unnamed.PreviewItemClickListener;
import unnamed.PermissionCompat;
import unnamed.FileProviderCompat;
import unnamed.AppConstants;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.UriConstants;
import unnamed.ImageCropper;
import unnamed.BlurHelper;
import unnamed.StickerDrawable;
import unnamed.StickerItem;
import unnamed.BgAdapter;
import unnamed.EffectAdapter;
import unnamed.StickerAdapter;

/**
 * The activity is the click listener for every toolbar button registered in initViews, and the
 * public static fields below can be reached by other classes without holding a reference to this
 * instance.
 */
@SuppressLint("WrongConstant")

public class DIWA_EditActivity extends BaseActivity implements View.OnClickListener {
    public static int activeIndex = 0;
    /**
     * Assigned in initViews, and every tool that needs the selected sticker reads
     * getCurrentSticker from it; a null current sticker is what the shape, abc, second-shape and
     * brightness tools check before opening.
     */
    public static DIWA_StickerView stickerView;
    /**
     * Brightness controls; seek bar changes go to BrightnessSeekListener, attached near the end of
     * initViews.
     */
    public static SeekBar brightnessSeekBar;
    public static LinearLayout brightBgLayout;
    /**
     * Set by openPipEditor to the bitmap of the matched mask or frame item, just before
     * DIWA_PipActivity is started.
     */
    public static Bitmap pipBitmap;
    public static int pendingAction;
    /**
     * Zero means no shape has been chosen: openPipEditor refuses to run while it is zero, and both
     * the gallery button and a finished crop reset it to zero.
     */
    public static int selectedShape;
    public LinearLayout effectLayout;
    public static final List<StickerItem> itemList = new ArrayList<>();
    public LinearLayout bgLayout;
    /**
     * shapeRecycler gets a new ShapeAdapter from both the shape and abc buttons, while
     * shape2Recycler keeps the PreviewAdapter built once in initViews.
     */
    public RecyclerView shapeRecycler,shape2Recycler;
    /**
     * imageUri is overwritten by the gallery result, the camera launch and each crop start;
     * cameraUri keeps the FileProvider URI handed to the camera.
     */
    public Uri imageUri,cameraUri;
    public ShapeAdapter shapeAdapter;
    public PreviewAdapter shape2Adapter;
    public String photoPath;
    /**
     * Scratch file that every incoming photo passes through before cropping; its location is
     * chosen in onCreate.
     */
    public File tempPhotoFile;
    public LinearLayout blurBgLayout;
    public DIWA_HorizontalListView bgListView;
    public BgAdapter bgAdapter;
    public ImageView backgroundImage;
    public LinearLayout galleryLayout;
    public LinearLayout filterLayout;
    public LinearLayout shapeLayout;
    public LinearLayout stickerLayout;
    public LinearLayout backgroundLayout;
    public LinearLayout blurLayout;
    public LinearLayout saveLayout;
    public LinearLayout textLayout;
    public LinearLayout colorLayout;
    public LinearLayout shape2Layout;
    public LinearLayout abcLayout;
    public LinearLayout closeLayout;
    public LinearLayout closeLayout1;
    public GridView colorGrid;
    public FrameLayout editFrame;
    /**
     * Index into AppConstants.colorValues of the ticked swatch; it starts at 0, so the first
     * swatch shows its tick before any colour is tapped.
     */
    public int selectedColor;
    public ColorAdapter colorAdapter;
    public Animation enterAnimation;
    public Animation slideOutAnimation;
    public Animation popupExitAnimation;
    public int unusedCount;
    public LinearLayout speedDialLayout;
    public DIWA_HorizontalListView effectListView;
    public EffectAdapter effectAdapter;
    public SeekBar blurSeekBar;
    public Bitmap backgroundBitmap;
    /**
     * Filled by setupEffectList with one icon resource id per effect entry; its length is the
     * number of entries the effect list shows.
     */
    public ArrayList<Integer> iconIds = new ArrayList<>();
    /**
     * Drawn over the photo by applyShapeMask before masking, so it must be set before that method
     * runs.
     */
    public Bitmap overlayBitmap;
    public LinearLayout stickerPanel;
    public StickerAdapter stickerAdapter;
    /**
     * Sticker drawable ids for the sticker grid, filled by loadStickerIds.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Created and loaded by loadInterstitialAd in onCreate; SaveImageTask checks isLoaded and
     * attaches the close listener after each successful save.
     */
    public InterstitialAdHelper interstitialAd;
    public AlertDialog adDialog;
    /**
     * A value of 10 makes openPipEditor look up the current sticker in the mask list; any other
     * value uses the frame list.
     */
    public int requestState = 0;
    /**
     * Position of the current sticker in the mask or frame list found by the searches in
     * openPipEditor and onActivityResult, or -1 before a match is found.
     */
    public int selectedIndex = -1;
    /**
     * Shape mask used by applyMask and applyShapeMask; each call replaces it with a copy scaled to
     * the current sticker's size, so a later call rescales the already scaled copy.
     */
    public Bitmap maskBitmap;
    /**
     * Holds the last drawable built for a PIP sticker, either in openPipEditor or when the PIP
     * result comes back.
     */
    public Drawable stickerDrawable;
    public StickerItem currentItem;

    /**
     * Static bridges like this one and the three below forward to an instance, so callers holding
     * only the activity can read its effect panel, effect adapter or sticker id list, or start the
     * camera.
     */
    public static LinearLayout getEffectLayout(DIWA_EditActivity editActivity) {
        return editActivity.effectLayout;
    }

    public static void launchCameraFor(DIWA_EditActivity editActivity) {
        editActivity.openCamera();
    }

    public static EffectAdapter getEffectAdapter(DIWA_EditActivity editActivity) {
        return editActivity.effectAdapter;
    }

    public static ArrayList getStickerIds(DIWA_EditActivity editActivity) {
        return editActivity.stickerIds;
    }


    /**
     * Shows a three-entry dialog; all handling of the choice lives in AddPhotoListener, which
     * receives this activity and the same options array the dialog lists.
     */
    public final void showPhotoChooser() {
        CharSequence[] options = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new AddPhotoListener(this, options));
        builder.show();
    }

    /**
     * Appends the 25 sticker drawables in display order; the list is only ever appended to, so a
     * second call would list every sticker twice. setupStickerGrid runs after this in initViews so
     * the grid adapter is built over the filled list.
     */
    public final void loadStickerIds() {
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick1);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick2);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick3);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick4);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick5);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick6);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick7);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick8);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick9);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick10);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick11);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick12);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick13);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick14);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick15);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick16);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick17);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick18);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick19);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick20);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick21);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick22);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick23);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick24);
        this.stickerIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_stick25);
    }

    /**
     * Adds 18 copies of one icon resource, giving the horizontal effect list 18 entries; because
     * iconIds is appended to, calling this twice would give 36.
     */
    public final void setupEffectList() {
        for (int i = 0; i < 18; i++) {
            this.iconIds.add(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_icon);
        }
        this.effectAdapter = new EffectAdapter(this, this.iconIds);
        this.effectListView.setAdapter(this.effectAdapter);
        this.effectListView.setOnItemClickListener(new EffectItemClickListener(this));
    }

    /**
     * Background thumbnails come from the shared AppConstants.bgItems array, and taps go to
     * BgItemClickListener with this activity.
     */
    public void setupBackgroundList() {
        this.bgAdapter = new BgAdapter(AppConstants.bgItems, this);
        this.bgListView.setAdapter(this.bgAdapter);
        this.bgListView.setOnItemClickListener(new BgItemClickListener(this));
    }
    /**
     * Needs a selected sticker; without one it only shows a toast. With one, the hide-then-show
     * pair ends with the brightness layout visible whatever its state was before.
     */
    public void showBrightnessBar() {

        if (stickerView.getCurrentSticker() == null)
        {

            Toast.makeText(getApplicationContext(), "Please Add Sticker..", Toast.LENGTH_SHORT).show();
        }else {

            if(brightBgLayout.getVisibility()==View.VISIBLE){
                brightBgLayout.setVisibility(View.GONE);
            }
            brightBgLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a non-cancellable dialog around the ad GIF layout; the transparent window background
     * leaves only the inflated layout visible. The dialog is kept in adDialog, the only handle
     * through which it can be dismissed later, since back presses cannot close it.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.diwa_dialog_ad, null);
        builder.setView(view);
        builder.setCancelable(false);
        ((GifView) view.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.gifView)).setImageResource(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.mipmap.diwa_ad);
        this.adDialog = builder.create();
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }

    /**
     * The grid is looked up here rather than in initViews and gets an adapter built with the
     * application context; taps go to StickerItemClickListener.
     */
    public void setupStickerGrid() {
        this.stickerAdapter = new StickerAdapter(getApplicationContext(), this.stickerIds);
        GridView gridView = (GridView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.gridStickerList);
        gridView.setAdapter(this.stickerAdapter);
        gridView.setOnItemClickListener(new StickerItemClickListener(this));
    }



    /**
     * Always crops the contents of tempPhotoFile, never the picked URI directly, so both the
     * gallery and camera paths must fill that file first. The 1:1 aspect ratio makes every cropped
     * photo square, and the crop result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCropImage() {
        Log.e("hello", "startCropImage");
        this.imageUri = Uri.fromFile(new File(this.tempPhotoFile.getAbsolutePath()));
        Log.e("hello", String.valueOf(this.imageUri));
        ImageCropper.Builder cropBuilder = ImageCropper.activity(this.imageUri);
        cropBuilder.setAspectRatio(1, 1);
        cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
        cropBuilder.start(this);
    }

    /**
     * Dispatches on request code: 1 is the gallery pick (the share screen is also started with 1),
     * 3 the camera, 105 the text screen, 204 the PIP screen. Read through the negated ifs: code 1
     * copies and crops, 3 crops, 105 adds text, 204 adds the PIP sticker. That block runs only for
     * RESULT_OK, while the crop result below is checked on its own afterwards, so it also sees the
     * cropper's error result code.
     */
    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != 1) {

                if (requestCode != 3) {
                    if (requestCode != 105) {
                        if (requestCode == 204)
                        {
                            // resultMode 100 matches the current sticker against the mask list and
                            // 200 against the frame list; the index found is used directly below,
                            // so the current sticker is expected to be in that list.
                            if (AppConstants.resultMode == 100) {

                                selectedIndex = -1;
                                int index = 0;
                                while (index < AppConstants.maskStickerItems.size()) {

                                    if (AppConstants.maskStickerItems.get(index).getSticker().equals(stickerView.getCurrentSticker())) {

                                        Log.e("same", "sticker:::" + index);
                                        selectedIndex = index;
                                        break;
                                    } else {

                                        index++;
                                    }
                                }


                                // The new sticker is built from the bitmap DIWA_PipActivity left
                                // in its own static field and is added together with the matched
                                // item's bitmap and its index.
                                stickerDrawable = new BitmapDrawable(DIWA_PipActivity.pipBitmap);
                                stickerView.addSticker(new StickerDrawable(stickerDrawable), AppConstants.maskStickerItems.get(selectedIndex).getBitmap(), selectedIndex);

                            } else if (AppConstants.resultMode == 200) {

                                selectedIndex = -1;
                                int index = 0;
                                while (index < AppConstants.frameStickerItems.size()) {

                                    if (AppConstants.frameStickerItems.get(index).getSticker().equals(stickerView.getCurrentSticker())) {

                                        Log.e("same33333", "sticker3333:::" + index);
                                        selectedIndex = index;
                                        break;
                                    } else {

                                        index++;
                                    }
                                }

                                stickerDrawable = new BitmapDrawable(DIWA_PipActivity.pipBitmap);
                                stickerView.addSticker(new StickerDrawable(stickerDrawable), AppConstants.frameStickerItems.get(selectedIndex).getBitmap(), selectedIndex);

                            }

                        }
                    } else if (DIWA_TextActivity.textBitmap != null) {

                        // Text screen result: the rendered text bitmap is read from
                        // DIWA_TextActivity's static field and added as a plain sticker; when that
                        // field is null nothing is added.
                        StickerDrawable stickerDrawable2 = new StickerDrawable(new BitmapDrawable(getResources(), DIWA_TextActivity.textBitmap));
                        stickerView.addSticker(stickerDrawable2);
                    }
                } else {
                    // Camera result: when the FileProvider URI was used as output the camera wrote
                    // straight into tempPhotoFile, so the crop can start at once.
                    startCropImage();
                }
            } else {

                // Gallery result: the picked content is copied byte for byte into tempPhotoFile so
                // startCropImage can read it from there. Any failure, including a null data intent
                // or an unreadable URI, lands in the catch and shows the toast without cropping.
                try (InputStream openInputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(this.tempPhotoFile))
                {
                Log.e("hello", "try");

                        this.imageUri = data.getData();
                        copyStream(openInputStream, fileOutputStream);
                        // The streams are closed before cropping so the file is fully written when
                        // the cropper opens it; try-with-resources then closes them again on exit.
                        fileOutputStream.close();
                        openInputStream.close();
                        startCropImage();


                } catch (Exception e) {
                    Log.e("hello", "catch");
                    Toast.makeText(this, "Image Not Loaded", Toast.LENGTH_SHORT).show();
                }

            }
        }
        if (requestCode == ImageCropper.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK)
            {

                // The cropped file's path is resolved through getPathFromUri and decoded at full
                // size; the decoded bitmap serves as both the sticker's drawable and its source
                // bitmap. selectedShape goes back to 0, so a shape must be picked again before
                // openPipEditor will run.
                Bitmap decodeFile = BitmapFactory.decodeFile(getPathFromUri(result.getUri()));
                selectedShape = 0;
                stickerView.addSticker(new StickerDrawable(new BitmapDrawable(decodeFile)), decodeFile);
            } else if (resultCode == ImageCropper.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
            {
                result.getError();
            }

        }
    }

    /**
     * Each tool button first hides the other tools' panels and then shows its own; closeLayout
     * accompanies the single-row panels and closeLayout1 accompanies the colour grid and the
     * sticker panel.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.gallary) {
            switch (id) {
                // iv_abc and iv_shape share shapeRecycler: each builds a fresh ShapeAdapter, with
                // AppConstants.effectIds in mode 3 here and shapeIds in mode 2 below. The enter
                // animation starts before the check, but the row and its close bar are shown only
                // when a sticker is selected.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_abc:
                    this.shapeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    this.shapeAdapter = new ShapeAdapter(this, AppConstants.effectIds, 3);
                    this.shapeRecycler.setAdapter(this.shapeAdapter);
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);

                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.startAnimation(this.enterAnimation);

                    if (stickerView.getCurrentSticker() != null)
                    {
                        this.shapeRecycler.setVisibility(View.VISIBLE);
                        closeLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                    }
                    return;
                // The background picker has no precondition, so it always opens along with
                // closeLayout.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_backg:
                    this.shape2Recycler.setVisibility(View.GONE);
                    closeLayout.setVisibility(View.VISIBLE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.bgLayout.setAnimation(this.enterAnimation);
                    this.bgLayout.setVisibility(View.VISIBLE);
                    return;
                // Blur needs a bitmap background: once a solid colour is chosen the image bitmap
                // is cleared, isBackgroundEmpty reports true, and the toast is shown instead of
                // the panel.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_blur:
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);


                    if (isBackgroundEmpty(this.backgroundImage)) {
                        Toast.makeText(this, "Set Background First", Toast.LENGTH_SHORT).show();
                    } else {
                        closeLayout.setVisibility(View.VISIBLE);
                        this.blurBgLayout.startAnimation(this.enterAnimation);
                        this.blurBgLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                // The colour grid hides the single-row panels and closeLayout and shows
                // closeLayout1; shape2Recycler and stickerPanel are not hidden by this branch.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_color:

                    closeLayout.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.colorGrid.setAnimation(this.enterAnimation);
                    this.colorGrid.setVisibility(View.VISIBLE);

                    closeLayout1.setVisibility(View.VISIBLE);

                    return;
                // Filters use the same background check as blur and open the effect panel only
                // when the background still holds a bitmap.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_filter:
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    if (isBackgroundEmpty(this.backgroundImage)) {
                        Toast.makeText(this, "Set Background First", Toast.LENGTH_SHORT).show();
                    } else {
                        closeLayout.setVisibility(View.VISIBLE);
                        effectLayout.setAnimation(this.enterAnimation);
                        effectLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                // Hides every panel and both close bars, then hands off to saveImage.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_save:

                    closeLayout.setVisibility(View.GONE);
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    saveImage();
                    return;
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_shape:
                    this.shapeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    this.shapeAdapter = new ShapeAdapter(this, AppConstants.shapeIds, 2);
                    this.shapeRecycler.setAdapter(this.shapeAdapter);
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.startAnimation(this.enterAnimation);


                    if (stickerView.getCurrentSticker() != null)
                    {
                        this.shapeRecycler.setVisibility(View.VISIBLE);
                        closeLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                    }


                    return;
                // The second shape row keeps the PreviewAdapter built in initViews; only its
                // visibility changes here, and only when a sticker is selected.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_shape2:
                    this.shapeRecycler.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);



                    if (stickerView.getCurrentSticker() != null)
                    {
                        closeLayout.setVisibility(View.VISIBLE);
                        this.shape2Recycler.startAnimation(this.enterAnimation);
                        this.shape2Recycler.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(this, "Select Sticker First", Toast.LENGTH_SHORT).show();
                    }
                    return;
                // Opens the sticker grid with closeLayout1 and no sticker check, after hiding the
                // single-row panels and closeLayout.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_sticker:
                    closeLayout.setVisibility(View.GONE);
                    this.shape2Recycler.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    stickerPanel.startAnimation(this.enterAnimation);
                    stickerPanel.setVisibility(View.VISIBLE);
                    closeLayout1.setVisibility(View.VISIBLE);
                    return;
                // Opens the text screen under request code 105; its bitmap is picked up in
                // onActivityResult.
                case com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_text:
                    closeLayout.setVisibility(View.GONE);
                    this.shape2Recycler.setVisibility(View.GONE);
                    stickerPanel.setVisibility(View.GONE);
                    closeLayout1.setVisibility(View.GONE);
                    this.blurBgLayout.setVisibility(View.GONE);
                    this.colorGrid.setVisibility(View.GONE);
                    this.bgLayout.setVisibility(View.GONE);
                    effectLayout.setVisibility(View.GONE);
                    this.shapeRecycler.setVisibility(View.GONE);
                    startActivityForResult(new Intent(this, DIWA_TextActivity.class), 105);
                    return;
                default:
                    return;
            }
        } else {
            // Gallery button: hides everything, resets selectedShape to 0 and asks for a photo
            // source.
            closeLayout.setVisibility(View.GONE);
            this.shape2Recycler.setVisibility(View.GONE);
            this.shapeRecycler.setVisibility(View.GONE);
            this.blurBgLayout.setVisibility(View.GONE);
            this.colorGrid.setVisibility(View.GONE);
            this.bgLayout.setVisibility(View.GONE);
            effectLayout.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            closeLayout1.setVisibility(View.GONE);
            selectedShape = 0;
            showPhotoChooser();
        }
    }

    /**
     * The ad starts loading before the views are built. The temp photo goes on external storage
     * when it reports mounted and in the app's files directory otherwise; initViews runs last
     * because it looks up views in the content view set just above.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.diwa_activity_edit);
        loadInterstitialAd();
        if ("mounted".equals(Environment.getExternalStorageState())) {
            this.tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        initViews();
    }

    /**
     * Locks the sticker canvas before drawing the frame into a bitmap on the UI thread;
     * SaveImageTask unlocks it in onPostExecute whether the write succeeds or not. The snapshot is
     * also stored in AppConstants.capturedBitmap.
     */
    public final void saveImage() {
        stickerView.setLocked(true);
        AppConstants.capturedBitmap = captureLayout(this.editFrame);
        new SaveImageTask(AppConstants.capturedBitmap).execute(new File[0]);
    }

    /**
     * Writes the snapshot off the UI thread: onPreExecute shows a blocking progress dialog,
     * doInBackground writes the PNG and returns the file or null, and onPostExecute, back on the
     * UI thread, reacts to that outcome.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public Bitmap bitmap;
        public ProgressDialog progressDialog;

        public SaveImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onPostExecute(File file) {
            // The dialog is dismissed first on both outcomes; a null file means the write threw.
            this.progressDialog.dismiss();
            if (file == null) {
                DIWA_EditActivity.stickerView.setLocked(false);
                Toast.makeText(DIWA_EditActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // The media scan makes the new PNG visible to gallery apps; MediaScanListener receives
            // this task as its callback owner.
            MediaScannerConnection.scanFile(DIWA_EditActivity.this, new String[]{file.toString()}, null, new MediaScanListener(this));
            DIWA_EditActivity.stickerView.setLocked(false);

            // Show the interstitial first if it is ready, otherwise go straight to sharing
            if(interstitialAd.isLoaded())
            {
                showAdDialog();
                // The ad dialog stays up for 2000 ms before AdDelayRunnable runs; the share screen
                // is started under request code 1, the same code as the gallery pick.
                new Handler().postDelayed(new AdDelayRunnable(this), 2000);
            }
            else
            {
                startActivityForResult(new Intent(DIWA_EditActivity.this, DIWA_ShareActivity.class), 1);
            }

            // The ad listener is attached after the branch, so it is set on every successful save
            // whichever path was taken.
            interstitialAd.setAdListener(new AdCloseListener(this));
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = new ProgressDialog(DIWA_EditActivity.this);
            this.progressDialog.setTitle("Please wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public File doInBackground(File... fileArr) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File file = new File(externalStorageDirectory.getAbsolutePath() + "/" + DIWA_EditActivity.this.getResources().getString(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.string.app_name));
            file.mkdirs();
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(format);
            stringBuilder.append(".png");
            format = stringBuilder.toString();
            File file2 = new File(file, format);
            stringBuilder = new StringBuilder();
            stringBuilder.append(externalStorageDirectory.getAbsolutePath());
            stringBuilder.append("/");
            stringBuilder.append(DIWA_EditActivity.this.getResources().getString(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.string.app_name));
            stringBuilder.append("/");
            stringBuilder.append(format);
            // savedUrl and savedPath are set before writing, so they already name the new file
            // even when the write then fails.
            AppConstants.savedUrl = stringBuilder.toString();
            AppConstants.savedPath = file2.getAbsolutePath();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any write error returns null, which onPostExecute turns into the "Image Not
                // Saved" toast.
                return null;
            }
            return file2;
        }
    }

    /**
     * With storage mounted, the camera is told to write into tempPhotoFile through a FileProvider
     * URI whose authority must match a provider declared for this package; otherwise
     * UriConstants.defaultUri is the output. The result returns under request code 3. If no camera
     * app can handle the intent, ActivityNotFoundException is caught and nothing happens.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {

            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                this.cameraUri = FileProviderCompat.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider",
                        this.tempPhotoFile);
                outputUri = this.cameraUri;
            } else {
                outputUri = UriConstants.defaultUri;
            }
            this.imageUri = outputUri;

            intent.putExtra("output", outputUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * The picked content URI comes back in the result intent under request code 1.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Call order matters: the close bars, stickerPanel, recyclers, colour grid and effect and
     * background layouts are looked up before anything uses them, and stickerView must exist
     * before the splash sticker is added and showBrightnessBar runs. blurBgLayout and blurSeekBar
     * are looked up last, and nothing earlier in this method uses them.
     */
    public final void initViews() {

        this.closeLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.close_lay);
        this.closeLayout1 = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.close_lay1);
        this.enterAnimation = AnimationUtils.loadAnimation(this, com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.anim.diwa_enter);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this, com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.anim.diwa_slide_out_right);
        this.popupExitAnimation = AnimationUtils.loadAnimation(getApplicationContext(), com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.anim.diwa_abc_popup_exit);
        this.speedDialLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.speedDial);
        this.speedDialLayout.setOnClickListener(new SpeedDialClickListener(this));
        stickerPanel = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.stick_lay);
        this.editFrame = (FrameLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.farme_main);
        this.editFrame.setOnTouchListener(new FrameTouchListener(this));
        this.galleryLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.gallary);
        this.galleryLayout.setOnClickListener(this);
        this.backgroundLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_backg);
        this.backgroundLayout.setOnClickListener(this);
        this.blurLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_blur);
        this.blurLayout.setOnClickListener(this);
        this.filterLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_filter);
        this.filterLayout.setOnClickListener(this);
        this.shapeLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_shape);
        this.shapeLayout.setOnClickListener(this);
        this.stickerLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_sticker);
        this.stickerLayout.setOnClickListener(this);
        this.saveLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_save);
        this.saveLayout.setOnClickListener(this);
        this.textLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_text);
        this.textLayout.setOnClickListener(this);
        this.colorLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_color);
        this.colorLayout.setOnClickListener(this);
        this.shape2Layout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_shape2);
        this.shape2Layout.setOnClickListener(this);
        this.abcLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.iv_abc);
        this.abcLayout.setOnClickListener(this);
        this.backgroundImage = (ImageView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.imgbg);
        // A bundled bitmap is the starting background, so isBackgroundEmpty is false and blur and
        // filter work before any other background is picked.
        this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_bg1);
        this.backgroundImage.setImageBitmap(this.backgroundBitmap);
        stickerView = (DIWA_StickerView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.sticker_view);
        this.effectListView = (DIWA_HorizontalListView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.hlv_effect);
        effectLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_effect);
        this.bgListView = (DIWA_HorizontalListView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.hlv_bg);
        this.bgLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_bg);
        this.colorGrid = (GridView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.grid_colors);
        this.colorAdapter = new ColorAdapter(this);
        this.colorGrid.setAdapter(this.colorAdapter);

        brightnessSeekBar = (SeekBar) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.seek);
        brightBgLayout=(LinearLayout)findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_brightbg);

        this.shapeRecycler = (RecyclerView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.recyclerview);
        this.shape2Recycler = (RecyclerView) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.recyclerview2);
        this.shapeRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.shapeAdapter = new ShapeAdapter(this, AppConstants.shapeIds,2);
        this.shapeRecycler.setAdapter(this.shapeAdapter);
        this.shape2Recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.shape2Adapter = new PreviewAdapter(this, AppConstants.previewIds,2);
        this.shape2Recycler.setAdapter(this.shape2Adapter);
        // The canvas starts unlocked; saveImage locks it around each save and SaveImageTask
        // unlocks it afterwards.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        this.closeLayout.setOnClickListener(new CloseClickListener(this));
        this.closeLayout1.setOnClickListener(new CloseLayoutClickListener(this));
        stickerView.setStickerListener(new StickerViewListener(this));
        // A photo chosen on the splash screen becomes the first sticker. If wrapping it runs out
        // of memory, a half-size copy is used for display, for example 4000x3000 becomes
        // 2000x1500, while the full-size bitmap is still passed as the sticker's source.
        if (DIWA_Splash.selectedBitmap != null)
        {
            BitmapDrawable splashDrawable;
            try {
                splashDrawable = new BitmapDrawable(getResources(), DIWA_Splash.selectedBitmap);
            } catch (OutOfMemoryError unused) {
                splashDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(DIWA_Splash.selectedBitmap, DIWA_Splash.selectedBitmap.getWidth() / 2, DIWA_Splash.selectedBitmap.getHeight() / 2, true));
            }
            stickerView.addSticker(new StickerDrawable(splashDrawable), DIWA_Splash.selectedBitmap);
        }
        // Runs after the optional splash sticker, so with no splash photo it shows the "Please Add
        // Sticker.." toast and leaves the brightness bar as it was.
        showBrightnessBar();

        setupEffectList();
        setupBackgroundList();
        // loadStickerIds must come before setupStickerGrid so the grid adapter is created over the
        // filled id list.
        loadStickerIds();
        setupStickerGrid();
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        this.blurBgLayout = (LinearLayout) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_blurbg);
        this.blurSeekBar = (SeekBar) findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.seek_blurbg);
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
    }

    /**
     * The ad unit id comes from a string resource; the request starts here, and SaveImageTask
     * later checks isLoaded to choose between the ad dialog and the share screen.
     */
    public final void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAdHelper(this);
        this.interstitialAd.setAdUnitId(getString(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.string.interstitial_full_screen));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stores the item on the given activity and returns it, so a caller can assign and use it in
     * one expression.
     */
    public static StickerItem setCurrentItem(DIWA_EditActivity editActivity, StickerItem stickerItem) {
        editActivity.currentItem = stickerItem;
        return stickerItem;
    }

    /**
     * Static bridges to the two masking methods below for callers that hold only the activity.
     */
    public static Drawable applyMaskFor(DIWA_EditActivity editActivity, Bitmap bitmap) {
        return editActivity.applyMask(bitmap);
    }

    public static Drawable applyShapeFor(DIWA_EditActivity editActivity, Bitmap bitmap) {
        return editActivity.applyShapeMask(bitmap);
    }

    /**
     * Cuts a photo to the current sticker's shape: the mask and the photo are both scaled to the
     * sticker's width and height, the photo is drawn, then the mask is drawn with DST_IN, which
     * keeps each photo pixel only as far as the matching mask pixel is opaque. For a 300x200
     * sticker, a 900x900 photo is scaled by 1/3 across and about 0.22 down to 300x200. Needs a
     * current sticker and a non-null maskBitmap; if wrapping the result runs out of memory, a
     * half-size copy is returned instead.
     */
    public final Drawable applyMask(Bitmap bitmap) {
        this.maskBitmap = Bitmap.createScaledBitmap(this.maskBitmap, stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), true);
        Bitmap resized = resizeBitmap(bitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());
        bitmap = Bitmap.createBitmap(stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(resized, 0.0f, 0.0f, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        try {
            return new BitmapDrawable(getResources(), bitmap);
        } catch (OutOfMemoryError unused) {
            return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true));
        }
    }

    /**
     * Seek progress is divided by 10 with integer division, so progress 0 to 9 gives radius 0 and
     * 47 gives radius 4; the blur work itself is done inside BlurHelper.
     */
    public Bitmap applyBlur(Bitmap bitmap, int progress) {
        BlurHelper blurHelper = new BlurHelper(bitmap);
        blurHelper.setRadius(progress / 10);
        return blurHelper.getBitmap();
    }



    /**
     * Draws the frame and all its children into a new ARGB_8888 bitmap of the frame's current
     * size; the frame must already be laid out, because Bitmap.createBitmap throws for a zero
     * width or height.
     */
    public final Bitmap captureLayout(FrameLayout frameLayout) {
        Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * True for a missing drawable, for a drawable that is not a BitmapDrawable, and for a
     * BitmapDrawable with no bitmap; a solid background colour set with setBackgroundColor does
     * not count, because only the image drawable is checked.
     */
    public static boolean isBackgroundEmpty(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        BitmapDrawable bitmapDrawable;
        if(drawable instanceof BitmapDrawable)
            bitmapDrawable = (BitmapDrawable) drawable;
        else
            bitmapDrawable = null;
        boolean isEmpty;
        if(bitmapDrawable == null) {
            isEmpty = true;
        } else {
            isEmpty = bitmapDrawable.getBitmap() == null;
        }
        return isEmpty;
    }

    /**
     * For a URI the resolver can query, reads the _data column of the first row; when the query
     * returns null, as for a file URI with no content provider, the URI's own path is returned.
     */
    public String getPathFromUri(Uri uri) {
        Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (query == null)
        {
            return uri.getPath();
        }
        else
        {
            query.moveToFirst();
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
            String path = query.getString(columnIndexOrThrow);
            query.close();
            return path;
        }

    }

    /**
     * Copies in 1024-byte chunks until read returns -1 and leaves both streams open for the
     * caller; a 2500-byte input is written as 1024, 1024 and 452 bytes.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
    }
    /**
     * Needs selectedShape to be non-zero, else it shows the "Select Shape First" toast.
     * requestState 10 searches the mask list and sets selectedMode 100; any other value searches
     * the frame list and sets selectedMode 200. The matched item's bitmap goes into pipBitmap and
     * DIWA_PipActivity starts under request code 204, whose result onActivityResult turns into a
     * new sticker. The index found is used without a check, so the current sticker must be in the
     * chosen list.
     */
    public void openPipEditor(final Context application) {
        if (selectedShape != 0) {
            if (this.requestState == 10) {
                Log.e("sizzze", String.valueOf(AppConstants.maskStickerItems.size()));
                this.selectedIndex = -1;
                int i = 0;
                while (i < AppConstants.maskStickerItems.size()) {
                    if (AppConstants.maskStickerItems.get(i).getSticker().equals(stickerView.getCurrentSticker())) {
                        Log.e("same", "sticker:::" + i);
                        this.selectedIndex = i;
                        break;
                    }
                    i++;
                }
                this.stickerDrawable = new BitmapDrawable(getResources(), AppConstants.maskStickerItems.get(this.selectedIndex).getBitmap());
                pipBitmap = ((BitmapDrawable) this.stickerDrawable).getBitmap();
                // A matched item whose bitmap is null gives the "Select Sticker" toast instead of
                // opening the PIP screen.
                if (pipBitmap != null) {
                    AppConstants.selectedMode = 100;
                    Intent intent = new Intent();
                    // The intent is built against the passed context, but startActivityForResult
                    // belongs to this activity, so the 204 result comes back to this
                    // onActivityResult.
                    intent.setClass(application,DIWA_PipActivity.class);
                    startActivityForResult(intent, 204);
                    return;
                }
                Toast.makeText(this, "Select Sticker", Toast.LENGTH_SHORT).show();
                return;
            }
            this.selectedIndex = -1;
            for (int i2 = 0; i2 < AppConstants.frameStickerItems.size(); i2++) {
                if (AppConstants.frameStickerItems.get(i2).getSticker().equals(stickerView.getCurrentSticker())) {
                    Log.e("same", "sticker:::" + i2);
                    this.selectedIndex = i2;
                    break;
                }
            }
            this.stickerDrawable = new BitmapDrawable(getResources(), AppConstants.frameStickerItems.get(this.selectedIndex).getBitmap());
            pipBitmap = ((BitmapDrawable) this.stickerDrawable).getBitmap();
            if (pipBitmap != null) {
                AppConstants.selectedMode = 200;
                Intent intent = new Intent();
                intent.setClass(application,DIWA_PipActivity.class);
                startActivityForResult(intent, 204);
                return;
            }
            Toast.makeText(this, "Select Sticker", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(application,"Select Shape First",Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like applyMask, but overlayBitmap is drawn over the photo before the mask, so the
     * DST_IN pass clips photo and overlay together to the shape. Photo and overlay are both
     * stretched to the sticker's size, so overlayBitmap and maskBitmap must be set before the
     * call; on running out of memory a half-size copy is returned.
     */
    public final Drawable applyShapeMask(Bitmap bitmap) {
        this.maskBitmap = Bitmap.createScaledBitmap(this.maskBitmap, stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), true);
        Bitmap resized = resizeBitmap(bitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());
        Bitmap resizedOverlay = resizeBitmap(this.overlayBitmap, stickerView.getCurrentSticker().getHeight(), stickerView.getCurrentSticker().getWidth());
        bitmap = Bitmap.createBitmap(stickerView.getCurrentSticker().getWidth(), stickerView.getCurrentSticker().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(resized, 0.0f, 0.0f, null);
        canvas.drawBitmap(resizedOverlay, 0.0f, 0.0f, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        try {
            return new BitmapDrawable(getResources(), bitmap);
        } catch (OutOfMemoryError unused) {
            return new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true));
        }
    }

    /**
     * Adapter for the second shape row; the item count is taken from AppConstants.shapeIds rather
     * than from previewIds, so previewIds needs at least as many entries as that array.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {
        public Drawable drawable;
        public int selectedPosition = -1;
        public int[] previewIds;


        public PreviewAdapter(Context context, int[] previewIds, int mode) {
            this.previewIds = previewIds;
        }

        @Override
        public int getItemCount() {
            int[] iArr = AppConstants.shapeIds;
            return iArr != null ? iArr.length : 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Each bind attaches a new PreviewItemClickListener carrying this adapter and the
            // bound position.
            viewHolder.previewImage.setImageResource(this.previewIds[i]);
            viewHolder.previewImage.setOnClickListener(new PreviewItemClickListener(this, i));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.diwa_sub_sticker_imge_raw, viewGroup, false));
        }


        /**
         * Holds the thumbnail and its border layout from the shared row layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView previewImage;
            public LinearLayout borderLayout;

            public ViewHolder(View view) {
                super(view);
                this.previewImage = (ImageView) view.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ivpip_tiny);
                this.borderLayout = (LinearLayout) view.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_border);
            }
        }
    }



    /**
     * Drives shapeRecycler for both the shape and abc buttons: mode 2 shows the thumbnails as they
     * are, mode 3 shows a "none" entry at position 0 and accent-tinted thumbnails elsewhere. Its
     * count also comes from AppConstants.shapeIds, so the array passed in, shapeIds or effectIds,
     * needs at least that many entries.
     */
    public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ViewHolder> {
        public Drawable drawable;
        public int selectedPosition = -1;
        public int[] shapeIds;
        public int mode;
        public Context context;

        public ShapeAdapter(Context context, int[] shapeIds, int mode) {
            this.shapeIds = shapeIds;
            this.mode=mode;
            this.context=context;
        }

        @Override
        public int getItemCount() {
            int[] iArr = AppConstants.shapeIds;
            return iArr != null ? iArr.length : 0;
        }

        @Override
        public void onBindViewHolder(ShapeAdapter.ViewHolder viewHolder, int i) {
            // In mode 3 this image is replaced at position 0 by the "none" drawable.
            viewHolder.previewImage.setImageResource(this.shapeIds[i]);
            if (mode==3)
            {
                if (i==0)
                {

                    Log.e("pos",String.valueOf(i));
                    // The colour filter is cleared because RecyclerView reuses holders, and a
                    // holder tinted at another position would otherwise keep its tint here.
                    viewHolder.previewImage.setImageResource(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.drawable.diwa_none);
                    viewHolder.previewImage.setColorFilter(null);
                }else {for(int j=1;j<=this.shapeIds.length;j++)
                {

                    // Every pass of the loop sets the same SRC_IN accent filter, so the result
                    // equals one call: each non-zero position is drawn as a solid accent-coloured
                    // silhouette following the thumbnail's alpha.
                    Log.e("pos",String.valueOf(j));
                    viewHolder.previewImage.setColorFilter(PermissionCompat.getColor(context,com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                }
            }
            // Each bind attaches a new ShapeItemClickListener carrying this adapter and the bound
            // position.
            viewHolder.previewImage.setOnClickListener(new ShapeItemClickListener(this, i));
        }

        @Override
        public ShapeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.diwa_sub_sticker_imge_raw, viewGroup, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView previewImage;
            public LinearLayout borderLayout;

            public ViewHolder(View view) {
                super(view);
                this.previewImage = (ImageView) view.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ivpip_tiny);
                this.borderLayout = (LinearLayout) view.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.ll_border);
            }
        }
    }
    /**
     * Swatch grid over AppConstants.colorValues; a fresh row is inflated on every getView call,
     * and the tick shows only on the swatch whose index equals selectedColor.
     */
    public class ColorAdapter extends BaseAdapter {
        public Context context;
        /**
         * Refers only to the tick of the row inflated most recently, since getView overwrites it
         * each time.
         */
        public ImageView tickView;


        public ColorAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return AppConstants.colorValues.length;
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(AppConstants.colorValues[i]);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            View inflate = layoutInflater.inflate(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.layout.diwa_single_color_item, null);
            ImageView imageView = (ImageView) inflate.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.img_color_box);
            imageView.setBackgroundColor(AppConstants.colorValues[i]);
            // The position is stored as the tag so the one listener class can tell which swatch
            // was tapped.
            imageView.setTag(Integer.valueOf(i));
            imageView.setOnClickListener(new ColorClickListener());
            this.tickView = (ImageView) inflate.findViewById(com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R.id.right);
            if (selectedColor == i) {
                this.tickView.setVisibility(View.VISIBLE);
            } else {
                this.tickView.setVisibility(View.GONE);
            }
            return inflate;
        }

        class ColorClickListener implements View.OnClickListener {
            public ColorClickListener() {
            }

            @Override
            public void onClick(View view) {
                // The tag gives back the swatch position. The image bitmap is cleared so the
                // colour, set as the ImageView's background, shows through, and
                // notifyDataSetChanged redraws the grid so the tick moves to the new
                // selectedColor.
                int position = Integer.parseInt(view.getTag().toString());
                backgroundImage.setImageBitmap(null);
                backgroundImage.setBackgroundColor(AppConstants.colorValues[position]);
                selectedColor = position;
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Takes height before width. The bitmap is stretched, not cropped, to newWidth by newHeight: a
     * 600x400 bitmap with width 300 and height 200 scales by 0.5 on both axes to 300x200. With
     * filtering off, pixels are sampled without bilinear smoothing.
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }
    }
