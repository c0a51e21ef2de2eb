/*
 * Turns a view click into a call to onBackPressed on the held WhatsappActivity, so the button acts
 * like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.WhatsappActivity;

public class WhatsappBackClickListener implements View.OnClickListener {

    public WhatsappBackClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    public final WhatsappActivity activity;


    @Override
    public void onClick(View view) {
this.activity.onBackPressed();
    }
}
