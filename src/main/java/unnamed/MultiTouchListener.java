/*
 * Keeps the last finger position, two-finger distance and angle between events, and changes the
 * view's translation, scale and rotation by the difference each move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves its view with one finger; zooms and rotates it with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates move as it is
                // translated, scaled and rotated.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, dragging continues from pointer 0 or 1, whichever did not
                // lift, so the view does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX(remaining);
                lastY = event.getRawY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    float angle = angle(event);
                    // Guards against dividing by zero when both fingers start on one point;
                    // distance 200 growing to 300 scales by 1.5.
                    if (lastDistance > 0) {
                        view.setScaleX(view.getScaleX() * distance / lastDistance);
                        view.setScaleY(view.getScaleY() * distance / lastDistance);
                    }
                    // Adds the change in the angle from pointer 0 to pointer 1, in degrees.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastDistance = distance;
                    lastAngle = angle;
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
        }
        // Every event is consumed so the view keeps receiving the gesture.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0), event.getRawX(1) - event.getRawX(0)));
    }
}
