/*
 * Host stand-in for RenderScript's ScriptIntrinsicBlur (Robolectric runs RenderScript as a no-op, so the
 * output would stay transparent): a Robolectric shadow that blurs the input allocation's bitmap into the
 * output allocation's bitmap (both bitmap-backed, as Allocation.createFromBitmap makes them) with a
 * Gaussian of the radius set, sigma = 0.4 * radius + 0.6 as in the platform's intrinsic.
 */
package unnamed.host;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicBlur;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    private Allocation input;
    private float radius = 5f;

    @Implementation
    protected void setInput(Allocation ain) {
        this.input = ain;
    }

    @Implementation
    protected void setRadius(float radius) {
        this.radius = radius;
    }

    @Implementation
    protected void forEach(Allocation aout) {
        Bitmap in = ReflectionHelpers.getField(input, "mBitmap");
        Bitmap out = ReflectionHelpers.getField(aout, "mBitmap");
        int w = in.getWidth();
        int h = in.getHeight();
        int[] pixels = new int[w * h];
        in.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = (int) Math.ceil(radius);
        double sigma = 0.4 * radius + 0.6;
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        pixels = pass(pass(pixels, w, h, kernel, true), w, h, kernel, false);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One direction of the separable blur; edges repeat the border pixel. */
    private static int[] pass(int[] src, int w, int h, float[] kernel, boolean horizontal) {
        int r = kernel.length / 2;
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float[] acc = new float[4];
                for (int i = -r; i <= r; i++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + i)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + i));
                    int c = src[sy * w + sx];
                    for (int ch = 0; ch < 4; ch++) {
                        acc[ch] += kernel[i + r] * ((c >>> (24 - 8 * ch)) & 0xFF);
                    }
                }
                int c = 0;
                for (int ch = 0; ch < 4; ch++) {
                    c |= Math.round(acc[ch]) << (24 - 8 * ch);
                }
                dst[y * w + x] = c;
            }
        }
        return dst;
    }
}
