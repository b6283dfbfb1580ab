/*
 * Hosts the discover feed, a refreshable RecyclerView whose DiscoverAdapter shows games, live
 * rooms, online anchors, rankings and moments, with a floating publish entry over it.
 * DiscoverPresenter is created in onCreate, and refresh and load-more gestures call it. Results
 * come back to the fragment through the GameEntryCallback overrides and the public load methods,
 * which pass them to the adapter. Game clicks route to matching, the full game list, voice
 * matching or a game room, while live-room and anchor clicks go through shared function objects.
 * When scrolling comes to rest, the publish entry is shown or hidden from reward data fetched on
 * each resume, and the authors of visible moments are reported. The view binding is inflated once
 * and reused, so only the first onCreateView sets up the list and starts loading.
 */
package com.velneto.discover

import format.DataFormat
import kotlinx.coroutines.Job
import app.client.NetworkManager
import app.dailytask.DailyTaskCheckInEvent
import app.discover.DiscoverPresenter
import app.discover.api.GameRoomApi
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.gameentry.GameEntryCallback
import app.mining.model.MiningEvent
import app.analytics3.AnalyticsSdk as PluginManager
import app.refresh.SimpleRefreshListener
import app.refresh.header.RefreshHeaderView
import app.router2.Router
import analytics.AnalyticsApi as ISensorsApi
import text.StringUtils2 as TextUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.event.MiniModeEvent
import com.com.velneto.discover.databinding.FragmentDiscoverBinding
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.com.velneto.game_entry.bean.MoreGames
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.feature.common.bean.bean.CommonRewardBean
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.common.bean.Moment
import com.velneto.discover.adapter.DiscoverAdapter
import com.velneto.discover.bean.DiscoverBannerBean
import com.velneto.discover.bean.DiscoverMomentBean
import com.velneto.discover.bean.DiscoverOnlineAnchorBean
import com.velneto.discover.bean.RankListBean
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

/**
 * The fragment registers on the event bus in onCreate and unregisters in onDestroy, so its
 * subscriber methods receive events only between those two calls.
 */
class DiscoverFragment : BaseFragment(true), GameEntryCallback {

    /**
     * Set true in onResume and false in onPause.
     */
    var isCustomResumed: Boolean = false
    private val TAG = "DiscoverFragment"
    private var mDiscoverGameBean: DiscoverGameBean? = null
    /**
     * Built on first access by GameTypeMapProvider and read only by enterGameRoom to choose the
     * enter_type for a game type.
     */
    private val mGameTypeMap: Map<Int, String> by lazy(GameTypeMapProvider)

    companion object {

        // Points at the most recently resumed instance; only this class can set it, and the weak
        // reference does not keep the fragment alive.
        var weakRef:WeakReference<DiscoverFragment>? = null
            private set

        // Creates the fragment with an empty arguments bundle.
        public fun newInstance(): DiscoverFragment {
            val newFragment = DiscoverFragment ()
            val bundle = Bundle()
            newFragment!!.setArguments(bundle)
            return newFragment
        }
    }

