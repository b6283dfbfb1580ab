/*
 * Loads follow, fan and mutual lists by page number and sends follow requests. The three loaders
 * differ only in endpoint and all report through `notifyFollowList`. The instance registers with
 * the event bus when built, and `unregisterEventBus` ends that registration. `followFriend` never
 * updates the view directly. Its success posts a `FollowChangeEvent`, which every registered
 * subscriber receives, this one included. The subscriber then forwards it to the view on the main
 * thread, so follow changes posted elsewhere also reach this view.
 */
package friend.apply

import network.ApiCall
import resources.StringIds
import contract.FollowFriendView
import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.event.EventBusHelper
import app.follow.FollowChangeEvent
import app.friend.api.FriendApi
import app.locale2.LocaleManager
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.FriendFollowList
import app.common2.AppState
import app.common2.ToastUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import text.StringUtils2

class InviteFollowFriendListPresenter(private var context: Context?, var view: FollowFriendView?) {

    private val logTag = "InviteFollowFriendListPresenter"

    init {
        // Registering in init subscribes every instance as soon as it is created. Each instance
        // needs a matching unregisterEventBus call.
        EventBusHelper.register2(this)
    }

    /**
     * The page comes from the caller; this presenter keeps no paging state. Failure passes a null
     * list with the same refresh flag.
     */
    fun loadFollowList(refresh: Boolean, pageNumber: Int) {
        val api = NetworkManager.createService(FriendApi::class.java).followList(pageNumber)
        api.enqueue(object : ApiResponseCallback<FriendFollowList>() {
            override fun onError(call: ApiCall<ResponseBaseBean<FriendFollowList>>, result: ApiResult?) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onSuccess(call: ApiCall<ResponseBaseBean<FriendFollowList>>, data: FriendFollowList?) {
                // toMutableList hands the view a mutable list; the view gets null when the data or
                // its list is null.
                view?.notifyFollowList(true, refresh, data?.list?.toMutableList())
            }

            override fun onException(call: ApiCall<ResponseBaseBean<FriendFollowList>>, t: Throwable) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }

    /**
     * Same flow as loadFollowList against the followed-list endpoint, reported through the same
     * view method.
     */
    fun loadFanList(refresh: Boolean, pageNumber: Int) {
        val api = NetworkManager.createService(FriendApi::class.java).followedList(pageNumber)
        api.enqueue(object : ApiResponseCallback<FriendFollowList>() {
            override fun onError(call: ApiCall<ResponseBaseBean<FriendFollowList>>, result: ApiResult?) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onSuccess(call: ApiCall<ResponseBaseBean<FriendFollowList>>, data: FriendFollowList?) {
                view?.notifyFollowList(true, refresh, data?.list?.toMutableList())
            }

            override fun onException(call: ApiCall<ResponseBaseBean<FriendFollowList>>, t: Throwable) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }

    /**
     * Same flow against the mutual-list endpoint.
     */
    fun loadFriendList(refresh: Boolean, pageNumber: Int) {
        val api = NetworkManager.createService(FriendApi::class.java).mutualList(pageNumber)
        api.enqueue(object : ApiResponseCallback<FriendFollowList>() {
            override fun onError(call: ApiCall<ResponseBaseBean<FriendFollowList>>, result: ApiResult?) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onSuccess(call: ApiCall<ResponseBaseBean<FriendFollowList>>, data: FriendFollowList?) {
                view?.notifyFollowList(true, refresh, data?.list?.toMutableList())
            }

            override fun onException(call: ApiCall<ResponseBaseBean<FriendFollowList>>, t: Throwable) {
                view?.notifyFollowList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }

    fun unregisterEventBus() {
        // After this the bus no longer delivers follow events here, so the view stops receiving
        // follow changes.
        EventBusHelper.unregister2(this)
    }

    fun followFriend(targetId: String?, type: String?) {
        // A null or blank id shows a toast and sends no request.
        if (targetId == null || StringUtils2.isBlank(targetId)) {
            ToastUtils.show(LocaleManager.getString(StringIds.emptyTargetId))
            return
        }
        // type is inserted without quotes, so it must already be a JSON value. A null type becomes
        // the literal null, giving "type":null.
        val data = "{\"target_id\":\"$targetId\", \"type\":$type}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)
        val api = NetworkManager.createService(FriendApi::class.java)
        api.follow(body).enqueue(FollowStateCallback(targetId, type))
    }

    /**
     * Ignores the Int the server returns. On success it posts the id and type as an event instead
     * of touching the view, so every subscriber sees the change. Failures are only reported
     * through the shared handlers.
     */
    private class FollowStateCallback(
        private val targetId: String,
        private val type: String?
    ) : ApiResponseCallback<Int>() {
        override fun onSuccess(call: ApiCall<ResponseBaseBean<Int>>, data: Int?) {
            EventBusHelper.post2(FollowChangeEvent(targetId, type))
        }

        override fun onError(call: ApiCall<ResponseBaseBean<Int>>, result: ApiResult?) {
            ApiErrorHandler.handleApiError(AppState.context, result)
        }

        override fun onException(call: ApiCall<ResponseBaseBean<Int>>, t: Throwable) {
            ApiErrorHandler.showException(AppState.context, t)
        }
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it. A null event
     * passes null id and type to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateChanged(event: FollowChangeEvent?) {
        view?.notifyOpFollowFriend(event?.targetId, event?.type)
    }
}
