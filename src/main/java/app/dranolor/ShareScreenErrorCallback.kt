/*
 * Handles an error reply to the share-screen call by reporting false to the caller's callback;
 * unlike the other error handlers here, the ApiResult is dropped and null is passed instead.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class ShareScreenErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<ShareScreenResultBean>>, ApiResult?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean>>, result: com.alrivio.core.common.api.ApiResult?): Unit {
    callback?.invoke(false, null)
  }
}
