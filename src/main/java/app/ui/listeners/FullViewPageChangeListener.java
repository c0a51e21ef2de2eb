package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

public class FullViewPageChangeListener implements ViewPager.i_2 {

    public FullViewPageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

    @Override public void a(int i, float v, int i1) {

    }

    /**
     * Keeps currentPosition in step with the visible page. The open and delete listeners read this
     * index.
     */
    @Override public void c(int i) {
        this.activity.currentPosition = i;
        System.out.println("Current position==" + this.activity.currentPosition);
    }

    @Override public void b(int i) {

    }
}
