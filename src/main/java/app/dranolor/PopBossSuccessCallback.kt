/*
 * Passes a successful PopBoss payload to the caller as true plus the data; a null payload still
 * counts as success here.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.alrivio.core.common.api.ResponseBaseBean

// PopBoss成功回调
class PopBossSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PopBossData>>, PopBossData?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PopBossData>>, data: PopBossData?) {
        callback?.invoke(true, data)
    }
}
