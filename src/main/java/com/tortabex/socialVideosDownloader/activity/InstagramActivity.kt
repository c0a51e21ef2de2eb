/*
 * Link screen that keeps the base back handler through super.setListeners() and then replaces the
 * open-app, download and paste handlers with its own listener classes.
 */
package com.tortabex.socialVideosDownloader.activity

import app.binding.LinkInputBinding
import app.ui.listeners.InstagramActionClickListener
import app.ui.listeners.InstagramLaunchClickListener
import app.ui.listeners.InstagramUrlSubmitClickListener
import com.tortabex.socialVideosDownloader.R

class InstagramActivity : LinkScreenActivity<LinkInputBinding>() {
    override val networkName = R.string.instagram
    override val appPackage = "com.instagram.android"

    override fun setListeners() {
        super.setListeners()
        binding.openAppButton.setOnClickListener(InstagramLaunchClickListener(this))
        binding.downloadButton.setOnClickListener(InstagramUrlSubmitClickListener(this))
        binding.pasteButton.setOnClickListener(InstagramActionClickListener(this))
    }

    /**
     * Entry point for callers outside the base class: passes the page link straight to download,
     * which shows progress and reads the page in the background.
     */
    fun fetchVideo(url: String) {
        download(url)
    }
}
