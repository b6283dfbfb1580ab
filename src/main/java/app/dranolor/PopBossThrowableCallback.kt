/*
 * Reports a PopBoss throwable as false with null, so the caller cannot tell it apart from an API
 * error by the arguments alone.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.alrivio.core.common.api.ResponseBaseBean

// PopBoss网络异常回调
class PopBossThrowableCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<PopBossData>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<PopBossData>>, e: Throwable?) {
        callback?.invoke(false, null)
    }
}
