/*
 * Handles the member-relation API response: success hands the data to the callback, an error shows
 * the server's error text as a toast, and an exception is dropped.
 */
package api.callbacks

import network.ApiCall
import app.common2.ToastUtils
import app.errorhandling.ApiResponseCallback
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.MemberRelation

class MemberRelationCallback(
    private val callback: (MemberRelation?) -> Unit
) : ApiResponseCallback<MemberRelation>() {
    override fun onError(
        call: ApiCall<ResponseBaseBean<MemberRelation>>,
        result: ApiResult?
    ) {
        // The callback is not invoked here, and the toast appears only when both result and its
        // error text are non-null.
        result?.error?.let { ToastUtils.showTextToast(it) }
    }

    override fun onException(
        call: ApiCall<ResponseBaseBean<MemberRelation>>,
        t: Throwable
    ) {
    }

    override fun onSuccess(
        call: ApiCall<ResponseBaseBean<MemberRelation>>,
        data: MemberRelation?
    ) {
        callback(data)
    }
}
