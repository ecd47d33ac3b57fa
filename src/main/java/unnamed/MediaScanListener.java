package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Told when the media scanner has seen a saved image; logs the path and the Uri it was given.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object owner;

    public MediaScanListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
