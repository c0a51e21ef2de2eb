/*
 * On click, shows the overlay view inside the TikTokActivity's binding; it only ever sets VISIBLE,
 * never hiding the overlay.
 */
package app.ui.listeners;

import android.view.View;

import com.tortabex.socialVideosDownloader.activity.TikTokActivity;

public class TikTokOverlayClickListener implements View.OnClickListener {

    public TikTokOverlayClickListener(TikTokActivity activity) {
        this.activity = activity;
    }

    public final TikTokActivity activity;

    @Override public void onClick(View view) {
        activity.binding.overlayLayout.overlayView.setVisibility(View.VISIBLE);
    }
}
