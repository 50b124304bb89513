/*
 * Main screen that loads the shop home page in an AgentWeb view behind a start image and gates
 * first use on a policy dialog. Two LinkTask tasks run the consent step: the first decides from
 * the stored "policy" flag or from the dialog and passes its result through next, and the second
 * hides the start image and saves consent. Key, back and lifecycle events are forwarded to the web
 * view the same way as in H5Activity.
 */
package cn.quatato.m_coupon

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.quatato.m_coupon.databinding.ActivityMainBinding

import com.just.agentweb.AgentWeb

class MainActivity : AppCompatActivity() {
    private var binding: ActivityMainBinding? = null
    private var mAgentWeb: AgentWeb? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBar(true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.statusBarHeightView?.run {
            layoutParams = layoutParams.apply {
                height = getStatusBarHeight()
            }
        }


        // The web view starts 1 s after onCreate; until then mAgentWeb is null and key, back,
        // pause, resume and destroy fall through to the activity.
        binding?.startIv?.postDelayed({
            initWebView()
        }, 1000)


        // Each link in the dialog opens H5Activity with its help page as the "url" extra.
        val userProtocolIntent = Intent(this, H5Activity::class.java).putExtra(
            "url", "https://shop.example/pages/help/tips?type=user"
        )
        val privacyPolicyIntent = Intent(this, H5Activity::class.java).putExtra(
            "url", "https://shop.example/pages/help/tips?type=privacy"
        )
        // 已同意协议时直接传 "0"，否则弹出协议弹窗，同意后传 "1"
        val linkTask = LinkTask().start(LinkTask.Task { next, obj ->
            if (SPHelp.getInstance(this).getBooleanParams("policy")) {
                next?.next("0")
            } else {
                showPolicyDialog(object : PolicyDialog.OnPolicyDialogListener {
                    override fun onUserProtocol() {
                        startActivity(userProtocolIntent)
                    }

                    override fun onPrivacyPolicy() {
                        startActivity(privacyPolicyIntent)
                    }

                    override fun onCancel() {
                        // Declining the policy closes this screen.
                        finish()
                    }

                    override fun onSure() {
                        next?.next("1")
                    }
                })
            }

        })

        linkTask.next(LinkTask.Task { next, obj ->
            if (obj == "1") {
                binding?.startIv?.visibility = View.GONE
                SPHelp.getInstance(this).saveParams("policy", true)
            } else {
                // Consent was already stored: the start image stays 2 s more before it is hidden.
                binding?.startIv?.postDelayed({
                    binding?.startIv?.visibility = View.GONE
                }, 2000)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        if (mAgentWeb?.back() == true) {
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    private fun initWebView() {
        // Loads the shop home page into contentFl, full size and without the loading indicator.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding!!.contentFl, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go("https://shop.example")
    }

    private fun showPolicyDialog(listener: PolicyDialog.OnPolicyDialogListener) {
        PolicyDialog(this).run {
            // Not cancelable, so back or an outside touch cannot dismiss it; the listener is
            // attached right after show().
            setCancelable(false)
            show()
            setOnPolicyDialogListener(listener)
        }
    }


}
