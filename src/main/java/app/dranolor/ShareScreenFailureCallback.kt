/*
 * Handles a share-screen call that fails without a reply: the Throwable is ignored, and the
 * caller's callback gets false with null without going through the manager.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.alrivio.core.common.api.ResponseBaseBean

class ShareScreenFailureCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<ShareScreenResultBean>>, Throwable?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean>>, error: Throwable?): Unit {
    callback?.invoke(false, null)
  }
}
