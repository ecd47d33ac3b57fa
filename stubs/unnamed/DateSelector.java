/*
 * Stand-in for Material's DateSelector (Material is not served here): the selected days, as UTC
 * milliseconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class DateSelector<S> {
    private final ArrayList<Long> selectedDays;

    public DateSelector(Collection<Long> selectedDays) {
        this.selectedDays = new ArrayList<>(selectedDays);
    }

    public Collection<Long> getSelectedDays() {
        return selectedDays;
    }
}
