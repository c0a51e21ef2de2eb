package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import c.d.b.e.a.c_2$a;

import com.google.android.youtube.player.YouTubePlayerView;
import com.tortabex.socialVideosDownloader.R;
import com.tortabex.socialVideosDownloader.activity.YoutubePlay;

import java.util.HashMap;
import java.util.Locale;

/**
 * Turns a player initialization error into either a recovery dialog or a toast.
 */
public abstract class YoutubePlayerBaseActivity extends c.d.b.e.a.b implements c.d.b.e.a.d_2.a {

    @Override
    public void a(c.d.b.e.a.d_2.b player, c.d.b.e.a.c_2 error) {
        // Error ordinals are mapped through this switch map, and the same case numbers 1-3 drive
        // all three switches below.
        int[] switchMap = c_2$a.$SwitchMap$c$d$b$e$a$c_2;
        boolean recoveryDialogAvailable = false;

        // Cases 1 to 3 get a recovery dialog, every other result only a toast.
        switch(switchMap[error.ordinal()]) {
            case 1:
            case 2:
            case 3:
                recoveryDialogAvailable = true;
                break;
            default:
                recoveryDialogAvailable = false;
        }

        if(recoveryDialogAvailable) {

            AlertDialog.Builder appChooserDialogBuilder = new AlertDialog.Builder(this);
            Intent intent = null;
            // Cases 1 and 3 open the store listing, and case 2 opens this app's details screen in
            // system settings. Both use the value from q.a(this) as the package.
            switch (switchMap[error.ordinal()]) {
                case 1:
                case 3:
                {
                    String packageName = c.d.b.e.a.g.q.a(this);
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(c.d.b.e.a.g.q.a.buildUpon().appendQueryParameter("id", packageName).build());
                    intent.setPackage("com.android.vending");
                    intent.addFlags(524288);
                    break;
                }
                case 2:
                {
                    Uri uri = Uri.fromParts("package", c.d.b.e.a.g.q.a(this), null);
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(uri);
                    break;
                }
                default:
                    break;
            }
            // The 1 passed here is the same value that onActivityResult checks as its requestCode.
            c.d.b.e.a.c_2.b goToStoreListener = new c.d.b.e.a.c_2.b(this, intent, 1);

            Locale locale;
            Resources resources = getResources();
            String errorInitializingPlayer;
            String getAppTitle;
            String getAppText;
            String getAppAction;
            String enableAppTitle;
            String enableAppText;
            String enableAppAction;
            String updateAppTitle;
            String updateAppText;
            String updateAppAction;
            label99: {
                // Falls back to Locale.getDefault() when resources, the configuration or its
                // locale is null.
                if(resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null) {
                    locale = resources.getConfiguration().locale;
                } else {
                    locale = Locale.getDefault();
                }

                // These English strings are the starting values for the labels; the entries are
                // read back only after both l(...) calls.
                HashMap<String, String> labels = new HashMap();
                labels.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
                labels.put("get_youtube_app_title", "Get YouTube App");
                labels.put("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device");
                labels.put("get_youtube_app_action", "Get YouTube App");
                labels.put("enable_youtube_app_title", "Enable YouTube App");
                labels.put("enable_youtube_app_text", "This app won\'t work unless you enable the YouTube App.");
                labels.put("enable_youtube_app_action", "Enable YouTube App");
                labels.put("update_youtube_app_title", "Update YouTube App");
                labels.put("update_youtube_app_text", "This app won\'t work unless you update the YouTube App.");
                labels.put("update_youtube_app_action", "Update YouTube App");
                // l(...) is called first with the bare language, then with language_country.
                c.d.b.c.a.l(labels, locale.getLanguage());
                String lang = String.valueOf(locale.getLanguage());
                String country = String.valueOf(locale.getCountry());
                // Capacity 1 + lang + country fits the joined tag exactly, for example "en" + "_"
                // + "US" = 5 characters.
                c.d.b.c.a.l(labels, (new StringBuilder(1 + lang.length() + country.length())).append(lang).append("_").append(country).toString());
                errorInitializingPlayer = (String)labels.get("error_initializing_player");
                getAppTitle = (String)labels.get("get_youtube_app_title");
                getAppText = (String)labels.get("get_youtube_app_text");
                getAppAction = (String)labels.get("get_youtube_app_action");
                enableAppTitle = (String)labels.get("enable_youtube_app_title");
                enableAppText = (String)labels.get("enable_youtube_app_text");
                enableAppAction = (String)labels.get("enable_youtube_app_action");
                updateAppTitle = (String)labels.get("update_youtube_app_title");
                updateAppText = (String)labels.get("update_youtube_app_text");
                updateAppAction = (String)labels.get("update_youtube_app_action");
                switch(switchMap[error.ordinal()]) {
                    case 1:
                        appChooserDialogBuilder.setTitle(getAppTitle).setMessage(getAppText).setPositiveButton(getAppAction, goToStoreListener);
                        break label99;
                    case 2:
                        appChooserDialogBuilder.setTitle(enableAppTitle).setMessage(enableAppText).setPositiveButton(enableAppAction, goToStoreListener);
                        break label99;
                    case 3:
                        appChooserDialogBuilder.setTitle(updateAppTitle).setMessage(updateAppText).setPositiveButton(updateAppAction, goToStoreListener);
                        break label99;
                    default:
                        // Only cases 1-3 enter this block, so this throw is not reached from the
                        // guard above.
                        throw new IllegalArgumentException(String.valueOf(error.name()).length() != 0 ?"Unexpected errorReason: " + error.name() : new String("Unexpected errorReason: "));
                }
            }

            appChooserDialogBuilder.create().show();
        } else {
            String errorMessage = String.format(this.getString(R.string.error_player), new Object[]{error.toString()});
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, errorMessage, 1).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 1 matches the value given to goToStoreListener. Returning from that screen
        // re-initializes the player with the API key.
        if(requestCode == 1) {
            // The cast requires this instance to be a YoutubePlay; any other subclass throws
            // ClassCastException here.
            YouTubePlayerView youTubeView = (YouTubePlayerView) ((YoutubePlay) this).findViewById(R.id.youtube_view);
            String developerKey = this.getString(R.string.youtube_api_key);
            c.d.b.c.a.e(developerKey, "Developer key cannot be null or empty");
            youTubeView.d.b(youTubeView, developerKey, this);
        }

    }
}
