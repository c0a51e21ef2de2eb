package com.tortabex.socialVideosDownloader.activity

import app.binding.LinkInputBinding
import app.ui.listeners.FacebookActionClickListener
import app.ui.listeners.FacebookAdLoadedListener
import app.ui.listeners.FacebookBackClickListener
import app.ui.listeners.FacebookLaunchClickListener
import app.ui.listeners.FacebookUrlSubmitClickListener
import com.tortabex.socialVideosDownloader.R

class FacebookActivity : LinkScreenActivity<LinkInputBinding>() {
    override val networkName = R.string.facebook
    override val appPackage = "com.facebook.katana"

    override fun adInitListener() = FacebookAdLoadedListener(this)

    override fun setListeners() {
        binding.rootLayout.setOnClickListener(FacebookLaunchClickListener(this))
        binding.imageView.setOnClickListener(FacebookBackClickListener(this))
        binding.titleView.setOnClickListener(FacebookUrlSubmitClickListener(this))
        binding.statusView.setOnClickListener(FacebookActionClickListener(this))
    }
}
