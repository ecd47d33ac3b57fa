/*
 * Completes the result the way the finished source did: cancelled, with its value, or with its
 * failure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Passes a done source's value, failure or cancellation on to the result.
 */
public final class ResultForwarder<V> implements Runnable {
    private final SettableResultFuture<V> resultProcessor;
    private final ListenableFuture<? extends V> source;

    public ResultForwarder(SettableResultFuture<V> resultProcessor, ListenableFuture<? extends V> source) {
        this.resultProcessor = resultProcessor;
        this.source = source;
    }

    @Override
    public void run() {
        // Checked first because get on a cancelled source throws, which would record a failure;
        // cancel(false) does not interrupt.
        if (source.isCancelled()) {
            resultProcessor.cancel(false);
            return;
        }
        try {
            resultProcessor.set(source.get());
        } catch (ExecutionException e) {
            // The cause is passed on so the result holds the source's own throwable.
            resultProcessor.setException(e.getCause());
        } catch (Exception e) {
            resultProcessor.setException(e);
        }
    }
}
