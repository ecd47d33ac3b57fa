/*
 * Robolectric test that resolves the launch intent to its ActivityInfo and loads that activity
 * class by name, so it follows whatever the manifest names. It installs the image media provider
 * before anything starts, drives the activity through setup, and draws the window's decor view
 * into an ARGB_8888 bitmap written at full PNG quality.
 */
package com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.host.ImagesMediaProvider;

/** The host's part of starting the app: launches the manifest's launcher activity and saves target/app-start.png. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ImagesMediaProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityInfo info = launch.resolveActivityInfo(context.getPackageManager(), 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Idling the main looper runs the work already posted, so the drawing shows its effects.
        // The decor size comes from setup's layout pass, and a zero width or height would make
        // createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/app-start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
