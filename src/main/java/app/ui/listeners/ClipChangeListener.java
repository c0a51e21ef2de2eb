/*
 * Clipboard listener bound to MainActivity: on each primary-clip change it takes the first item's
 * text, stores it on the activity and routes it as a shared link.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.tortabex.socialVideosDownloader.activity.MainActivity;

/**
 * While MainActivity lives, a copied text becomes copiedText and opens its screen.
 */
public final class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    @Override public final void onPrimaryClipChanged() {
        ClipData clip = this.activity.getClipboardManager().getPrimaryClip();
        // Skips a cleared clip, an empty one, or a first item without text, so routeSharedLink
        // only receives non-null text.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        this.activity.setCopiedText(text);
        this.activity.routeSharedLink(text);
    }

    public ClipChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
