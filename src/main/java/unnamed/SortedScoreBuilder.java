/*
 * Keeps three parallel lists of labels and scores in ascending order of primary score, then
 * secondary score. insertSorted finds the position by a linear scan and inserts into all three
 * lists at that same index, which keeps them aligned. build hands the builder itself to
 * SortedScoreResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SortedScoreBuilder {
    public final List<String> labels = new ArrayList<>();
    public final List<Double> secondaryScores = new ArrayList<>();
    public final List<Double> primaryScores = new ArrayList<>();

    public final SortedScoreBuilder insertSorted(String label, double primaryScore, double secondaryScore) {
        int sortedIndex = 0;
        while (sortedIndex < labels.size()) {
            double scanningPrimaryScore = primaryScores.get(sortedIndex).doubleValue();
            double scanningSecondaryScore = secondaryScores.get(sortedIndex).doubleValue();
            // Entries equal on both scores go after existing ones, so ties keep insertion order.
            // Example: primary [1, 2, 2] and secondary [0, 1, 3]; inserting (2, 2) passes index 0
            // and 1 and stops at 2 because 2 < 3.
            if (primaryScore < scanningPrimaryScore
                || (scanningPrimaryScore == primaryScore
                    && secondaryScore < scanningSecondaryScore)) {
                break;
            }
            sortedIndex++;
        }

        this.labels.add(sortedIndex, label);
        this.primaryScores.add(sortedIndex, Double.valueOf(primaryScore));
        this.secondaryScores.add(sortedIndex, Double.valueOf(secondaryScore));
        return this;
    }

    public final SortedScoreResult build() {
        return new SortedScoreResult(this, null);
    }
    
    public static List getLabels(SortedScoreBuilder value) {
        return value.labels;
    }

    public static List getPrimaryScores(SortedScoreBuilder value) {
        return value.primaryScores;
    }

    public static List getSecondaryScores(SortedScoreBuilder value) {
        return value.secondaryScores;
    }
}
