package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * The "User Permission" dialog's buttons: Yes asks for the permissions, No closes the dialog.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final DIWA_Splash splashActivity;

    public PermissionDialogListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            splashActivity.requestPermissions();
        } else {
            dialog.dismiss();
        }
    }
}
