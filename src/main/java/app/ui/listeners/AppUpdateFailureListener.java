package app.ui.listeners;

import com.tortabex.socialVideosDownloader.activity.SplashScreen;

public final class AppUpdateFailureListener implements c.d.b.d.a.h.a {

    /**
     * The exception is only logged, and startup continues into the app as if no update were
     * available.
     */
    @Override public final void c(Exception e) {
        e.printStackTrace();
        this.screen.proceedToApp();
    }

    public AppUpdateFailureListener(SplashScreen screen) {
        this.screen = screen;
    }

    public final SplashScreen screen;

}
