package app.ui.listeners;

import com.tortabex.socialVideosDownloader.activity.FacebookActivity;

/**
 * The constructor keeps no reference, and a(...) is empty, so this callback triggers nothing.
 */
public class FacebookAdLoadedListener implements c.d.b.b.a.u.c_2 {


    public FacebookAdLoadedListener(FacebookActivity activity) {
    }

    @Override public void a(c.d.b.b.a.u.b b) {

    }


}
