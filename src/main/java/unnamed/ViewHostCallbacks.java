/*
 * Callbacks a host view exposes for setting its padding and background and for asking whether it
 * is ready.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ViewHostCallbacks {
    void setPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable drawable);
    
    boolean isReady();
}
