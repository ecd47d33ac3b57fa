/*
 * Stand-in for androidx's ViewDragHelper (androidx is not served here): the callback a drag helper asks
 * where a dragged view may go and tells when it moves, changes state or is released.
 */
package unnamed;

import android.view.View;

public final class DragHelper {
    private DragHelper() {
    }

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        public void onStateChanged(int state) {
        }

        public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            return 0;
        }
    }
}
