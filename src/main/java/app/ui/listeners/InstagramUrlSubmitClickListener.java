package app.ui.listeners;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.InstagramActivity;

import java.net.URL;

import app.ui.utils.ActivityHelper;

public final class InstagramUrlSubmitClickListener implements View.OnClickListener {

    @Override public final void onClick(View view) {
        // Empty text is checked first, so it gets the enter-URL message rather than the
        // invalid-URL one.
        if ( this.activity.binding.urlInput.getText().toString().equals("")) {
            ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_url));
        } else {
            if (Patterns.WEB_URL.matcher(this.activity.binding.urlInput.getText().toString()).matches()) {
                try {
                    ActivityHelper.permitNetworkOnMainThread();
                    // Input that matches WEB_URL but has no scheme makes new URL throw, and the
                    // catch says that the link is not valid.
                    URL url = new URL(this.activity.binding.urlInput.getText().toString());
                    String host = url.getHost();
                    Log.e("initViews: ", host);
                    // The host must match exactly, so "instagram.com" without www, or
                    // "m.instagram.com", is refused.
                    if (host.equals("www.instagram.com")) {
                        // The raw input text is passed on, not the parsed URL.
                        this.activity.fetchVideo(this.activity.binding.urlInput.getText().toString());
                    } else {

                        ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
                }
                // Runs after success, refusal and exception alike.
                InterstitialAd mInterstitialAd = this.activity.interstitialAd;
                if (mInterstitialAd != null &&  mInterstitialAd.isLoaded()) {
                    this.activity.interstitialAd.show();
                }
            } else {
                ActivityHelper.showMessage(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
            }
        }


    }

    public InstagramUrlSubmitClickListener(InstagramActivity activity) {
        this.activity = activity;
    }

    public final InstagramActivity activity;

}
