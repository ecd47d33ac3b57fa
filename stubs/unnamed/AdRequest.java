/*
 * Stand-in for the Google ads SDK's AdRequest (the SDK is not served and no ad server exists):
 * an empty request that the ad stand-ins accept.
 */
package unnamed;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
