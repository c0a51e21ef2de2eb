/*
 * Keeps the activity's currentPosition equal to the page the ViewPager has selected; the open and
 * delete listeners then read that index.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.tortabex.socialVideosDownloader.activity.FullViewActivity;

public class FullViewPageChangeListener implements ViewPager.OnPageChangeListener {

    public FullViewPageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    public final FullViewActivity activity;

    /**
     * Scroll progress and scroll state are not needed here; only the final selected page matters.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageSelected(int position) {
        this.activity.currentPosition = position;
        System.out.println("Current position==" + this.activity.currentPosition);
    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
