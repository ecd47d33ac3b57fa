/*
 * Stand-in for Material's R.string (Material is not served here): hands on the app's own string ids.
 */
package unnamed;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.R;

public final class Strings {
    public static final int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;

    private Strings() {
    }
}
