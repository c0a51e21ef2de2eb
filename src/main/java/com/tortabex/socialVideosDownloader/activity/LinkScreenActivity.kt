package com.tortabex.socialVideosDownloader.activity

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.util.Patterns
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.LinkInputBinding
import app.ui.utils.ActivityHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.tortabex.socialVideosDownloader.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the eight link screens share: the link field (filled from "CopyIntent"), paste, download,
 * open the network's app, back and the interstitial ad. A download reads the link's page, takes
 * the video from its og:video meta tag and queues it with DownloadManager into the app's folder
 * in Downloads.
 */
abstract class LinkScreenActivity<B : LinkInputBinding> : AppCompatActivity() {
    lateinit var context: Context
    lateinit var binding: B
    @JvmField var interstitialAd: InterstitialAd? = null

    /** The network's name, shown at the top of the screen. */
    abstract val networkName: Int
    /** The network's app, opened by the open-app control. */
    abstract val appPackage: String
    open val layout = R.layout.activity_link

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this, layout)
        findViewById<TextView>(R.id.tv_network).setText(networkName)
        binding.urlInput.setText(intent.getStringExtra("CopyIntent"))
        MobileAds.initialize(this, adInitListener())
        interstitialAd = InterstitialAd(this).apply {
            adUnitId = "ca-app-pub-3940256099942544/1033173712"
            loadAd(AdRequest.Builder().build())
        }
        setListeners()
    }

    open fun adInitListener() = OnInitializationCompleteListener { }

    /** The controls of the screens that have no listener classes of their own. */
    open fun setListeners() {
        binding.openAppButton.setOnClickListener { ActivityHelper.launchApp(context, appPackage) }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.downloadButton.setOnClickListener { submit() }
        binding.pasteButton.setOnClickListener { onActionClick() }
    }

    /** Puts the clipboard's text into the link field. */
    fun onActionClick() {
        val clip = (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        if (clip != null && clip.itemCount > 0) {
            binding.urlInput.setText(clip.getItemAt(0).coerceToText(this))
        }
    }

    fun submit() {
        val url = binding.urlInput.text.toString()
        if (url == "") {
            ActivityHelper.showMessage(context, getString(R.string.enter_url))
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            ActivityHelper.showMessage(context, getString(R.string.enter_valid_url))
        } else {
            download(url)
            if (interstitialAd != null && interstitialAd!!.isLoaded) {
                interstitialAd!!.show()
            }
        }
    }

    fun download(pageUrl: String) {
        ActivityHelper.showProgress(context)
        DownloadTask().execute(pageUrl)
    }

    fun queueDownload(videoUrl: String) {
        val name = "video_" + System.currentTimeMillis() + ".mp4"
        val request = DownloadManager.Request(Uri.parse(videoUrl))
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, ActivityHelper.APP_FOLDER + "/" + name)
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Reads the page of the link given to execute and queues the video that it names. */
    inner class DownloadTask : AsyncTask<String, Void, String?>() {
        override fun doInBackground(vararg urls: String?): String? {
            return try {
                findVideoUrl(readPage(urls[0]!!))
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        override fun onPostExecute(videoUrl: String?) {
            ActivityHelper.dismissProgress()
            if (videoUrl == null) {
                ActivityHelper.showMessage(context, getString(R.string.no_video_found))
            } else {
                queueDownload(videoUrl)
                ActivityHelper.showMessage(context, getString(R.string.download_started))
            }
        }
    }

    companion object {
        private val META_TAG = Regex("<meta[^>]*>", RegexOption.IGNORE_CASE)
        private val OG_VIDEO = Regex("property=[\"']og:video(:url|:secure_url)?[\"']", RegexOption.IGNORE_CASE)
        private val CONTENT = Regex("content=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

        fun readPage(url: String): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", "Mozilla/5.0")
            return connection.inputStream.bufferedReader().use { it.readText() }
        }

        /** The video URL of a page's og:video meta tag, or null when it has none. */
        fun findVideoUrl(page: String): String? {
            val tag = META_TAG.findAll(page).map { it.value }.firstOrNull { OG_VIDEO.containsMatchIn(it) }
            return tag?.let { CONTENT.find(it)?.groupValues?.get(1)?.replace("&amp;", "&") }
        }
    }
}
