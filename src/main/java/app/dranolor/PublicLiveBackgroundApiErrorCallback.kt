/*
 * Forwards a background API error to the caller as false with the ApiResult itself, so the caller
 * can inspect the error details; a null result is passed through unchanged.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

// 公开直播背景API错误回调
class PublicLiveBackgroundApiErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }
}
