/*
 * Turns Firebase Cloud Messaging messages into high-priority system notifications that open
 * MainActivity. onMessageReceived prefers the data payload's title and message keys and also sends
 * a local "new_notification" broadcast; otherwise it falls back to the notification payload.
 * showNotification builds the channel, pending intent and notification anew on every call.
 */
package com.tortabex.socialVideosDownloader.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tortabex.socialVideosDownloader.R
import com.tortabex.socialVideosDownloader.activity.MainActivity

@Suppress("DEPRECATION")
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
    Receiving a notification from firebase cloud messaging
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val extras = remoteMessage.data
        // A non-empty data payload takes priority; with none, the notification payload is used,
        // and !! throws if that is absent too.
        if(extras.size>0){
            showNotification(extras["title"], extras["message"])
            // Only data messages send this local broadcast, so in-app receivers hear of those and
            // not of notification-only messages.
            val intent: Intent = Intent("new_notification")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
        else {
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        }

    }
    /**
    Logs that the registration token was refreshed
     */

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token")
    }
    /**
    Function to show a notification with specific title and body
     */

    fun showNotification(title:String?, body: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("Push Notification", title)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app name serves as both channel id and channel name; creating a channel whose id
        // already exists leaves the existing one in place rather than adding a second.
        val CHANEL_ID = resources.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                CHANEL_ID,
                resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, CHANEL_ID)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round)
        notificationBuilder.setColor(resources.getColor(R.color.black))
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round))
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setChannelId(resources.getString(R.string.app_name))
        // The same pending intent is set as the full-screen intent, so the message may open
        // MainActivity directly instead of only being listed.
        notificationBuilder.setFullScreenIntent(pendingIntent, true)
        // Fixed id 1 means each new message replaces the previous notification instead of stacking
        // beside it.
        notificationManager.notify(1, notificationBuilder.build())
    }
}
