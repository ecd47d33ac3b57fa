/*
 * Stand-in for the Google ads SDK's ObjectWrapper.wrap (the SDK is not served here).
 */
package unnamed;

public final class AdViewUtils {
    private AdViewUtils() {
    }

    public static WrappedObject wrap(Object object) {
        return new WrappedObject(object);
    }
}
