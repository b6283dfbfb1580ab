/*
 * Turns a tapped game entry into navigation, and for direct play runs a server match first and
 * then opens a live room. handleEntryClick is the entry point: it logs a click event, then opens
 * the voice-match flow, the game list or a match-detail page, or calls startMatch. startMatch asks
 * GameApi for a match and, on error code 2, falls back to findGameRoom. Every path that opens a
 * room ends in enterGameRoom, which packs the entry into a LiveParamsBean for the live route. The
 * matching flag is set when startMatch begins and cleared by its success, failure and fallback
 * callbacks.
 */
package app.gameentry2

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.router2.Router
import com.com.velneto.game_entry.bean.MoreGames
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.GameRoomInfo
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.live.LiveParamsBean
import format.DataFormat
import game2.GameApi
import statistics.BaseEvent

class GameEntryHandler {

    /**
     * Maps a game type id, as Int, to the enter_type tag sent with the live route. It is built on
     * first use, and ids not listed here, such as 8, get no entry.
     */
    private val iconMap by lazy {
        mapOf(
            -4 to "wangzhe_icon",
            -3 to "peace_icon",
            -2 to "listen_icon",
            -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game",
        )
    }

    private var matching = false


    fun enterGameRoom(
        entry: TopEnterBean,
        gameRoom: FindGameRoomResult?
    ) {

        // Source 1 takes the id from meshInfo.gameId, or 0 when meshInfo or gameId is null; any
        // other source uses game_ty. startMatch repeats this rule, so the match request and the
        // room use the same id.
        val gameType = if (entry.source == 1) {
            entry.meshInfo?.gameId ?: 0L
        } else {
            entry.game_ty.toLong()
        }
        Router.route("/friend/live").addParameter(
            "live_params", LiveParamsBean().apply {
                // room_id stays null when no room is passed in, as in the fallback paths of
                // startMatch.
                room_id = gameRoom?.room?.id
                n_type = 1

                // Only rooms of type 50001 set come_from; for others it keeps the bean's default.
                if (gameRoom?.room?.room_type == 50001) {
                    come_from = "entry_rec"
                }

                // Example: gameType 5 gives "wolf_icon"; gameType 8 finds no entry, so enter_type
                // becomes "quick_enter".
                val iconType = iconMap.get(gameType.toInt())
                enter_type = iconType ?: "quick_enter"
                // sudGameId is set only for source 0, but h5GameBean below carries sud_game_id for
                // every source, as a string or as null.
                if (entry.source == 0) {
                    sudGameId = entry.sud_game_id
                }
                this.gameTy = gameType
                h5GameBean = GameInfoBean().apply {
                    gameId = if (entry.sud_game_id == null) {
                        null
                    } else {
                        entry.sud_game_id.toString()
                    }
                    this.gameType = TopEnterBean.toSourceCode(
                        entry.source
                    )
                    mesh_info = entry.meshInfo
                    gameInfo = entry.gameInfo
                }
            }
        ).build()
    }

