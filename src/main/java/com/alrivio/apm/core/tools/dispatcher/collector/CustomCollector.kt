/*
 * Stores the shared custom data map under the custom_data key as a JSON string, not as a nested
 * object.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import analytics.Analytics

class CustomCollector : ICollector {
    @Throws(JSONException::class)
    override fun collect(context: Context, collectData: JSONObject) {
        collectData.put(ICollector.CUSTOM_DATA.CUSTOM_DATA_KEY, JSONObject(Analytics.instance.customData).toString())
    }
}
