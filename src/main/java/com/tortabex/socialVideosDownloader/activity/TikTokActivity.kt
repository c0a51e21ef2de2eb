/*
 * Link screen on the activity_tiktok layout, whose binding adds the help overlay: after the
 * default handlers it replaces back with its own listener, wires tv_help to the overlay listener
 * and hides the overlay when it is tapped.
 */
package com.tortabex.socialVideosDownloader.activity

import android.view.View
import app.binding.TikTokBinding
import app.ui.listeners.TikTokBackClickListener
import app.ui.listeners.TikTokOverlayClickListener
import com.tortabex.socialVideosDownloader.R

class TikTokActivity : LinkScreenActivity<TikTokBinding>() {
    override val networkName = R.string.tiktok
    override val appPackage = "com.zhiliaoapp.musically"
    /**
     * Must be a layout that the mapper turns into TikTokBinding, since binding is typed as that
     * class.
     */
    override val layout = R.layout.activity_tiktok

    override fun setListeners() {
        super.setListeners()
        binding.backButton.setOnClickListener(TikTokBackClickListener(this))
        findViewById<View>(R.id.tv_help).setOnClickListener(TikTokOverlayClickListener(this))
        binding.overlayLayout.overlayView.setOnClickListener { it.visibility = View.GONE }
    }
}
