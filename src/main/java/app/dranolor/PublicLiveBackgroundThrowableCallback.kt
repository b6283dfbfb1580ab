/*
 * Routes a throwable from the public live background request to the manager's failure handling. It
 * hands over the caller callback, so that step decides how the caller hears of the failure.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.alrivio.core.common.api.ResponseBaseBean

// 公开直播背景网络异常回调
class PublicLiveBackgroundThrowableCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PublicLiveBackgroundResult>>, e: Throwable?) {
        manager.handleFailureFromInner(callback, e)
    }
}
