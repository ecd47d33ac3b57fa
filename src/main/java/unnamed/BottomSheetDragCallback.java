package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * Drag callback for one bottom sheet. It moves the sheet only vertically and, on release, picks a
 * target state and top offset.
 */
public class BottomSheetDragCallback extends DragHelper.Callback{
    public final BottomSheetBehavior behavior;
    public BottomSheetDragCallback(BottomSheetBehavior behavior)
    {
        this.behavior = behavior;
    }
    
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        behavior.dispatchOnSlide(top);
    }
    
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // No capture while the state is 1 or while the touch is on the scrolling child.
        if (behavior.state == 1) {
            return false;
        }
        if (behavior.touchingScrollingChild) {
            return false;
        }
		// In state 3, with the active pointer, a child that can still scroll up keeps the
		// gesture.
		if (behavior.state == 3  && behavior.activePointerId == pointerId) {
            WeakReference<View> scrollingChild = behavior.nestedScrollingChildRef;
            if (scrollingChild != null) {
                View actualScrollingChild = scrollingChild.get();
                if (actualScrollingChild != null && actualScrollingChild.canScrollVertically(-1)) {
                    // Let the content scroll up
                    return false;
                }
            }
        }
        return behavior.viewRef != null && behavior.viewRef.get() == child;
    }
    
    @Override
    public void onStateChanged(int newState) {
        if (newState == 1) {
            // State 1 is forwarded only when BottomSheetBehavior.isDraggable allows it.
            if (BottomSheetBehavior.isDraggable(behavior)) {
                behavior.setStateInternal(1);
            }
        }
    }
	
    @Override
    public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int top;
        int targetState;
        // A negative yVelocity is an upward release.
        if (yVelocity < 0.0f) {
            // Moving up
            if (BottomSheetBehavior.isFitToContents(behavior)) {
                top = behavior.fitToContentsOffset;
                targetState = 3;
            } else {
                top = releasedChild.getTop();
                if (top > behavior.halfExpandedOffset) {
                    top = behavior.halfExpandedOffset;
                    targetState = 6;
                } else {
                    top = behavior.expandedOffset;
                    targetState = 3;
                }
            }
        } else if (behavior.hideable && behavior.shouldHide(releasedChild, yVelocity)) {
            // Hides with state 5 at the parent height for a mostly vertical downward release faster than 500, or
            // when the top is past the midpoint from shouldHideView.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > 500) || shouldHideView(releasedChild)) {
                top = behavior.parentHeight;
                targetState = 5;
            } else if (BottomSheetBehavior.isFitToContents(behavior)) {
                top = behavior.fitToContentsOffset;
                targetState = 3;
            } else if (Math.abs(releasedChild.getTop() - behavior.expandedOffset) < Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)) {
                top = behavior.expandedOffset;
                targetState = 3;
            } else {
                top = behavior.halfExpandedOffset;
                targetState = 6;
            }
        } else {
            if (yVelocity == 0.f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                // If the Y velocity is 0 or the swipe was mostly horizontal indicated by the X velocity
                // being greater than the Y velocity, settle to the nearest correct height.
                int currentTop = releasedChild.getTop();
                if (BottomSheetBehavior.isFitToContents(behavior)) {
                    if (Math.abs(currentTop - behavior.fitToContentsOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                        top = behavior.fitToContentsOffset;
                        targetState = 3;
                    } else {
                        top = behavior.collapsedOffset;
                        targetState = 4;
                    }
                } else if (currentTop >= behavior.halfExpandedOffset) {
                    if (Math.abs(currentTop - behavior.halfExpandedOffset)
                            < Math.abs(currentTop - behavior.collapsedOffset)) {
                        top = behavior.halfExpandedOffset;
                        targetState = 6;
                    } else {
                        top = behavior.collapsedOffset;
                        targetState = 4;
                    }
                } else if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                    top = behavior.expandedOffset;
                    targetState = 3;
                } else {
                    top = behavior.halfExpandedOffset;
                    targetState = 6;
                }
            } else {
                if (BottomSheetBehavior.isFitToContents(behavior)) {
                    top = behavior.collapsedOffset;
                    targetState = 4;
                } else {
                    int currentTop = releasedChild.getTop();
                    if (Math.abs(currentTop - behavior.halfExpandedOffset)
                            < Math.abs(currentTop - behavior.collapsedOffset)) {
                        top = behavior.halfExpandedOffset;
                        targetState = 6;
                    } else {
                        top = behavior.collapsedOffset;
                        targetState = 4;
                    }
                }
            }
        }
        // Every branch above assigns both top and targetState, so each release settles on a chosen
        // offset.
        behavior.startSettlingAnimation(releasedChild, targetState, top, true);
    }
    
    public final boolean shouldHideView(View child) {
        // Example: an expanded offset of 100 and a parent height of 1000 give a threshold of 550, so a
        // top of 600 hides. Integer division rounds down.
        return child.getTop() > (behavior.parentHeight + behavior.getExpandedOffset()) / 2;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Top stays between the expanded offset and the parent height when hideable, otherwise the
        // collapsed offset.
        return RangeMath.clamp(top, behavior.getExpandedOffset(), behavior.hideable ? behavior.parentHeight : behavior.collapsedOffset);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // Uses the same upper bound as clampViewPositionVertical.
        if (behavior.hideable) {
            return behavior.parentHeight;
        } else {
            return behavior.collapsedOffset;
        }
    }
}
