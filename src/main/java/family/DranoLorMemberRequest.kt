/*
 * Adapts a DranoLorMember request to one callback: success passes the data through, and failure
 * and error both report false with null.
 */
package family

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.data.live.DranoLorMember

internal class DranoLorMemberRequest(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun configure(request: ApiCallbacks<DranoLorMember>) {
        request.onSuccess = { _, data -> callback(true, data) }
        request.onFailure = { _, _ -> callback(false, null) }
        request.onError = { _, _ -> callback(false, null) }
    }
}
