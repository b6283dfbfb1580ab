/*
 * Shows a two-column grid of game entries taken from mGameList. Tapping an entry reports an
 * analytics click and routes to a match page with that entry. The fragment implements
 * GameEntryCallback and hands itself to a DiscoverPresenter created in onCreate. Most callbacks do
 * nothing. enterGameRoom turns a found room into LiveParamsBean and opens the live room, with the
 * enter type looked up in mGameTypeMap. The view tree is inflated once and reused when the view is
 * recreated.
 */
package com.velneto.discover

import analytics.AnalyticsApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics3.AnalyticsSdk
import app.discover.DiscoverPresenter
import app.gameentry.GameEntryCallback
import app.router2.Router
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import res.R
import com.com.velneto.discover.databinding.FragmentGameListBinding
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.com.velneto.game_entry.bean.MoreGames
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.alrivio.feature.moment.common.bean.Moment
import com.velneto.discover.adapter.DiscoverGameListAdapter
import com.velneto.discover.bean.DiscoverBannerBean
import com.velneto.discover.bean.DiscoverOnlineAnchorBean
import com.velneto.discover.bean.RankListBean
import statistics.BaseEvent

class GameListFragment : BaseNewImmersiveFragment(), GameEntryCallback {

    companion object {
        const val TAG = "GameListFragment"
    }


    private var listAdapter: DiscoverGameListAdapter? = null

    private var mBinding: FragmentGameListBinding? = null

    var mRecentGameList: List<TopEnterBean>? = ArrayList()
    /**
     * Read only inside initView, where null becomes an empty list; assignments made after the view
     * is set up do not reach the adapter.
     */
    var mGameList: List<TopEnterBean>? = ArrayList()

    // Game type -> enter_type reported when entering a room
    private val mGameTypeMap: Map<Int, String> by lazy {
        // For example, game_ty 5 gives "wolf_icon", while a type with no key, such as 8, makes
        // enterGameRoom fall back to "quick_enter".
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On the first call the binding is inflated; on later calls, such as returning from
        // another page, the existing tree is returned and onBackFromOtherPage runs instead.
        if (mBinding == null) {
            mBinding = FragmentGameListBinding.inflate(inflater, container, false)
        } else {
            onBackFromOtherPage()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun onBackFromOtherPage() {}

    private fun findCp() {
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        // Two app_click events with different titles are sent before routing to voice match tagged
        // with event_source "game_find_cp"; each send is skipped if no AnalyticsApi plugin is
        // found.
        analyticsApi?.handleEvent(BaseEvent("app_click").put("\$title", "cydanix_tab_new").put("\$element_content", "find_cp"))

        val anapi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        anapi?.handleEvent(BaseEvent("app_click").put("\$title", "public_tab").put("\$element_content", "ActivityTryst2CP"))
        Router.route("/start/voice/match").addParameter("event_source", "game_find_cp").build()
    }

    /**
     * The callback's data methods have empty bodies, so the grid's contents come only from
     * mGameList.
     */
    override fun onGameLoaded(data: DiscoverGameBean?) {
        // no op.
    }

    override fun showDiscoverMomentList(success: Boolean, isRefresh: Boolean, list: List<Moment>?, pageIndex: Int?) {
        // no op.
    }

    fun onBannerLoaded(banner: DiscoverBannerBean) {
        // no op.
    }

    fun onlineAnchorListLoaded(dataList: List<DiscoverOnlineAnchorBean>?, hasNext: Boolean) {
        // no op.
    }

    fun onlineAnchorListLoadMore(dataList: List<DiscoverOnlineAnchorBean>?, pageCount: Int, hasNext: Boolean) {
        // no op.
    }

    fun onLiveRoomListLoaded(dataList: List<DiscoverLiveRoomBean>?) {}

    private var presenter: DiscoverPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The presenter receives this fragment, which implements GameEntryCallback, and is built
        // once per fragment instance rather than per view.
        presenter = DiscoverPresenter(this)
    }

    private fun initView() {
        // Returns without setting anything up if the fragment is not attached.
        val context = context ?: return

        mBinding?.run {

            titleBar.setMiddleTitle(LocaleManager.getString2(R.string.game_list_title))
            titleBar.leftImg.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigationManager.popToRoot()
                }
            })
            titleBar.setBottomDivideWithVisibility(View.GONE)
            titleBar.applyTopInsetMargin()


            // Two spans with the default vertical orientation.
            val manager = GridLayoutManager(context, 2)
            list.layoutManager = manager
            listAdapter = DiscoverGameListAdapter(context)
            list.adapter = listAdapter

            // 填充数据
            val gameList = ArrayList<TopEnterBean>()
            // The entries are copied into a new list, so the adapter does not hold the mGameList
            // reference itself.
            gameList.addAll(mGameList ?: emptyList())
            listAdapter?.setItems(gameList)

            // The click is reported before routing, and the whole entry is passed on as
            // top_enter_item.
            listAdapter?.setItemClickListener { gameEntry ->
                sensorGameItemClick(gameEntry)
                Router.route("/echo/game/enter_top_game_match")
                    .addParameter("top_enter_item", gameEntry)
                    .build()
            }

            // The recent-games section is always hidden here.
            ViewUtils.hide(recentGame)

        }

    }

    private fun sensorGameItemClick(bean: TopEnterBean) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "alrivio")
        // MoreGames entries report -200 instead of a game type; an ordinary entry with game_ty 5
        // reports 5. The success flag is always true.
        if (bean is MoreGames) {
            event.put("element_content", -200)
        } else {
            event.put("element_content", bean.game_ty)
        }
        event.put("mutual_click_is_success", true)
        event.put("mutual_object_id", "moregame")
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(event)
    }

    fun showRankView(rankListBean: RankListBean) {
        // no op.
    }


    override fun enterGameRoom(gameEntry: TopEnterBean, result: FindGameRoomResult?, gameId: Long?) {
        val liveParamsBean = LiveParamsBean().apply {
            // Null when the result or its room is null.
            room_id = result?.room?.id
            n_type = 1
            come_from = "casual_game"
            enter_type = mGameTypeMap[gameEntry.game_ty] ?: "quick_enter"
            // sudGameId is filled only for entries whose source is 0; otherwise it keeps the
            // LiveParamsBean default.
            if (gameEntry.source == 0) sudGameId = gameId
            gameTy = gameEntry.game_ty.toLong()

            h5GameBean = GameInfoBean().apply {
                val sudGid = gameEntry.sud_game_id
                // A null sud_game_id leaves gameId null instead of producing the string "null".
                this.gameId = sudGid?.toString()
                // The numeric source is converted to a code through TopEnterBean.toSourceCode
                // before being stored as the game type.
                gameType = TopEnterBean.toSourceCode(gameEntry.source)
                mesh_info = gameEntry.meshInfo
                gameInfo = gameEntry.gameInfo
            }
        }
        Router.route("/friend/live").addParameter("live_params", liveParamsBean).build()
    }

}
