/*
 * Loads a paged moment feed from the friend API using the list type "close_friend", and sends like
 * requests for single moments. Results go to the view, which each callback checks for null, so
 * clearing `view` stops further updates. The only state is `page`. A refresh resets it to 1, and
 * each successful response that carries moments advances it, so the next `loadCloseFriends` call
 * asks for the following page.
 */
package friend.apply

import network.ApiCall
import resources.StringIds
import contract.MomentView
import android.content.Context
import app.client.NetworkManager
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.friend.api.FriendApi
import app.locale2.LocaleManager
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.RecommendMoment
import app.common2.AppState
import app.common2.ToastUtils

class CloseFriendPresenter(private var context: Context?, var view: MomentView?) {

    /**
     * Page number sent with the next list request. It starts at 1, a refresh resets it, and it
     * grows only after a page that contains moments.
     */
    private var page = 1

    fun loadCloseFriends(refresh: Boolean, lastMoment: Moment?) {
        if (refresh) {
            page = 1
        }

        // Cursor for the request. It is "0" on the first page or when no last moment is given;
        // otherwise it is that moment's id. Example: with refresh true, page becomes 1, so
        // lastTime is "0" even if lastMoment is set. After a first page with moments, page is 2
        // and lastMoment's id is sent.
        val lastTime = if (page == 1 || lastMoment == null) "0" else lastMoment.moment_id

        val api = NetworkManager.createService(FriendApi::class.java).listMoments("close_friend", lastTime, "0", page)
        api.enqueue(object : ApiResponseCallback<RecommendMoment>() {
            override fun onError(call: ApiCall<ResponseBaseBean<RecommendMoment>>, result: ApiResult?) {
                // The failure goes to the view with no data, carrying the same refresh flag. Page
                // is left unchanged, so a retry asks for the same page again.
                ApiErrorHandler.handleApiError(AppState.context, result)
                if (null != view) {
                    view!!.notifyMomentsChanged(false, refresh, null)
                }
            }

            override fun onSuccess(call: ApiCall<ResponseBaseBean<RecommendMoment>>, data: RecommendMoment?) {
                if (null != view) {
                    // The view is told about the result before the page counter moves. An empty or
                    // null list still counts as success for the view.
                    view!!.notifyMomentsChanged(true, refresh, data)
                }
                // Move to the next page only when this page returned moments
                if (!data?.moment_list.isNullOrEmpty()) {
                    page++
                }
            }

            override fun onException(call: ApiCall<ResponseBaseBean<RecommendMoment>>, t: Throwable) {
                // The message is built from the throwable, with the localized default error as
                // fallback. A toast is shown only for a non-empty message, but the view is told of
                // the failure in every case.
                val toastMsg = ApiErrorHandler.buildMessage(AppState.context, t, LocaleManager.getString(StringIds.defaultError))
                if (!toastMsg.isNullOrEmpty()) {
                    ToastUtils.show(toastMsg!!)
                }

                if (view != null) {
                    view!!.notifyMomentsChanged(false, refresh, null)
                }
            }
        })
    }

    fun praiseMoment(moment: Moment?) {
        // A null moment sends a null id. The action is "like" with an empty third argument.
        // Failures are only reported to the user; the view hears only of success, and receives the
        // moment the server returns.
        val api = NetworkManager.createService(FriendApi::class.java).likeMoment(moment?.moment_id, "like", "")
        api?.enqueue(object : ApiResponseCallback<Moment>() {
            override fun onError(call: ApiCall<ResponseBaseBean<Moment>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppState.context, result)
            }

            override fun onSuccess(call: ApiCall<ResponseBaseBean<Moment>>, data: Moment?) {
                if (view != null) {
                    view!!.onMomentPraised(data)
                }
            }

            override fun onException(call: ApiCall<ResponseBaseBean<Moment>>, t: Throwable) {
                val toastMsg = ApiErrorHandler.buildMessage(AppState.context, t, LocaleManager.getString(StringIds.defaultError))
                if (!toastMsg.isNullOrEmpty()) {
                    ToastUtils.show(toastMsg!!)
                }
            }
        })
    }

}
