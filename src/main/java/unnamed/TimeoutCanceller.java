package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Cancels the pending timeout once the result is done.
 */
public final class TimeoutCanceller implements Runnable {
    private final ScheduledFuture<?> timeoutFuture;

    public TimeoutCanceller(ScheduledFuture<?> timeoutFuture) {
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void run() {
        timeoutFuture.cancel(false);
    }
}
