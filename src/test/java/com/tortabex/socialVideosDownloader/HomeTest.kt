/*
 * Robolectric tests for the home screen and what feeds it: MainActivity's rows, permission
 * request, share, rate and more-apps links, language sheet and service switch, plus
 * ForegroundService's clipboard watching, shared text and MyFirebaseMessagingService
 * notifications. Most tests call home(), which grants storage before starting MainActivity, then
 * click a view and read the next started activity or service from Robolectric's shadows. rows maps
 * each row id to the screen it should open; the link screens among them are expected to get a
 * CopyIntent extra.
 */
package com.tortabex.socialVideosDownloader

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.SettingsAltBinding
import app.binding.SettingsBinding
import app.ui.listeners.ClipChangeListener
import app.ui.utils.PreferenceHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import com.tortabex.socialVideosDownloader.activity.*
import com.tortabex.socialVideosDownloader.services.ForegroundService
import com.tortabex.socialVideosDownloader.services.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Eleven rows; mapOf keeps insertion order, so each click is matched with the intent it starts
     * right after.
     */
    private val rows = mapOf(
        R.id.rvLikee to LikeeActivity::class.java, R.id.rvInsta to InstagramActivity::class.java,
        R.id.rvWhatsApp to WhatsappActivity::class.java, R.id.rvTikTok to TikTokActivity::class.java,
        R.id.rvFB to FacebookActivity::class.java, R.id.rvTwitter to TwitterActivity::class.java,
        R.id.rvShareChat to ShareChatActivity::class.java, R.id.rvRoposo to RoposoActivity::class.java,
        R.id.rvSnack to SnackVideoActivity::class.java, R.id.rvGallery to GalleryActivity::class.java,
        R.id.rvAbout to AboutUsActivity::class.java)

    /**
     * Storage is granted first, since without it a row click asks for permissions instead of
     * opening its screen, as the permission test shows.
     */
    private fun home(): MainActivity {
        grantStorage()
        return start(MainActivity::class.java)
    }

    /**
     * bindingClass is the binding type the current configuration should inflate; next() pops the
     * intent each click starts, so a click that starts nothing fails assertOpens on a null intent.
     */
    private fun rowsOpenTheirScreens(bindingClass: Class<*>) {
        val main = home()
        assertEquals(bindingClass, main.binding!!.javaClass)
        for ((row, screen) in rows) {
            main.findViewById<View>(row).performClick()
            val opened = next(main)
            assertOpens(screen, opened)
            // Only WhatsappActivity, GalleryActivity and AboutUsActivity are expected to open
            // without the CopyIntent extra.
            val linkScreen = screen != WhatsappActivity::class.java && screen != GalleryActivity::class.java && screen != AboutUsActivity::class.java
            assertEquals(linkScreen, opened!!.hasExtra("CopyIntent"))
        }
    }

    @Test
    fun rowsOpenTheirScreens() = rowsOpenTheirScreens(SettingsBinding::class.java)

    @Test
    fun rowsOpenTheirScreensInTheLandscapeLayout() {
        // The land qualifier makes MainActivity inflate its landscape layout, whose binding has
        // another type.
        RuntimeEnvironment.setQualifiers("land")
        rowsOpenTheirScreens(SettingsAltBinding::class.java)
    }

    @Test
    fun withoutPermissionsARowAsksAndOpensOnlyOnGrant() {
        // No permission is granted here, so the click is expected to request permissions with code
        // 104 instead of starting FacebookActivity.
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.rvFB).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(104, request.requestCode)
        // Clearing drops anything started so far, so a null next() after the denial shows the
        // denial started nothing.
        shadowOf(main).clearNextStartedActivities()
        main.onRequestPermissionsResult(104, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(next(main))
        // Only a granted result goes on to the screen the row asked for.
        main.onRequestPermissionsResult(104, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertOpens(FacebookActivity::class.java, next(main))
    }

    @Test
    fun shareOffersTheMessageAndTheStoreLink() {
        val main = home()
        main.findViewById<View>(R.id.rvShareApp).performClick()
        val chooser = next(main)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected text is the share message, a newline, then the store page URL built from
        // the package name.
        assertEquals(app.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + app.packageName,
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateAndMoreAppsOpenTheStoreOrElseTheWebPage() {
        val main = home()
        // With checkActivities on, starting an intent that no activity resolves fails; the browser
        // handler is registered only for the two web pages, so the store intent cannot start yet
        // and both clicks are expected to fall back to the web page.
        shadowOf(app).checkActivities(true)
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        val rateWeb = "http://play.google.com/store/apps/details?id=" + app.packageName
        val moreWeb = "http://play.google.com/store/apps/details?id=com.example.moreapps"
        for (page in listOf(rateWeb, moreWeb)) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), handler)
        }
        main.findViewById<View>(R.id.rvRateApp).performClick()
        assertEquals(rateWeb, next(main)!!.dataString)
        main.findViewById<View>(R.id.rvMoreApp).performClick()
        assertEquals(moreWeb, next(main)!!.dataString)
        val store = "market://details?id=" + app.packageName
        // Once the store scheme resolves too, rating is expected to open it directly.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)), handler)
        main.findViewById<View>(R.id.rvRateApp).performClick()
        assertEquals(store, next(main)!!.dataString)
    }

    @Test
    fun languageSheetRestartsHomeInTheChosenLanguageOrCancels() {
        val main = home()
        // The first sheet is cancelled and must leave MainActivity running; the second picks
        // tv_hindi, which stores hi under the key en and finishes MainActivity.
        main.binding!!.rvLanguage.performClick()
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(main.isFinishing)
        main.binding!!.rvLanguage.performClick()
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.tv_hindi)!!.performClick()
        assertEquals("hi", PreferenceHelper(app).prefs.getString("en", null))
        assertTrue(main.isFinishing)
        // The restart intent is started by hand to check that the new MainActivity shows its texts
        // in the stored language.
        val again = start(MainActivity::class.java, next(main)!!)
        assertTrue(texts(again.window.decorView).containsAll(listOf("गैलरी", "भाषा बदलें")))
    }

    @Test
    fun serviceSwitchStartsAndStopsTheClipboardService() {
        val main = home()
        val switch = main.findViewById<SwitchCompat>(R.id.service_switch)
        // Each click is expected to send the service an intent with the start or the stop action;
        // the start intent is then run through a built ForegroundService to read its foreground
        // notification.
        switch.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals("com.tortabex.socialVideosDownloader.start", started.action)
        // startCommand(0, 1) passes flags 0 and start id 1.
        val service = Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        @Suppress("DEPRECATION")
        val shown = (notification.contentView as RemoteViews).apply(app, null)
        assertEquals("CONNECTED", shown.findViewById<TextView>(R.id.tv_state).text)
        switch.performClick()
        assertEquals("com.tortabex.socialVideosDownloader.stop", shadowOf(app).nextStartedService.action)

        // Reporting ForegroundService as running makes a freshly started MainActivity show the
        // switch on.
        val running = ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, ForegroundService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        assertTrue(start(MainActivity::class.java).findViewById<SwitchCompat>(R.id.service_switch).isChecked)
    }

    @Test
    fun linkCopiedWhileTheServiceRunsOpensItsScreen() {
        // The service is only created, not started, which is expected to be enough for it to watch
        // the clipboard until destroy.
        val controller = Robolectric.buildService(ForegroundService::class.java).create()
        val service = controller.get()
        copy("https://www.tiktok.com/@a/video/1")
        val opened = shadowOf(service).nextStartedActivity
        assertOpens(TikTokActivity::class.java, opened, "https://www.tiktok.com/@a/video/1")
        // A service has no task of its own, so an activity it starts needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        controller.destroy()
        copy("https://www.tiktok.com/@a/video/2")
        // After destroy the clipboard listener is expected to be gone, so a new copy starts
        // nothing.
        assertNull(shadowOf(service).nextStartedActivity)
    }

    @Test
    fun linkCopiedOnTheHomeScreenOpensTheFirstMatchingScreenUntilItCloses() {
        grantStorage()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        copy("https://twitter.com/a/status/5")
        assertOpens(TwitterActivity::class.java, next(main), "https://twitter.com/a/status/5")
        // The text holds two sites' hosts; the test expects LikeeActivity, with the whole text
        // passed on as the link.
        copy("https://likee.video/v/1 shared from facebook.com")
        assertOpens(LikeeActivity::class.java, next(main), "https://likee.video/v/1 shared from facebook.com")
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).clearPrimaryClip()
        // With the clip cleared, calling the listener directly must start nothing.
        ClipChangeListener(main).onPrimaryClipChanged()
        assertNull(next(main))
        // Once the activity is destroyed, copying the same link again opens nothing.
        controller.pause().stop().destroy()
        copy("https://twitter.com/a/status/5")
        assertNull(next(main))
    }

    @Test
    fun sharedTextOpensItsScreen() {
        grantStorage()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/1")
        // A text/plain ACTION_SEND intent with storage granted makes MainActivity pass EXTRA_TEXT
        // to the matching screen as soon as it starts.
        val main = start(MainActivity::class.java, share)
        assertOpens(InstagramActivity::class.java, next(main), "https://www.instagram.com/p/1")
    }

    @Test
    fun sharedTextWithAnotherExtraOpensItsScreenOnGrant() {
        // EXTRA_TITLE comes after EXTRA_TEXT in the extras' order
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/1")
            .putExtra(Intent.EXTRA_TITLE, "A post")
        val main = start(MainActivity::class.java, share)
        // Without storage granted the link is not opened at start; a granted result for request
        // code 101 is expected to open it.
        main.onRequestPermissionsResult(101, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertOpens(InstagramActivity::class.java, next(main), "https://www.instagram.com/p/1")
    }

    @Test
    fun backOnceWarnsAndTwiceGoesHome() {
        val main = home()
        // The first back press only warns by toast; the second starts the home launcher intent.
        main.onBackPressed()
        assertToast(R.string.pls_bck_again)
        assertNull(next(main))
        main.onBackPressed()
        assertTrue(next(main)!!.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun pushMessagesShowNotifications() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Counts local broadcasts with the new_notification action.
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts++ }
        }, IntentFilter("new_notification"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A data message with title and message keys; idle lets the posting finish before the
        // notification manager is read.
        service.onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").addData("title", "T").addData("message", "M").build())
        idle()
        var shown = notifications.allNotifications.last()
        assertEquals("T", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("M", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1, broadcasts)
        // A message with its fields under the gcm.n keys is also expected to show a notification,
        // but without another broadcast, so the count stays 1.
        service.onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").addData("gcm.n.e", "1").addData("gcm.n.title", "NT").addData("gcm.n.body", "NB").build())
        shown = notifications.allNotifications.last()
        assertEquals("NT", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("NB", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(1, broadcasts)
    }
}
