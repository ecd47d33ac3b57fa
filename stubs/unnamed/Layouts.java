/*
 * Stand-in for Material's R.layout (Material is not served here): hands on the app's own layout ids.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

public final class Layouts {
    public static final int mtrl_calendar_year = R.layout.mtrl_calendar_year;

    private Layouts() {
    }
}
