package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

/**
 * Asks for confirmation before deleting the file at currentPosition.
 */
public class FullViewDeleteClickListener implements View.OnClickListener {

    public FullViewDeleteClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

    @Override
    public void onClick(View view) {

        e.b.c.g_2.a builder1 = new e.b.c.g_2.a(activity.context);
        builder1.a.f = activity.getResources().getString(R.string.yes);
        builder1.a.g = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The list entry is removed only when File.delete() returns true. A failed delete
                // leaves both the file and the entry, and shows no message.
                if (activity.files.get(activity.currentPosition).delete()) {
                    activity.removeItem(activity.currentPosition);
                }
            }
        };
        builder1.a.h =activity.getResources().getString(R.string.no);
        builder1.a.i = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        e.b.c.g_2 dialog = builder1.a();
        dialog.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();


    }
}
