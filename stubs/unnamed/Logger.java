/*
 * Stand-in for the Google ads SDK's logger (the SDK is not served here): info lines under the tag "Ads".
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.i("Ads", message);
    }
}
