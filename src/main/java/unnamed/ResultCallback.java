package unnamed;

/**
 * Told the outcome of a future: its value, or the cause it failed with.
 */
public interface ResultCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
