/*
 * Adapts a CreateConversationBean callback to ApiCallbacks: success passes the bean through, while
 * failure and error both pass null, so callers see null for either unsuccessful path.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean

class CreateConversationRequest(
    private val callback: (CreateConversationBean?) -> Unit
) : ((ApiCallbacks<CreateConversationBean>) -> Unit) {
    override fun invoke(request: ApiCallbacks<CreateConversationBean>) {
        request.setOnSuccess { _, bean ->
            callback(bean)
        }
        request.setOnFailure { _, _ ->
            callback(null)
        }
        request.setOnError { _, _ ->
            callback(null)
        }
    }
}
