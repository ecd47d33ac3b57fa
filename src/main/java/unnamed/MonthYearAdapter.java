/*
 * RecyclerView adapter that shows one year per row across the calendar picker's allowed range.
 * Positions map to years as an offset from the constraints' start year, and the item count is the
 * constraints' year span. Binding a row sets its text and accessibility description, chooses a
 * style from today's year and the selected days, and attaches a click listener that carries the
 * row's year.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class MonthYearAdapter extends RecyclerView.Adapter<MonthYearAdapter.YearViewHolder> {
    public final CalendarPicker<?> materialCalendar;
    
    public MonthYearAdapter(CalendarPicker<?> materialCalendar)
    {
        this.materialCalendar = materialCalendar;
    }
    
    public static CalendarPicker getMaterialCalendar(MonthYearAdapter value) {
        return value.materialCalendar;
    }
  
    public final View.OnClickListener createClickListener(final int year) {
        return new YearClickListener(this, year);
    }
    
    public int yearToPosition(int year) {
        // Example: with a start year of 2020, year 2023 maps to position 3, and positionToYear(3)
        // gives 2023 back.
        return year - materialCalendar.getConstraints().getStart().year;
    }

    public int positionToYear(int position) {
        return materialCalendar.getConstraints().getStart().year + position;
    }
    
    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        int year = positionToYear(position);
        String yearText = holder.yearText.getContext().getString(Strings.mtrl_picker_navigate_to_year_description);
        holder.yearText.setText(String.format(Locale.getDefault(), "%d", year));
        // The string resource is used as a format pattern with the year as its argument.
        holder.yearText.setContentDescription(String.format(yearText, year));

        CalendarStyles styles = materialCalendar.getStyles();
        Calendar today = CalendarUtils.getTodayCalendar();
        // Precedence is selected year over today's year over the plain year style. Example: today
        // in 2024 and a selected day in 2024 gives selectedYear.
        DayStyle yearStyles = today.get(Calendar.YEAR) == year ? styles.todayYear : styles.year;
        for (Long day : materialCalendar.getSelector().getSelectedDays()) {
            // The today calendar is reused as a scratch value here; today's year was already read
            // above, so overwriting it is harmless.
            today.setTimeInMillis(day);
            if (today.get(Calendar.YEAR) == year) {
                yearStyles = styles.selectedYear;
            }
        }
        yearStyles.applyTo(holder.yearText);
        holder.yearText.setOnClickListener(createClickListener(year));
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The layout's root must be a TextView because of the cast; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new YearViewHolder((TextView) layoutInflater.inflate(Layouts.mtrl_calendar_year, parent, false));
    }

    @Override
    public int getItemCount() {
        return materialCalendar.getConstraints().getYearSpan();
    }
    
    public static class YearViewHolder extends RecyclerView.ViewHolder  {
        public final TextView yearText;

        public YearViewHolder(TextView itemView) {
            super(itemView);
            yearText = itemView;
        }
    }
}
