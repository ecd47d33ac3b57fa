/*
 * Reads each future's value in iteration order into one list and completes the given result with
 * it; the first failure ends the read and fails the result instead.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Once every future has succeeded, sets the result to their values in the order given.
 */
public final class ListCollector<V> implements Runnable {
    private final Iterable<? extends ListenableFuture<? extends V>> futures;
    private final SettableResultFuture<List<V>> resultFuture;

    public ListCollector(Iterable<? extends ListenableFuture<? extends V>> futures,
            SettableResultFuture<List<V>> resultFuture) {
        this.futures = futures;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        List<V> values = new ArrayList<>();
        try {
            for (ListenableFuture<? extends V> future : futures) {
                // get blocks if a future is not yet done; an empty iterable yields an empty list.
                values.add(future.get());
            }
        } catch (ExecutionException e) {
            // The future's own failure is passed on unwrapped; other exceptions, such as
            // cancellation or interruption, are set as they are.
            resultFuture.setException(e.getCause());
            return;
        } catch (Exception e) {
            resultFuture.setException(e);
            return;
        }
        resultFuture.set(values);
    }
}
