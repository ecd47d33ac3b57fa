/*
 * Reads all source pixels and runs a one-dimensional running-sum box blur along every row into a
 * second array. It then runs the same blur along every column back into the first array and builds
 * a new ARGB bitmap from the result. A radius of 0 or less returns an unblurred copy.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap: a box blur of the given radius, across and then down (edges repeat the last pixel).
 */
public class BlurHelper {
    public final Bitmap source;
    public int radius;

    public BlurHelper(Bitmap source) {
        this.source = source;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap getBitmap() {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        if (radius > 0) {
            int[] across = new int[pixels.length];
            // For rows each line is width pixels long, pixels are 1 apart and lines are width
            // apart; the column pass swaps these.
            blur(pixels, across, width, height, 1, width);
            blur(across, pixels, height, width, width, 1);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Averages each run of length pixels (step apart) over 2 * radius + 1 neighbours; lines start next apart. */
    public void blur(int[] in, int[] out, int length, int lines, int step, int next) {
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * next;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the window around index 0; indices before 0 repeat the first pixel.
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + Math.max(0, Math.min(length - 1, i)) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Each channel sum is divided with truncation: a channel row of 10, 20, 60 with
                // radius 1 gives 13, 30, 46.
                out[start + i * step] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | (b / size);
                // Slides the window: adds the pixel entering on the right, clamped to the last,
                // and drops the one leaving on the left, clamped to the first.
                int add = in[start + Math.min(length - 1, i + radius + 1) * step];
                int drop = in[start + Math.max(0, i - radius) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                b += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }
}
