package unnamed;

import android.net.Uri;

/**
 * Where the camera writes its photo when external storage is not mounted: temp_photo.jpg in the app's
 * internal files, served by the app's file provider.
 */
public final class UriConstants {
    public static final Uri defaultUri = Uri.parse(
            "content://com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.my.package.name.provider/internal/temp_photo.jpg");
    public static final Uri defaultCaptureUri = defaultUri;

    private UriConstants() {
    }
}
