/*
 * Receives the result of an update check and either starts an immediate update or continues into
 * the app. It reads appUpdateManager and context from the SplashScreen it holds, so both must be
 * set on the screen before the check completes.
 */
package app.ui.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.tortabex.socialVideosDownloader.activity.SplashScreen;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {

     /**
      * Only when an update is available and an immediate update is allowed is the update
      * started, with request code 101. Every other case continues to proceedToApp.
      */
     @Override public void onSuccess(AppUpdateInfo appUpdateInfo) {
         if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
             try {
                 this.screen.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.screen.context, 101);
                 // Returning here skips proceedToApp, so the app is not entered while the update
                 // flow is being started.
                 return;
             }
             catch (IntentSender.SendIntentException exception) {
                 exception.printStackTrace();
                 // If the update intent cannot be sent, startup still continues into the app
                 // instead of stopping on the splash screen.
                 this.screen.proceedToApp();
             }
         }
         else {
             this.screen.proceedToApp();
         }
     }

    public AppUpdateSuccessListener(SplashScreen screen) {
        this.screen = screen;
    }

    public final SplashScreen screen;

}
