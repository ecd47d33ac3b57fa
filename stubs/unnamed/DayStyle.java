/*
 * Stand-in for Material's CalendarItemStyle (Material is not served here): the text and background
 * colours of one kind of calendar item.
 */
package unnamed;

import android.widget.TextView;

public final class DayStyle {
    private final int textColor;
    private final int backgroundColor;

    public DayStyle(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public void applyTo(TextView item) {
        item.setTextColor(textColor);
        item.setBackgroundColor(backgroundColor);
    }
}
