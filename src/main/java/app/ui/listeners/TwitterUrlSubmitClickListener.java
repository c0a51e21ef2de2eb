/*
 * Checks the typed link, shows progress, and asks the activity to fetch the video for the tweet id
 * found in it. The link must parse as a URL whose host contains twitter.com and must give a
 * non-null id from extractTweetId, and each failure hides the progress and shows a message.
 * Progress stays visible when fetchVideo is called, so hiding it is left to that path. An
 * interstitial ad that is already loaded is shown after any attempt on text that matches WEB_URL.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.TwitterActivity;

import java.net.URL;

import app.ui.utils.ActivityHelper;

public final class TwitterUrlSubmitClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {

        // Empty input returns early with the enter-URL message, and no ad is shown for it.
        if ( activity.binding.urlInput.getText().toString().equals("")) {
            ActivityHelper.showMessage(activity.context, activity.getResources().getString(R.string.enter_url));
            return;
        }

        // Input can match WEB_URL without a scheme, for example "twitter.com/x". In that case new
        // URL throws MalformedURLException, and the catch below hides the progress and says so.
        if (Patterns.WEB_URL.matcher(activity.binding.urlInput.getText().toString()).matches()) {
            ActivityHelper.showProgress(this.activity.context);
            try {
                    ActivityHelper.permitNetworkOnMainThread();
                    URL url = new URL(this.activity.binding.urlInput.getText().toString());
                    String host = url.getHost();
                    if (host.contains("twitter.com")) {
                        Long tweetId = activity.extractTweetId(activity.binding.urlInput.getText().toString());
                        // When no tweet id can be extracted, nothing is fetched and the link is
                        // refused.
                        if (tweetId != null) {
                            // The id is passed on as its decimal string; for example, 1234567890
                            // becomes "1234567890".
                            activity.fetchVideo(String.valueOf(tweetId));
                        } else {
                            ActivityHelper.dismissProgress();
                            ActivityHelper.showMessage(activity.context, activity.getResources().getString(R.string.enter_valid_url));
                        }


                    } else {
                        ActivityHelper.dismissProgress();
                        // A host without twitter.com gets the enter-URL message rather than the
                        // invalid-URL one.
                        ActivityHelper.showMessage(activity.context, activity.getResources().getString(R.string.enter_url));
                    }

            } catch (Exception e) {
                e.printStackTrace();
                ActivityHelper.dismissProgress();
                ActivityHelper.showMessage(activity.context, activity.getResources().getString(R.string.enter_valid_url));
            }

            // Runs after the fetch, the refusals and the exception path alike, since all of them
            // fall through the try.
            InterstitialAd mInterstitialAd = this.activity.interstitialAd;
            if (mInterstitialAd != null &&  mInterstitialAd.isLoaded()) {

                this.activity.interstitialAd.show();
                return;

            }

        } else {
            ActivityHelper.showMessage(activity.context, activity.getResources().getString(R.string.enter_valid_url));
        }
        return;

    }

    public TwitterUrlSubmitClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    public final TwitterActivity activity;

}
