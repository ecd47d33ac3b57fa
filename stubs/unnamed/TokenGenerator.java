/*
 * Stand-in for the Google ads SDK's request token source (the SDK is not served here): numbered tokens,
 * and how many were issued.
 */
package unnamed;

public final class TokenGenerator {
    private int issued;

    public synchronized String newToken() {
        issued++;
        return "token-" + issued;
    }

    public synchronized int getTokenInfo() {
        return issued;
    }
}
