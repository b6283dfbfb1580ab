/*
 * Handles an API-level error for the game PK member request. It logs the ApiResult under the
 * manager's tag, then passes false and that same result to the optional callback.
 */
package app.dranolor

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import app.log2.LogFacade

class GamePkMemberApiErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {

    fun onApiError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
        LogFacade.e(manager.TAG, "selectGamePKMember ::\nresult = " + result)
        callback?.invoke(false, result)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
        onApiError(call, result)
    }

}
