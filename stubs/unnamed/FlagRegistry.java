/*
 * Stand-in for the Google ads SDK's flag reader (the SDK is not served and no flag server exists):
 * every flag reads as its default value.
 */
package unnamed;

public final class FlagRegistry {
    private static final FlagRegistry READER = new FlagRegistry();

    private FlagRegistry() {
    }

    public static FlagRegistry getReader() {
        return READER;
    }

    public <T> T getValue(Flag<T> flag) {
        return flag.defaultValue;
    }

    public static final class Flag<T> {
        private final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
