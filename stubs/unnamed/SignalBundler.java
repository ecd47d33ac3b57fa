/*
 * Stand-in for the Google ads SDK's signal bundle builder (the SDK is not served and no ad server
 * exists): keeps the signals recorded since start() and writes them, with the request agent, the
 * package, the sequence id and the issued token count, into a Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class SignalBundler {
    private final String requestAgent;
    private final TimestampStorage timestampStore;
    private final Bundle signals = new Bundle();
    private long startTime = -1;
    public int sequenceId = -1;

    public SignalBundler(String requestAgent, TimestampStorage timestampStore) {
        this.requestAgent = requestAgent;
        this.timestampStore = timestampStore;
    }

    public void reset() {
        signals.clear();
        startTime = -1;
    }

    /** A new collection starts now, with the next sequence id. */
    public void start() {
        startTime = TimeProvider.getClock().currentTimeMillis();
        sequenceId++;
    }

    public void record(SignalData signalData, long timeSinceStart) {
        signals.putLong(signalData.name, timeSinceStart);
    }

    public Bundle toBundle(Context context, int tokensIssued) {
        Bundle bundle = new Bundle();
        bundle.putString("agent", requestAgent);
        bundle.putString("package", context.getPackageName());
        bundle.putInt("sequence_id", sequenceId);
        bundle.putLong("start_time", startTime);
        bundle.putLong("last_timestamp", timestampStore.getLastTimestamp());
        bundle.putInt("tokens", tokensIssued);
        bundle.putBundle("signals", new Bundle(signals));
        return bundle;
    }
}
