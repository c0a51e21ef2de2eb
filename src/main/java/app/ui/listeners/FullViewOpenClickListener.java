/*
 * Opens the file at the activity's current position in an outside viewer, choosing the video or
 * the image helper from the file's name.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

import app.ui.utils.ActivityHelper;

public class FullViewOpenClickListener implements View.OnClickListener {

    public FullViewOpenClickListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

    @Override
    public void onClick(View view) {
        // Any name containing ".mp4" counts as video, for example "clip.mp4"; every other name,
        // such as "photo.jpg", goes to openImage.
        if (activity.files.get(activity.currentPosition).getName().contains(".mp4")){
            Log.d("SSSSS", "onClick: "+ activity.files.get(activity.currentPosition)+"");
            ActivityHelper.openVideo(activity.context,activity.files.get(activity.currentPosition).getPath());
        }else {
            ActivityHelper.openImage(activity.context,activity.files.get(activity.currentPosition).getPath());

        }
    }
}
