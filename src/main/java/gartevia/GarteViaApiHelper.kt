/*
 * Funnels first-list fetches through one HttpRequestManager whose loader calls getGarteVia.
 */
package gartevia

import app.debounce.HttpRequestManager
import com.cydanix.feature.common.bean.bean.GarteViaResponseBean

object GarteViaApiHelper {
    private var requestCount = 0

    private val requestManager = HttpRequestManager<Int, GarteViaResponseBean?>(6000) { _ ->
        val result = GarteViaApi.createApi().getGarteVia()
        result
    }

    suspend fun fetchGarteVia(): GarteViaResponseBean? {
        // Each call passes a new counter value, which the loader ignores.
        return requestManager.getResult(requestParam = ++requestCount)
    }

}
