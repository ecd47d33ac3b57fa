/*
 * Stand-in for the Google ads SDK's signal timing listener (the SDK is not served here).
 */
package unnamed;

public interface SignalListener {
    void updateTiming(boolean timeoutEnabled);
}
