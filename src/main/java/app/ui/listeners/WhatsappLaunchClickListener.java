/*
 * On click, hands the package name com.whatsapp and the activity's context to
 * ActivityHelper.launchApp, which opens that other installed app.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.WhatsappActivity;

import app.ui.utils.ActivityHelper;

public final class WhatsappLaunchClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        ActivityHelper.launchApp(this.activity.context, "com.whatsapp");
    }

    public WhatsappLaunchClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    public final WhatsappActivity activity;

}
