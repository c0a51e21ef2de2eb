/*
 * Forwards a view click to the held FacebookActivity by calling its onActionClick, adding no logic
 * of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.FacebookActivity;

public final class FacebookActionClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        this.activity.onActionClick();
    }

    public FacebookActionClickListener(FacebookActivity activity) {
        this.activity = activity;
    }

    public final FacebookActivity activity;

}
