/*
 * Stand-in for the Google ads SDK's UnifiedNativeAd (the SDK is not served and no ad server exists):
 * the texts, icon and rating of one native ad; destroy() lets them go.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdData {
    private String headline;
    private String body;
    private String callToAction;
    private Image icon;
    private String price;
    private String store;
    private Double starRating;
    private String advertiser;

    public NativeAdData(String headline, String body, String callToAction, Drawable icon, String price,
                        String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void destroy() {
        headline = body = callToAction = price = store = advertiser = null;
        icon = null;
        starRating = null;
    }

    /** Told when the loader has an ad. */
    public interface OnLoadedListener {
        void onNativeAdLoaded(NativeAdData nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
