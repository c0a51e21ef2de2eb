package app.ui.listeners;

import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

/**
 * The constructor keeps no reference, and a(...) is empty, so this callback triggers nothing.
 */
public class TwitterAdLoadedListener implements c.d.b.b.a.u.c_2 {

    public TwitterAdLoadedListener(TwitterActivity activity) {
    }

    @Override public void a(c.d.b.b.a.u.b b) {

    }

}
