/*
 * Delivers a successful public live background result to the caller as true plus the result
 * object, which may be null.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.alrivio.core.common.api.ResponseBaseBean

// 公开直播背景成功回调
class PublicLiveBackgroundSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, PublicLiveBackgroundResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, result: PublicLiveBackgroundResult?) {
        callback?.invoke(true, result)
    }
}
