/*
 * Maps a tap in the photo chooser dialog to an action by the chosen option's text.
 */
package unnamed;

import android.content.DialogInterface;

import com.zennorel.infotech.pvt.ltd.shapephotoeditor.DIWALIPHOTOEDITOR.DIWA_Main_item.DIWA_EditActivity;

/**
 * The "Add Photo!" chooser: Take Photo opens the camera, Choose from Library the gallery, Cancel closes.
 */
public class AddPhotoListener implements DialogInterface.OnClickListener {
    public final DIWA_EditActivity activity;
    public final CharSequence[] options;

    public AddPhotoListener(DIWA_EditActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes options, so the array must match the dialog's items; any text other than
        // the first two, such as Cancel, only dismisses.
        if (options[which].equals("Take Photo")) {
            DIWA_EditActivity.launchCameraFor(activity);
        } else if (options[which].equals("Choose from Library")) {
            activity.pickImageFromGallery();
        } else {
            dialog.dismiss();
        }
    }
}
