/*
 * Serves as the home screen: a grid of rows opens per-platform downloader screens, and links
 * shared into the app are routed to the matching screen. On Android 6 and later, every opener
 * first goes through checkPermissionsAndOpen. That method either starts the screen at once or
 * requests storage permission and leaves onRequestPermissionsResult to start it under the same
 * request code. Text shared under EXTRA_TEXT is kept in copiedText and handed to most screens as
 * the "CopyIntent" extra. The activity also keeps a clipboard listener registered from onCreate to
 * onDestroy, sets a switch from whether ForegroundService is running, reloads itself for a new
 * locale and asks for two back presses within two seconds before going home.
 */
package com.tortabex.socialVideosDownloader.activity

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.BaseSettingsBinding
import app.ui.listeners.ClipChangeListener
import app.ui.listeners.LanguageDialogClickListener
import app.ui.listeners.ServiceSwitchListener
import app.ui.utils.ActivityHelper
import app.ui.utils.PreferenceHelper
import com.tortabex.socialVideosDownloader.R
import com.tortabex.socialVideosDownloader.services.ForegroundService
import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the click listener for every row wired in onCreate except the language row, which gets
 * its own listener.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set to this in onCreate and again in onResume; most methods dereference it with !!, so none
     * of them may run before onCreate.
     */
    var activity: MainActivity? = null
    lateinit var appHelper: PreferenceHelper
    /**
     * True for two seconds after a back press; a second press inside that window sends the user to
     * the home screen.
     */
    var backPressedOnce = false
    var binding: BaseSettingsBinding? = null
    var clipboardManager: ClipboardManager? = null
    private val clipChangeListener = ClipChangeListener(this)

    /**
     * Starts empty and is only replaced by the EXTRA_TEXT value of an incoming share, so screens
     * opened after a plain launch receive an empty "CopyIntent" extra.
     */
    var copiedText: String? = ""
    var lastExtraKey = ""
    /**
     * Each entry is checked on its own, and all that are not granted are requested together in one
     * batch.
     */
    var requiredPermissions = arrayOf<String>(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    // Request codes 100-109 select the screen to open once the permissions are granted
    fun checkPermissionsAndOpen(requestCode: Int): Boolean {
        // Only the missing permissions are collected; for example, with read granted and write
        // denied the request holds just WRITE_EXTERNAL_STORAGE.
        val permissionsToRequest: MutableList<String> = ArrayList()
        var allPermissionsGranted = true
        for (permission in requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activity!!, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                allPermissionsGranted = false
                permissionsToRequest.add(permission)
            }
        }
        if (!allPermissionsGranted) {
            ActivityCompat.requestPermissions(
                activity!!,
                permissionsToRequest.toTypedArray(),
                requestCode
            )
            // False means nothing has opened yet: the system dialog answers later through
            // onRequestPermissionsResult with the same request code, which then opens the screen.
            return false
        } else {
            // Codes outside 100-109, such as INITIAL_PERMISSION_REQUEST, match no branch, so an
            // already granted start-up check opens nothing and just returns true.
            when (requestCode) {
                100 -> openLikee()
                101 -> openInstagram()
                102 -> openWhatsApp()
                103 -> openTikTok()
                104 -> openFacebook()
                105 -> openGallery()
                106 -> openTwitter()
                107 -> openShareChat()
                108 -> openRoposo()
                109 -> openSnackVideo()
            }
        }
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rvAbout -> startActivity(Intent(this.activity, AboutUsActivity::class.java))
            // Below Android 6 (M) permissions are granted at install time, so each platform row
            // opens its screen directly; from M on, the row goes through the runtime check with
            // its own request code.
            R.id.rvFB -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(104)
            } else openFacebook()
            R.id.rvGallery -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(105)
            } else openGallery()
            R.id.rvInsta -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(101)
            } else openInstagram()
            R.id.rvLikee -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(100)
            } else openLikee()
            R.id.rvMoreApp -> {
                val context: Context = activity!!
                // The market: link needs a store app to handle it; if no app takes it,
                // ActivityNotFoundException switches to the web address of the same listing.
                try {
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.moreapps"))
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.moreapps")
                        )
                    )
                }
            }
            R.id.rvRateApp -> {
                val context: Context = activity!!
                // Uses this app's own package name, so the store opens the listing of whichever
                // build is installed.
                val appPackageName = context.packageName
                try {
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$appPackageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            R.id.rvRoposo -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(108)
            } else openRoposo()
            R.id.rvShareApp -> {
                val context: Context = activity!!
                // The leading newline puts the link on its own line after the share message.
                val link = "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
                val intent = Intent("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name))
                intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.share_app_message) + link)
                intent.type = "text/plain"
                // The chooser makes the user pick the receiving app every time instead of using a
                // default.
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
            R.id.rvShareChat -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(107)
            } else openShareChat()
            R.id.rvSnack -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(109)
            } else openSnackVideo()
            R.id.rvTikTok -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(103)
            } else openTikTok()
            R.id.rvTwitter -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(106)
            } else openTwitter()
            R.id.rvWhatsApp -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissionsAndOpen(102)
            } else openWhatsApp()
        }
    }

    override fun onCreate(bundle: Bundle?) {



        super.onCreate(bundle)
        // The binding must be set before the row listeners below, which dereference it with !!.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        activity = this
        appHelper = PreferenceHelper(this)
        clipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // get extras coming from share actions
        if (activity!!.intent.extras != null) {
            // Every key runs the loop body, so lastExtraKey ends up holding the last key visited;
            // copiedText holds the EXTRA_TEXT value whatever its place among the keys.
            val keys: Set<String> = activity!!.intent.extras!!.keySet()
            // The link is routed once per key, so a share carrying several string extras that name
            // platforms can start more than one screen.
            for (key in keys) {
                lastExtraKey = key
                // Bundle.getString gives null for an extra that is not a String, and
                // routeSharedLink catches the exception this causes, so such keys open nothing.
                var lastExtra = activity!!.intent.extras!!.getString(lastExtraKey)

                // store extra value in copy variable
                copiedText=if(lastExtraKey.equals(Intent.EXTRA_TEXT)){
                    activity!!.intent.extras!!.getString(lastExtraKey)

                }else copiedText



                // open the matching downloader for the shared link
                routeSharedLink(lastExtra)
            }
        }
        // The listener stays registered on the system clipboard service until this screen is
        // destroyed, not only while it is shown.
        if (clipboardManager != null) {
            clipboardManager!!.addPrimaryClipChangedListener(
                clipChangeListener
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for storage access up front with a code that opens no screen, so later row taps
            // usually find the permissions already granted.
            checkPermissionsAndOpen(INITIAL_PERMISSION_REQUEST)
        }
        binding!!.rvLikee.setOnClickListener(this)
        binding!!.rvInsta.setOnClickListener(this)
        binding!!.rvWhatsApp.setOnClickListener(this)
        binding!!.rvTikTok.setOnClickListener(this)
        binding!!.rvFB.setOnClickListener(this)
        binding!!.rvTwitter.setOnClickListener(this)
        binding!!.rvGallery.setOnClickListener(this)
        binding!!.rvAbout.setOnClickListener(this)
        binding!!.rvShareApp.setOnClickListener(this)
        binding!!.rvRateApp.setOnClickListener(this)
        binding!!.rvMoreApp.setOnClickListener(this)
        binding!!.rvSnack.setOnClickListener(this)
        binding!!.rvShareChat.setOnClickListener(this)
        binding!!.rvRoposo.setOnClickListener(this)
        binding!!.rvLanguage.setOnClickListener(LanguageDialogClickListener(this))

        ActivityHelper.permitFileUris()

        val serviceSwitch = findViewById<SwitchCompat>(R.id.service_switch)

        serviceSwitch.setOnCheckedChangeListener(ServiceSwitchListener(this))

        // Update the switch state based on the current service state
        serviceSwitch.isChecked = isServiceRunning(ForegroundService::class.java)



    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Taken from the first grant result; an empty array, as when the request is interrupted,
        // counts as denied and nothing opens.
        val allPermissionsGranted =
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // Uses the same code table as checkPermissionsAndOpen, so a code added there must also be
        // added here or its screen won't open after a grant.
        when (requestCode) {
            100 -> if (allPermissionsGranted) openLikee()
            101 -> if (allPermissionsGranted) openInstagram()
            102 -> if (allPermissionsGranted) openWhatsApp()
            103 -> if (allPermissionsGranted) openTikTok()
            104 -> if (allPermissionsGranted) openFacebook()
            105 -> if (allPermissionsGranted) openGallery()
            106 -> if (allPermissionsGranted) openTwitter()
            107 -> if (allPermissionsGranted) openShareChat()
            108 -> if (allPermissionsGranted) openRoposo()
            109 -> if (allPermissionsGranted) openSnackVideo()
        }
    }

    /**
     * Like the other openers except openWhatsApp and openGallery, forwards copiedText as the
     * "CopyIntent" extra.
     */
    fun openSnackVideo() {
        val intent = Intent(activity, SnackVideoActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)
    }

    fun routeSharedLink(str: String?) {
        try {
            if (str!!.contains("likee")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(100)
                } else openLikee()
            } else if (str.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(101)
                } else openInstagram()
            } else if (str.contains("facebook.com") || str.contains("fb")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(104)
                } else openFacebook()
            } else if (str.contains("tiktok.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(103)
                } else openTikTok()
            } else if (str.contains("twitter.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(106)
                } else openTwitter()
            } else if (str.contains("sharechat")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(107)
                } else openShareChat()
            } else if (str.contains("roposo")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(108)
                } else openRoposo()
            } else if (str.contains("snackvideo") || str.contains("sck.io")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissionsAndOpen(109)
                } else openSnackVideo()
            }
        } catch (e: Exception) {
            // Any exception from the tests or from starting an activity is only printed, so the
            // user stays on this screen.
            e.printStackTrace()
        }
    }

    fun openTikTok() {
        val intent = Intent(activity, TikTokActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)
    }

    fun openTwitter() {
        val intent = Intent(activity, TwitterActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)
    }

    /**
     * Opens without the copied text, as openGallery does.
     */
    fun openWhatsApp() {
        startActivity(Intent(activity, WhatsappActivity::class.java))
    }

    /**
     * Compares the class name of each running service with the given class and stops at the first
     * match; Int.MAX_VALUE lifts the limit on how many entries are returned.
     */
    fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Changes the locale in this activity's resource configuration, then starts a fresh
     * MainActivity and finishes this one so every view is rebuilt with strings of the new locale.
     */
    fun setAppLocale(str: String) {
        val locale = Locale(str)
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, displayMetrics)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // A second press within the window starts the home screen with a new-task intent; this
        // activity is not finished, and the flag and message below still apply.
        if (backPressedOnce) {
            val intent = Intent("android.intent.action.MAIN")
            intent.addCategory("android.intent.category.HOME")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        backPressedOnce = true
        ActivityHelper.showMessage(activity, resources.getString(R.string.pls_bck_again))
        // Resets the flag after 2000 ms on the current thread's looper, which closes the window
        // for the double press.
        Handler().postDelayed({ backPressedOnce = false }, 2000)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the clipboard service no longer calls back into a
        // destroyed activity.
        clipboardManager?.removePrimaryClipChangedListener(clipChangeListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the activity and clipboard references on each return to the foreground; the
        // clip listener registered in onCreate is not added again here.
        activity = this
        clipboardManager =
            activity!!.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }






    fun openFacebook() {
        val intent = Intent(activity, FacebookActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)
    }
    fun openGallery() {
        startActivity(Intent(activity, GalleryActivity::class.java))
    }
    fun openInstagram() {
        val intent = Intent(activity, InstagramActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)
    }

    fun openLikee() {


        val intent = Intent(activity, LikeeActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)


    }

    fun openRoposo() {


        val intent = Intent(activity, RoposoActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)


    }

    fun openShareChat() {


        val intent = Intent(activity, ShareChatActivity::class.java)
        intent.putExtra("CopyIntent",copiedText)
        startActivity(intent)


    }
    companion object{
        /**
         * Code used at start-up to ask for permissions without opening a screen; onCreate passes
         * it.
         */
        const val INITIAL_PERMISSION_REQUEST=0
    }
}
