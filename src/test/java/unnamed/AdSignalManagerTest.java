/*
 * Tests AdSignalManager on a TimestampStorage in the app context. collectSignals empties both
 * added and restored pending ads into one "ads" list and one report. updateTiming keeps the stored
 * sequence id only while the last timestamp is within the signal timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSignalManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TimestampStorage store = new TimestampStorage(context);
    private final AdSignalManager manager = new AdSignalManager("agent", store);

    @Test
    public void collectSignalsDrainsAndReportsPendingAdsOnce() {
        PendingAd first = manager.createAd(new AdRequestInfo("unit"), "a");
        HashSet<PendingAd> restored = new HashSet<>();
        restored.add(manager.createAd(new AdRequestInfo("unit"), "b"));
        manager.addAd(first);
        // One ad is added directly and one is restored from a set, and both count as pending.
        manager.restoreAds(restored);
        List<HashSet<PendingAd>> reports = new ArrayList<>();

        // The first collection returns both ads, and the callback receives the same two.
        assertEquals(2, manager.collectSignals(context, reports::add).getParcelableArrayList("ads").size());
        assertEquals(2, reports.get(0).size());
        // A second collection finds nothing, because the first one drained the pending ads.
        assertEquals(0, manager.collectSignals(context, reports::add).getParcelableArrayList("ads").size());
        assertEquals(0, reports.get(1).size());
    }

    @Test
    public void updateTimingDropsExpiredSequenceId() {
        store.setSequenceId(7);
        // The timestamp is set one second earlier than the timeout allows, so it counts as
        // expired.
        store.setLastTimestamp(System.currentTimeMillis() - FlagRegistry.getReader().getValue(AdSettings.signalTimeout) - 1000);
        manager.updateTiming(true);
        // An expired timestamp leaves -1, meaning no sequence id.
        assertEquals(-1, manager.signalGenerator.sequenceId);
        store.setLastTimestamp(System.currentTimeMillis());
        manager.updateTiming(true);
        // With a fresh timestamp, the stored id 7 is loaded again.
        assertEquals(7, manager.signalGenerator.sequenceId);
    }
}
