/*
 * Stand-in for the Google ads SDK's AdLoader (the SDK is not served and no ad server exists): with a
 * connected network, loadAd hands one placeholder ad to the native ad listener on the main thread;
 * without one, it tells the ad listener that loading failed (network error).
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class NativeAdLoader {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Builder builder;

    NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        NetworkInfo info = ((ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online && builder.loadedListener != null) {
                builder.loadedListener.onNativeAdLoaded(new NativeAdData("Placeholder ad " + builder.adUnitId,
                        "No ad server exists: this is the ad stand-in.", "Open", new ColorDrawable(Color.rgb(255, 140, 0)),
                        null, "Store", 4.0, null));
            } else if (!online && builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAdData.OnLoadedListener loadedListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAdData.OnLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
