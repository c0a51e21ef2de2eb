/*
 * Maps an inflated layout to its binding class and back: getDataBinder needs both the layout id
 * and the root view's tag to match before it builds a binding, and getLayoutId turns a tag back
 * into the same layout ids. The two switch tables must therefore stay in step, tag for tag. Only
 * single-root layouts are handled; the multi-view variant and the BR id lookup return null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortabex.socialVideosDownloader.R;

/**
 * The app's mapper: picks the binding class of this package for a layout by its id and the tag
 * that its root carries ("layout/<name>_0", or the qualified folder for a second version).
 */
public class AppDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is compared with equals on string constants, so a null or unrelated tag matches
        // no branch.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_main) {
            if ("layout/activity_main_0".equals(tag)) return new SettingsBinding(bindingComponent, view);
            // The landscape root of activity_main gets its own binding class; a tag matching
            // neither version falls through to null.
            if ("layout-land/activity_main_0".equals(tag)) return new SettingsAltBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_link && "layout/activity_link_0".equals(tag)) {
            return new LinkInputBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_tiktok && "layout/activity_tiktok_0".equals(tag)) {
            return new TikTokBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_gallery && "layout/activity_gallery_0".equals(tag)) {
            return new FileListBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_whatsapp && "layout/activity_whatsapp_0".equals(tag)) {
            return new FileListAltBinding(bindingComponent, view);
        }
        // Null for an unknown layout or a mismatched tag, e.g. activity_link's id with the tag
        // layout/activity_tiktok_0.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_main_0":
            case "layout-land/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_link_0":
                return R.layout.activity_link;
            case "layout/activity_tiktok_0":
                return R.layout.activity_tiktok;
            case "layout/activity_gallery_0":
                return R.layout.activity_gallery;
            case "layout/activity_whatsapp_0":
                return R.layout.activity_whatsapp;
            default:
                // 0 marks an unknown tag, since no real layout resource id is 0.
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
