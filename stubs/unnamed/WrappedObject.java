/*
 * Stand-in for the Google ads SDK's object wrapper (the SDK is not served here): one object handed
 * across the service boundary.
 */
package unnamed;

public final class WrappedObject {
    public final Object wrapped;

    WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
