package app.ui.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import com.tortabex.socialVideosDownloader.R;

import java.io.File;

public final class ActivityHelper {
    /** The app's folder in Downloads: the link screens save there and the Gallery lists it. */
    public static final String APP_FOLDER = "SocialVideosDownloader";

    private static ProgressDialog progress;

    private ActivityHelper() {
    }

    public static File downloadFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APP_FOLDER);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Lets the app hand file:// paths to other apps (openVideo, openImage). */
    public static void permitFileUris() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /** Lets a screen read a page on the main thread. */
    public static void permitNetworkOnMainThread() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /** Shows a progress dialog until dismissProgress, once the page has been read. */
    public static void showProgress(Context context) {
        dismissProgress();
        progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.please_wait));
        progress.show();
    }

    public static void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            showMessage(context, context.getString(R.string.app_not_installed));
        } else {
            context.startActivity(intent);
        }
    }

    public static void openVideo(Context context, String path) {
        open(context, path, "video/*");
    }

    public static void openImage(Context context, String path) {
        open(context, path, "image/*");
    }

    private static void open(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        context.startActivity(intent);
    }
}
