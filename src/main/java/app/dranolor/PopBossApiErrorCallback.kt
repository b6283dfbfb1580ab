/*
 * Maps a PopBoss API error to false with null data for the caller; unlike some handlers here, the
 * ApiResult is not passed on.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

// PopBoss API错误回调
class PopBossApiErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PopBossData>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PopBossData>>, result: ApiResult?) {
        callback?.invoke(false, null)
    }
}
