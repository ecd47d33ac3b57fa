/*
 * Future combinators built on SettableResultFuture. Most return a new settable future, register
 * listeners on the input that fill it, and call linkFuture to tie the two together. Listeners that
 * only copy outcomes run on DirectExecutor, while user functions in transform, transformAsync and
 * the catching fallback run on a caller-supplied executor. linkTo copies a source's outcome into a
 * settable future and is the step that lets async chains finish only when the inner future does.
 */
package unnamed;

import androidx.annotation.Keep;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public final class FutureUtils {
    public static <V> void addCallback(ListenableFuture<V> future,
            FutureCallback<? super V> callback,
            Executor executor) {
        // CallbackListener receives both the callback and the future, and runs on the given
        // executor once the future completes.
        future.addListener(new CallbackListener(callback, future), executor);
    }
    
    public static <V> JoinedFutures<V> createCombined(Iterable<? extends ListenableFuture<? extends V>> futures) {
        return new JoinedFutures<V>(futures);
    }
    
    public static <A, B> ListenableFuture<B> transform(final ListenableFuture<A> future,
            final Function<A, B> function,
            final Executor executor) {
        SettableResultFuture<B> settable = new SettableResultFuture<B>();
        future.addListener(new TransformListener(settable, function, future), executor);
        // linkFuture(a, b) adds a CancellationPropagator listener to a that refers to b, run
        // directly when a completes; here a is the returned future and b the input.
        linkFuture(settable, future);
        return settable;
    }

    public static void chainFuture(ListenableFuture future, Future future2) {
        linkFuture(future, future2);
    }
    
    public static <A, B> ListenableFuture<B> transformAsync(ListenableFuture<A> future,
                                                           AsyncFunction<? super A, ? extends B> function, Executor executor) {
        final SettableResultFuture settableFuture = new SettableResultFuture<>();
        future.addListener(
            () -> {
                // If the result was already cancelled, the function is never applied.
                if (settableFuture.isCancelled()) {
                    return;
                }
                try {
                    // The future returned by the function is forwarded into the result, so the
                    // result completes only when that inner future does.
                    linkTo(
                        function.apply(future.get()),
                        settableFuture
                    );
                } catch (CancellationException ignored) {
                    settableFuture.cancel(true);
                } catch (ExecutionException executionException) {
                    settableFuture.setException(executionException.getCause());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    settableFuture.setException(e);
                } catch (Exception exception) {
                    settableFuture.setException(exception);
                }
            },
            executor
        );
        linkFuture(settableFuture, future);
        return settableFuture;
    }

    public static <V> ListenableFuture<List<V>> allAsList(Iterable<? extends ListenableFuture<? extends V>> futures) {
        final SettableResultFuture<List<V>> resultFuture = new SettableResultFuture<>();
        final AtomicInteger futuresDone = new AtomicInteger(0);

        for (ListenableFuture<? extends V> future : futures) {
            // The iterable is walked twice, once here to count and link and once to add listeners,
            // so it must yield the same futures both times.
            futuresDone.incrementAndGet();
            linkFuture(resultFuture, future);
        }
        
        final ListCollector collector = new ListCollector(futures, resultFuture);
        // Each input gets a CompletionCounter sharing the counter, the collector and the result,
        // run on the thread that completes that input.
        for (ListenableFuture<? extends V> future : futures) {
            future.addListener(
                new CompletionCounter(future, futuresDone, collector, resultFuture), DirectExecutor.INSTANCE);
        }
        return resultFuture;
    }

    public static <V> ListenableFuture<V> withTimeout(
            ListenableFuture<V> future,
            long timeout,
            TimeUnit unit,
            ScheduledExecutorService scheduledExecutor) {
        SettableResultFuture settable = new SettableResultFuture<>();
        linkFuture(settable, future);
        // The timeout task is given the result future, and linkTo then forwards the input's
        // outcome into that same result.
        final ScheduledFuture<?> timeoutFuture = scheduledExecutor.schedule(new TimeoutTask(settable), timeout, unit);
        linkTo(future, settable);
        // When the result finishes, TimeoutCanceller is handed the scheduled timeout task.
        settable.addListener(new TimeoutCanceller(timeoutFuture), DirectExecutor.INSTANCE);
        return settable;
    }
    
    public static <V, X extends Throwable> ListenableFuture<V> catching(
            ListenableFuture<? extends V> future, Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback,
            Executor executor) {
        SettableResultFuture settable = new SettableResultFuture<V>();
        linkFuture(settable, future);
        // Runs directly on the completing thread; a success copies the value and returns, any
        // failure leaves its cause in cause.
        future.addListener(() -> {
            Throwable cause;
            try {
                settable.set(future.get());
                return;
            } catch (ExecutionException e) {
                cause = e.getCause();
            } catch (InterruptedException e) {
                cause = e;
                Thread.currentThread().interrupt();
            } catch (Exception error) {
                cause = error;
            }
    
            // Only causes of the given type reach the fallback, which runs on executor over an
            // immediate future of the cause. Example: with IOException as the type, a
            // FileNotFoundException goes to the fallback, while an IllegalStateException fails the
            // result unchanged.
            if (exceptionType.isInstance(cause)) {
                linkTo(
                    transformAsync(
                        immediateFuture((X) cause), fallback, executor),
                            settable);
            } else {
                settable.setException(cause);
            }
        }, DirectExecutor.INSTANCE);
        return settable;
    }
    
    public static <V> JoinedFutures<V> combine(ListenableFuture<? extends V>... futures) {
        // The varargs array is wrapped as a fixed-size list before combining.
        return createCombined(Arrays.asList(futures));
    }
    
    public static <T> ReadyFuture<T> immediateFuture(T value) {
        return new ReadyFuture<T>(value);
    }
    
    public static <T> FailedReadyFuture<T> immediateFailedFuture(Throwable throwable) {
        return new FailedReadyFuture<T>(throwable);
    }
    
    public static <V> void linkTo(ListenableFuture<? extends V> source, final SettableResultFuture<V> resultProcessor) {
        linkFuture(resultProcessor, source);
        // ResultForwarder copies the source's outcome into the settable future on the source's
        // completing thread.
        source.addListener(new ResultForwarder(resultProcessor, source), DirectExecutor.INSTANCE);
    }

    public static <A, B> void linkFuture(final ListenableFuture<A> future,
            final Future<B> processor) {
        future.addListener(new CancellationPropagator(future, processor), DirectExecutor.INSTANCE);
    }
}
