/*
 * Robolectric tests for the LinkScreenActivity screens, which take a link from the CopyIntent
 * extra, the paste button or typed input, read its page and queue the video with the platform
 * DownloadManager. Before each test, Web.route() touches the Web object so every http and https
 * URL opens on its local server, where a page names its video in an og:video tag. download()
 * presses the button, polls until a toast appears and returns the last queued request's URI, or
 * null when none was added; tests compare that URI and the toast with what each link should give.
 */
package com.tortabex.socialVideosDownloader

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.view.View
import app.ui.utils.ActivityHelper
import com.tortabex.socialVideosDownloader.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LinkScreensTest {
    /**
     * A getter, so each use shadows the DownloadManager of the current application.
     */
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))

    @Before
    fun routeTheSitesHere() = Web.route()

    private fun <T : LinkScreenActivity<*>> screen(cls: Class<T>, link: String?) =
        start(cls, Intent().putExtra("CopyIntent", link))

    /** Presses download and waits for the page to be read; returns the queued video, if any. */
    private fun download(screen: LinkScreenActivity<*>): String? {
        val before = downloads.requestCount
        screen.binding.downloadButton.performClick()
        // The page read can finish after the click, so the looper is run until some toast shows or
        // 5 s pass; tests reset ShadowToast first when an earlier toast must not end the wait.
        idle(5000) { ShadowToast.getTextOfLatestToast() != null }
        // No new request means the screen gave up, and the caller checks the toast to see why.
        if (downloads.requestCount == before) return null
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ActivityHelper.APP_FOLDER)
        // The file must go into the app folder under the public Downloads directory.
        assertEquals(folder.path, File(request.destination.path!!).parent)
        assertToast(R.string.download_started)
        return request.uri.toString()
    }

    @Test
    fun facebookDownloadsTheVideoOfTheCopiedLink() {
        val fb = screen(FacebookActivity::class.java, "http://www.facebook.com/watch/1")
        assertEquals("http://www.facebook.com/watch/1", fb.binding.urlInput.text.toString())
        // The expected URI is the page's og:video value: the video host, then the link's host and
        // path, then .mp4.
        assertEquals("http://videos.test/www.facebook.com/watch/1.mp4", download(fb))
    }

    @Test
    fun instagramDownloadsOnlyFromItsHost() {
        val insta = screen(InstagramActivity::class.java, "https://www.instagram.com/p/2")
        assertEquals("http://videos.test/www.instagram.com/p/2.mp4", download(insta))
        // A host that only contains the name instagram is refused, so no request is queued.
        insta.binding.urlInput.setText("https://instagram.example.com/p/2")
        ShadowToast.reset()
        assertNull(download(insta))
        assertToast(R.string.enter_valid_url)
    }

    @Test
    fun twitterDownloadsTheTweetsVideo() {
        val twitter = screen(TwitterActivity::class.java, "https://twitter.com/someone/status/12345?s=20")
        // The user name and query are dropped: the page read is built from the tweet id 12345
        // alone.
        assertEquals("http://videos.test/twitter.com/i/status/12345.mp4", download(twitter))
        assertNull(twitter.extractTweetId("https://twitter.com/someone"))
        // A link with another host gives enter_url, while a link without a status id or without a
        // scheme gives enter_valid_url; none may leave a dialog showing.
        for ((link, message) in listOf("https://example.com/someone/status/1" to R.string.enter_url,
                "https://twitter.com/someone" to R.string.enter_valid_url, "twitter.com/someone/status/1" to R.string.enter_valid_url)) {
            twitter.binding.urlInput.setText(link)
            ShadowToast.reset()
            assertNull(download(twitter))
            assertToast(message)
            assertFalse(link, ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun theOtherScreensPasteAndDownload() {
        for (cls in listOf(LikeeActivity::class.java, RoposoActivity::class.java, ShareChatActivity::class.java,
                SnackVideoActivity::class.java, TikTokActivity::class.java)) {
            val screen = screen(cls, null)
            // Each screen's simple name serves as its host, so every link maps to its own page.
            copy("https://${cls.simpleName}.test/v/9")
            screen.binding.pasteButton.performClick()
            // Reset after pasting, so only a toast from the download itself can end the wait.
            ShadowToast.reset()
            assertEquals("http://videos.test/${cls.simpleName}.test/v/9.mp4", download(screen))
        }
    }

    @Test
    fun wrongInputsGiveTheirMessages() {
        for (cls in listOf(FacebookActivity::class.java, InstagramActivity::class.java, TwitterActivity::class.java, RoposoActivity::class.java)) {
            // An empty link gives enter_url, and text that is not a link gives enter_valid_url.
            val screen = screen(cls, "")
            screen.binding.downloadButton.performClick()
            assertToast(R.string.enter_url)
            screen.binding.urlInput.setText("not a link")
            screen.binding.downloadButton.performClick()
            assertToast(R.string.enter_valid_url)
        }
        // FacebookActivity refuses a link from another host; across the whole test nothing is
        // queued.
        val fb = screen(FacebookActivity::class.java, "https://www.example.com/watch/1")
        fb.binding.downloadButton.performClick()
        assertToast(R.string.enter_valid_url)
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun aPageWithoutVideoSaysSo() {
        for (cls in listOf(FacebookActivity::class.java, LikeeActivity::class.java)) {
            ShadowToast.reset()
            // The path holds novideo, so the page has no og:video tag; LikeeActivity gets the same
            // link and must say the same.
            assertNull(download(screen(cls, "https://www.facebook.com/novideo")))
            assertToast(R.string.no_video_found)
        }
    }

    @Test
    fun openAppLaunchesTheNetworksAppOrSaysItIsMissing() {
        val fb = screen(FacebookActivity::class.java, null)
        // No package is installed for FacebookActivity's network, so the button toasts and starts
        // nothing.
        fb.binding.openAppButton.performClick()
        assertToast(R.string.app_not_installed)
        assertNull(next(fb))
        val likee = screen(LikeeActivity::class.java, null)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("video.like")
        // Installing the package and a launcher activity for it lets the launch intent resolve, so
        // the button starts that component.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "video.like"; applicationInfo = ApplicationInfo().apply { packageName = "video.like" } })
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "video.like"; name = "video.like.Main" }
        })
        likee.binding.openAppButton.performClick()
        assertEquals("video.like", next(likee)!!.component!!.packageName)
    }

    @Test
    fun backControlsCloseTheScreens() {
        for (cls in listOf(FacebookActivity::class.java, InstagramActivity::class.java, TwitterActivity::class.java,
                TikTokActivity::class.java, ShareChatActivity::class.java)) {
            val screen = screen(cls, null)
            screen.binding.backButton.performClick()
            // The class name is the assertion message, so a failure tells which screen stayed
            // open.
            assertTrue(cls.simpleName, screen.isFinishing)
        }
    }

    @Test
    fun tikTokHelpShowsTheHowToPanelAndATapClosesIt() {
        val tiktok = screen(TikTokActivity::class.java, null)
        val panel = tiktok.binding.overlayLayout.overlayView
        // The overlay starts hidden; help shows it with one text, and a tap on the panel hides it
        // again.
        assertEquals(View.GONE, panel.visibility)
        tiktok.findViewById<View>(R.id.tv_help).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        assertTrue(texts(panel).single().contains("Copy link"))
        panel.performClick()
        assertEquals(View.GONE, panel.visibility)
    }
}
