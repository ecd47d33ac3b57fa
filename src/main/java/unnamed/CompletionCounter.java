package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Told when one input is done: a cancelled or failed input ends the result the same way, and the
 * last input to succeed runs the collector.
 */
public final class CompletionCounter implements Runnable {
    private final ListenableFuture<?> future;
    private final AtomicInteger futuresDone;
    private final Runnable collector;
    private final SettableResultFuture<?> resultFuture;

    public CompletionCounter(ListenableFuture<?> future, AtomicInteger futuresDone, Runnable collector,
            SettableResultFuture<?> resultFuture) {
        this.future = future;
        this.futuresDone = futuresDone;
        this.collector = collector;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            resultFuture.cancel(false);
            return;
        }
        try {
            future.get();
        } catch (ExecutionException e) {
            resultFuture.setException(e.getCause());
            return;
        } catch (Exception e) {
            resultFuture.setException(e);
            return;
        }
        if (futuresDone.decrementAndGet() == 0) {
            collector.run();
        }
    }
}
