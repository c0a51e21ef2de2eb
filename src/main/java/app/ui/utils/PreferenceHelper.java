package app.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences and an editor for them; the language choice is stored under "en".
 */
public class PreferenceHelper {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
}
