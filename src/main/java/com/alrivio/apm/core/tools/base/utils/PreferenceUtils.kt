/*
 * Thin wrapper over one private SharedPreferences file taken from the Analytics context; without a
 * context, writes do nothing and reads return null.
 */
package com.alrivio.apm.core.tools.base.utils

import android.content.Context
import android.content.SharedPreferences
import analytics.Analytics

object PreferenceUtils {
    /**
     * Evaluated once when the object is first used, so a context that becomes available later is
     * not picked up unless preference is reassigned.
     */
    var preference: SharedPreferences? = Analytics.getContext()?.getSharedPreferences(DALTAVIA_APM_SPNAME, Context.MODE_PRIVATE)

    const val DALTAVIA_APM_SPNAME = "milianapm_preferences"

    fun putString(key: String, value: String?) {
        preference?.edit()?.apply {
            putString(key, value)
            // apply writes to disk asynchronously, but the value is visible to later reads at
            // once.
            apply()
        }
    }


    fun getString(key: String): String? {
        // A missing key reads as an empty string rather than null.
        return preference?.getString(key, "")
    }

}
