/*
 * Stand-in for androidx's ContextCompat (androidx is not served here): hands on to the platform's calls.
 */
package unnamed;

import android.content.Context;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
