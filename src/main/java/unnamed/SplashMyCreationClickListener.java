package unnamed;

import android.view.View;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_Splash;

/**
 * The splash screen's My Creation button: opens the saved images (pending action 3) when the permissions
 * are there, otherwise asks the user first.
 */
public final class SplashMyCreationClickListener implements View.OnClickListener {
    public final DIWA_Splash splashActivity;

    public SplashMyCreationClickListener(DIWA_Splash splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        splashActivity.pendingAction = 3;
        if (DIWA_Splash.isPermissionGranted(splashActivity)) {
            DIWA_Splash.runPendingActionFor(splashActivity);
        } else {
            DIWA_Splash.showPermissionDialogFor(splashActivity);
        }
    }
}
