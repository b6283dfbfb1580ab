/*
 * A horizontally scrolling strip of recently played game entries that hides itself when it is
 * given no games. Tapping an entry first logs an analytics click, then takes one of three paths:
 * game type 23 opens the voice match screen, entries that support matching open the match detail
 * page, and the rest ask the server for a player match, falling back to a room search before
 * routing into the live room. The tag passed to bindData is read by both the click analytics and
 * the match page route, so bindData should run before the user can tap anything.
 */
package com.com.velneto.game_entry.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.router2.Router
import com.com.velneto.game_entry.adapter.RecentGameAdapter
import com.com.velneto.game_entry.bean.MoreGames
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.GameRoomInfo
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.velneto.game.game_entry.databinding.ViewGameRecentPlayBinding
import game2.GameApi
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

class RecentGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    companion object {
        const val TAG = "RecentGameView"
    }

    /**
     * Maps a game type to the enter_type label sent to the live room. Types missing from the map
     * fall back to "quick_enter" in enterGameRoom.
     */
    private val mGameTypeMap: Map<Int, String> by lazy {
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
            10 to "fly_game"
        )
    }

    private var mAdapter: RecentGameAdapter? = null

    private var isMatching = false

    /**
     * Set by bindData and read on every click. It stays null until bindData has run.
     */
    private var sensorTag: String? = null

    private var binding: ViewGameRecentPlayBinding? = null

    init {
        // The binding is inflated with this view as its parent and attached to it, so the layout's
        // root views become children of this ConstraintLayout.
        binding = ViewGameRecentPlayBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * Builds the live room parameters from the entry and an optional room result, then routes to
     * "/friend/live". A null room result leaves room_id null, so the live screen gets no room to
     * join.
     */
    private fun enterGameRoom(
        bean: TopEnterBean,
        gt: Int,
        findGameRoomResult: FindGameRoomResult?,
        gameId: Long?
    ) {
        val builder = Router.route("/friend/live")
        val liveParams = LiveParamsBean()
        liveParams.room_id = findGameRoomResult?.room?.id
        liveParams.n_type = 1
        liveParams.come_from = "casual_game"
        // For example, gt 5 gives "wolf_icon", while gt 8 has no entry and gives "quick_enter".
        liveParams.enter_type = mGameTypeMap[gt] ?: "quick_enter"
        // The sud game id is passed only for entries whose source is 0. The game info bean below
        // always takes bean.sud_game_id as a string.
        if (bean.source == 0) {
            liveParams.sudGameId = gameId
        }
        liveParams.gameTy = gt.toLong()
        val gameInfoBean = GameInfoBean()
        gameInfoBean.gameId = bean.sud_game_id?.toString()
        gameInfoBean.gameType = TopEnterBean.toSourceCode(bean.source)
        gameInfoBean.mesh_info = bean.meshInfo
        gameInfoBean.gameInfo = bean.gameInfo
        liveParams.h5GameBean = gameInfoBean
        builder.addParameter("live_params", liveParams).build()
    }

    /**
     * Sends two app_click events with different titles through the same analytics plugin, then
     * opens voice matching tagged with "game_find_cp".
     */
    private fun findCp() {
        val tracker = AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
        tracker?.handleEvent(
            BaseEvent("app_click")
                .put("\$title", "cydanix_tab_new")
                .put("\$element_content", "find_cp")
        )

        val analytics = AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)
        analytics?.handleEvent(
            BaseEvent("app_click")
                .put("\$title", "public_tab")
                .put("\$element_content", "ActivityTryst2CP")
        )

        Router.route("/start/voice/match")
            .addParameter("event_source", "game_find_cp")
            .build()
    }

    /**
     * 点击游戏入口
     */
    private fun findGameRoom(
        bean: TopEnterBean,
        gameType: Int,
        sugGameId: Long?
    ) {
        // On success, the live room opens only when the server returns a non-null, non-zero
        // room_id. Otherwise the tap leads nowhere, though isMatching is still set to true.
        NetworkManager.createService(GameApi::class.java).matchGamePlayer(gameType.toLong(), 0, 0).request {
            onSuccess { _, result ->
                if (result?.room_id != null && result.room_id != 0) {
                    val findResult = FindGameRoomResult()
                    findResult.room = GameRoomInfo()
                    findResult.room?.id = result.room_id
                    enterGameRoom(bean, gameType, findResult, sugGameId)
                }
                isMatching = true
            }
            onError { _, apiResult ->
                // code 2: no match, fall back to searching for a room
                if (apiResult != null && apiResult.code == 2) {
                    // Every outcome of this room search routes into the live room. When no room id
                    // comes back, enterGameRoom gets a null result. Error codes other than 2 skip
                    // this search and do not navigate.
                    NetworkManager.createService(GameApi::class.java).findGameRoom(gameType, true).request {
                        onSuccess { _, result ->
                            if (result?.room?.id != null) {
                                enterGameRoom(bean, gameType, result, sugGameId)
                            } else {
                                enterGameRoom(bean, gameType, null, sugGameId)
                            }
                            isMatching = false
                        }
                        onError { _, _ ->
                            enterGameRoom(bean, gameType, null, sugGameId)
                            isMatching = false
                        }
                        onFailure { _, _ ->
                            enterGameRoom(bean, gameType, null, sugGameId)
                            isMatching = false
                        }
                    }
                }
            }
            // A transport failure of the match request only clears the flag and shows no screen.
            onFailure { _, _ ->
                isMatching = false
            }
        }
    }

    private fun initView() {
        val context = getContext() ?: return
        binding?.let { binding ->
            val adapter = RecentGameAdapter()
            mAdapter = adapter
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recentList.layoutManager = manager
            binding.recentList.adapter = adapter
            // The click is logged before any branch, so game type 23 taps are recorded too. The
            // early return keeps them out of the match logic.
            adapter.setOnItemClick { bean ->
                sensorGameItemClick(bean)
                if (bean.game_ty == 23) {
                    findCp()
                    return@setOnItemClick
                }
                if (bean.support_game_match) {
                    // from_sensor_tag is TAG joined to sensorTag. "GameListFragment" gives
                    // "RecentGameViewGameListFragment", and a null tag gives "RecentGameViewnull".
                    Router.route("/gm/match/detail")
                        .addParameter("game_ty", bean.game_ty)
                        .addParameter("bg_color", bean.match_page_color)
                        .addParameter("game_name", bean.nickname)
                        .addParameter("from_sensor_tag", TAG + sensorTag)
                        .build()
                } else {
                    findGameRoom(bean, bean.game_ty, bean.sud_game_id)
                }
            }
        }
    }

    /**
     * 游戏点击事件埋点
     */
    private fun sensorGameItemClick(bean: TopEnterBean) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "alrivio")
        // MoreGames entries are reported as -200 instead of their game type.
        if (bean is MoreGames) {
            event.put("element_content", -200)
        } else {
            event.put("element_content", bean.game_ty)
        }
        event.put("mutual_click_is_success", true)
        // Tags other than these two leave mutual_object_id unset.
        if (sensorTag == "GameListFragment") {
            event.put("mutual_object_id", "moregame_played")
        } else if (sensorTag == "DiscoverAdapter") {
            event.put("mutual_object_id", "alrivio_played")
        }
        AnalyticsSdk.findPlugin(ModuleLifecycle::class.java)?.handleEvent(event)
    }

    /**
     * The tag is stored even when the list is empty. A null or empty list hides the view without
     * touching the adapter, so it keeps its previous items until a non-empty list arrives.
     */
    fun bindData(allGames: List<TopEnterBean>?, sensorTag: String) {
        this.sensorTag = sensorTag
        if (!allGames.isNullOrEmpty()) {
            mAdapter?.updateRecentGames(allGames)
            ViewUtils.show(this)
            return
        }
        ViewUtils.hide(this)
    }
}
