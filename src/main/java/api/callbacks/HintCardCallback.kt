/*
 * Handles the hint-card API response: success hands the data to the callback, an error shows the
 * server's error text as a toast, and an exception is dropped.
 */
package api.callbacks

import network.ApiCall
import app.common2.ToastUtils
import app.errorhandling.ApiResponseCallback
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class HintCardCallback(
    private val callback: (HintCardApiResult?) -> Unit
) : ApiResponseCallback<HintCardApiResult>() {
    override fun onError(
        call: ApiCall<ResponseBaseBean<HintCardApiResult>>,
        result: ApiResult?
    ) {
        // The callback is not invoked here, and the toast appears only when both result and its
        // error text are non-null.
        result?.error?.let { ToastUtils.showTextToast(it) }
    }

    override fun onException(
        call: ApiCall<ResponseBaseBean<HintCardApiResult>>,
        t: Throwable
    ) {
    }

    override fun onSuccess(
        call: ApiCall<ResponseBaseBean<HintCardApiResult>>,
        data: HintCardApiResult?
    ) {
        callback(data)
    }
}
