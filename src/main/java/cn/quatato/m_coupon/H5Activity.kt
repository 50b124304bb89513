/*
 * Full-screen page that shows one web address, passed as the "url" extra, in an AgentWeb view
 * under a transparent status bar. Back and key events go to the web view first, and pause, resume
 * and destroy are forwarded to its lifecycle before the activity's own.
 */
package cn.quatato.m_coupon

import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.quatato.m_coupon.databinding.ActivityH5Binding

import com.just.agentweb.AgentWeb

class H5Activity : AppCompatActivity() {
    private var binding: ActivityH5Binding? = null
    private var mAgentWeb: AgentWeb? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBar(true)
        binding = ActivityH5Binding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The layout is drawn under the transparent status bar, so this spacer takes its height.
        binding?.statusBarHeightView?.run {
            layoutParams = layoutParams.apply {
                height = getStatusBarHeight()
            }
        }

        // The extra is required: with no "url" the !! throws and the activity fails to start.
        val url = intent.getStringExtra("url")!!
        initWebView(url)

        binding?.backBtn?.setOnClickListener { finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onBackPressed() {
        // back() returning true means the web view went back in its history, so the activity stays
        // open.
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

    private fun initWebView(url: String) {
        // Fills contentFl with the web view, without the loading indicator, and starts loading
        // url.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding!!.contentFl, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }


}
