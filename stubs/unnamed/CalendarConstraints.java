/*
 * Stand-in for Material's CalendarConstraints (Material is not served here): the first and last month
 * the picker offers.
 */
package unnamed;

public final class CalendarConstraints {
    private final Month start;
    private final Month end;

    public CalendarConstraints(Month start, Month end) {
        this.start = start;
        this.end = end;
    }

    public Month getStart() {
        return start;
    }

    public int getYearSpan() {
        return end.year - start.year + 1;
    }
}
