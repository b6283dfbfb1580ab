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
        // API errors and network failures are reported through the callback with success set to
        // false.
        request.onError = { _, _ -> callback(false, null) }
        request.onFailure = { _, _ -> callback(false, null) }
    }
}