    private fun trackFindCpClick() {
        // Each event looks up the analytics plugin on its own; if none is found the events are
        // skipped, but the voice-match route still opens.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(
            BaseEvent("app_click").put(
                "\$title",
                "cydanix_tab_new"
            ).put("\$element_content", "find_cp")
        )
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
            ?.handleEvent(
                BaseEvent("app_click").put(
                    "\$title",
                    "public_tab"
                )
                    .put("\$element_content", "ActivityTryst2CP")
            )
        Router.route("/start/voice/match").addParameter(
            "event_source",
            "game_find_cp"
        ).build()
    }

    private fun openMatchDetail(
        topEnterBean: TopEnterBean
    ) {
        // support_game_match chooses between the detail page, which receives game_ty, colour, name
        // and a caller tag, and an immediate match request.
        if (topEnterBean.support_game_match) {
            Router.route("/gm/match/detail")
                .addParameter(
                    "game_ty",
                    topEnterBean.game_ty
                )
                .addParameter("bg_color", topEnterBean.match_page_color)
                .addParameter("game_name", topEnterBean.nickname)
                .addParameter(
                    "from_sensor_tag",
                    "NewCydanixTabFragment"
                ).build()
        } else {
            startMatch(
                topEnterBean
            )
        }
    }

    private fun startMatch(topEnterBean: TopEnterBean) {
        matching = true
        val gameType = if (topEnterBean.source == 1) {
            topEnterBean.meshInfo?.gameId ?: 0L
        } else {
            topEnterBean.game_ty.toLong()
        }
        NetworkManager.createService(GameApi::class.java)
            .matchGamePlayer(
                game_ty = gameType,
                cancel = 0,
                page = 0
            ).enqueueApi {
                onSuccess { call, result ->
                    if (result?.room_id != null && result.room_id != 0) {
                        // Wrapping the id in a FindGameRoomResult lets enterGameRoom handle a
                        // matched room the same way as a found one.
                        val findGameRoomResult = FindGameRoomResult()
                        findGameRoomResult.room = GameRoomInfo().apply {
                            id = result?.room_id
                        }
                        enterGameRoom(topEnterBean, findGameRoomResult)
                    }
                    matching = false
                }

                onError { call, result ->
                    // 匹配返回 code == 2 时改为查找游戏房间
                    if (result != null && result.code == 2) {
                        // Source 1 asks findGameRoom for a new room. An error with any other code
                        // leads to no navigation.
                        val findNew = topEnterBean.source == 1

                        NetworkManager.createService(GameApi::class.java)
                            .findGameRoom(
                                gameType.toInt(),
                                true,
                                findNew
                            ).enqueueApi {
                                onSuccess { call, findGameRoomResult ->
                                    if (findGameRoomResult?.room?.id != null) {
                                        enterGameRoom(topEnterBean, findGameRoomResult)
                                    } else {
                                        enterGameRoom(topEnterBean, null)
                                    }
                                    matching = false
                                }

                                // API errors and transport failures of the fallback lookup also
                                // open the live route without a room.
                                onError { apiCall, apiError ->
                                    enterGameRoom(topEnterBean, null)
                                    matching = false
                                }

                                onFailure { failCall, failTrace ->
                                    enterGameRoom(topEnterBean, null)
                                    matching = false
                                }
                            }
                    }
                }

                // A transport failure of the first request only clears matching; nothing opens.
                onFailure { call, throwable ->
                    matching = false
                }
            }
    }

    private fun trackEntryClick(topEnterBean: TopEnterBean) {
        val baseEvent = BaseEvent("alrivio_mutual_click").also {
            it.put("title", "alrivio")
            // MoreGames reports -200 as element_content instead of its game_ty, and
            // mutual_click_is_success is always true.
            if (topEnterBean is MoreGames) {
                it.put("element_content", -200)
            } else {
                it.put("element_content", topEnterBean.game_ty)
            }
            it.put("mutual_click_is_success", true)
            it.put("mutual_object_id", "alrivio")
        }
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(baseEvent)
    }

    fun handleEntryClick(topEnterBean: TopEnterBean?) {
        // A null entry is ignored: no event is sent and nothing opens.
        if (topEnterBean != null) {
            trackEntryClick(topEnterBean)
            // The game_ty check runs before the MoreGames check, so a MoreGames entry with game_ty
            // 23 goes to voice match, not to the game list.
            if (topEnterBean.game_ty == 23) {
                trackFindCpClick()
            } else {
                if (topEnterBean is MoreGames) {
                    // Both game lists are passed as JSON-formatted route parameters.
                    Router.route("/game/list")
                        .addParameter(
                            "game_list",
                            topEnterBean.gameEntryList,
                            DataFormat.JSON
                        ).addParameter("recent_game_list", topEnterBean.gameHistoryList, DataFormat.JSON)
                        .build()
                } else {
                    openMatchDetail(topEnterBean)
                }
            }
        }
    }


}
