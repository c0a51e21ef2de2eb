/*
 * Swipeable full-size view over the paths sent by FileListActivity: onCreate rebuilds the file
 * list from the files extra and opens at position. PageAdapter makes one page per file, an image
 * or, for names containing .mp4, a text label. The listener classes receive this activity, and
 * files, currentPosition and viewPager are public so they can reach them; removeItem drops a page
 * and closes the screen once the list is empty.
 */
package com.tortabex.socialVideosDownloader.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.listeners.FullViewBackClickListener
import app.ui.listeners.FullViewDeleteClickListener
import app.ui.listeners.FullViewOpenClickListener
import app.ui.listeners.FullViewPageChangeListener
import com.tortabex.socialVideosDownloader.R
import java.io.File

/** The files of a list, one page each, from the one tapped ("files", "position"). */
class FullViewActivity : AppCompatActivity() {
    lateinit var context: Context
    lateinit var files: ArrayList<File>
    @JvmField var currentPosition = 0
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_view)
        context = this
        // A missing extra yields an empty list, so getCount is 0 and no page is shown.
        files = ArrayList(intent.getStringArrayListExtra("files").orEmpty().map { File(it) })
        currentPosition = intent.getIntExtra("position", 0)
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = PageAdapter()
        // Set after the adapter so the count is known; ViewPager clamps an out-of-range index into
        // the page range.
        viewPager.currentItem = currentPosition
        viewPager.addOnPageChangeListener(FullViewPageChangeListener(this))
        findViewById<View>(R.id.tv_back).setOnClickListener(FullViewBackClickListener(this))
        findViewById<View>(R.id.tv_open).setOnClickListener(FullViewOpenClickListener(this))
        findViewById<View>(R.id.tv_delete).setOnClickListener(FullViewDeleteClickListener(this))
    }

    /** Drops a file's page; the screen closes when none is left. */
    fun removeItem(position: Int) {
        // An index outside files throws, so callers must pass a current page index.
        files.removeAt(position)
        if (files.isEmpty()) {
            finish()
            return
        }
        // Every page is rebuilt because getItemPosition returns POSITION_NONE; e.g. deleting index
        // 1 of three leaves currentItem at 1, which now shows the former index 2.
        viewPager.adapter!!.notifyDataSetChanged()
        // Read back from the pager because it may have clamped, e.g. deleting the last of three
        // pages moves currentItem from 2 to 1.
        currentPosition = viewPager.currentItem
    }

    inner class PageAdapter : PagerAdapter() {
        override fun getCount() = files.size

        /**
         * The page view itself serves as the key object returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val file = files[position]
            // Videos are not played here; they get a white label with the video string and the
            // file name.
            val page = if (file.name.contains(".mp4")) {
                TextView(context).apply {
                    text = getString(R.string.video) + "\n" + file.name
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                }
            } else {
                ImageView(context).apply { setImageBitmap(BitmapFactory.decodeFile(file.path)) }
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The cast holds because instantiateItem returns every page as a View.
            container.removeView(obj as View)
        }
    }
}
