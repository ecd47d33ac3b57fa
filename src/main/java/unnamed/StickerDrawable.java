/*
 * Draws a drawable through its own transform matrix and answers hit tests against it. The matrix
 * starts as identity and is changed in place by whoever gets it from getMatrix, so a change moves
 * the picture and the touch area together.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * A sticker on the sticker view: its drawable at the drawable's own size, placed by its matrix.
 */
public class StickerDrawable {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The touch point is mapped back into the drawable's own space. With the matrix translated
        // by (100, 50), point (110, 60) maps to (10, 10), inside a 40×40 sticker.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
