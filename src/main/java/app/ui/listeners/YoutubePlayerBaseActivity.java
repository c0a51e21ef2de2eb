/*
 * Gives YouTube player activities a shared handler for failures to start the player, plus a retry
 * after the user comes back from the store or settings. A missing, disabled or outdated YouTube
 * app gets an English dialog whose button opens the matching screen with request code 1;
 * onActivityResult sees that code and initializes the youtube_view player again with the key from
 * resources. Any other failure shows a toast built from a string resource. Subclasses need a
 * YouTubePlayerView with id youtube_view in their layout for the retry to work.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.tortabex.socialVideosDownloader.R;

import java.util.HashMap;
import java.util.Locale;

public abstract class YoutubePlayerBaseActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Receives the reason the player could not start and turns it into a recovery dialog or a
     * toast; it does not retry on its own.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider player, YouTubeInitializationResult error) {
        boolean recoveryDialogAvailable = false;

        // A missing, disabled or outdated YouTube app gets a recovery dialog, every other result
        // only a toast.
        switch (error) {
            case SERVICE_MISSING:
            case SERVICE_DISABLED:
            case SERVICE_VERSION_UPDATE_REQUIRED:
                recoveryDialogAvailable = true;
                break;
            default:
                recoveryDialogAvailable = false;
        }

        if(recoveryDialogAvailable) {

            AlertDialog.Builder appChooserDialogBuilder = new AlertDialog.Builder(this);
            // It stays null only for a result that never reaches this block, since only the three
            // recoverable results set the flag.
            Intent intent = null;
            // A missing or outdated app opens the store listing, and a disabled one opens the app's
            // details screen in system settings. Both use the YouTube app's package.
            switch (error) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                {
                    String packageName = "com.google.android.youtube";
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName).build());
                    intent.setPackage("com.android.vending");
                    // FLAG_ACTIVITY_NEW_DOCUMENT opens the store listing as its own document task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    break;
                }
                case SERVICE_DISABLED:
                {
                    // Gives the URI package:com.google.android.youtube, which the
                    // application-details settings action needs to open that app's page.
                    Uri uri = Uri.fromParts("package", "com.google.android.youtube", null);
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(uri);
                    break;
                }
                default:
                    break;
            }
            // Copied into a final local because the lambda below can only capture effectively
            // final variables, and intent is reassigned in the switch.
            final Intent storeIntent = intent;
            // Request code 1 is the value onActivityResult checks before it initializes the player
            // again; this one listener serves all three dialog buttons.
            DialogInterface.OnClickListener goToStoreListener = (dialog, which) -> startActivityForResult(storeIntent, 1);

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
            {
                if(resources != null && resources.getConfiguration() != null && resources.getConfiguration().locale != null) {
                    locale = resources.getConfiguration().locale;
                } else {
                    locale = Locale.getDefault();
                }

                // The labels are in English; the app ships no translations of them.
                HashMap<String, String> labels = new HashMap<>();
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
                // Each label is read back by the key it was put under, and HashMap.get returns
                // null for any key that does not match exactly.
                errorInitializingPlayer = labels.get("error_initializing_player");
                getAppTitle = labels.get("get_youtube_app_title");
                getAppText = labels.get("get_youtube_app_text");
                getAppAction = labels.get("get_youtube_app_action");
                enableAppTitle = labels.get("enable_youtube_app_title");
                enableAppText = labels.get("enable_youtube_app_text");
                enableAppAction = labels.get("enable_youtube_app_action");
                updateAppTitle = labels.get("update_youtube_app_title");
                updateAppText = labels.get("update_youtube_app_text");
                updateAppAction = labels.get("update_youtube_app_action");
                // Title, text and button all come from the same error; for example,
                // SERVICE_DISABLED gives the Enable YouTube App texts, and its button opens the
                // settings intent built above.
                switch (error) {
                    case SERVICE_MISSING:
                        appChooserDialogBuilder.setTitle(getAppTitle).setMessage(getAppText).setPositiveButton(getAppAction, goToStoreListener);
                        break;
                    case SERVICE_DISABLED:
                        appChooserDialogBuilder.setTitle(enableAppTitle).setMessage(enableAppText).setPositiveButton(enableAppAction, goToStoreListener);
                        break;
                    case SERVICE_VERSION_UPDATE_REQUIRED:
                        appChooserDialogBuilder.setTitle(updateAppTitle).setMessage(updateAppText).setPositiveButton(updateAppAction, goToStoreListener);
                        break;
                    default:
                        // Only those three results enter this block, so this throw is not reached
                        // from the guard above.
                        throw new IllegalArgumentException("Unexpected errorReason: " + error.name());
                }
            }

            // The dialog is shown on this activity, and tapping its button starts storeIntent.
            appChooserDialogBuilder.create().show();
        } else {
            // error_player is used as a format string whose one argument is the result's name, for
            // example "NETWORK_ERROR".
            String errorMessage = String.format(this.getString(R.string.error_player), error.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only request code 1, sent by the recovery dialog's button, triggers a retry, and other codes
     * are ignored. resultCode is not checked, so coming back from the store or settings retries
     * whatever the user did there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1) {
            YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
            String developerKey = this.getString(R.string.youtube_api_key);
            // An empty key in resources stops here with an exception, before initialize is called.
            if (TextUtils.isEmpty(developerKey)) {
                throw new IllegalArgumentException("Developer key cannot be null or empty");
            }
            // Passing this as the OnInitializedListener sends a new failure back to
            // onInitializationFailure, which can show the dialog again.
            youTubeView.initialize(developerKey, this);
        }

    }
}
