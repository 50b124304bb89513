/*
 * Stores boolean flags in the private preferences file "sp_help"; a key that was never saved reads
 * as false.
 */
package cn.quatato.m_coupon

import android.content.Context
import android.content.SharedPreferences

/** Settings kept in the app's SharedPreferences, so that they outlast a restart. */
class SPHelp private constructor(private val preferences: SharedPreferences) {

    fun getBooleanParams(key: String): Boolean = preferences.getBoolean(key, false)

    fun saveParams(key: String, value: Boolean) {
        // apply changes the in-memory values at once and writes them to disk in the background.
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        // Not cached: the context's own SharedPreferences are, and a cached instance would outlive
        // the application that it was made for.
        fun getInstance(context: Context) =
            SPHelp(context.applicationContext.getSharedPreferences("sp_help", Context.MODE_PRIVATE))
    }
}
