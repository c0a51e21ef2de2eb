/*
 * Binds the settings screen: a header, a service SwitchCompat, a tag line and a column of
 * RelativeLayout rows, each reached by its id. mapBindings fills a 27-slot array from the root
 * using the id-to-index table. The private constructor casts each slot into BaseSettingsBinding's
 * parameters, tags the root and marks the binding dirty. With no variables, a rebind only resets
 * mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortabex.socialVideosDownloader.R;

public class SettingsBinding extends BaseSettingsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final RelativeLayout mboundView0;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.RLTopLayout, 1);
        sViewsWithIds.put(R.id.IMIcon, 2);
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.tag_line, 4);
        sViewsWithIds.put(R.id.service_switch, 5);
        sViewsWithIds.put(R.id.lnr_main, 6);
        sViewsWithIds.put(R.id.RLTopMain, 7);
        // Rows 8 to 21 follow their own order, which differs from SettingsAltBinding. The
        // constructor reads each row by its index, so this table and the constructor must change
        // together.
        sViewsWithIds.put(R.id.rvWhatsApp, 8);
        sViewsWithIds.put(R.id.rvInsta, 9);
        sViewsWithIds.put(R.id.rvLikee, 10);
        sViewsWithIds.put(R.id.rvTwitter, 11);
        sViewsWithIds.put(R.id.rvFB, 12);
        sViewsWithIds.put(R.id.rvTikTok, 13);
        sViewsWithIds.put(R.id.rvSnack, 14);
        sViewsWithIds.put(R.id.rvShareChat, 15);
        sViewsWithIds.put(R.id.rvRoposo, 16);
        sViewsWithIds.put(R.id.rvRateApp, 17);
        sViewsWithIds.put(R.id.rvShareApp, 18);
        sViewsWithIds.put(R.id.rvAbout, 19);
        sViewsWithIds.put(R.id.rvGallery, 20);
        sViewsWithIds.put(R.id.rvMoreApp, 21);
        sViewsWithIds.put(R.id.im_MoreApp, 22);
        sViewsWithIds.put(R.id.imArrow9, 23);
        sViewsWithIds.put(R.id.rvChangeLang, 24);
        sViewsWithIds.put(R.id.imChangeLang, 25);
        sViewsWithIds.put(R.id.imArrow10, 26);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: index 0 for the root and 1 to 26 for the table's ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Rows go in alphabetical order of their ids, whatever their index. For example, rvGallery
        // is read from bindings[20] here and from bindings[17] in SettingsAltBinding, yet it fills
        // the same parameter slot.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7], (TextView) bindings[3], (ImageView) bindings[26], (ImageView) bindings[23], (ImageView) bindings[25], (ImageView) bindings[22], (LinearLayout) bindings[6], (RelativeLayout) bindings[19], (RelativeLayout) bindings[24], (RelativeLayout) bindings[12], (RelativeLayout) bindings[20], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[21], (RelativeLayout) bindings[17], (RelativeLayout) bindings[16], (RelativeLayout) bindings[18], (RelativeLayout) bindings[15], (RelativeLayout) bindings[14], (RelativeLayout) bindings[13], (RelativeLayout) bindings[11], (RelativeLayout) bindings[8], (SwitchCompat) bindings[5], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it
        // from the root view.
        root.setTag(R.id.dataBinding, this);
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
            // Any nonzero value, including the initial all-bits-set value, counts as pending.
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
