package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * Once the future is done, cancels the processor if the future was cancelled.
 */
public final class CancellationPropagator implements Runnable {
    private final ListenableFuture<?> future;
    private final Future<?> processor;

    public CancellationPropagator(ListenableFuture<?> future, Future<?> processor) {
        this.future = future;
        this.processor = processor;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            processor.cancel(false);
        }
    }
}
