/*
 * Stand-in for Material's calendar Month (Material is not served here): a year and a month
 * (Calendar.JANUARY based).
 */
package unnamed;

public final class Month {
    public final int year;
    public final int month;

    private Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static Month create(int year, int month) {
        return new Month(year, month);
    }
}
