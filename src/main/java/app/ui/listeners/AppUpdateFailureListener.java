/*
 * Handles a failed update check by printing the exception's stack trace and then letting the held
 * SplashScreen continue into the app through proceedToApp.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.tortabex.socialVideosDownloader.activity.SplashScreen;

public final class AppUpdateFailureListener implements OnFailureListener {

    @Override public final void onFailure(Exception e) {
        e.printStackTrace();
        this.screen.proceedToApp();
    }

    public AppUpdateFailureListener(SplashScreen screen) {
        this.screen = screen;
    }

    public final SplashScreen screen;

}
