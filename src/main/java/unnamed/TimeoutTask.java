package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Fails the result with a TimeoutException when its time is up (no effect once it is done).
 */
public final class TimeoutTask implements Runnable {
    private final SettableResultFuture<?> settable;

    public TimeoutTask(SettableResultFuture<?> settable) {
        this.settable = settable;
    }

    @Override
    public void run() {
        settable.setException(new TimeoutException("Future timed out"));
    }
}
