/*
 * Launcher screen: before inflating its layout it applies the language stored under en, then asks
 * the Play app-update service for update info and hands the answer to the success and failure
 * listener classes. proceedToApp starts MainActivity and finishes this screen; onActivityResult
 * calls it when request code 101 comes back.
 */
package com.tortabex.socialVideosDownloader.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.AppUpdateFailureListener
import app.ui.listeners.AppUpdateSuccessListener
import app.ui.utils.PreferenceHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.tortabex.socialVideosDownloader.R
import java.util.Locale

/**
 * The launcher: applies the stored language, asks Play for an update, then goes on to the app.
 */
class SplashScreen : AppCompatActivity() {
    lateinit var context: Activity
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Runs before setContentView so the splash layout already inflates with the chosen
        // locale's strings.
        applyStoredLanguage()
        setContentView(R.layout.activity_splash)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(AppUpdateSuccessListener(this))
            .addOnFailureListener(AppUpdateFailureListener(this))
    }

    /** The language chosen in the home screen's language sheet, stored under "en". */
    private fun applyStoredLanguage() {
        // With no stored value the device language stays in effect.
        val language = PreferenceHelper(this).prefs.getString("en", null) ?: return
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Both the activity's and the application's Resources are updated, so later screens and
        // code using the application context get the same language.
        for (res in listOf(resources, applicationContext.resources)) {
            val configuration = res.configuration
            configuration.locale = locale
            res.updateConfiguration(configuration, res.displayMetrics)
        }
    }

    fun proceedToApp() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish takes the splash off the back stack, so back from MainActivity does not return
        // here.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code proceeds, so a declined or failed update still leads into the app.
        if (requestCode == 101) {
            proceedToApp()
        }
    }
}
