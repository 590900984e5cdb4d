/*
 * Negative-button handler that cancels the dialog, which runs its cancel listener, if one is set,
 * and closes it.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClick implements DialogInterface.OnClickListener {
    final TrackOptionsItemClick parent;

    CancelClick(TrackOptionsItemClick trackOptionsItemClick) {
        this.parent = trackOptionsItemClick;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
