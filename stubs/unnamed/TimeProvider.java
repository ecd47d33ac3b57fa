/*
 * Stand-in for the Google ads SDK's clock (the SDK is not served here): the system's wall clock.
 */
package unnamed;

public final class TimeProvider {
    private static final TimeProvider CLOCK = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getClock() {
        return CLOCK;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
