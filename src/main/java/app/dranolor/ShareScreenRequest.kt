/*
 * Installs the share-screen success, error and failure handlers on an ApiCallbacks typed to
 * ShareScreenResultBean; all three need only the caller's callback, so no manager is held.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean

class ShareScreenRequest(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCallbacks<ShareScreenResultBean>) -> Unit {
  override operator fun invoke(request: app.errorhandling.ApiCallbacks<com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean>): Unit {
    request.onSuccess = ShareScreenSuccessCallback(callback)
    request.onError = ShareScreenErrorCallback(callback)
    request.onFailure = ShareScreenFailureCallback(callback)
  }
}
