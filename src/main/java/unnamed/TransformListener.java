/*
 * Run once its source future has completed, so get returns without waiting, it applies the
 * function to the value and sets the result. If the source was cancelled, the result is cancelled.
 * An execution failure passes on its cause, and any other exception, including one thrown by the
 * function, fails the result with that exception itself.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Sets the result to the function of a done future's value, or fails it with the future's cause.
 */
public final class TransformListener<A, B> implements Runnable {
    private final SettableResultFuture<B> settable;
    private final Function<A, B> function;
    private final ListenableFuture<A> future;

    public TransformListener(SettableResultFuture<B> settable, Function<A, B> function,
            ListenableFuture<A> future) {
        this.settable = settable;
        this.function = function;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            settable.set(function.apply(future.get()));
        } catch (CancellationException e) {
            settable.cancel(false);
        } catch (ExecutionException e) {
            settable.setException(e.getCause());
        } catch (Exception e) {
            settable.setException(e);
        }
    }
}
