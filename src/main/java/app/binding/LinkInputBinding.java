/*
 * Binds the link-entry layout. mapBindings walks the root into a twelve-slot array keyed by the id
 * table below, and the private constructor hands those slots to LinkInputBaseBinding in its
 * parameter order. The root is then tagged with this binding and marked dirty. Every later rebind
 * only resets mDirtyFlags, because no variables exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortabex.socialVideosDownloader.R;

public class LinkInputBinding extends LinkInputBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final RelativeLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.imBack, 2);
        sViewsWithIds.put(R.id.LLOpenTwitter, 3);
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.lnr_main, 5);
        sViewsWithIds.put(R.id.RLEdittextLayout, 6);
        sViewsWithIds.put(R.id.et_text, 7);
        sViewsWithIds.put(R.id.RLDownloadLayout, 8);
        sViewsWithIds.put(R.id.login_btn1, 9);
        sViewsWithIds.put(R.id.tv_paste, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
    }

    public LinkInputBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the root and 1 to 11 for the ids above. An id given an index
        // of 12 or more would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LinkInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides the field. openAppButton gets index 3 (LLOpenTwitter), backButton
        // index 2 (imBack), urlInput index 7 (et_text), downloadButton index 9 (login_btn1) and
        // pasteButton index 10 (tv_paste). adView is always null here.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (LinearLayout) bindings[8], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (ImageView) bindings[4], null, (LinearLayout) bindings[11], (EditText) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[10]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first rebind through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
