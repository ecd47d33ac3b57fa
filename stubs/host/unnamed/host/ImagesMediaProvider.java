/*
 * Stand-in for the host's MediaStore images provider (Robolectric's own sees no files): answers a bucket
 * query (bucket_display_name = ?) with the image files really present in <external storage>/<bucket>/.
 */
package unnamed.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ImagesMediaProvider extends ContentProvider {

    /** Mounts external storage and registers this provider as the "media" authority, as a device has them. */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ImagesMediaProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other selection throws, unlike the platform's MediaStore provider, which takes any
        // SQL selection; the uri and sortOrder are ignored here.
        if (!"bucket_display_name = ?".equals(selection)) {
            throw new UnsupportedOperationException("Only bucket queries: " + selection);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] files = new File(Environment.getExternalStorageDirectory(), selectionArgs[0]).listFiles();
        if (files == null) {
            return cursor;
        }
        Arrays.sort(files);
        long id = 0;
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (!file.isFile() || type == null || !type.startsWith("image/")) {
                continue;
            }
            Map<String, Object> row = new HashMap<>();
            // Ids restart at 1 on every query and follow file-name order, so they are not stable
            // the way MediaStore row ids are.
            row.put("_id", ++id);
            row.put("bucket_display_name", selectionArgs[0]);
            row.put("_display_name", file.getName());
            row.put("_data", file.getAbsolutePath());
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                builder.add(row.get(column));
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts, deletes and updates all throw here, whereas MediaStore accepts them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No updates");
    }
}
