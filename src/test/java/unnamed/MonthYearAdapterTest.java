package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonthYearAdapterTest {
    @Test
    public void bindsYearsWithStylesAndClickMovesPicker() {
        int thisYear = CalendarUtils.getTodayCalendar().get(Calendar.YEAR);
        GregorianCalendar day = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        day.set(thisYear - 1, Calendar.JUNE, 15);
        CalendarPicker<Long> picker = new CalendarPicker<>(
                new CalendarConstraints(Month.create(thisYear - 2, 0), Month.create(thisYear, 11)),
                new CalendarStyles(new DayStyle(Color.BLACK, Color.WHITE), new DayStyle(Color.BLUE, Color.WHITE),
                        new DayStyle(Color.WHITE, Color.RED)),
                new DateSelector<>(Collections.singletonList(day.getTimeInMillis())));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new MonthYearAdapter(picker));

        assertEquals(3, list.getChildCount());
        int[] text = {Color.BLACK, Color.WHITE, Color.BLUE};
        int[] back = {Color.WHITE, Color.RED, Color.WHITE};
        for (int i = 0; i < 3; i++) {
            TextView item = (TextView) list.getChildAt(i);
            assertEquals(String.valueOf(thisYear - 2 + i), item.getText().toString());
            assertEquals("Navigate to year " + (thisYear - 2 + i), item.getContentDescription());
            assertEquals(text[i], item.getCurrentTextColor());
            assertEquals(back[i], ((ColorDrawable) item.getBackground()).getColor());
        }
        list.getChildAt(1).performClick();
        assertEquals(thisYear - 1, picker.getCurrentMonth().year);
        assertEquals(0, picker.getCurrentMonth().month);
    }
}
