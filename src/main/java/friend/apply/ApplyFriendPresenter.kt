package friend.apply

import network.ApiCall
import contract.ApplyListView
import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.friend.api.FriendApi
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.friend.bean.ApplyFriendBean
import com.alrivio.feature.moment.friend.bean.ApplyFriendResult
import app.common2.AppState

/**
 * The friend requests sent to the current member: pages of requests (by the id of the last one
 * shown) and the answers to them (action 2 accepts, 3 ignores).
 */
class ApplyFriendPresenter(private var context: Context?, var view: ApplyListView?) {

    /** Id of the last request shown; "" asks for the first page. */
    private var lastId = ""

    /** [topId] is the request the member came to see; the server puts it first. */
    fun loadApplyList(refresh: Boolean, topId: String?) {
        if (refresh) {
            lastId = ""
        }
        val api = NetworkManager.createService(FriendApi::class.java).applyFriendNotifications(lastId, topId)
        api.enqueue(object : ApiResponseCallback<List<ApplyFriendBean>>() {
            override fun onSuccess(call: ApiCall<ResponseBaseBean<List<ApplyFriendBean>>>, data: List<ApplyFriendBean>?) {
                data?.lastOrNull()?.id?.let { lastId = it }
                view?.notifyApplyList(true, refresh, data?.toMutableList())
            }

            override fun onError(call: ApiCall<ResponseBaseBean<List<ApplyFriendBean>>>, result: ApiResult?) {
                view?.notifyApplyList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onException(call: ApiCall<ResponseBaseBean<List<ApplyFriendBean>>>, t: Throwable) {
                view?.notifyApplyList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }

    /** Answers the request of [target]'s sender with [action]. */
    fun handleFriendApply(target: ApplyFriendBean?, action: Int) {
        NetworkManager.createService(FriendApi::class.java).applyFriend(target?.user?.id, action)
            .enqueue(ApplyResultCallback(target?.id, action))
    }

    /**
     * Answers the request like [handleFriendApply], passing on who recommended the sender and where
     * the request came from, so that the server can follow up with its recommendation popups.
     */
    fun addFriend(target: ApplyFriendBean?, action: Int) {
        NetworkManager.createService(FriendApi::class.java)
            .applyFriendResult(target?.user?.id, action.toString(), target?.recommend_user?.id, target?.source)
            .enqueue(ApplyResultCallback(target?.id, action))
    }

    /** Tells the list the answer for the request [targetId] (the request's id, which its rows are kept by). */
    private inner class ApplyResultCallback(
        private val targetId: String?,
        private val action: Int
    ) : ApiResponseCallback<ApplyFriendResult>() {
        override fun onSuccess(call: ApiCall<ResponseBaseBean<ApplyFriendResult>>, data: ApplyFriendResult?) {
            view?.notifyFriendStatusChanged(targetId, action)
        }

        /** A refusal that names a page (data.jump_url) is the friend limit: it gets its own dialog. */
        override fun onError(call: ApiCall<ResponseBaseBean<ApplyFriendResult>>, result: ApiResult?) {
            val url = result?.data?.jump_url
            if (!url.isNullOrBlank()) {
                view?.showFriendLimitDialog(result.msg ?: result.errmsg, url)
            } else {
                ApiErrorHandler.handleApiError(AppState.context, result)
            }
        }

        override fun onException(call: ApiCall<ResponseBaseBean<ApplyFriendResult>>, t: Throwable) {
            ApiErrorHandler.showException(AppState.context, t)
        }
    }
}
