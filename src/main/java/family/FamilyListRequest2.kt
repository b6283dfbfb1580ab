package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

/**
 * 家族列表请求回调。
 */
class FamilyListRequest2(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun configure(request: ApiCallbacks<FamilyListWrapper>) {
        request.onSuccess = { _, data -> callback(true, data) }
        // Errors trigger no callback call, so this class only ever reports success as true.
        request.onError = { _, _ -> }
    }
}
