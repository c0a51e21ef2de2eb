/*
 * Common superclass for the portrait and landscape home-screen bindings: both call the one
 * constructor with the same long list of views, and it keeps fifteen RelativeLayout rows as public
 * fields while dropping the icons, title, switch and tag line. It binds no variables and observes
 * no fields, so the binding only serves as a typed holder of those rows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SettingsBinding and SettingsAltBinding: both pass the home screen's views in this
 * order, and the rows that MainActivity reads are kept.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final RelativeLayout rvAbout;
    /**
     * Holds the view passed as rvChangeLang; the field and parameter names differ.
     */
    public final RelativeLayout rvLanguage;
    public final RelativeLayout rvFB;
    public final RelativeLayout rvGallery;
    public final RelativeLayout rvInsta;
    public final RelativeLayout rvLikee;
    public final RelativeLayout rvMoreApp;
    public final RelativeLayout rvRateApp;
    public final RelativeLayout rvRoposo;
    public final RelativeLayout rvShareApp;
    public final RelativeLayout rvShareChat;
    public final RelativeLayout rvSnack;
    public final RelativeLayout rvTikTok;
    public final RelativeLayout rvTwitter;
    public final RelativeLayout rvWhatsApp;

    /**
     * Arguments are positional, and most share the RelativeLayout type, so a subclass that swaps
     * two rows still compiles but wires the wrong view. The ImageViews, TextViews, LinearLayout,
     * SwitchCompat and the two top layouts are accepted but not stored.
     */
    public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView IMIcon, RelativeLayout RLTopLayout, RelativeLayout RLTopMain, TextView TVTitle, ImageView imArrow10, ImageView imArrow9, ImageView imChangeLang, ImageView im_MoreApp, LinearLayout lnr_main, RelativeLayout rvAbout, RelativeLayout rvChangeLang, RelativeLayout rvFB, RelativeLayout rvGallery, RelativeLayout rvInsta, RelativeLayout rvLikee, RelativeLayout rvMoreApp, RelativeLayout rvRateApp, RelativeLayout rvRoposo, RelativeLayout rvShareApp, RelativeLayout rvShareChat, RelativeLayout rvSnack, RelativeLayout rvTikTok, RelativeLayout rvTwitter, RelativeLayout rvWhatsApp, SwitchCompat service_switch, TextView tag_line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAbout = rvAbout;
        this.rvLanguage = rvChangeLang;
        this.rvFB = rvFB;
        this.rvGallery = rvGallery;
        this.rvInsta = rvInsta;
        this.rvLikee = rvLikee;
        this.rvMoreApp = rvMoreApp;
        this.rvRateApp = rvRateApp;
        this.rvRoposo = rvRoposo;
        this.rvShareApp = rvShareApp;
        this.rvShareChat = rvShareChat;
        this.rvSnack = rvSnack;
        this.rvTikTok = rvTikTok;
        this.rvTwitter = rvTwitter;
        this.rvWhatsApp = rvWhatsApp;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this layout has no variable with that id, so every
        // setVariable call is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever causes a rebind.
        return false;
    }
}
