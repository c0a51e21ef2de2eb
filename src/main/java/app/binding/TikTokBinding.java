package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tortabex.socialVideosDownloader.R;

/**
 * Binding of activity_tiktok: the link screen's views, plus the included how-to panel.
 */
public class TikTokBinding extends LinkInputBinding {
    public final OverlayBinding overlayLayout;

    public TikTokBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.overlayLayout = new OverlayBinding(root.findViewById(R.id.overlayLayout));
    }

    /** The included tiktok_overlay layout, whose root is the panel itself. */
    public static class OverlayBinding {
        public final View overlayView;

        OverlayBinding(View overlayView) {
            this.overlayView = overlayView;
        }
    }
}
