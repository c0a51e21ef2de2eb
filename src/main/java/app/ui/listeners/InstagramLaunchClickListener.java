/*
 * On click, hands the package name com.instagram.android and the activity's context to
 * ActivityHelper.launchApp, which opens that other installed app.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.InstagramActivity;

import app.ui.utils.ActivityHelper;

public final class InstagramLaunchClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        ActivityHelper.launchApp(this.activity.context , "com.instagram.android") ;
    }

    public InstagramLaunchClickListener(InstagramActivity activity) {
        this.activity = activity;
    }

    public final InstagramActivity activity;

}
