/*
 * About screen: fills tv_version from the installed package's versionName through the version
 * format string, and opens YoutubePlay when rvYoutube is tapped.
 */
package com.tortabex.socialVideosDownloader.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tortabex.socialVideosDownloader.R

/** The app's name and version, and a row that opens the YouTube player. */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The app's own package is always installed, so this lookup needs no NameNotFoundException
        // handling.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.version, version)
        findViewById<View>(R.id.rvYoutube).setOnClickListener {
            startActivity(Intent(this, YoutubePlay::class.java))
        }
    }
}
