/*
 * Fetches the member for the current auth user id and passes a success flag and the member as JSON
 * to the callback. Responses are handled in a ThreadUtils.executeAsync block, while failures are
 * handled directly in the failure callback. On both error paths the callback gets false and null
 * before the error handler runs.
 */
package app.member.profile

import app.auth5.AuthManager
import app.auth5.LogProvider
import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.queue.ThreadUtils
import app.util5.JsonUtils

class MemberRepository: MemberInfoListener {
    private val TAG = MemberRepository::class.java.simpleName
    override fun fetchMemberInfo(cb: (Boolean, String?) -> Unit) {
        val watch = AuthManager.getUserId()
        LogProvider.getLog().info(TAG, "getMember :: authId = $watch")
        NetworkManager.createService(MemberApi::class.java).getMemberInfo(watch).enqueue {
            // Success and unsuccessful responses both come here, and the data is converted to JSON
            // and logged before isSuccess is checked.
            setResponseCallback { isSuccess, rsp ->
                ThreadUtils.executeAsync {
                    // The member is handed to the callback as JSON
                    val member = JsonUtils.toJson(rsp.data)
                    // The ${'$'} escape prints a literal dollar sign, so the log reads
                    // getMember$onResponse.
                    LogProvider.getLog().info(TAG, "getMember${'$'}onResponse, ${rsp.data}")
                    if (isSuccess) {
                        cb(true, member)
                    }
                    else {
                        cb(false, null)
                        ApiErrorHandler.handleResponse(AppState.context, rsp.raw)
                    }
                }
            }

            // Runs when the call itself fails, with no response; this path is not moved onto
            // executeAsync.
            setFailureCallback { exp ->
                LogProvider.getLog().info(TAG, "getMember${'$'}onFailure :: exp = ${exp.message}")
                cb(false, null)
                exp.printStackTrace()
                ApiErrorHandler.showException(AppState.context, exp)
            }
        }
    }

}
