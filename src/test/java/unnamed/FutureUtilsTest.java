/*
 * Unit tests for FutureUtils, covering chaining, joining, timing out and recovery for
 * ListenableFutures. They run on DirectExecutor, so listeners fire in the thread that completes
 * the input. The tests check transform and transformAsync results and callbacks, and failure
 * passed on with its own cause. They also check ordered joins with allAsList and combine,
 * cancellation in both directions, withTimeout, and catching limited to one exception type.
 * cause() waits up to five seconds and returns the failure cause.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class FutureUtilsTest {
    /**
     * The direct executor makes completion synchronous, so assertions made right after set()
     * already see the results.
     */
    private static final DirectExecutor DIRECT = DirectExecutor.INSTANCE;

    private static Throwable cause(ListenableFuture<?> future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            return e.getCause();
        }
        // Reached only when get succeeds; a TimeoutException from get is thrown out of the test
        // instead.
        throw new AssertionError("did not fail");
    }

    @Test
    public void transformsAndCallbackSeeResults() throws Exception {
        SettableResultFuture<Integer> input = new SettableResultFuture<>();
        ListenableFuture<String> text = FutureUtils.transform(input, i -> "n" + i, DIRECT);
        ListenableFuture<Integer> twice = FutureUtils.transformAsync(
                input, i -> FutureUtils.immediateFuture(i * 2), DIRECT);
        final Object[] seen = new Object[1];
        FutureUtils.addCallback(twice, new FutureCallback<Integer>() {
            public void onSuccess(Integer result) { seen[0] = result; }
            public void onFailure(Throwable t) { seen[0] = t; }
        }, DIRECT);
        assertFalse(text.isDone());
        input.set(4);
        assertEquals("n4", text.get());
        // The callback ran during set(4), since 4 * 2 gives 8.
        assertEquals(8, seen[0]);

        // ExecutionException is unwrapped: the result fails with the original cause
        IllegalStateException boom = new IllegalStateException();
        FailedReadyFuture<Integer> failed = FutureUtils.immediateFailedFuture(boom);
        // The derived future fails with the very same exception instance, not an
        // ExecutionException wrapping it.
        assertSame(boom, cause(FutureUtils.transformAsync(failed, FutureUtils::immediateFuture, DIRECT)));
        assertSame(boom, cause(FutureUtils.transform(failed, i -> i, DIRECT)));
    }

    @Test
    public void joinsInOrderAndFailsWithAnInput() throws Exception {
        SettableResultFuture<String> a = new SettableResultFuture<>();
        SettableResultFuture<String> b = new SettableResultFuture<>();
        ListenableFuture<List<String>> all = FutureUtils.allAsList(Arrays.asList(a, b));
        JoinedFutures<String> joined = FutureUtils.combine(a, b);
        b.set("b");
        assertFalse(all.isDone());
        a.set("a");
        // Results follow the input order, not the completion order: b finished first, yet the list
        // is a, b.
        assertEquals(Arrays.asList("a", "b"), all.get());
        assertEquals(Arrays.asList("a", "b"), joined.get());

        RuntimeException boom = new RuntimeException();
        SettableResultFuture<String> c = new SettableResultFuture<>();
        ListenableFuture<List<String>> some = FutureUtils.allAsList(
                Arrays.asList(c, FutureUtils.<String>immediateFailedFuture(boom)));
        assertSame(boom, cause(some));
        // The join fails as soon as one input fails, and the still-pending input c is left
        // incomplete rather than cancelled.
        assertFalse(c.isDone());
    }

    @Test
    public void cancellationPropagates() {
        SettableResultFuture<Integer> input = new SettableResultFuture<>();
        // Cancelling the transformed future also cancels its input.
        FutureUtils.transform(input, i -> i, DIRECT).cancel(true);
        assertTrue(input.isCancelled());

        SettableResultFuture<Integer> a = new SettableResultFuture<>();
        SettableResultFuture<Integer> b = new SettableResultFuture<>();
        ListenableFuture<List<Integer>> all = FutureUtils.allAsList(Arrays.asList(a, b));
        // Cancelling one input cancels the join, and through the join the other input.
        a.cancel(false);
        assertTrue(all.isCancelled());
        assertTrue(b.isCancelled());

        SettableResultFuture<Integer> source = new SettableResultFuture<>();
        SettableResultFuture<Integer> target = new SettableResultFuture<>();
        FutureUtils.linkTo(source, target);
        source.cancel(false);
        assertTrue(target.isCancelled());
    }

    @Test
    public void timeoutFailsTheResult() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        SettableResultFuture<String> slow = new SettableResultFuture<>();
        ListenableFuture<String> timed = FutureUtils.withTimeout(slow, 20, TimeUnit.MILLISECONDS, timer);
        assertTrue(cause(timed) instanceof TimeoutException);
        SettableResultFuture<String> quick = new SettableResultFuture<>();
        ListenableFuture<String> inTime = FutureUtils.withTimeout(quick, 10, TimeUnit.SECONDS, timer);
        quick.set("ok");
        assertEquals("ok", inTime.get());
        timer.shutdown();
        // Termination within one second shows that the ten-second timeout task was cancelled once
        // quick finished. By default, a scheduled executor still runs pending delayed tasks after
        // shutdown.
        assertTrue(timer.awaitTermination(1, TimeUnit.SECONDS));
    }

    @Test
    public void catchingAppliesOnlyToTheGivenType() throws Exception {
        IllegalStateException boom = new IllegalStateException();
        FailedReadyFuture<String> failed = FutureUtils.immediateFailedFuture(boom);
        AsyncFunction<RuntimeException, String> fallback = e -> FutureUtils.immediateFuture("fallback");
        // IllegalStateException is a RuntimeException, so the fallback value replaces the failure.
        assertEquals("fallback", FutureUtils.catching(failed, RuntimeException.class, fallback, DIRECT).get());
        // The failure is not an IllegalArgumentException, so the original failure passes through
        // unchanged.
        assertSame(boom, cause(FutureUtils.catching(failed, IllegalArgumentException.class,
                e -> FutureUtils.immediateFuture("no"), DIRECT)));
    }
}
