/*
 * Stand-in for the Google ads SDK's flag list (the SDK is not served here).
 */
package unnamed;

public final class AdSettings {
    /** How long, in ms, a saved signal sequence id stays valid. */
    public static final FlagRegistry.Flag<Long> signalTimeout = new FlagRegistry.Flag<>(3600000L);

    private AdSettings() {
    }
}
