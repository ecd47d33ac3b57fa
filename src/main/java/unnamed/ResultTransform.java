package unnamed;

/**
 * Turns a future's value into another value.
 */
public interface ResultTransform<A, B> {
    B apply(A input);
}
