package unnamed;

/**
 * A future already failed with a throwable.
 */
public final class FailedReadyFuture<T> extends SettableResultFuture<T> {
    public FailedReadyFuture(Throwable throwable) {
        setException(throwable);
    }
}
