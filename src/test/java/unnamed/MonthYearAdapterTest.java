/*
 * Checks MonthYearAdapter inside the RecyclerView stub, which creates and binds every item in
 * setAdapter, so all children exist right away. The picker spans month 0 of two years ago to month
 * 11 of this year, which gives three year items. With last year's date selected, the earliest year
 * uses the first style, the selected year the third and the current year the second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonthYearAdapterTest {
    @Test
    public void bindsYearsWithStylesAndClickMovesPicker() {
        Calendar day = CalendarUtils.getTodayCalendar();
        int thisYear = day.get(Calendar.YEAR);
        // Moving the date back one year makes the selected year the middle item.
        day.add(Calendar.YEAR, -1);
        CalendarPicker<Long> picker = new CalendarPicker<>(
                new CalendarConstraints(Month.create(thisYear - 2, 0), Month.create(thisYear, 11)),
                new CalendarStyles(new DayStyle(Color.BLACK, Color.WHITE), new DayStyle(Color.BLUE, Color.WHITE),
                        new DayStyle(Color.WHITE, Color.RED)),
                new DateSelector<>(Collections.singletonList(day.getTimeInMillis())));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new MonthYearAdapter(picker));

        assertEquals(3, list.getChildCount());
        // Expected text and background colours for each item, earliest year first.
        int[] text = {Color.BLACK, Color.WHITE, Color.BLUE}, back = {Color.WHITE, Color.RED, Color.WHITE};
        for (int i = 0; i < 3; i++) {
            TextView item = (TextView) list.getChildAt(i);
            assertEquals(String.valueOf(thisYear - 2 + i), item.getText().toString());
            assertEquals("Navigate to year " + (thisYear - 2 + i), item.getContentDescription());
            assertEquals(text[i], item.getCurrentTextColor());
            assertEquals(back[i], ((ColorDrawable) item.getBackground()).getColor());
        }
        // Tapping the middle item moves the picker's current month to last year.
        list.getChildAt(1).performClick();
        assertEquals(thisYear - 1, picker.getCurrentMonth().year);
    }
}
