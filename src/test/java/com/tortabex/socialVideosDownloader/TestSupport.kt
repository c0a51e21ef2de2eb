/*
 * Shared helpers for the Robolectric tests: starting activities, driving the main looper, granting
 * storage, setting the clipboard, popping started intents and checking toasts, texts and opened
 * screens. Web holds a local HTTP server and sends URL connections to it; its state exists once
 * per JVM, and tests touch it through route() before any page is read.
 */
package com.tortabex.socialVideosDownloader

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

val app get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until nothing is left, waiting for background tasks up to [ms]. */
fun idle(ms: Long = 0, done: () -> Boolean = { true }) {
    // Each pass drains the main looper and returns as soon as done() holds; with the default ms of
    // 0 the body still runs once, so idle() alone is a single drain, with 20 ms sleeps between
    // later passes.
    val end = System.currentTimeMillis() + ms
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

fun grantStorage() = shadowOf(app).grantPermissions(
    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun copy(text: String) = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
    .setPrimaryClip(ClipData.newPlainText("link", text))

/**
 * Each call removes and returns the oldest started intent not yet read, so a null result means
 * nothing more was started.
 */
fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

fun assertOpens(expected: Class<*>, intent: Intent?, link: String? = null) {
    assertEquals(expected.name, intent?.component?.className)
    // The link is checked only when given, and then the intent must not be null.
    if (link != null) assertEquals(link, intent!!.getStringExtra("CopyIntent"))
}

fun assertToast(id: Int, vararg args: Any) = assertEquals(app.getString(id, *args), ShadowToast.getTextOfLatestToast())

/** Every text that a screen shows, in order. */
fun texts(view: View): List<String> = when {
    // Hidden views and all below them add nothing; empty texts are dropped, and children are
    // walked depth first in index order.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * A web server on 127.0.0.1 for the sites' pages: every http and https URL of the test JVM goes
 * to it as /<host><path>. A page names its video, http://videos.test/<host><path>.mp4, in an
 * og:video meta tag, unless its path holds "novideo".
 */
object Web {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The request path already starts with the original host, so a link to host h and path
            // /p names its video as the video host followed by /h/p.mp4.
            val meta = if ("novideo" in path) "" else "<meta property=\"og:video\" content=\"http://videos.test$path.mp4\">"
            val body = "<html><head>$meta</head><body>page</body></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Port 0 let the system pick a free port, which is read back here.
     */
    private val base = URL("http://127.0.0.1:${server.address.port}/")

    init {
        // The factory can be set only once per JVM, so it sits in the object's initialiser; other
        // protocols get null and keep their default handlers.
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
                // The host becomes the first path segment on the local server; scheme, port and
                // query of the original URL are dropped.
                override fun openConnection(u: URL): URLConnection = URL(base, "/" + u.host + u.path).openConnection()
            }
        }
    }

    fun route() = Unit
}
