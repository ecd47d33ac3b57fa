/*
 * Stand-in for Material's BottomSheetBehavior (Material is not served here), with the members the drag
 * callback reads and calls. States: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
 * Settling moves the sheet to its target top at once (no animation).
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    public int state = 4;
    public boolean touchingScrollingChild;
    public int activePointerId = -1;
    public WeakReference<View> nestedScrollingChildRef;
    /** The sheet view. */
    public WeakReference<View> viewRef;
    public int expandedOffset;
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    public boolean hideable;
    public int parentHeight;
    private final boolean fitToContents;
    private final boolean draggable;

    public BottomSheetBehavior(boolean fitToContents, boolean draggable) {
        this.fitToContents = fitToContents;
        this.draggable = draggable;
    }

    public static boolean isDraggable(BottomSheetBehavior behavior) {
        return behavior.draggable;
    }

    public static boolean isFitToContents(BottomSheetBehavior behavior) {
        return behavior.fitToContents;
    }

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Tells slide listeners of the new top, and this stand-in has none. */
    public void dispatchOnSlide(int top) {
    }

    /** Whether a release at this velocity hides the sheet: its projected top is over half the peek height below the collapsed top. */
    public boolean shouldHide(View child, float yVelocity) {
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - collapsedOffset) / (float) (parentHeight - collapsedOffset) > 0.5f;
    }

    /** Settles the child at top and enters state. */
    public void startSettlingAnimation(View child, int state, int top, boolean settleFromDragHelper) {
        child.offsetTopAndBottom(top - child.getTop());
        dispatchOnSlide(top);
        setStateInternal(state);
    }
}
