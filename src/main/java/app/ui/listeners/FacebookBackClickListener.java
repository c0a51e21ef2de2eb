/*
 * Turns a view click into a call to onBackPressed on the held FacebookActivity, so the button acts
 * like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.FacebookActivity;

public class FacebookBackClickListener implements View.OnClickListener {

    public FacebookBackClickListener(FacebookActivity activity) {
        this.activity = activity;
    }

    public final FacebookActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
