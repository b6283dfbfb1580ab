/*
 * Extends ApiResponseCallback<Member> to pass a successful member lookup to a nullable callback
 * and to show exceptions through ApiErrorHandler.
 */
package api.callbacks

import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

class MemberInfoCallback(private val callback: (Member?) -> Unit) :
    ApiResponseCallback<Member>() {
    override fun onException(call: ApiCall<ResponseBaseBean<Member>>, t: Throwable) {
        // Uses the application-wide AppState.context rather than a screen context, and does not
        // invoke the callback.
        ApiErrorHandler.showException(AppState.context, t)
    }

    override fun onSuccess(call: ApiCall<ResponseBaseBean<Member>>, data: Member?) {
        // The data may be null and is passed on as it is.
        callback.invoke(data)
    }

    override fun onError(call: ApiCall<ResponseBaseBean<Member>>, result: ApiResult?) {

    }

}
