package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Values the screens share.
 */
public final class AppConstants {
    /** The edit frame as last captured for saving, and where it was saved. */
    public static Bitmap capturedBitmap;
    public static String savedUrl;
    public static String savedPath;

    /** The Pip screen's mode (100 masks and overlays, 200 frames), as set by the Edit screen and written back. */
    public static int selectedMode;
    public static int resultMode;

    // ---- Edit screen ----


    // ---- Pip screen ----


    // ---- Splash screen ----
    /** The splash screen as last created. */
    public static Activity splashActivity;


    private AppConstants() {
    }
}
