package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class LinkInputBaseBinding extends ViewDataBinding {
    /**
     * May be null, because LinkInputBinding passes null for it.
     */
    public final AdView adView;
    public final EditText urlInput;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final TextView statusView;
    public final TextView titleView;

    /**
     * Fields are filled by position: rootLayout from the first parameter, imageView from
     * backButton and titleView from openButton. A subclass must pass views in this order.
     */
    public LinkInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlTopLayout, LinearLayout layoutBounds, RelativeLayout rlEditTextLayout, RelativeLayout rlDownloadLayout, ImageView iconView, AdView adView, LinearLayout bannerContainer, EditText inputField, ImageView backButton, LinearLayout layoutLayout, TextView openButton, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rlTopLayout;
        this.adView = adView;
        this.urlInput = inputField;
        this.imageView = backButton;
        this.titleView = openButton;
        this.statusView = statusView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
