/*
 * Drives BottomSheetDragCallback with a BottomSheetBehavior set up by hand: offsets 100, 500 and
 * 800, parent height 1000, and hideable. release() lays out the 200-pixel-high sheet at a given
 * top, then reports the release velocities. The expected states are the library constants 3
 * expanded, 4 collapsed, 5 hidden and 6 half-expanded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDragCallbackTest {
    @Test
    public void eachReleaseSettlesToItsState() {
        BottomSheetBehavior behavior = new BottomSheetBehavior(false, true);
        behavior.fitToContentsOffset = 100;
        behavior.halfExpandedOffset = 500;
        behavior.collapsedOffset = 800;
        behavior.parentHeight = 1000;
        behavior.hideable = true;
        View sheet = new View(RuntimeEnvironment.getApplication());
        behavior.viewRef = new WeakReference<>(sheet);
        BottomSheetDragCallback callback = new BottomSheetDragCallback(behavior);
        assertTrue(callback.tryCaptureView(sheet, 0));
        // A drag to 1200 is clamped to the parent height of 1000, because the sheet can be hidden.
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 1200, 0));

        // From top 600 moving up slowly, the sheet settles half-expanded at 500.
        release(callback, sheet, 600, 0, -100);
        assertEquals(6, behavior.state);
        assertEquals(500, sheet.getTop());
        // From top 900 with a fast downward fling, the sheet goes hidden at the parent height.
        release(callback, sheet, 900, 0, 1000);
        assertEquals(5, behavior.state);
        assertEquals(1000, sheet.getTop());
        // From top 300 with a large sideways and a small downward velocity, the sheet expands to
        // top 0, not to fitToContentsOffset 100.
        release(callback, sheet, 300, 1000, 10);
        assertEquals(3, behavior.state);
        assertEquals(0, sheet.getTop());
        // From top 700 with a slow downward release, the sheet collapses at 800. The top already
        // equals the target when the call returns.
        release(callback, sheet, 700, 0, 100);
        assertEquals(4, behavior.state);
        assertEquals(800, sheet.getTop());
    }

    private static void release(BottomSheetDragCallback callback, View sheet, int top, float xv, float yv) {
        sheet.layout(0, top, 100, top + 200);
        callback.onViewReleased(sheet, xv, yv);
    }
}
