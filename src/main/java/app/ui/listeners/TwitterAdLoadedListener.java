package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

/**
 * The constructor keeps no reference, and onInitializationComplete(...) is empty, so this callback triggers nothing.
 */
public class TwitterAdLoadedListener implements OnInitializationCompleteListener {

    public TwitterAdLoadedListener(TwitterActivity activity) {
    }

    @Override public void onInitializationComplete(InitializationStatus status) {

    }

}
