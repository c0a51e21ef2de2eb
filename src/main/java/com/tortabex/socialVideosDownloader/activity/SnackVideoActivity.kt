/*
 * Link screen relying wholly on LinkScreenActivity's default handlers; it sets only the title and
 * app package.
 */
package com.tortabex.socialVideosDownloader.activity

import app.binding.LinkInputBinding
import com.tortabex.socialVideosDownloader.R

class SnackVideoActivity : LinkScreenActivity<LinkInputBinding>() {
    override val networkName = R.string.snack_video
    override val appPackage = "com.kwai.bulldog"
}