    /**
     * Not cleared in onDestroyView, so a later onCreateView returns the same view tree instead of
     * inflating a new one.
     */
    var mBinding: FragmentDiscoverBinding? = null
    /**
     * Latest moment-publish reward info from queryPublishReward; while it is null, a click on the
     * publish entry does nothing.
     */
    var mPublishRewardData: CommonRewardBean? = null
    private var presenter: DiscoverPresenter? = null
    private var listAdapter: DiscoverAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call inflates the view, wires the list and starts a refresh; later calls skip
        // loading and only reuse the binding.
        if (mBinding == null) {
            mBinding = FragmentDiscoverBinding.inflate(inflater, container, false)
            initView()
            refreshData()
        }else{
            onBackFromOtherPage()
        }
        updateTaskRedPoint()
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        // Created here rather than in onCreateView because the first onCreateView calls
        // refreshData, which needs the presenter.
        presenter = DiscoverPresenter(this)
    }

    private fun initView() {
        // Without a context, or when the fragment is not attached, the method returns before any
        // adapter or listener is set.
        val context = context ?: return
        mBinding?.run {
            if (!isAdded) {
                return
            }
            val lineLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = lineLayoutManager
            listAdapter = DiscoverAdapter()
            recyclerView.adapter = listAdapter
            refreshLayout.setOnMultiPurposeListener(object : SimpleRefreshListener() {
                override fun onHeaderFinish(header: RefreshHeaderView?, success: Boolean) {
                    super.onHeaderFinish(header, success)
                    // 1.5 s after the refresh header finishes, an UpdateStrongGuide mining event
                    // is posted on the flow bus.
                    refreshLayout.postDelayed({
                        onDelayedRefresh()
                    }, 1500L)
                }

                private fun onDelayedRefresh() {
                    FlowEventBus.tryEmit(MiningEvent.UpdateStrongGuide)
                }
            })
            refreshLayout.setRefreshEnable(true)
            refreshLayout.setLoadMoreEnable(true)
            // Pull-to-refresh calls presenter.refresh and load-more calls presenter.reload;
            // showDiscoverMomentList stops both spinners when results arrive.
            refreshLayout.setListener({
                refreshData()
            }, {
                loadMoreData()
            })
            listAdapter?.run {

                // Checks run in order: a null bean is ignored, every other click is sent to
                // analytics, game_ty 23 opens voice matching, a MoreGames item opens the game list
                // with its entries and history as JSON, and any other game goes to findGameRoom.
                setGameClickListener { bean ->
                    if (bean == null) return@setGameClickListener
                    sensorGameItemClick(bean)
                    if (bean.game_ty == 23) {
                        findCp()
                        return@setGameClickListener
                    }
                    if (bean is MoreGames) {
                        Router.build("/game/list")
                            .withData("game_list", bean.gameEntryList, DataFormat.JSON)
                            .withData("recent_game_list", bean.gameHistoryList, DataFormat.JSON).navigate()
                        return@setGameClickListener
                    }
                    findGameRoom(bean)
                }
            }
            listAdapter?.setLiveRoomClickListener(LiveRoomClickAction)

            listAdapter?.setAnchorClickListener(AnchorClickAction)
        }

        // 监听自然滑动停止位置
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only when a scroll settles. Past row 0, the publish entry slides in and
                // shows its reward tip only when can_show_pop is 1; at the top it slides out.
                // Exposure is reported on every settle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.layoutManager is LinearLayoutManager && (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition() > 0) {
                        mBinding?.publishEnter?.showWithAnimation(mPublishRewardData?.can_show_pop == 1)
                        mBinding?.publishEnter?.setRewardTipText(mPublishRewardData?.pop_promote ?: "")
                    } else {
                        mBinding?.publishEnter?.hideWithAnimation()
                    }
                    reportExposure(recyclerView)
                }
            }
        })
        // The first listener opens the reward preview from the fetched reward fields. The second
        // listener is MomentTypeAction.
        mBinding?.publishEnter?.setListener({
            val rewardData = mPublishRewardData ?: return@setListener
            Router.build("/publish/moment/reward_preview")
                .withParam("preview_url", rewardData.award_pic)
                .withParam("reward_name", rewardData.award_name)
                .withParam("reward_time", "${rewardData.time_promote}")
                .withParam("reward_desc", rewardData.promote)
                .navigate()
        }, MomentTypeAction)
        return
    }

    private var miningGameNotifyJob: Job? = null

    private fun initMiningGameNotify(recyclerView: RecyclerView, lineLayoutManager: LinearLayoutManager) {
    }

    /**
     * Always scrolls smoothly to the first row.
     */
    fun scrollToMiningGame() {
        val centerPos = 0
        mBinding?.recyclerView?.smoothScrollToPosition(centerPos)
    }

    private fun updateTaskRedPoint() {
    }

    override fun onResume() {
        super.onResume()
        // Each resume republishes this instance through weakRef. When the list already holds
        // items, the presenter is detached and reset, and the publish reward is queried again on
        // every resume.
        weakRef = WeakReference(this)
        isCustomResumed=true
        setLightStatus(true)
        if ((listAdapter?.itemCount?:0)>0){
            presenter?.onDetach()
            presenter?.reset()
        }
        loadCoin()
        queryPublishReward()
    }

    private fun onBackFromOtherPage() {
    }

    override fun onPause() {
        super.onPause()
        isCustomResumed=false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The response is stored before the isAdded check, so a later scroll still sees it even if the
     * fragment was detached. The reward tip is then hidden unless can_show_pop is 1.
     */
    private fun queryPublishReward() {
        NetworkManager.createService(GameRoomApi::class.java).getMomentAwardPromote().request {
            onSuccess { _, data ->
                mPublishRewardData = data
                if (!isAdded){
                    return@onSuccess
                }
                if (mPublishRewardData==null||mPublishRewardData?.can_show_pop != 1){
                    mBinding?.publishEnter?.hideReward()
                }
            }
        }
    }

    // Reports the members of the moments currently visible in the list
    private fun reportExposure(recyclerView: RecyclerView) {
        val firstPos = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val lastPos = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
        // Returns early when only row 0 is visible or the layout manager is not linear. For an
        // empty list both positions are -1 (RecyclerView.NO_POSITION), and getOrNull(-1) yields
        // null, so nothing is sent.
        if (firstPos == 0 && lastPos == 0) {
            return
        }
        val memberIds = ArrayList<String>()
        // Only DiscoverMomentBean rows with a non-empty member id are collected, with no
        // de-duplication. For example, visible rows 2..5 holding moments by members a, b and a
        // send [a, b, a].
        for (position in firstPos..lastPos) {
            val item = listAdapter?.getItemList()?.getOrNull(position)
            if (item is DiscoverMomentBean) {
                if (!TextUtil.isEmpty(item.moment?.member?.id)) {
                    memberIds.add(item.moment?.member?.id ?: "")
                }
            }
        }
        if (memberIds.isNotEmpty()) {
            // The response is ignored through EmptyRequestHandler.
            NetworkManager.createService(GameRoomApi::class.java).reportExposure(memberIds)
                .request(block = EmptyRequestHandler)
        }
    }

    private fun loadCoin() {
    }

    private fun refreshData() {
        presenter?.refresh()
    }

    private fun loadMoreData(){
        presenter?.reload()
    }

    /**
     * On success the moments go to the adapter with the isRefresh flag, and load-more stays
     * enabled unless next_id is -1 (null keeps it on). Both spinners stop whether or not the call
     * succeeded.
     */
    override fun showDiscoverMomentList(succes: Boolean, isRefresh: Boolean, list: List<Moment>?, next_id: Int?) {
        if (succes){
            listAdapter?.setMomentList(list, isRefresh)
            mBinding?.refreshLayout?.setLoadMoreEnable(next_id == null || next_id != -1)
        }
        mBinding?.refreshLayout?.finishLoadMore()
        mBinding?.refreshLayout?.finishRefresh()
    }

    fun onBannerLoaded(banner: DiscoverBannerBean) {
    }

    override fun onGameLoaded(data: DiscoverGameBean?) {
        // data is stored by reference, so clearing gameHistoryList also clears it on the bean the
        // adapter receives; the list then scrolls back to the top.
        mDiscoverGameBean = data
        mDiscoverGameBean?.gameHistoryList=null
        listAdapter?.refreshGames(data)
        mBinding?.recyclerView?.smoothScrollToPosition(0)
    }

    fun onLiveRoomListLoaded(dataList: MutableList<DiscoverLiveRoomBean>?) {
        listAdapter?.updateLiveRooms(dataList?: emptyList())
    }

    /**
     * pageCount and hasNext are unused; the call is dropped when the view or the list is missing.
     */
    fun onlineAnchorListLoadMore(dataList: MutableList<DiscoverOnlineAnchorBean>?, pageCount: Int, hasNext: Boolean) {
        if (mBinding == null || dataList == null) {
            return
        }
        listAdapter?.updateDiscovers(dataList)
    }

    fun onlineAnchorListLoaded(
        dataList: MutableList<DiscoverOnlineAnchorBean>?,
        hasNext: Boolean
    ) {
        // Unlike the load-more variant, a null list is passed on to the adapter. The refresh
        // spinner is then stopped.
        if (mBinding == null) {
            return
        }
        listAdapter?.updateDiscovers(dataList)
        mBinding?.refreshLayout?.finishRefresh()
    }

    fun showRankView(rankListBean: RankListBean) {
        listAdapter?.updateRankList(rankListBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDailyTaskCheckIn(event: DailyTaskCheckInEvent) {
        updateTaskRedPoint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseLiveRoom(event: MiniModeEvent) {
    }

    private fun findCp(){
        // Sends two app_click analytics events with different titles, then opens voice matching
        // tagged game_find_cp. The \$ escapes keep a literal $ in the property keys.
        PluginManager.getPlugin(ISensorsApi::class.java)?.handleEvent(
                BaseEvent(
                        name = "app_click",
                ).put("\$title","cydanix_tab_new")
                    .put("\$element_content","find_cp")
        )

        PluginManager.getPlugin(ISensorsApi::class.java)?.handleEvent(
            BaseEvent(
                name = "app_click",
            ).put("\$title","public_tab")
                .put("\$element_content","ActivityTryst2CP")
        )
        Router.build("/start/voice/match")
            .withParam("event_source","game_find_cp")
            .navigate()
    }

    private fun findGameRoom(entry: TopEnterBean) {
        // Games that support matching open the match detail page with their colour and name; all
        // others go to presenter.joinGame with their sud_game_id.
        if (entry.support_game_match) {
            Router.build("/gm/match/detail")
                .withParam("game_ty", entry.game_ty)
                .withParam("bg_color", entry.match_page_color)
                .withParam("game_name", entry.nickname)
                .withParam("from_sensor_tag", TAG)
                .navigate()
            return
        }
        presenter?.joinGame(entry, entry.sud_game_id)
    }

    private fun sensorGameItemClick(bean: TopEnterBean) {
        // A MoreGames entry is reported with element_content -200 in place of a game type.
        PluginManager.getPlugin(ISensorsApi::class.java)?.handleEvent(
            BaseEvent(
                name = "alrivio_mutual_click",
            ).put("title","alrivio")
                .put("element_content",if (bean is MoreGames) -200 else bean.game_ty)
                .put("mutual_click_is_success",true)
                .put("mutual_object_id","alrivio")
        )
    }

    /**
     * room_id is null when result or its room is null. enter_type falls back to quick_enter for
     * types missing from mGameTypeMap: for example, game_ty 5 gives wolf_icon and game_ty 8 gives
     * quick_enter. sudGameId is set only when source is 0.
     */
    override fun enterGameRoom(gameBean: TopEnterBean, result: FindGameRoomResult?, gameId:Long?) {
        Router.build("/friend/live").withParam(
            "live_params", LiveParamsBean().apply {
                room_id = result?.room?.id
                n_type = 1
                come_from = "casual_game"
                enter_type = mGameTypeMap[gameBean.game_ty] ?: "quick_enter"
                if (gameBean.source==0){
                    sudGameId = gameId
                }
                gameTy = gameBean.game_ty.toLong()
                h5GameBean = GameInfoBean().apply {
                    this.gameId = gameBean.sud_game_id?.toString()
                    gameType = TopEnterBean.toSourceCode(gameBean.source)
                    mesh_info = gameBean.meshInfo
                    gameInfo = gameBean.gameInfo
                }
            }).navigate()
    }
}
