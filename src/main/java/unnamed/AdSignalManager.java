/*
 * Collects pending ad entries and app-level signals and hands them out as one Bundle. addAd and
 * restoreAds queue PendingAd objects under a shared lock, and collectSignals drains that queue,
 * builds the "app", "slots" and "ads" entries, then passes the drained set to the sink. Calls that
 * start, record into or reset the SignalBundler take the same lock. updateTiming either saves the
 * bundler's sequence id and the current time to TimestampStorage or restores the id from it,
 * depending on its flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;

@Keep
public final class AdSignalManager implements SignalListener {
    /**
     * Guards pendingAds and the start, record and reset calls on signalGenerator.
     */
    public final Object lock = new Object();
    public final SignalBundler signalGenerator;
    public final HashSet<PendingAd> pendingAds = new HashSet();
    public final TimestampStorage timestampStore;
    public final TokenGenerator tokenGenerator;
    public final HashSet<Object> unusedSlots = new HashSet<>();
    
    public AdSignalManager(String requestAgent, TimestampStorage timestampStore) {
        this.signalGenerator = new SignalBundler(requestAgent, timestampStore);
        this.timestampStore = timestampStore;
        this.tokenGenerator = new TokenGenerator();
    }
    
    public final void addAd(PendingAd pendingAd) {
        synchronized (lock) {
            pendingAds.add(pendingAd);
        }
    }
    
    public final void resetSignals() {
        synchronized (lock) {
            signalGenerator.reset();
        }
    }
    
    public final void restoreAds(HashSet<PendingAd> ads) {
        synchronized (lock) {
            pendingAds.addAll(ads);
        }
    }
    
    /**
     * The new entry is not queued here; a caller must pass it to addAd for collectSignals to
     * include it.
     */
    public final PendingAd createAd(AdRequestInfo info, String adString) {
        return new PendingAd(info, this, this.tokenGenerator.newToken(), adString);
    }

    public final Bundle collectSignals(Context context, SignalSink sink) {
        HashSet<PendingAd> currentAds = new HashSet();
        // Copying and clearing under one lock means each queued ad is returned by exactly one
        // collection; ads added after the lock is released wait for the next call.
        synchronized (lock) {
            currentAds.addAll(pendingAds);
            pendingAds.clear();
        }
        Bundle bundle = new Bundle();
        Bundle signalBundle = signalGenerator.toBundle(context, tokenGenerator.getTokenInfo());
        bundle.putBundle("app", signalBundle);
        Bundle slotBundle = new Bundle();
        for (Object slot : unusedSlots) {
            throw new NoSuchMethodError();
        }
        bundle.putBundle("slots", slotBundle);
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (PendingAd currentAd : currentAds) {
            bundles.add(currentAd.toBundle());
        }
        bundle.putParcelableArrayList("ads", bundles);
        sink.onAdsCollected(currentAds);
        return bundle;
    }

    @Override
    public final void updateTiming(boolean timeoutEnabled) {
        long currentTime = TimeProvider.getClock().currentTimeMillis();
        if (timeoutEnabled) {
            // With the flag set, a gap longer than the signalTimeout setting drops the sequence to
            // -1, otherwise the stored id is restored. Example: last timestamp 1000, now 7000,
            // timeout 5000 gives 6000 > 5000, so -1; a gap equal to the timeout still restores.
            if (currentTime - timestampStore.getLastTimestamp() > FlagRegistry.getReader().getValue(AdSettings.signalTimeout).longValue()) {
                signalGenerator.sequenceId = -1;
            } else {
                signalGenerator.sequenceId = timestampStore.getSequenceId();
            }
        } else {
            // With the flag clear, the current time and the bundler's sequence id are saved so a
            // later call can restore them.
            timestampStore.setLastTimestamp(currentTime);
            timestampStore.setSequenceId(signalGenerator.sequenceId);
        }
    }

    public final void startCollecting() {
        synchronized (lock) {
            signalGenerator.start();
        }
    }
    
    public final void recordSignal(SignalData signalData, long timeSinceStart) {
        synchronized (lock) {
            signalGenerator.record(signalData, timeSinceStart);
        }
    }
}
