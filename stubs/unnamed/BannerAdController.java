/*
 * Stand-in for the Google ads SDK's banner base view (the SDK is not served and no ad server exists):
 * an empty FrameLayout; loading, pausing, resuming and destroying show nothing and change nothing.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerAdController extends FrameLayout {
    public BannerAdController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
