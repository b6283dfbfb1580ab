/*
 * Loads the invite friend list, cancels an intimacy relation and unbinds a friend, reporting
 * results through the view. `maxNum` holds the limit from the last successful list load and is
 * passed with both list and unbind notifications. Until a list load succeeds, the view receives
 * the default of 10 after an unbind. Cancelling a relation uses a named callback class that
 * reloads the list, as a refresh, only when a gift came with the request.
 */
package friend.apply

import network.ApiCall
import resources.StringIds
import contract.CloseFriendContract
import contract.InviteCloseFriendView
import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.friend.api.FriendApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.FriendListBean
import app.common2.AppState
import app.common2.ToastUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class InviteCloseFriendListPresenter(private var context: Context?, var view: InviteCloseFriendView?) : CloseFriendContract {

    /**
     * Limit taken from the last list response. It stays 10 until a load succeeds, and it becomes
     * null if the response has no max_num.
     */
    private var maxNum: Int? = 10

    override fun requestCloseFriend(targetId: String, action: String, type: String, intimacyType: String, withByeByeGift: Boolean) {
        // type and action are inserted without quotes, so each must already be a JSON value such as
        // a number.
        val data = "{\"target_id\":\"$targetId\", \"type\":$type," +
                "\"with_byebye_gift\":$withByeByeGift, \"action\":$action}"
        // The hand-built string is sent as a UTF-8 JSON body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)
        val api = NetworkManager.createService(FriendApi::class.java)
        // The callback keeps the gift flag and the intimacy type for its success message, and
        // keeps this presenter so it can reload the list.
        val callback = RemoveCloseFriendCallback(withByeByeGift, this, intimacyType)
        api.cancelIntimacyRelation(body).enqueue(callback)
    }

    /**
     * Handles the cancel-relation response. On success it logs, follows the
     * "/live/member/update_relation" route, then shows one of two formatted messages built with
     * intimacyType. Only the gift case refreshes the invite list. On error or exception the view
     * is not notified; only the shared handlers run.
     */
    class RemoveCloseFriendCallback(
        private val hasGift: Boolean,
        private val presenter: InviteCloseFriendListPresenter,
        private val intimacyType: String
    ) : ApiResponseCallback<Any>() {
        override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
            LogFacade.info("InviteCloseFriendListPresenter", "已申请解除上墙密友成功～")
            Router.route("/live/member/update_relation").navigate()
            if (hasGift) {
                presenter.loadInviteList(true)
                val content = LocaleManager.getFormattedString(StringIds.relationRemovedWithGift, intimacyType)
                ToastUtils.show(content)
            } else {
                val content = LocaleManager.getFormattedString(StringIds.relationRemoved, intimacyType)
                ToastUtils.show(content)
            }
        }

        override fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
            ApiErrorHandler.handleApiError(AppState.context, result)
        }

        override fun onException(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {
            ApiErrorHandler.showException(AppState.context, t)
        }
    }

    fun loadInviteList(refresh: Boolean) {
        val api = NetworkManager.createService(FriendApi::class.java).getFriends()
        api.enqueue(object : ApiResponseCallback<FriendListBean>() {
            override fun onSuccess(call: ApiCall<ResponseBaseBean<FriendListBean>>, data: FriendListBean?) {
                // Stored before notifying, so a later unbind passes the same limit the view got
                // with this list.
                maxNum = data?.max_num
                view?.notifyInviteList(true, refresh, data?.list, maxNum, data?.more_txt, data?.more_url)
            }

            override fun onException(call: ApiCall<ResponseBaseBean<FriendListBean>>, t: Throwable) {
                // The view gets a failure with a null list before the exception is shown. onError
                // follows the same order.
                view?.notifyInviteList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }

            override fun onError(call: ApiCall<ResponseBaseBean<FriendListBean>>, result: ApiResult?) {
                view?.notifyInviteList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }
        })
    }

    fun unbindFriend(friendId: String?) {
        // The service declares the body type nullable; the callback reads the same call.
        @Suppress("UNCHECKED_CAST")
        val api = NetworkManager.createService(FriendApi::class.java).unbindFriend(friendId) as ApiCall<ResponseBaseBean<Any>>
        api.enqueue(object : ApiResponseCallback<Any>() {
            override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
                // Echoes the caller's friendId together with the stored limit. Failures do not
                // reach the view.
                view?.notifyUnbindFriend(friendId, maxNum)
            }

            override fun onException(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {
                ApiErrorHandler.showException(AppState.context, t)
            }

            override fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppState.context, result)
            }
        })
    }

}
