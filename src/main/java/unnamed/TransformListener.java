package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Sets the result to the function of a done future's value, or fails it with the future's cause.
 */
public final class TransformListener<A, B> implements Runnable {
    private final SettableResultFuture<B> settable;
    private final ResultTransform<A, B> function;
    private final ListeningFuture<A> future;

    public TransformListener(SettableResultFuture<B> settable, ResultTransform<A, B> function,
            ListeningFuture<A> future) {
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
