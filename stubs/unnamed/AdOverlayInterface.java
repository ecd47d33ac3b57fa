/*
 * Stand-in for the Google ads SDK's IAdOverlay interface (the SDK is not served here): the calls an
 * ad overlay takes from its activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface AdOverlayInterface {
    void onCreate(Bundle savedInstanceState);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onPauseRequested();

    void onSaveInstanceState(Bundle outBundle);

    void onStop();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isOverlayClosable();

    void setOverlayOptions(OverlayOptions options);
}
