package app.ui.listeners;

import android.content.IntentSender;

import com.tortabex.socialVideosDownloader.activity.SplashScreen;

public final class AppUpdateSuccessListener<ResultT>  implements c.d.b.d.a.h.b {

     /**
      * Only when o() returns 2 and b(...) is non-null is the update started, with request code
      * 101. Every other case continues to proceedToApp.
      */
     @Override public void a(Object result) {
         c.d.b.d.a.a.a appUpdateInfo = (c.d.b.d.a.a.a)result;
         if (appUpdateInfo.o() == 2 && (appUpdateInfo.b(c.d.b.d.a.a.c_2.c(1)) != null)) {
             try {
                 c.d.b.d.a.a.d_2 updateManager = (c.d.b.d.a.a.d_2) this.screen.appUpdateManager;
                 updateManager.b(appUpdateInfo, 1, this.screen.context, 101);
                 return;
             }
             catch (IntentSender.SendIntentException exception) {
                 exception.printStackTrace();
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
