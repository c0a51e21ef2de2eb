/*
 * Robolectric tests for the screens that list and show saved files: GalleryActivity over the
 * download folder, WhatsappActivity over a statuses folder under external storage, and
 * FullViewActivity, which gets file paths and a start position as extras. Helpers write files with
 * chosen modification times, lay out a list to read its item names, and drive the delete dialog.
 * Each test writes its files before or while the screen runs and checks order, visibility, started
 * intents and file removal.
 */
package com.tortabex.socialVideosDownloader

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.ui.utils.ActivityHelper
import com.tortabex.socialVideosDownloader.activity.FileListActivity
import com.tortabex.socialVideosDownloader.activity.FullViewActivity
import com.tortabex.socialVideosDownloader.activity.GalleryActivity
import com.tortabex.socialVideosDownloader.activity.WhatsappActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FilesTest {
    /**
     * A getter, so the path is taken from Environment each time a test uses it rather than once
     * when the class is built.
     */
    private val statuses get() = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses")

    /**
     * Creates the folder if needed, writes the name as content and back-dates the file by age
     * minutes from a fixed base time, so a larger age sorts as older; age 10 gives the base minus
     * 600,000 ms.
     */
    private fun put(folder: File, name: String, age: Long) = File(folder.apply { mkdirs() }, name).apply {
        writeText(name)
        setLastModified(1_700_000_000_000 - age * 60_000)
    }

    private fun shown(list: FileListActivity): List<String> {
        val rv = list.binding.recyclerView
        // The recycler view creates its child rows only after a measure and layout; the 5000 px
        // height leaves room for every row these tests write.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun galleryListsDownloadsNewestFirstAndATapOpensTheFullView() {
        put(ActivityHelper.downloadFolder(), "old.mp4", 10)
        put(ActivityHelper.downloadFolder(), "new.mp4", 1)
        put(ActivityHelper.downloadFolder(), "mid.jpg", 5)
        val gallery = start(GalleryActivity::class.java)
        // Modification times, not names or write order, decide the order: ages 1, 5 and 10 give
        // new, mid, old.
        assertEquals(listOf("new.mp4", "mid.jpg", "old.mp4"), shown(gallery))
        assertEquals(View.GONE, gallery.binding.emptyText.visibility)
        // Child 1 is mid.jpg, so the full view should get position 1 and the whole path list with
        // mid.jpg at index 1.
        gallery.binding.recyclerView.getChildAt(1).performClick()
        val full = next(gallery)!!
        assertOpens(FullViewActivity::class.java, full)
        assertEquals(1, full.getIntExtra("position", -1))
        assertEquals(ActivityHelper.downloadFolder().path + "/mid.jpg", full.getStringArrayListExtra("files")!![1])
    }

    @Test
    fun whatsappListsStatusesShowsNoResultWhenEmptyAndRefreshes() {
        val whatsapp = start(WhatsappActivity::class.java)
        assertEquals(View.VISIBLE, whatsapp.binding.emptyText.visibility)
        // .nomedia has age 0, the newest of the three, yet the expected list leaves it out.
        put(statuses, ".nomedia", 0)
        put(statuses, "a.jpg", 2)
        put(statuses, "b.mp4", 1)
        // The refresh listener is read from the SwipeRefreshLayout's private field by reflection
        // and called directly, as a swipe gesture would call it.
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(whatsapp.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(listOf("b.mp4", "a.jpg"), shown(whatsapp))
        assertEquals(View.GONE, whatsapp.binding.emptyText.visibility)
        whatsapp.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(whatsapp.isFinishing)
    }

    private fun fullView(vararg files: File, position: Int = 0) = start(FullViewActivity::class.java, Intent()
        .putStringArrayListExtra("files", ArrayList(files.map { it.path })).putExtra("position", position))

    /**
     * answer is a DialogInterface button constant; idle runs the main looper so the click's work
     * is done before the caller asserts.
     */
    private fun delete(full: FullViewActivity, answer: Int) {
        full.findViewById<View>(R.id.tv_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.do_u_want_to_dlt), shadowOf(dialog).title)
        dialog.getButton(answer).performClick()
        idle()
    }

    @Test
    fun fullViewSwipesAndOpensVideosAsVideoAndTheRestAsImages() {
        // a.jpg is page 0 and b.mp4 page 1; each open click checks the MIME type chosen for the
        // shown file.
        val full = fullView(put(statuses, "a.jpg", 2), put(statuses, "b.mp4", 1))
        full.findViewById<View>(R.id.tv_open).performClick()
        assertEquals("image/*", next(full)!!.type)
        // Setting the pager's page is expected to update currentPosition, which the open button
        // then uses.
        full.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertEquals(1, full.currentPosition)
        full.findViewById<View>(R.id.tv_open).performClick()
        val open = next(full)!!
        assertEquals("video/*", open.type)
        assertEquals("file://" + statuses.path + "/b.mp4", open.dataString)
    }

    @Test
    fun deleteAsksThenRemovesTheFileAndItsPageAndTheLastClosesTheScreen() {
        val a = put(statuses, "a.jpg", 2)
        val b = put(statuses, "b.mp4", 1)
        val full = fullView(a, b, position = 1)
        // The negative answer leaves the file and both pages in place; each positive answer
        // deletes the shown file, and deleting the last one finishes the activity.
        delete(full, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(b.exists())
        assertEquals(2, full.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        delete(full, DialogInterface.BUTTON_POSITIVE)
        assertFalse(b.exists())
        assertEquals(listOf(a), full.files)
        assertEquals(0, full.currentPosition)
        assertFalse(full.isFinishing)
        delete(full, DialogInterface.BUTTON_POSITIVE)
        assertFalse(a.exists())
        assertTrue(full.isFinishing)
    }
}
