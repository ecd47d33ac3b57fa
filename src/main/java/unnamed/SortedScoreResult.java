package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What SortedScoreBuilder built: unmodifiable copies of its three parallel lists, in score order.
 * The builder passes null as the second argument; it is not used.
 */
public final class SortedScoreResult {
    public final List<String> labels;
    public final List<Double> primaryScores;
    public final List<Double> secondaryScores;

    @SuppressWarnings("unchecked")
    public SortedScoreResult(SortedScoreBuilder builder, Object unused) {
        labels = Collections.unmodifiableList(new ArrayList<String>(SortedScoreBuilder.getLabels(builder)));
        primaryScores = Collections.unmodifiableList(
                new ArrayList<Double>(SortedScoreBuilder.getPrimaryScores(builder)));
        secondaryScores = Collections.unmodifiableList(
                new ArrayList<Double>(SortedScoreBuilder.getSecondaryScores(builder)));
    }
}
