/*
 * Link screen that replaces every default control handler of LinkScreenActivity, and the ad-init
 * listener, with its own listener classes, each given this activity.
 */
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

    /**
     * The base onCreate passes this to MobileAds.initialize before setListeners runs.
     */
    override fun adInitListener() = FacebookAdLoadedListener(this)

    /**
     * No super.setListeners() call, so none of the base lambdas are installed; all four controls
     * rely on these listener classes alone.
     */
    override fun setListeners() {
        binding.openAppButton.setOnClickListener(FacebookLaunchClickListener(this))
        binding.backButton.setOnClickListener(FacebookBackClickListener(this))
        binding.downloadButton.setOnClickListener(FacebookUrlSubmitClickListener(this))
        binding.pasteButton.setOnClickListener(FacebookActionClickListener(this))
    }
}
