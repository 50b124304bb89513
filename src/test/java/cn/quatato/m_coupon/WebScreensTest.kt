/*
 * Runs the same checks on MainActivity's shop page and H5Activity's agreement page, both shown in
 * the web view each screen adds to contentFl. Robolectric's shadow WebView records loads, history,
 * goBack calls and lifecycle calls, so the tests drive the activities and read those records. The
 * last test binds each generated binding to a layout that lacks one of its views and checks that
 * the thrown error names that view.
 */
package cn.quatato.m_coupon

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.quatato.m_coupon.databinding.ActivityH5Binding
import cn.quatato.m_coupon.databinding.ActivityMainBinding
import cn.quatato.m_coupon.databinding.DialogPolicyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The web view in both screens: loading, back navigation, keys, pause, resume and destroy; the bindings. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    private val agreementUrl = "https://shop.example/pages/help/tips?type=user"

    /** Both screens as the app starts them, each once its web view exists. */
    private fun screens(): List<ActivityController<out Activity>> {
        // Stored consent keeps the dialog away from MainActivity, so only its web view is in play.
        SPHelp.getInstance(RuntimeEnvironment.getApplication()).saveParams("policy", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One second lets MainActivity's delayed page load run, so contentFl holds a web view
        // before any test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val h5 = Robolectric.buildActivity(
            H5Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java).putExtra("url", agreementUrl)
        ).setup()
        // Both screens are built up front, so each test loops over the pair and runs the same
        // steps on each.
        return listOf(main, h5)
    }

    private fun webViewOf(activity: Activity) =
        activity.findViewById<ViewGroup>(R.id.contentFl)!!.getChildAt(0) as WebView

    @Test
    fun h5ActivityShowsItsUrlAndBackButtonClosesIt() {
        val activity = screens()[1].get()
        assertEquals(agreementUrl, shadowOf(webViewOf(activity)).lastLoadedUrl)
        activity.findViewById<View>(R.id.backBtn)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStepsThroughWebHistoryBeforeClosing() {
        for (controller in screens()) {
            val activity = controller.get()
            val webView = shadowOf(webViewOf(activity))
            // Two history entries let the web view go back, so back is spent on the page rather
            // than closing the screen.
            webView.pushEntryToHistory(webView.lastLoadedUrl)
            webView.pushEntryToHistory("https://shop.example/next")
            activity.onBackPressed()
            assertEquals(1, webView.goBackInvocations)
            // Pushed again so the web view can go back once more for the key checks.
            webView.pushEntryToHistory("https://shop.example/next")
            // A key other than back is not handled and leaves the history alone.
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
            assertEquals(1, webView.goBackInvocations)
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
            assertEquals(2, webView.goBackInvocations)
            assertFalse(activity.isFinishing)

            // With no page left to go back to, back closes the screen without another goBack.
            activity.onBackPressed()
            assertEquals(2, webView.goBackInvocations)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun pauseResumeAndDestroyReachTheWebView() {
        for (controller in screens()) {
            val webView = shadowOf(webViewOf(controller.get()))
            controller.pause()
            assertTrue(webView.wasOnPauseCalled())
            controller.resume()
            assertTrue(webView.wasOnResumeCalled())
            // Reaches destroy through pause and stop, the order Android gives an activity.
            controller.pause().stop().destroy()
            assertTrue(webView.wasDestroyCalled())
        }
    }

    @Test
    fun bindingNamesTheMissingView() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        fun inflate(layout: Int) = inflater.inflate(layout, null)
        // Each pair binds a layout that lacks a view the binding requires, and names that view.
        val binds = listOf<Pair<() -> Any, String>>(
            { ActivityMainBinding.bind(inflate(R.layout.activity_h5)) } to "startIv",
            { ActivityH5Binding.bind(inflate(R.layout.activity_main)) } to "backBtn",
            { DialogPolicyBinding.bind(inflate(R.layout.activity_main)) } to "cancelTv",
        )
        for ((bind, missing) in binds) {
            val error = assertThrows(NullPointerException::class.java) { bind() }
            // The generated binding builds the message from the missing id's full resource name,
            // package:id/name.
            assertEquals("Missing required view with ID: cn.quatato.m_coupon:id/$missing", error.message)
        }
    }
}
