/*
 * Watches the system clipboard while the app runs as a foreground service and, when copied text
 * names a supported site, opens that site's activity with the text. onCreate registers the
 * clipboard listener. onStartCommand answers a start action by posting an ongoing notification and
 * entering the foreground, and a stop action by leaving the foreground and stopping. onDestroy
 * unregisters the listener. The listener stores each clip in clipText and hands it to
 * openLinkActivity, which reads clipText back from the service when it builds the intent, while
 * connectionState is shared through the companion object and drives the notification text.
 */
package com.tortabex.socialVideosDownloader.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.tortabex.socialVideosDownloader.R
import com.tortabex.socialVideosDownloader.activity.FacebookActivity
import com.tortabex.socialVideosDownloader.activity.InstagramActivity
import com.tortabex.socialVideosDownloader.activity.LikeeActivity
import com.tortabex.socialVideosDownloader.activity.MainActivity
import com.tortabex.socialVideosDownloader.activity.RoposoActivity
import com.tortabex.socialVideosDownloader.activity.ShareChatActivity
import com.tortabex.socialVideosDownloader.activity.SnackVideoActivity
import com.tortabex.socialVideosDownloader.activity.TikTokActivity
import com.tortabex.socialVideosDownloader.activity.TwitterActivity

//Foreground service to get clipboard text at any time(As if app is in background or foreground)

class ForegroundService : Service() {
    /**
     * Assigned in onCreate; onStartCommand uses it to look up and create the notification channel,
     * so it relies on onCreate having completed.
     */
    private lateinit var notificationManager : NotificationManager
    private lateinit var clipboardManager : ClipboardManager
    /**
     * Kept as a field so onDestroy can unregister the same listener instance that onCreate added.
     */
    private lateinit var clipChangedListener : ClipboardManager.OnPrimaryClipChangedListener
    /**
     * Last clipboard text read by the listener; openLinkActivity sends this value, not its text
     * argument, as the CopyIntent extra.
     */
    private var clipText = ""

    companion object{
        private val TAG: String = ForegroundService::class.java.simpleName
        /**
         * Shared by every instance through the companion: onCreate and onDestroy reset it to 0,
         * the start action sets it to 10, and the notification shows CONNECTED or DISCONNECTED
         * from it.
         */
        var connectionState = 0
        /**
         * Picks the first branch whose substring the text contains, so order settles overlaps: a
         * clip containing both "instagram.com" and "fb" goes to Instagram, and any text containing
         * "fb" anywhere reaches Facebook unless an earlier branch matched; text matching no branch
         * starts nothing.
         */
        fun openLinkActivity(service: ForegroundService,text : String) {
            try {
                when {
                    text.contains("likee") -> {
                        val intent = Intent(service, LikeeActivity::class.java)
                        // Each assignment replaces the previous value, so the intent ends with
                        // NEW_TASK and CLEAR_TASK; NEW_TASK is needed because a service has no
                        // activity task to start into.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("instagram.com") -> {
                        val intent = Intent(service, InstagramActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("facebook.com") || text.contains("fb") -> {
                        val intent = Intent(service, FacebookActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("tiktok.com") -> {
                        val intent= Intent(service, TikTokActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("twitter.com") -> {
                        val intent = Intent(service, TwitterActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("sharechat") -> {
                        val intent = Intent(service, ShareChatActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("roposo") -> {
                        val intent = Intent(service, RoposoActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                    text.contains("snackvideo") || text.contains("sck.io") -> {
                        val intent = Intent(service, SnackVideoActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("CopyIntent", service.clipText)
                        service.startActivity(intent)
                    }
                }
            }catch (e : Exception){
                // Any failure to start an activity is only printed, so one bad clip does not stop
                // the listener from handling later ones.
                e.printStackTrace()
            }

        }
    }
    /**
     * Binding is not offered; the service is driven through start intents, and a bind attempt
     * throws.
     */
    override fun onBind(intent: Intent) : IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    //starting the foreground service with a ongoing notification with custom foreground notification to make it act as a background activity
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A null action matches neither branch and the method just returns START_NOT_STICKY.
        val action = intent.action
        action?.let {
            when (it){
                "com.tortabex.socialVideosDownloader.start" ->{
                    // Set before the notification is built, so the start branch always shows
                    // CONNECTED.
                    connectionState = 10
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is created only when it does not yet exist; later start
                        // actions reuse it.
                        if (notificationManager.getNotificationChannel("com.tortabex.socialVideosDownloader.channel.id") == null) {
                            val name : CharSequence = getString(R.string.app_name)
                            val channel =
                                NotificationChannel("com.tortabex.socialVideosDownloader.channel.id", name, NotificationManager.IMPORTANCE_DEFAULT)
                            channel.enableVibration(false)
                            notificationManager.createNotificationChannel(channel)
                        }
                    }
                    val mIntent = Intent(this, MainActivity::class.java)
                    mIntent.action = "com.tortabex.socialVideosDownloader.main"
                    mIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Request code 0 with FLAG_UPDATE_CURRENT means repeated starts update one
                    // PendingIntent instead of creating new ones.
                    val pendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val contentView = RemoteViews(packageName, R.layout.notification)
                    when(connectionState){
                        0 -> contentView.setTextViewText(R.id.tv_state,"DISCONNECTED")
                        10 -> contentView.setTextViewText(R.id.tv_state,"CONNECTED")
                    }
                    val builder : NotificationCompat.Builder
                    // Before API 26 there are no notification channels, so the builder is made
                    // without a channel id.
                    builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationCompat.Builder(this, "com.tortabex.socialVideosDownloader.channel.id")
                    } else {
                        NotificationCompat.Builder(this)
                    }
                    builder.setContent(contentView)
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                    builder.setCategory("service")
                    builder.setOnlyAlertOnce(true)
                    // Ongoing keeps the user from swiping the notification away while the service
                    // is in the foreground; tapping it opens MainActivity through the content
                    // intent.
                    builder.setOngoing(true)
                    builder.setAutoCancel(true)
                    builder.setContentIntent(pendingIntent)
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    val notificationCompat = builder.build()
                    // Called after the notification is built; startForeground ties the service's
                    // foreground state to this notification and id.
                    startForeground(8466503, notificationCompat)
                }

                "com.tortabex.socialVideosDownloader.stop" -> {
                    // Passing true removes the notification before stopSelf, which leads to
                    // onDestroy unregistering the clipboard listener.
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        // With START_NOT_STICKY the system does not restart the service after killing it until
        // another start intent arrives, so clipboard watching ends with it.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        // One try wraps all setup, so if a lookup fails the later lateinit fields stay unassigned;
        // onDestroy's own catch then absorbs the failed access.
        try {
            notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            connectionState = 0
            clipboardManager =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Runs on each clipboard change: a null clip makes !! throw, which the inner catch
            // prints, and only the first item of a clip is read.
            clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
                try {
                    val clipData = clipboardManager.primaryClip!!
                    val item = clipData.getItemAt(0)
                    //gives a text
                    clipText = item.text.toString()
                    // Passes the service itself so openLinkActivity can start activities from its
                    // context and read clipText.
                    openLinkActivity(this,clipText)
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            // Registered in onCreate rather than in onStartCommand, so watching begins as soon as
            // the service is created, before any start action.
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        try {
            // super.onDestroy runs first inside the try, then the state reset and unregistering
            // follow, so no clip change launches an activity once the service is gone.
            super.onDestroy()
            connectionState = 0
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }
}
