/*
 * Meant to run once the future is done: reads its value and calls onSuccess, or calls onFailure
 * with the reason the value could not be read.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Hands a done future's value, or the cause it failed with, to a callback.
 */
public final class CallbackListener<V> implements Runnable {
    private final FutureCallback<? super V> callback;
    private final ListenableFuture<V> future;

    public CallbackListener(FutureCallback<? super V> callback, ListenableFuture<V> future) {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public void run() {
        V value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        // onSuccess is outside the try, so an exception it throws is not reported as a failure.
        callback.onSuccess(value);
    }
}
