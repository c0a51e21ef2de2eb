/*
 * Forwards a view click to the held InstagramActivity by calling its onActionClick, adding no
 * logic of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.InstagramActivity;

public final class InstagramActionClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        this.activity.onActionClick();
    }

    public InstagramActionClickListener(InstagramActivity activity) {
        this.activity = activity;
    }

    public final InstagramActivity activity;

}
