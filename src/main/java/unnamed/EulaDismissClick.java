/*
 * Button handler for the license dialog held by AppEULA. It closes the dialog, then returns
 * orientation control of AppEULA's activity to the sensor.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.music.player.mp3player.white.extras.AppEULA;

public final class EulaDismissClick implements DialogInterface.OnClickListener {
    final AppEULA eula;

    public EulaDismissClick(AppEULA appEULA) {
        this.eula = appEULA;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Lets the sensor choose the orientation again
        AppEULA.getActivity(this.eula).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
