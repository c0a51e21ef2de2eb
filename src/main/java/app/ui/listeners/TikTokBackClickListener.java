/*
 * Turns a view click into a call to onBackPressed on the held TikTokActivity, so the button acts
 * like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.TikTokActivity;

public class TikTokBackClickListener implements View.OnClickListener {

    public TikTokBackClickListener(TikTokActivity activity) {
        this.activity = activity;
    }

    public final TikTokActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
