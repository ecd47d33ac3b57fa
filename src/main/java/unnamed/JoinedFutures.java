package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * The futures joined into one: done with all their values in order, or failed or cancelled as
 * soon as one of them is.
 */
public final class JoinedFutures<V> extends SettableResultFuture<List<V>> {
    public JoinedFutures(Iterable<? extends ListenableFuture<? extends V>> futures) {
        FutureUtils.linkTo(FutureUtils.allAsList(futures), this);
    }
}
