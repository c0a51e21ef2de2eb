/*
 * Base for the link-entry screen binding. It exposes the URL field, the back, paste, download and
 * open-app controls and an AdView slot as final fields set once in the constructor. Subclasses
 * supply every view from their mapped array. Because setVariable and onFieldChange both return
 * false, nothing is bound or observed.
 */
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
     * Holds whatever the subclass passes. LinkInputBinding passes null, so code reading this field
     * has to check it first.
     */
    public final AdView adView;
    public final EditText urlInput;
    public final ImageView backButton;
    public final RelativeLayout openAppButton;
    public final TextView pasteButton;
    public final TextView downloadButton;

    /**
     * Fields are filled by position: openAppButton from the first parameter, backButton and
     * downloadButton from theirs. A subclass must pass views in this order.
     */
    public LinkInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout openAppButton, LinearLayout downloadLayout, RelativeLayout rlEditTextLayout, RelativeLayout topLayout, ImageView iconView, AdView adView, LinearLayout bannerContainer, EditText urlInput, ImageView backButton, LinearLayout mainLayout, TextView downloadButton, TextView pasteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openAppButton = openAppButton;
        this.adView = adView;
        this.urlInput = urlInput;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.pasteButton = pasteButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field change ever requests a rebind.
        return false;
    }
}
