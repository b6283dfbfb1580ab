/*
 * On a successful share-screen reply, hands true and the ShareScreenResultBean to the caller's
 * callback; the bean is nullable and is passed on as is, so a caller may receive true with null.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.alrivio.core.common.api.ResponseBaseBean

class ShareScreenSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<ShareScreenResultBean>>, ShareScreenResultBean?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean>>, bean: com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean?): Unit {
    callback?.invoke(true, bean)
  }
}
