/*
 * Stand-in for the Google ads SDK's request description (the SDK is not served here): the ad unit.
 */
package unnamed;

public final class AdRequestInfo {
    public final String adUnitId;

    public AdRequestInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
