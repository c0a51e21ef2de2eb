/*
 * Applies one choice from the language sheet: it either sets the app locale on MainActivity and
 * saves the language code in preferences, or dismisses the sheet. What target must be depends on
 * option, so the caller has to pair them: options 0 to 2 need a LanguageDialogClickListener and
 * option 3 a BottomSheetDialog, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.utils.PreferenceHelper;

public final class LanguageOptionClickListener implements View.OnClickListener {

    // Options 0-2 pick English, Hindi or Arabic with the dialog listener as target; option 3 dismisses the dialog given as target.
    @Override public final void onClick(View view) {
        // One key, "en", holds whichever code is chosen; for example, option 1 stores "hi" under
        // "en".
        String key = "en";
        switch (this.option){
            case 0 :
            {
                ( (LanguageDialogClickListener) this.target).activity.setAppLocale("en");
                PreferenceHelper prefs = ( (LanguageDialogClickListener) this.target).activity.appHelper;
                prefs.editor.putString(key, "en");
                // commit writes synchronously, so the saved code is stored before the click
                // handler returns.
                prefs.editor.commit();
                break;
            }
            case 1:
            {
                ( (LanguageDialogClickListener) this.target).activity.setAppLocale("hi");
                PreferenceHelper prefs = ( (LanguageDialogClickListener) this.target).activity.appHelper;
                prefs.editor.putString(key, "hi");
                prefs.editor.commit();
                break;
            }

            case 2:
            {

                ( (LanguageDialogClickListener) this.target).activity.setAppLocale("ar");
                PreferenceHelper prefs = ( (LanguageDialogClickListener) this.target).activity.appHelper;
                prefs.editor.putString(key, "ar");
                prefs.editor.commit();
                break;
            }

            case 3:
            {
                ((BottomSheetDialog) this.target).dismiss();
                break;
            }

            default:
                // Any option outside 0 to 3 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }

    }

    public LanguageOptionClickListener(int option, Object target) {
        this.option = option;
        this.target = target;
    }

    public final int option;
    public final Object target;

}
