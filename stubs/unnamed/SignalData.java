/*
 * Stand-in for the Google ads SDK's signal record (the SDK is not served here): the signal's name.
 */
package unnamed;

public final class SignalData {
    public final String name;

    public SignalData(String name) {
        this.name = name;
    }
}
