/*
 * Stand-in for Material's CalendarStyle (Material is not served here): the styles of the year items.
 */
package unnamed;

public final class CalendarStyles {
    public final DayStyle year;
    public final DayStyle todayYear;
    public final DayStyle selectedYear;

    public CalendarStyles(DayStyle year, DayStyle todayYear, DayStyle selectedYear) {
        this.year = year;
        this.todayYear = todayYear;
        this.selectedYear = selectedYear;
    }
}
