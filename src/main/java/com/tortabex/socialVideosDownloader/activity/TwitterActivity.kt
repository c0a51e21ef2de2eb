package com.tortabex.socialVideosDownloader.activity

import app.binding.LinkInputBinding
import app.ui.listeners.TwitterActionClickListener
import app.ui.listeners.TwitterAdLoadedListener
import app.ui.listeners.TwitterBackClickListener
import app.ui.listeners.TwitterLaunchAppClickListener
import app.ui.listeners.TwitterUrlSubmitClickListener
import com.tortabex.socialVideosDownloader.R

class TwitterActivity : LinkScreenActivity<LinkInputBinding>() {
    override val networkName = R.string.twitter
    override val appPackage = "com.twitter.android"

    override fun adInitListener() = TwitterAdLoadedListener(this)

    override fun setListeners() {
        binding.openAppButton.setOnClickListener(TwitterLaunchAppClickListener(this))
        binding.backButton.setOnClickListener(TwitterBackClickListener(this))
        binding.downloadButton.setOnClickListener(TwitterUrlSubmitClickListener(this))
        binding.pasteButton.setOnClickListener(TwitterActionClickListener(this))
    }

    /** The tweet's id, the number after /status/, or null when the link has none. */
    fun extractTweetId(url: String): Long? {
        return Regex("/status/(\\d+)").find(url)?.groupValues?.get(1)?.toLongOrNull()
    }

    /** Downloads the video of the tweet's page; the listener has shown the progress already. */
    fun fetchVideo(id: String) {
        DownloadTask().execute("https://twitter.com/i/status/$id")
    }
}
