/*
 * Checks the URL typed into the activity's input and, when it passes, shows progress and starts
 * the activity's DownloadTask on that text. Empty input and input that does not match
 * Patterns.WEB_URL get a message instead. Whenever the text matches WEB_URL, an interstitial ad
 * that is already loaded is shown after the attempt, whether or not the download started.
 */
package app.ui.listeners;

import android.util.Patterns;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.FacebookActivity;

import app.ui.utils.ActivityHelper;

public final class FacebookUrlSubmitClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        if ( this.activity.binding.urlInput.getText().toString().equals("")) {
            ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(this.activity.binding.urlInput.getText().toString()).matches()) {
                try {
                    ActivityHelper.permitNetworkOnMainThread();
                    String url = this.activity.binding.urlInput.getText().toString();
                    // A plain substring test on the whole text, not a host check, decides whether
                    // the link goes to the download task.
                    if (url.contains("facebook.com") || url.contains("fb")) {


                    ActivityHelper.showProgress(this.activity.context);
                        // DownloadTask is an inner class of FacebookActivity, so it has to be
                        // created through the activity instance with activity.new.
                        FacebookActivity.DownloadTask task = this.activity.new DownloadTask();
                        task.execute(this.activity.binding.urlInput.getText().toString());
                    }  else {
                        ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));

                    }

                } catch (Exception e) {
                    // Exceptions are only logged here, and the user gets no message for them.
                    e.printStackTrace();
                }
                // Reached after the success path and the failure path inside the try alike.
                InterstitialAd mInterstitialAd = this.activity.interstitialAd;
                if (mInterstitialAd != null &&  mInterstitialAd.isLoaded()) {
                    this.activity.interstitialAd.show();
                }
            } else {
                ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
            }


        }

    }


    public FacebookUrlSubmitClickListener(FacebookActivity activity) {
        this.activity = activity;
    }


    public final FacebookActivity activity;

}
