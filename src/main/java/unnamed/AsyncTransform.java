package unnamed;

/**
 * Turns a value into a future of another value.
 */
public interface AsyncTransform<A, B> {
    ListeningFuture<B> apply(A input) throws Exception;
}
