/*
 * Decides whether the gift dialog may be shown: success reports the bean's can_see flag, treating
 * a null bean or flag as false, while error and failure report true.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean

class ShowGiftDialogRequest(
    private val callback: (Boolean) -> Unit
) : ((ApiCallbacks<ShowGiftDialogBean>) -> Unit) {
    override fun invoke(request: ApiCallbacks<ShowGiftDialogBean>) {
        request.setOnSuccess { _, bean ->
            callback(bean?.can_see == true)
        }
        request.setOnError { _, _ ->
            callback(true)
        }
        request.setOnFailure { _, _ ->
            callback(true)
        }
    }
}
