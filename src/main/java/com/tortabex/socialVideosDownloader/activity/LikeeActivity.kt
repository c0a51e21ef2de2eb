/*
 * Link screen using every default handler of LinkScreenActivity; only its title and app package
 * differ.
 */
package com.tortabex.socialVideosDownloader.activity

import app.binding.LinkInputBinding
import com.tortabex.socialVideosDownloader.R

class LikeeActivity : LinkScreenActivity<LinkInputBinding>() {
    override val networkName = R.string.likee
    override val appPackage = "video.like"
}
