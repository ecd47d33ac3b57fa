/*
 * Stand-in for androidx's ActivityCompat (androidx is not served here): hands the permission request on
 * to the platform's Activity.requestPermissions.
 */
package unnamed;

import android.app.Activity;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
