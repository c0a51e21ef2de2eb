/*
 * Checked-change listener for the home screen's service switch: both states send an intent to
 * ForegroundService, told apart only by the start or stop action.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.widget.CompoundButton;

import com.tortabex.socialVideosDownloader.activity.MainActivity;
import com.tortabex.socialVideosDownloader.services.ForegroundService;

/**
 * Starts ForegroundService when the switch is turned on and stops it when turned off.
 */
public final class ServiceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Intent intent = new Intent(this.activity, ForegroundService.class);
        if (isChecked) {
            intent.setAction("com.tortabex.socialVideosDownloader.start");
            // From Android O a service meant to run in the foreground is started with
            // startForegroundService, after which it must call startForeground promptly; older
            // releases use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.activity.startForegroundService(intent);
            } else {
                this.activity.startService(intent);
            }
        } else {
            intent.setAction("com.tortabex.socialVideosDownloader.stop");
            // Stopping also goes through startService with the stop action, not stopService, so
            // ending the service is left to ForegroundService's handling of that action.
            this.activity.startService(intent);
        }
    }

    public ServiceSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;
}
