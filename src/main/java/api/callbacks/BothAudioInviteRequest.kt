/*
 * Adapts a nullable BothAudioInviteBean callback to an ApiCallbacks request: success forwards the
 * bean, while failure and error both report null.
 */
package api.callbacks

import app.errorhandling.ApiCallbacks
import app.router2.Router
import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean

class BothAudioInviteRequest(
    private val callback: ((BothAudioInviteBean?) -> Unit)?
) : ((ApiCallbacks<BothAudioInviteBean>) -> Unit) {
    override fun invoke(request: ApiCallbacks<BothAudioInviteBean>) {
        request.setOnSuccess { _, bean ->
            callback?.invoke(bean)
        }
        request.setOnFailure { _, _ ->
            callback?.invoke(null)
        }
        // On every error the callback first receives null, and only code 504002 also routes
        // onward, passing error, or errmsg when error is null.
        request.setOnError { _, error ->
            callback?.invoke(null)
            // The invite was refused: open the forbidden page with the server's message
            if (error?.code == 504002) {
                Router.route("/both/audio/forbidden")
                    .addParameter("error", error.error ?: error.errmsg)
                    .build()
            }
        }
    }
}
