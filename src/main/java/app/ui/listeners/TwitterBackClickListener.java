/*
 * Turns a view click into a call to onBackPressed on the held TwitterActivity, so the button acts
 * like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

public class TwitterBackClickListener implements View.OnClickListener {

    public TwitterBackClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    public final TwitterActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }



}
