package unnamed;

import java.util.concurrent.Future;

/**
 * Once the future is done, cancels the processor if the future was cancelled.
 */
public final class CancellationPropagator implements Runnable {
    private final ListeningFuture<?> future;
    private final Future<?> processor;

    public CancellationPropagator(ListeningFuture<?> future, Future<?> processor) {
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
