package unnamed;

import android.view.View;

/**
 * Click on one year of the picker: the picker moves to that year, keeping its month.
 */
public final class YearClickListener implements View.OnClickListener {
    private final MonthYearAdapter adapter;
    private final int year;

    public YearClickListener(MonthYearAdapter adapter, int year) {
        this.adapter = adapter;
        this.year = year;
    }

    @Override
    public void onClick(View view) {
        CalendarPicker<?> picker = MonthYearAdapter.getMaterialCalendar(adapter);
        picker.setCurrentMonth(Month.create(year, picker.getCurrentMonth().month));
    }
}
