/*
 * Installs the mid-autumn success, API-error and failure handlers on an ApiCallbacks builder. One
 * nullable callback therefore receives every outcome: true with the bean on success, and false
 * with null in both other cases.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

class MidAutumnRequest2(private val callback: ((Boolean?, Any?) -> Unit)?) : (ApiCallbacks<MidAutumnInfoBean>) -> Unit {

    fun defineRequest(request: ApiCallbacks<MidAutumnInfoBean>) {
        request.apply {
            onSuccess = MidAutumnSuccessCallback(callback)
            onError = MidAutumnApiErrorCallback(callback)
            onFailure = MidAutumnErrorCallback(callback)
        }
    }

    override fun invoke(request: ApiCallbacks<MidAutumnInfoBean>) {
        defineRequest(request)
    }

}
