/*
 * Extension functions that let an activity draw under a transparent status bar and measure that
 * bar's height, so layouts can pad for it.
 */
package cn.quatato.m_coupon

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

fun Activity.transparentStatusBar(light: Boolean = true) {

    window.run {
        //设置状态栏透明
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (light) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            // On API 26 and up the light navigation bar flag is added whatever light is, OR-ed
            // into the value just set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decorView.systemUiVisibility = decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        statusBarColor = Color.TRANSPARENT

    }
}


fun Activity.getStatusBarHeight(): Int {
    return resources.getIdentifier("status_bar_height", "dimen", "android").let {
        if (it > 0) {
            resources.getDimensionPixelSize(it)
        } else 0
    }
}
