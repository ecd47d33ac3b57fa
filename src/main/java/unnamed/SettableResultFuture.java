package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed by set or setException. Guava's AbstractFuture keeps its state, listeners and
 * cancellation.
 */
public class SettableResultFuture<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
