/*
 * Runs the app once under Robolectric and prints what a user would see after 1.1 seconds: the
 * activity on screen, the text of any open dialog and the address the web view loaded.
 */
package cn.quatato.m_coupon

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app as Android's launcher would, with Robolectric as the host (README: the start
 * command). Not named like a test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // 1100 ms is past the one-second delay after which MainActivity adds its web view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        println("On screen: ${activity.javaClass.name}")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog: ${dialog.findViewById<TextView>(R.id.contentTv)!!.text}")
        }
        // getChildAt gives null when contentFl has no child, and the nullable cast then prints
        // null rather than failing.
        val webView = activity.findViewById<ViewGroup>(R.id.contentFl)!!.getChildAt(0) as WebView?
        println("Web view loaded: ${webView?.let { shadowOf(it).lastLoadedUrl }}")
    }
}
