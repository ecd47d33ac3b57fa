/*
 * Shows a three-item chooser when its view is clicked, and, as that dialog's own item listener,
 * records the choice on the splash activity before asking it to go on. The camera sets the pending
 * action to 1 and the library to 2, and both then go through the activity's permission check.
 * Cancel only dismisses the dialog, so no permission step runs for it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * The splash screen's Start button: offers the camera or the gallery, then runs the choice (pending
 * action 1 or 2) once the permissions are there.
 */
public final class SplashStartClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final DIWA_Splash splashActivity;
    public final CharSequence[] options = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};

    public SplashStartClickListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
        builder.setTitle("Add Photo!");
        builder.setItems(options, this);
        builder.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Items are matched by their label text, so these strings must stay equal to the entries
        // of options.
        if (options[item].equals("Take Photo")) {
            splashActivity.pendingAction = 1;
        } else if (options[item].equals("Choose from Library")) {
            splashActivity.pendingAction = 2;
        } else {
            dialog.dismiss();
            return;
        }
        DIWA_Splash.proceedAfterPermissionCheck(splashActivity);
    }
}
