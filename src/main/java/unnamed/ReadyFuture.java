package unnamed;

/**
 * A future already done with a value.
 */
public final class ReadyFuture<T> extends SettableResultFuture<T> {
    public ReadyFuture(T value) {
        set(value);
    }
}
