/*
 * File list over the hidden .Statuses folder in external storage, with back and open-app controls
 * wired after the base setup.
 */
package com.tortabex.socialVideosDownloader.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import app.ui.listeners.WhatsappBackClickListener
import app.ui.listeners.WhatsappLaunchClickListener
import com.tortabex.socialVideosDownloader.R
import java.io.File

/** WhatsApp's status images and videos. */
class WhatsappActivity : FileListActivity() {
    override val layout = R.layout.activity_whatsapp

    /**
     * The folder name starts with a dot, but loadFiles only filters dotted file names, so its
     * contents are still listed.
     */
    override fun folder() = File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses")

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: it sets the content view, and only then can findViewById
        // find tv_back and tv_openApp.
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.tv_back).setOnClickListener(WhatsappBackClickListener(this))
        findViewById<View>(R.id.tv_openApp).setOnClickListener(WhatsappLaunchClickListener(this))
    }
}
