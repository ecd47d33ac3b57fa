/*
 * Stand-in for the Android-Image-Cropper library's crop screen (the library is not served here): shows
 * the image; "Crop" cuts the largest centred area of the requested aspect ratio into a new PNG in the
 * cache folder and returns it (RESULT_OK), an unreadable image returns the error (result 204).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(ImageCropper.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            source = null;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        layout.addView(crop);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(source);
        layout.addView(preview);
        setContentView(layout);
    }

    /**
     * Always cuts the largest centred area of the requested ratio, where the library lets the user
     * move the crop window; with no ratio (either side 0) the whole image comes back, and the
     * guidelines extra is never read.
     */
    void crop() {
        Intent data = new Intent();
        try {
            if (source == null) {
                throw new IOException("Cannot read the image");
            }
            int w = source.getWidth();
            int h = source.getHeight();
            int ax = getIntent().getIntExtra(ImageCropper.EXTRA_ASPECT_X, 0);
            int ay = getIntent().getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) {
                    w = h * ax / ay;
                } else {
                    h = w * ay / ax;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            data.putExtra(ImageCropper.EXTRA_RESULT, new CropImageView.CropResult(Uri.fromFile(out), null));
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            data.putExtra(ImageCropper.EXTRA_RESULT, new CropImageView.CropResult(null, e));
            setResult(ImageCropper.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        }
        finish();
    }
}
