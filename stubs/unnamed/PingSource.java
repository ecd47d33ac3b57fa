/*
 * Stand-in for the Google ads SDK's ping sender (the SDK is not served here); the success task keeps
 * nothing of it.
 */
package unnamed;

public interface PingSource {
}
