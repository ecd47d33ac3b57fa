/*
 * Checks that SortedScoreBuilder orders entries by primary and then secondary score, ascending,
 * placing an equal pair after those already in (a before a2). An insertion after build() leaves
 * the built lists unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SortedScoreBuilderTest {
    @Test
    public void insertsByPrimaryThenSecondaryAndEqualPairsAfter() {
        SortedScoreBuilder builder = new SortedScoreBuilder()
                .insertSorted("c", 3.0, 0.0)
                .insertSorted("a", 1.0, 2.0)
                .insertSorted("a2", 1.0, 2.0)
                .insertSorted("z", 1.0, 1.0);
        SortedScoreResult result = builder.build();
        builder.insertSorted("late", 0.0, 0.0);
        assertEquals(Arrays.asList("z", "a", "a2", "c"), result.labels);
        assertEquals(Arrays.asList(1.0, 1.0, 1.0, 3.0), result.primaryScores);
        assertEquals(Arrays.asList(1.0, 2.0, 2.0, 0.0), result.secondaryScores);
    }
}
