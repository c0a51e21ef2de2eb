/*
 * Calls onBackPressed on the held FullViewActivity when its view is clicked, so the click acts
 * like the back key.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

public final class FullViewBackClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        this.activity.onBackPressed();
    }



    public FullViewBackClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

}
