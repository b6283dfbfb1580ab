/*
 * Fetches one member by id through MemberApi and reduces the outcome to a (success, member)
 * callback. HTTP error responses report false and then go to ApiErrorHandler. Transport failures
 * report false and are logged.
 */
package member

import app.client.NetworkManager
import app.common2.AppState
import app.errorhandling.ApiErrorHandler
import app.gift6.GiftConstants
import com.alrivio.core.common.data.member.Member
import network.ApiCall
import retrofit2.Callback
import retrofit2.Response

object GiftMemberRepository {

    private val TAG: String = "GiftMemberRepository"

    /**
     * Fetches the member's info and reports the result through [cb].
     */
    fun showMemberPanel(id: String?, cb: (success: Boolean, member: Member?) -> Unit) {
        val api = NetworkManager.createService(MemberApi::class.java)
        val call = api.fetchMember(id)
        // If fetchMember returns null, nothing is enqueued and cb is never called.
        call?.enqueue(MemberCallback(cb))
    }

    private class MemberCallback(
        private val cb: (success: Boolean, member: Member?) -> Unit
    ) : Callback<Member> {

        override fun onResponse(call: ApiCall<Member>, response: Response<Member>) {
            // 获取用户信息
            if (response.isSuccessful) {
                // Success is judged by the HTTP status alone, so body() may still be null.
                cb.invoke(true, response.body())
                return
            }
            // The caller is told first, then the error response goes to ApiErrorHandler.
            cb.invoke(false, null)
            ApiErrorHandler.handleResponse(AppState.context, response)
        }

        override fun onFailure(call: ApiCall<Member>, t: Throwable) {
            cb.invoke(false, null)
            GiftConstants.featureLogger.error(
                TAG,
                "showMemberPanel:: " + t.message
            )
        }
    }
}
