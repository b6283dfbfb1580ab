/*
 * Route handlers that read "room_id" (and, for the ranking page, "rank_name") from a Route2 and
 * then start a network request, open a ranking page or show a dialog. The two handlers that return
 * a CallbackSlot hand it back as soon as the request is enqueued or the dialog is shown, and call
 * dispatch on it later from the request or dialog callbacks. saveRankConfig returns nothing and
 * acts only through Router navigation once the "rank_cfg" config arrives.
 */
package app.rank

import android.os.Bundle
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.common2.AppState
import app.config2.ConfigManager
import app.navigation2.NavigationManager
import app.rankapi.RankApi
import app.route.Route2
import app.router2.Router
import app.text.isNullish
import com.fennevik.rank_list.bean.RankListRoomTransactionBean
import com.fennevik.rank_list.dialog.RankListRoomTransactionFlowDialog
import com.alrivio.core.common.api.enqueueApi

object RankListRoutes {

    //暂时无需要初始化的时机
    fun init() {}

    //获取截止当前 room 的所有交易流水
    fun fetchRoomTransactions(requireRoute: Route2): CallbackSlot<RankListRoomTransactionBean?> {
        // 构建 out 回调
        val responseHandler = CallbackSlot<RankListRoomTransactionBean?>()

        // 从 requireRoute 里获取参数
        val roomId = requireRoute.getString("room_id")

        // 发起网络请求
        // call create
        NetworkManager.createService(
            RankApi::class.java
        ).getRoomTransactions(roomId, 1, 6, 1, true)
            .enqueueApi {
                // The response data is passed on as it is, so the slot can receive null even on
                // success.
                onSuccess = { _, data ->
                    // 请求成功，out回调执行
                    responseHandler.dispatch(data)
                }
                // Failure and error both dispatch null, so a caller cannot tell them apart from an
                // empty success.
                onFailure = { _, _ ->
                    // 请求失败，out回调执行
                    responseHandler.dispatch(null)
                }
                onError = { _, _ ->
                    // 请求出错，out回调执行
                    responseHandler.dispatch(null)
                }
            }
        // return out-callback
        return responseHandler
    }

    // 根据配置选择打开原生榜单或 h5 榜单
    fun saveRankConfig(requireRoute: Route2): Unit {
        val rankName = requireRoute.getString("rank_name")
        val roomId = requireRoute.getString("room_id")
        // The choice is made only inside this callback; a null config or a missing flag leads to
        // the web page.
        ConfigManager.fetchConfig("rank_cfg") { config ->
            if (config?.rank_cfg?.showNativeRank == true) {
                //使用原生榜单
                Router
                    .route("/rank/list/main/native")
                    .addParameter("rank_name", rankName)
                    .addParameter("room_id", roomId)
                    .build()
            } else {
                //使用h5榜单
                var url: String? = config?.rank_cfg?.h5RankPageUrl
                // With no configured URL, AppState.isTestEnv() picks the test or production
                // default page.
                if (url.isNullish) {
                    url = if (AppState.isTestEnv()) {
                        "https://h5-test.rankpage.example/webview/page/social/view/ranking/index.html?showTopBar=0"
                    } else {
                        "https://h5.rankpage.example/webview/page/social/view/ranking/index.html?showTopBar=0"
                    }
                }
                // Picks the query separator; both default URLs already contain "?", so "&" is
                // appended.
                url = if (url?.contains("?") == true) {
                    url + "&"
                } else {
                    url + "?"
                }
                // For example, rankName "week" and roomId "42" append
                // "rank_name=week&room_id=42&tab_name=week", and the rank name is sent twice.
                url += ("rank_name=$rankName" + "&room_id=$roomId&tab_name=$rankName")
                Router.route("/webview")
                    .addParameter("url", url)
                    .build()
            }
        }
    }

    // 打开交易流的房间的弹框
    fun openTransactionDialog(requireRoute: Route2): CallbackSlot<RankListRoomTransactionBean?> {
        val roomId = requireRoute.getString("room_id")
        val flowDialog = RankListRoomTransactionFlowDialog()
        val bundle = Bundle()
        bundle.putString("room_id", roomId)
        // The dialog reads the room id from its arguments Bundle rather than from the route.
        flowDialog.arguments = bundle
        val callback = CallbackSlot<RankListRoomTransactionBean?>()
        // Every data update the dialog reports is dispatched to the returned slot, not only the
        // first.
        flowDialog.setDataUpdateListener { data -> callback.dispatch(data) }
        NavigationManager.showDialog(flowDialog)
        return callback
    }
}
