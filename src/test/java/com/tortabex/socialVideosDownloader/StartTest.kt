/*
 * Robolectric tests for the start-up path and the about screen: SplashScreen reaches MainActivity
 * through an in-app update check, a stored language is applied, and AboutUsActivity leads to
 * YoutubePlay. The update tests put a FakeAppUpdateManager into the splash screen and hand its
 * info to AppUpdateSuccessListener themselves, since the real manager started in onCreate fails
 * here and goes on by itself; its intent is drained with next() before the fake path is checked.
 */
package com.tortabex.socialVideosDownloader

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.IntentSender
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.youtube.player.YouTubeInitializationResult
import com.tortabex.socialVideosDownloader.activity.AboutUsActivity
import com.tortabex.socialVideosDownloader.activity.MainActivity
import com.tortabex.socialVideosDownloader.activity.SplashScreen
import com.tortabex.socialVideosDownloader.activity.YoutubePlay
import app.ui.listeners.AppUpdateSuccessListener
import app.ui.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** Starts the manifest's launcher as Android does, and prints the screen where it lands. */
    @Test
    fun launcherLandsOnHome() {
        // The !! fails the test when the manifest declares no launcher; start then sets the class
        // to SplashScreen, keeping the intent's action and categories.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(SplashScreen::class.java, launcher)
        // The splash screen goes on later, so the looper is polled up to 5 s until it starts an
        // activity.
        idle(5000) { shadowOf(splash).peekNextStartedActivity() != null }
        val home = next(splash)
        assertOpens(MainActivity::class.java, home)
        assertTrue(splash.isFinishing)
        val main = start(MainActivity::class.java, home!!)
        val shown = texts(main.window.decorView)
        println("Landed on ${main.javaClass.simpleName}: " + shown.joinToString(" | "))
        assertTrue(shown.containsAll(listOf(app.getString(R.string.app_name), app.getString(R.string.gallery))))
    }

    @Test
    fun availableImmediateUpdateStartsTheFlowAndItsResultGoesOn() {
        val splash = start(SplashScreen::class.java)
        val fake = FakeAppUpdateManager(app)
        // Version code 2 with the immediate type makes the fake report an available update.
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        splash.appUpdateManager = fake
        fake.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(splash))
        idle()
        assertTrue(fake.isImmediateFlowVisible)
        next(splash) // the failure of the real manager, started in onCreate, may have gone on already
        // Request code 101 with result code 0, RESULT_CANCELED, stands for the update flow's
        // result; the splash screen should still go on to MainActivity.
        shadowOf(splash).callOnActivityResult(101, 0, null)
        assertOpens(MainActivity::class.java, next(splash))
    }

    @Test
    fun anUpdateFlowThatCannotStartGoesOn() {
        val splash = start(SplashScreen::class.java)
        idle(5000) { next(splash) != null } // the real manager fails first and goes on
        // This fake throws SendIntentException when the flow should start, and the splash screen
        // is expected to go on anyway.
        val fake = object : FakeAppUpdateManager(app) {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean =
                throw IntentSender.SendIntentException()
        }
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        splash.appUpdateManager = fake
        fake.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(splash))
        idle()
        assertOpens(MainActivity::class.java, next(splash))
    }

    @Test
    fun storedLanguageIsAppliedAtStart() {
        // The language is stored under the key en before start; commit writes it at once, before
        // SplashScreen runs.
        PreferenceHelper(app).editor.putString("en", "hi").commit()
        start(SplashScreen::class.java)
        val main = start(MainActivity::class.java)
        // first throws when no text matches, which fails the test there.
        assertEquals("गैलरी", main.findViewById<TextView>(R.id.TVTitle).rootView.let { texts(it) }.first { it == "गैलरी" })
    }

    @Test
    fun aboutOpensThePlayerWhoseDialogLeadsToTheYouTubeAppAndBack() {
        val about = start(AboutUsActivity::class.java)
        // The version string is formatted with 1.0 as its argument.
        assertTrue(texts(about.window.decorView).contains(app.getString(R.string.version, "1.0")))
        about.findViewById<android.view.View>(R.id.rvYoutube).performClick()
        val play = start(YoutubePlay::class.java, next(about)!!)
        // The player cannot initialise here, so a recovery dialog is expected; its positive button
        // starts the store page for the YouTube app with request code 1.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Get YouTube App", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val store = shadowOf(play).nextStartedActivityForResult
        assertEquals(1, store.requestCode)
        assertEquals("market://details?id=com.google.android.youtube", store.intent.dataString)
        ShadowAlertDialog.reset()
        // Coming back from the store with request 1 and result 0 shows the dialog again, which is
        // why the shadow list was reset first.
        play.onActivityResult(1, 0, null)
        assertEquals("Get YouTube App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun unrecoverableResultShowsTheErrorToast() {
        val play = start(YoutubePlay::class.java)
        ShadowAlertDialog.reset()
        // INTERNAL_ERROR is not user-recoverable, so no dialog appears and the toast carries the
        // result's name.
        play.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertToast(R.string.error_player, "INTERNAL_ERROR")
    }
}
