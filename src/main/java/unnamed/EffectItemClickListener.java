/*
 * Builds one colour matrix per filter index and draws a bitmap through it into a new bitmap. A
 * list tap applies the tapped position to the edit screen's background. EffectAdapter tints each
 * icon with the same effectMatrix(i), so an icon previews what its tap gives. Index 17, and any
 * index outside 0 to 16, falls to the default hue turn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * A tap on one of the 18 filters: the background is shown with that colour change.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final DIWA_EditActivity activity;

    public EffectItemClickListener(DIWA_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Always reads from activity.backgroundBitmap and only replaces what the image view shows,
        // so this listener never changes backgroundBitmap itself.
        activity.backgroundImage.setImageBitmap(applyEffect(activity.backgroundBitmap, position));
    }

    public static Bitmap applyEffect(Bitmap bitmap, int effect) {
        // A fresh ARGB_8888 bitmap of the same size is the target, so the source bitmap is left as
        // it was; drawing at 0,0 through the filtered paint passes every pixel through the matrix
        // once.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(effectMatrix(effect)));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /** The colour change of each filter: grey, sepia, negative, saturation, light, contrast, tints, channel swaps, hue turns. */
    public static ColorMatrix effectMatrix(int effect) {
        ColorMatrix matrix = new ColorMatrix();
        switch (effect) {
            case 0:
                matrix.setSaturation(0);
                break;
            case 1:
                matrix.setSaturation(0);
                // postConcat applies the scale after the greying, so a grey of 100 becomes red
                // 120, green 100, blue 80, a warm tone.
                matrix.postConcat(scale(1.2f, 1f, 0.8f));
                break;
            case 2:
                // Each colour channel becomes 255 minus itself while alpha is kept: red 30 turns
                // into 225.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 3:
                matrix.setSaturation(2);
                break;
            case 4:
                matrix.setSaturation(0.4f);
                break;
            case 5:
                matrix.set(offset(50));
                break;
            case 6:
                matrix.set(offset(-50));
                break;
            case 7:
                matrix.set(contrast(1.5f));
                break;
            case 8:
                matrix.set(contrast(0.6f));
                break;
            case 9:
                matrix.set(scale(1f, 0.6f, 0.6f));
                break;
            case 10:
                matrix.set(scale(0.6f, 1f, 0.6f));
                break;
            case 11:
                matrix.set(scale(0.6f, 0.6f, 1f));
                break;
            case 12:
                matrix.set(scale(1.2f, 1.05f, 0.8f));
                break;
            case 13:
                matrix.set(scale(0.8f, 1.05f, 1.2f));
                break;
            case 14:
                // Red and blue swap places; green stays.
                matrix.set(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 15:
                // Red takes green's value, green takes blue's and blue takes red's.
                matrix.set(new float[]{0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 16:
                // Turns the hue by 60 degrees about the red axis; the default turns it by 120
                // degrees about the blue axis.
                matrix.setRotate(0, 60);
                break;
            default:
                matrix.setRotate(2, 120);
                break;
        }
        return matrix;
    }

    public static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(r, g, b, 1);
        return matrix;
    }

    public static float[] offset(float value) {
        // Adds the same value to red, green and blue and leaves alpha alone; results clip to 0 to
        // 255, so with +50 a channel at 220 ends at 255.
        return new float[]{1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0};
    }

    public static float[] contrast(float value) {
        // The shift keeps mid-grey fixed: at 1.5 the shift is -64, so 128 stays 128 while 200
        // becomes 236 and 50 becomes 11.
        float shift = 128 * (1 - value);
        return new float[]{value, 0, 0, 0, shift, 0, value, 0, 0, shift, 0, 0, value, 0, shift, 0, 0, 0, 1, 0};
    }
}
