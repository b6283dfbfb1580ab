/*
 * Copies every key of the shared common data map into the collected JSON at top level, replacing
 * any key already present.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import analytics.Analytics

class CommonCollector : ICollector {
    @Throws(JSONException::class)
    override fun collect(context: Context, collectData: JSONObject) {
        val commonData = Analytics.instance.commonData
        commonData.keys.forEach {
            collectData.put(it, commonData[it])
        }
    }

}
