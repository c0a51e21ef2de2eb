/*
 * Asks for confirmation before deleting the file shown at the activity's current position. The yes
 * button deletes the file from storage and, only when File.delete returns true, tells the activity
 * to remove that item; the no button just cancels the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

public class FullViewDeleteClickListener implements View.OnClickListener {

    public FullViewDeleteClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity.context);
        builder1.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // currentPosition is read when yes is tapped, not when the dialog opens, and the
                // same index is used for the file and for removeItem.
                if (activity.files.get(activity.currentPosition).delete()) {
                    activity.removeItem(activity.currentPosition);
                }
            }
        });
        builder1.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder1.create();
        dialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();


    }
}
