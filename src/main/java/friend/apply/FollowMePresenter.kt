/*
 * Loads the members who follow the current member, one page at a time, and follows or unfollows a
 * given member. Both calls run asynchronously through FriendApi, and their callbacks report only
 * to the nullable [view] field. Setting [view] to null stops any later result from reaching a
 * screen. Errors go to ApiErrorHandler with AppState.context rather than the constructor's
 * context.
 */
package friend.apply

import network.ApiCall
import contract.FollowListView
import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.friend.api.FriendApi
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.friend.bean.FollowMeBean
import app.common2.AppState
import okhttp3.MediaType
import okhttp3.RequestBody

/** The members who follow the current member (by page), and following them back or not. */
class FollowMePresenter(private var context: Context?, var view: FollowListView?) {

    /**
     * [pageNum] goes to the server as is, and [refresh] comes back unchanged in every callback so
     * that the view can tell a reload from a further page.
     */
    fun loadFollowMeList(refresh: Boolean, pageNum: Int) {
        val api = NetworkManager.createService(FriendApi::class.java).followMeList(pageNum)
        api.enqueue(object : ApiResponseCallback<List<FollowMeBean>?>() {
            override fun onSuccess(call: ApiCall<ResponseBaseBean<List<FollowMeBean>?>>, data: List<FollowMeBean>?) {
                // toMutableList hands the view a new list it can change. A null page is passed on
                // as null, still flagged as success.
                view?.notifyApplyList(true, refresh, data?.toMutableList())
            }

            override fun onError(call: ApiCall<ResponseBaseBean<List<FollowMeBean>?>>, result: ApiResult?) {
                // The view is told first, with no data, so it can end its loading state before the
                // error shows.
                view?.notifyApplyList(false, refresh, null)
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onException(call: ApiCall<ResponseBaseBean<List<FollowMeBean>?>>, t: Throwable) {
                view?.notifyApplyList(false, refresh, null)
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }

    /** Sets the follow of [targetId] (type 1 follows, 2 unfollows), as the follow lists do. */
    fun updateFollow(targetId: String?, type: Int) {
        // A null or blank id returns at once. No request is made and the view hears nothing.
        if (targetId.isNullOrBlank()) return
        // For example, targetId "42" with type 1 gives {"target_id":"42", "type":1}.
        val data = "{\"target_id\":\"$targetId\", \"type\":$type}"
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data)
        NetworkManager.createService(FriendApi::class.java).follow(body)
            .enqueue(object : ApiResponseCallback<Int>() {
                override fun onSuccess(call: ApiCall<ResponseBaseBean<Int>>, data: Int?) {
                    // The view gets back the same id and type it asked for, so it can update that
                    // row without reloading the list.
                    view?.notifyFollowStatusChanged(targetId, type)
                }

                // On failure only the error handler reacts, and the view keeps its current follow
                // state.
                override fun onError(call: ApiCall<ResponseBaseBean<Int>>, result: ApiResult?) {
                    ApiErrorHandler.handleApiError(AppState.context, result)
                }

                override fun onException(call: ApiCall<ResponseBaseBean<Int>>, t: Throwable) {
                    ApiErrorHandler.showException(AppState.context, t)
                }
            })
    }
}
