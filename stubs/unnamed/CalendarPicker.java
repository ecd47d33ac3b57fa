/*
 * Stand-in for Material's MaterialCalendar (Material is not served here): the picker's constraints,
 * item styles, date selector, and the month it shows.
 */
package unnamed;

public class CalendarPicker<S> {
    private final CalendarConstraints constraints;
    private final CalendarStyles styles;
    private final DateSelector<S> selector;
    private Month currentMonth;

    public CalendarPicker(CalendarConstraints constraints, CalendarStyles styles, DateSelector<S> selector) {
        this.constraints = constraints;
        this.styles = styles;
        this.selector = selector;
        this.currentMonth = constraints.getStart();
    }

    public CalendarConstraints getConstraints() {
        return constraints;
    }

    public CalendarStyles getStyles() {
        return styles;
    }

    public DateSelector<S> getSelector() {
        return selector;
    }

    public Month getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(Month month) {
        this.currentMonth = month;
    }
}
