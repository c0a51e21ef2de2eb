package com.tortabex.socialVideosDownloader.activity

import app.ui.utils.ActivityHelper
import com.tortabex.socialVideosDownloader.R
import java.io.File

/** The downloaded files: the app's folder in Downloads. */
class GalleryActivity : FileListActivity() {
    override val layout = R.layout.activity_gallery

    override fun folder(): File = ActivityHelper.downloadFolder()
}
