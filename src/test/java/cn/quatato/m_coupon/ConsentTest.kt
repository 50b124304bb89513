/*
 * Drives MainActivity under Robolectric and checks the consent dialog, the status bar spacer, the
 * delayed shop page, the links in the consent text, and what agreeing or declining leaves in
 * SPHelp's "policy" flag. Time passes only when a test idles the main looper, so the one-second
 * and two-second delays are checked to the millisecond. Each test starts with empty preferences,
 * so a launch shows the dialog unless the test has stored consent first.
 */
package cn.quatato.m_coupon

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** MainActivity as the manifest starts it: the start image, the shop page and the consent flow. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * Compared whole with the dialog's text, so any change to the wording in the app must be made
     * here too.
     */
    private val consentText = "请您务必审慎阅读、充分理解“用户协议”和“隐私协议”各条款，包括但不限于：为了向您展示商品和服务，" +
        "我们将收集您的手机号码等个人信息。\n您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"

    private fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        // The intent is the one the manifest's launcher entry gives, as on a real start; the !!
        // fails the test if the manifest declares none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup runs create, start, postCreate, resume and visible, so a dialog shown at start is
        // already open on return.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Robolectric's paused looper runs posted messages only when told; idleFor moves the clock
     * forward and runs what falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The latest dialog may already be dismissed, so only a showing one counts; null means none is
     * open.
     */
    private fun openDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun policyStored() = SPHelp.getInstance(RuntimeEnvironment.getApplication()).getBooleanParams("policy")

    @Test
    fun firstLaunchShowsConsentThenLoadsShopPageAfterOneSecond() {
        val activity = launch()
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        val statusBarHeight = activity.findViewById<View>(R.id.statusBarHeightView)!!.layoutParams.height
        // Checked to be non-zero first, so the equality below can't pass with both sides zero.
        assertTrue(statusBarHeight > 0)
        assertEquals(activity.getStatusBarHeight(), statusBarHeight)
        assertEquals(consentText, openDialog()!!.findViewById<TextView>(R.id.contentTv)!!.text.toString())

        val contentFl = activity.findViewById<ViewGroup>(R.id.contentFl)!!
        // At 999 ms the page is not yet added and at 1000 ms it is, which pins the delay to one
        // second after launch.
        idle(999)
        assertEquals(0, contentFl.childCount)
        idle(1)
        assertEquals("https://shop.example", shadowOf(contentFl.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun agreeHidesStartImageAndStoresConsent() {
        val activity = launch()
        val dialog = openDialog()!!
        // Not cancelable, so back or a touch outside cannot close it without a choice.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.sureTv)!!.performClick()

        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.startIv)!!.visibility)
        assertTrue(policyStored())
        // A second launch in the same test reads the stored flag and opens no dialog.
        launch()
        assertNull(openDialog())
    }

    @Test
    fun declineFinishesAndStoresNothing() {
        val activity = launch()
        val dialog = openDialog()!!
        dialog.findViewById<View>(R.id.cancelTv)!!.performClick()

        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertFalse(policyStored())
        // Declining stored nothing, so the next launch asks again.
        launch()
        assertTrue(openDialog()!!.isShowing)
    }

    @Test
    fun returningUserSeesNoDialogAndStartImageHidesAfterTwoSeconds() {
        SPHelp.getInstance(RuntimeEnvironment.getApplication()).saveParams("policy", true)
        val startIv = launch().findViewById<View>(R.id.startIv)!!
        assertNull(openDialog())
        idle(1999)
        assertEquals(View.VISIBLE, startIv.visibility)
        idle(1)
        assertEquals(View.GONE, startIv.visibility)
    }

    @Test
    fun agreementLinksOpenH5Activity() {
        val activity = launch()
        val contentTv = openDialog()!!.findViewById<TextView>(R.id.contentTv)!!
        assertTrue(contentTv.movementMethod is LinkMovementMethod)
        val text = contentTv.text as Spanned
        for ((link, type) in listOf("《用户协议》" to "user", "《隐私政策》" to "privacy")) {
            val start = text.indexOf(link)
            // single() fails if a title has no span over it or more than one.
            val span = text.getSpans(start, start + link.length, ClickableSpan::class.java).single()
            assertEquals(start, text.getSpanStart(span))
            assertEquals(start + link.length, text.getSpanEnd(span))
            // The click should start H5Activity with the page's address and type in the "url"
            // extra; nextStartedActivity takes each started intent once, so each pass sees only
            // its own.
            span.onClick(contentTv)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(H5Activity::class.java.name, started.component!!.className)
            assertEquals("https://shop.example/pages/help/tips?type=$type", started.getStringExtra("url"))
        }
    }

    @Test
    fun policyDialogWithoutListenerOnlyDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A new dialog for each button, since a click dismisses it; a plain Activity gives no
        // listener, so neither button can finish it.
        for (button in listOf(R.id.sureTv, R.id.cancelTv)) {
            val dialog = PolicyDialog(activity).apply { show() }
            dialog.findViewById<View>(button)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        assertFalse(activity.isFinishing)
    }
}
