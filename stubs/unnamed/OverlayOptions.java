/*
 * Stand-in for the Google ads SDK's overlay options interface (the SDK is not served here): a binder
 * interface handed to the overlay.
 */
package unnamed;

import android.os.IInterface;

public interface OverlayOptions extends IInterface {
}
