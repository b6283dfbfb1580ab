/*
 * Opens the recommended monopoly room for the farm task unless the user is already in a room. The
 * current room id comes from a router lookup. The recommendation is fetched on a main-thread
 * coroutine, and the live page is opened through the router with a LiveParamsBean carrying the
 * room id and fixed source tags.
 */
package monopoly

import app.monopoly.MonopolyApi
import app.auth5.AuthStrings
import app.client.NetworkManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.logging.MonopolyLogger
import app.route.Route2
import app.router2.Router
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.LiveParamsBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MonopolyModule {

    // 已在房间内时提示；否则拉取推荐的大富翁房间并进入
    fun joinRoomOpenMonopoly(route: Route2) {
        // A null or non-Int result counts as 0, meaning not in a room: 12 shows the toast, while
        // null goes on to fetch.
        val roomId =
            (Router.navigate2("/get/room_id") as? Int) ?: 0
        if (roomId > 0) {
            ToastUtils.showTextToast(LocaleManager.getString2(AuthStrings.inRoomHint))
        } else {
            MainScope().launch {
                val roomId = try {
                    NetworkManager.createService(MonopolyApi::class.java)
                        .getFamilyMonopolyFarmRecomm()
                } catch (e: Throwable) {
                    // A failed request is handled here and ends the coroutine, so no navigation is
                    // attempted.
                    return@launch e.handleError()
                }
                try {
                    // A null recommendation skips navigation without any message.
                    roomId?.let {
                        MonopolyLogger.d("MonopolyMatchBean , joinRoomOpenMonopoly-> isClick:${roomId.roomId}", withPreTag = true)
                        val bean = LiveParamsBean().also {
                            it.room_id = roomId.roomId
                            it.come_from = "farm_task"
                            it.enter_type = "open_monopoly"
                            it.n_type = 1
                        }
                        Router.route("/friend/live")
                            .addParameter("live_params", bean)
                            .build()
                    }

                } catch (e: Throwable) {
                    e.handleError()
                }

            }

        }

    }
}
