/*
 * Stand-in for the Google ads SDK's timing store (the SDK is not served here): the last timestamp and
 * sequence id, kept in the app's SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class TimestampStorage {
    private final SharedPreferences prefs;

    public TimestampStorage(Context context) {
        prefs = context.getSharedPreferences("ad_signal_timing", Context.MODE_PRIVATE);
    }

    public long getLastTimestamp() {
        return prefs.getLong("last_timestamp", 0L);
    }

    public void setLastTimestamp(long timestamp) {
        prefs.edit().putLong("last_timestamp", timestamp).apply();
    }

    public int getSequenceId() {
        return prefs.getInt("sequence_id", -1);
    }

    public void setSequenceId(int sequenceId) {
        prefs.edit().putInt("sequence_id", sequenceId).apply();
    }
}
