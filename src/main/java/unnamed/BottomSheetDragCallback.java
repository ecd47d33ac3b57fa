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
        behavior.a(top);
    }
    
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // No capture while the state is 1 or while O is set.
        if (behavior.A == 1) {
            return false;
        }
        if (behavior.O) {
            return false;
        }
		// In state 3, with the pointer equal to M, a child that can still scroll up keeps the
		// gesture.
		if (behavior.A == 3  && behavior.M == pointerId) {
            WeakReference<View> scrollingChild = behavior.J;
            if (scrollingChild != null) {
                View actualScrollingChild = scrollingChild.get();
                if (actualScrollingChild != null && actualScrollingChild.canScrollVertically(-1)) {
                    // Let the content scroll up
                    return false;
                }
            }
        }
        return behavior.I != null && behavior.I.get() == child;
    }
    
    @Override
    public void onStateChanged(int newState) {
        if (newState == 1) {
            // State 1 is forwarded only when BottomSheetBehavior.b allows it.
            if (BottomSheetBehavior.b(behavior)) {
                behavior.f(1);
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
            if (BottomSheetBehavior.c(behavior)) {
                top = behavior.s;
                targetState = 3;
            } else {
                top = releasedChild.getTop();
                if (top > behavior.t) {
                    top = behavior.t;
                    targetState = 6;
                } else {
                    top = behavior.r;
                    targetState = 3;
                }
            }
        } else if (behavior.x && behavior.a(releasedChild, yVelocity)) {
            // Hides with state 5 at H for a mostly vertical downward release faster than 500, or
            // when the top is past the midpoint from shouldHideView.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > 500) || shouldHideView(releasedChild)) {
                top = behavior.H;
                targetState = 5;
            } else if (BottomSheetBehavior.c(behavior)) {
                top = behavior.s;
                targetState = 3;
            } else if (Math.abs(releasedChild.getTop() - behavior.r) < Math.abs(releasedChild.getTop() - behavior.t)) {
                top = behavior.r;
                targetState = 3;
            } else {
                top = behavior.t;
                targetState = 6;
            }
        } else {
            if (yVelocity == 0.f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                // If the Y velocity is 0 or the swipe was mostly horizontal indicated by the X velocity
                // being greater than the Y velocity, settle to the nearest correct height.
                int currentTop = releasedChild.getTop();
                if (BottomSheetBehavior.c(behavior)) {
                    if (Math.abs(currentTop - behavior.s) < Math.abs(currentTop - behavior.v)) {
                        top = behavior.s;
                        targetState = 3;
                    } else {
                        top = behavior.v;
                        targetState = 4;
                    }
                } else if (currentTop >= behavior.t) {
                    if (Math.abs(currentTop - behavior.t)
                            < Math.abs(currentTop - behavior.v)) {
                        top = behavior.t;
                        targetState = 6;
                    } else {
                        top = behavior.v;
                        targetState = 4;
                    }
                } else if (currentTop < Math.abs(currentTop - behavior.v)) {
                    top = behavior.r;
                    targetState = 3;
                } else {
                    top = behavior.t;
                    targetState = 6;
                }
            } else {
                if (BottomSheetBehavior.c(behavior)) {
                    top = behavior.v;
                    targetState = 4;
                } else {
                    int currentTop = releasedChild.getTop();
                    if (Math.abs(currentTop - behavior.t)
                            < Math.abs(currentTop - behavior.v)) {
                        top = behavior.t;
                        targetState = 6;
                    } else {
                        top = behavior.v;
                        targetState = 4;
                    }
                }
            }
        }
        // Every branch above assigns both top and targetState, so each release settles on a chosen
        // offset.
        behavior.a(releasedChild, targetState, top, true);
    }
    
    public final boolean shouldHideView(View child) {
        // Example: f() = 100 and H = 1000 give a threshold of 550, so a top of 600 hides. Integer
        // division rounds down.
        return child.getTop() > (behavior.H + behavior.f()) / 2;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Top stays between f() and H when x is set, otherwise between f() and v.
        return RangeMath.clamp(top, behavior.f(), behavior.x ? behavior.H : behavior.v);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return child.getLeft();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // Uses the same upper bound as clampViewPositionVertical.
        if (behavior.x) {
            return behavior.H;
        } else {
            return behavior.v;
        }
    }
}
