/*
 * Builds a JSON object with als_content, plus als_id only when alsId is not nullish, and passes it
 * to SensorsData as the properties of the given view.
 */
package analytics.view

import android.view.View
import app.text.isNullish
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AlsViewTracker {
    fun reportAlsContent(view: View, alsId: String?, content: String) {
        val viewProperties = JSONObject()
        if (!alsId.isNullish()) {
            viewProperties.put("als_id", alsId)
        }
        viewProperties.put("als_content", content)
        SensorsDataAPI.sharedInstance().setViewProperties(view, viewProperties)
    }
}
