/*
 * Turns a successful MidAutumnInfoBean API call into a call of the same optional listener shape.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

class MidAutumnInfoSuccessCallback(val callback: ((Boolean, Any?) -> Unit)?): Function2<ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?, Unit> {

    override fun invoke(_apiCall: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, result: MidAutumnInfoBean?) {
        // Passes true with the bean, which may itself be null, so true alone doesn't promise data.
        callback?.invoke(true, result)

    }
}
