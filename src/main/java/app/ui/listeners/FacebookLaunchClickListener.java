/*
 * On click, hands the package name com.facebook.katana and the activity's context to
 * ActivityHelper.launchApp, which opens that other installed app.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.FacebookActivity;

import app.ui.utils.ActivityHelper;

public final class FacebookLaunchClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        ActivityHelper.launchApp(this.activity.context , "com.facebook.katana") ;
    }

    public FacebookLaunchClickListener(FacebookActivity activity) {
        this.activity = activity;
    }

    public final FacebookActivity activity;

}
