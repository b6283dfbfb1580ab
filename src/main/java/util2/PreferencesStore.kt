/*
 * Lazily opens one private SharedPreferences file through the context held by Analytics, then
 * reads and writes String values in it. Until Analytics has a context, getPreferences returns
 * null, getString returns null and putString does nothing.
 */
package util2

import android.content.Context
import android.content.SharedPreferences
import analytics.Analytics

/***
 *
 * 轻量级数据存储，使用SharedPreferences实现
 * 支持String类型存储和读取
 *
 */

object PreferencesStore {

    //SP
    private var preferences: SharedPreferences? = null

    ///获取SharedPreferences
    fun getPreferences(): SharedPreferences? {
        // The lock is taken only while the cached value is null, and the inner check keeps a
        // second thread from opening the file again.
        return preferences ?: run {
            if (Analytics.getContext() != null) {
                synchronized(this) {
                    if (preferences == null) {
                        preferences =
                            Analytics.getContext()
                                ?.getSharedPreferences("telnolio_remote_preferences", Context.MODE_PRIVATE)
                    }
                }
            }
            return preferences
        }
    }


    /**
     * 获取SP里面的String值
     * @param key   键
     */
    fun getString(key: String): String? {
        val preferences: SharedPreferences? = getPreferences()
        // A missing key reads as an empty string, while null means no context was available yet.
        return preferences?.getString(key, "")
    }

    /**
     * 设置SP的String值
     * @param key   键
     * @param value 值
     */
    fun putString(key: String, value: String?) {
        val preferences: SharedPreferences? = getPreferences()
        val editor: SharedPreferences.Editor? = preferences?.edit()
        editor?.putString(key, value)
        // apply saves asynchronously, and per SharedPreferences rules a null value removes the
        // key.
        editor?.apply()
    }

}
