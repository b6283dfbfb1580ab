/*
 * When invoked, registers success, failure and error handlers on an
 * ApiCallbacks<IntimacyInfoBean>, each built around the same nullable IntimacyInfoBean callback.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean

class IntimacyInfoRequest(private val callback: (IntimacyInfoBean?) -> Unit) : Function1<ApiCallbacks<IntimacyInfoBean>, Unit> {
    fun registerCallbacks(request: ApiCallbacks<IntimacyInfoBean>) {
        request.setOnSuccess(IntimacyInfoSuccess(callback))
        request.setOnFailure(IntimacyInfoFailure(callback))
        request.setOnError(IntimacyInfoApiError(callback))
    }

    override fun invoke(p1: ApiCallbacks<IntimacyInfoBean>) {
        registerCallbacks(p1)
    }
}
