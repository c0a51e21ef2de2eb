/*
 * Forwards a view click to the held TwitterActivity by calling its onActionClick, adding no logic
 * of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

public final class TwitterActionClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        this.activity.onActionClick();
    }

    public TwitterActionClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    public final TwitterActivity activity;

}
