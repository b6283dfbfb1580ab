/*
 * Turns a throwable from the mid-autumn info request into a plain failure: the caller gets false
 * and null, and the throwable is dropped without being logged.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

// 中秋信息网络异常回调
class MidAutumnThrowableCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, e: Throwable?) {
        callback?.invoke(false, null)
    }
}
