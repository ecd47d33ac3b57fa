/*
 * Stand-in for Material's BottomSheetBehavior (Material is not served here), with the members the drag
 * callback reads and calls. States: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
 * Settling moves the sheet to its target top at once (no animation).
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    /** State. */
    public int A = 4;
    /** Set while the touch is on the scrolling child. */
    public boolean O;
    /** Active pointer id. */
    public int M = -1;
    /** The nested scrolling child. */
    public WeakReference<View> J;
    /** The sheet view. */
    public WeakReference<View> I;
    /** Expanded offset. */
    public int r;
    /** Fit-to-contents offset. */
    public int s;
    /** Half-expanded offset. */
    public int t;
    /** Collapsed offset. */
    public int v;
    /** Hideable. */
    public boolean x;
    /** Parent height. */
    public int H;
    private final boolean fitToContents;
    private final boolean draggable;

    public BottomSheetBehavior(boolean fitToContents, boolean draggable) {
        this.fitToContents = fitToContents;
        this.draggable = draggable;
    }

    public static boolean b(BottomSheetBehavior behavior) {
        return behavior.draggable;
    }

    public static boolean c(BottomSheetBehavior behavior) {
        return behavior.fitToContents;
    }

    /** The expanded top. */
    public int f() {
        return fitToContents ? s : r;
    }

    /** Sets the state. */
    public void f(int state) {
        A = state;
    }

    /** Slide to the given top: tells slide listeners, and this stand-in has none. */
    public void a(int top) {
    }

    /** Whether a release at this velocity hides the sheet: its projected top is over half the peek height below the collapsed top. */
    public boolean a(View child, float yVelocity) {
        if (child.getTop() < v) {
            return false;
        }
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - v) / (float) (H - v) > 0.5f;
    }

    /** Settles the child at top and enters state. */
    public void a(View child, int state, int top, boolean settleFromDragHelper) {
        child.offsetTopAndBottom(top - child.getTop());
        a(top);
        f(state);
    }
}
