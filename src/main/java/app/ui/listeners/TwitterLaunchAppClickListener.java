/*
 * On click, hands the package name com.twitter.android and the activity's context to
 * ActivityHelper.launchApp, which opens that other installed app.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

import app.ui.utils.ActivityHelper;

public final class TwitterLaunchAppClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        ActivityHelper.launchApp(this.activity.context , "com.twitter.android") ;
    }

    public TwitterLaunchAppClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    public  final TwitterActivity activity;


}
