/*
 * Shows one tab of public live rooms, or of pre-heat activities, in a RecyclerView, and handles
 * paging, room clicks, activity subscriptions and the empty-state view. The tab mode and recommend
 * type come from the arguments set by newInstance and read in onCreate; initView picks the adapter
 * for them. getRoomListData fetches page mCurrentPage, which starts at 1 and only advances after a
 * successful response. The first page is cached per mode in a companion map that every instance
 * shares, and an error response with an empty list reuses that cache for up to a minute. Banners,
 * pre-heat items and rank data are inserted into the adapter from outside by the show* methods.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.message.event.MsgIndexEvent
import event2.TaggedEvent
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.dpToPx
import com.luck.picture.lib.decoration.LinearSpacingItemDecoration
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.echo.echo_api.adapter.ILeagueRoomListAdapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle1Adapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle2Adapter
import com.cydanix.feature.echo.echo_api.adapter.LeagueRoomListStyle3Adapter
import com.cydanix.feature.echo.echo_api.adapter.PreHeatActivityListener
import com.cydanix.feature.echo.echo_api.databinding.FragmentLayoutRoomListBinding
import com.cydanix.feature.echo.echo_api.ui.component.RoomListExposureReportComponent
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.preheat.activity.bean.PreheatParamBean
import com.velneto.preheat.activity.dialog.PreheatActivityDetailDialog
import core.common.CoreCommon
import echo.DrawableIds
import echo.StringIds
import res.ResKeys
import preheat.PreHeatApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.RoomApi

class RoomListInnerFragment : BaseFragment() {
    /**
     * Picks the adapter from room_mode: 24 gets style 2, and 0, 22, 25 and 28 get style 3 built
     * with the mode itself. Any other mode, or a null one, gets style 3 when recommendType is 1
     * and style 1 otherwise. In those style 3 branches room_mode is already known to be non-null,
     * so the 22 fallback is never used there. Every branch sets the same vertical
     * LinearLayoutManager and an 8dp spacing decoration. initView runs only once per binding, so
     * the decoration is not added twice.
     */
    private fun initView() {
        val typeI = room_mode
        if (typeI == null || typeI != 24) {
            if (typeI == null || typeI != 0) {
                if (typeI == null || typeI != 22) {
                    if (typeI == null || typeI != 25) {
                        if (typeI == null || typeI != 28) {
                            if (recommendType == 1) {
                                mBinding?.d?.setLayoutManager(
                                    LinearLayoutManager(
                                        context
                                    )
                                )
                                mAdapter = LeagueRoomListStyle3Adapter(
                                    room_mode
                                        ?: 22
                                )
                                mBinding?.d?.addItemDecoration(
                                    LinearSpacingItemDecoration(
                                        dpToPx(8)
                                    )
                                )
                            } else {
                                mBinding?.d?.setLayoutManager(
                                    LinearLayoutManager(
                                        context
                                    )
                                )
                                mAdapter =
                                    LeagueRoomListStyle1Adapter()
                                mBinding?.d?.addItemDecoration(
                                    LinearSpacingItemDecoration(
                                        dpToPx(8)
                                    )
                                )
                            }
                        } else {
                            mBinding?.d?.setLayoutManager(
                                LinearLayoutManager(
                                    context
                                )
                            )
                            mAdapter = LeagueRoomListStyle3Adapter(
                                room_mode
                                    ?: 22
                            )
                            mBinding?.d?.addItemDecoration(
                                LinearSpacingItemDecoration(
                                    dpToPx(8)
                                )
                            )
                        }
                    } else {
                        mBinding?.d?.setLayoutManager(
                            LinearLayoutManager(
                                context
                            )
                        )
                        mAdapter = LeagueRoomListStyle3Adapter(
                            room_mode
                                ?: 22
                        )
                        mBinding?.d?.addItemDecoration(
                            LinearSpacingItemDecoration(
                                dpToPx(8)
                            )
                        )
                    }
                } else {
                    mBinding?.d?.setLayoutManager(
                        LinearLayoutManager(
                            context
                        )
                    )
                    mAdapter = LeagueRoomListStyle3Adapter(
                        room_mode
                            ?: 22
                    )
                    mBinding?.d?.addItemDecoration(
                        LinearSpacingItemDecoration(
                            dpToPx(8)
                        )
                    )
                }
            } else {
                mBinding?.d?.setLayoutManager(
                    LinearLayoutManager(
                        context
                    )
                )
                mAdapter = LeagueRoomListStyle3Adapter(
                    room_mode
                        ?: 22
                )
                mBinding?.d?.addItemDecoration(
                    LinearSpacingItemDecoration(
                        dpToPx(8)
                    )
                )
            }
        } else {
            mBinding?.d?.setLayoutManager(
                LinearLayoutManager(
                    context
                )
            )
            mAdapter = LeagueRoomListStyle2Adapter()
            mBinding?.d?.addItemDecoration(
                LinearSpacingItemDecoration(
                    dpToPx(8)
                )
            )
        }
        // The adapter must be set before the listener and the exposure component use mAdapter.
        // Both would see null if no branch above had assigned it.
        mBinding?.d?.setAdapter(mAdapter)
        mAdapter?.setRoomClickListener(object : PreHeatActivityListener {
            override fun onPublicRoomDataChanged(publicRoomListData: PublicRoomListData?) {
                // Opens the live room screen for the tapped room. enter_type tells follow-tab
                // entries (mode 28) apart from ordinary list entries, while come_from is always
                // "room_list". The recommend id comes from the room's ext data and may be null.
                Router.route("/friend/live")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = publicRoomListData?.id
                            n_type = 1
                            room_type = publicRoomListData?.room_type
                            enter_type = if (room_mode == 28) {
                                "follow"
                            } else {
                                "room_list"
                            }
                            come_from = "room_list"
                            recommendId = publicRoomListData?.ext?.recommend_id
                        })
                    .build()
            }

            // A null bean is ignored, so subscribeActivity always receives a real activity.
            override fun onPreHeatEnter(preHeatActivityBean: PreHeatActivityBean?) {
                if (preHeatActivityBean == null) {
                    return
                }
                subscribeActivity(preHeatActivityBean)
            }

            override fun onPreHeatRemind(preHeatActivityBean: PreHeatActivityBean?) {
                // Opens the room that hosts the pre-heat activity, tagged with the activity-banner
                // entry values and no room_type. A null bean still routes, with a null room id.
                Router.route("/friend/live")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = preHeatActivityBean?.roomId
                            n_type = 1
                            enter_type = "prehead_activity_banner"
                            come_from = "prehead_activity_banner"
                        })
                    .build()
            }

            override fun onPreHeatShare(preHeatActivityBean: PreHeatActivityBean?) {
                if (preHeatActivityBean != null) {
                    // The detail dialog is shown only for a non-null bean. A null bean does
                    // nothing.
                    val shareDialog = PreheatActivityDetailDialog.newInstance(preHeatActivityBean)
                    NavigationManager.showDialog(shareDialog)
                }
            }
        })

        // 初始化曝光上报组件
        exposureReportComponent.observeScroll(lifecycle, mBinding?.d, mAdapter, room_mode)
    }

    /**
     * Runs in the application-wide coroutine scope, not the fragment's, so the request goes on
     * even if the fragment leaves the screen. The toast is shown only after subscribeActivity
     * returns without throwing. The adapter is then updated on the main thread. Any exception,
     * including a network error, goes to handleError, and then neither the toast nor the adapter
     * change happens.
     */
    private fun subscribeActivity(preHeatActivityBean: PreHeatActivityBean) {
        CoreCommon.appScope.launchSafe {
            try {
                NetworkManager.createService(PreHeatApi::class.java)
                    .subscribeActivity(PreheatParamBean(preHeatActivityBean.activityId))
                ToastUtils.showTextToast(LocaleManager.getString2(ResKeys.subscribeSuccess))
                withContext(Dispatchers.Main) {
                    mAdapter?.addPreHeatItem(preHeatActivityBean)
                }
            } catch (e: Throwable) {
                e.handleError()
            }
        }
    }

    /**
     * Sets up the empty-state views and shows or hides container b to match the adapter's list.
     * Any mode other than 28, including null, gets the room-list message, and f is hidden through
     * MicContainerViewHider. Mode 28 gets the follow-list message, and f becomes a click target
     * that posts MsgIndexEvent(1). Does nothing while no binding exists.
     */
    private fun checkEmpty() {
        mBinding?.let { binding ->
            val typeI = room_mode
            if (typeI == null || typeI != 28) {
                binding.c.setImageResource(DrawableIds.empty_room)
                binding.e.text =
                    LocaleManager.getString2(StringIds.room_list_empty)
                ViewUtils.MicContainerViewHider(binding.f)
            } else {
                binding.c.setImageResource(DrawableIds.empty_room)
                binding.e.text =
                    LocaleManager.getString2(StringIds.follow_list_empty)
                ViewUtils.MicContainerViewUtils(binding.f)
                binding.f.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        EventBusHelper.post2(MsgIndexEvent(1))
                    }
                })
            }
            // b is visible when the list is empty, and also when there is no adapter or no list,
            // because the comparison to true fails in those cases too.
            binding.b.visibility = if ((mAdapter?.getRoomList()?.isNotEmpty()) == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private val TAG: String = RoomListInnerFragment::class.java.simpleName
    /**
     * The next page to request. Refresh resets it to 1 and each successful response adds one, so a
     * failed request retries the same page.
     */
    private var mCurrentPage: Int = 1
    /**
     * Kept across view recreation. onCreateView inflates it only when it is null, so the same
     * views and adapter are reused.
     */
    private var mBinding: FragmentLayoutRoomListBinding? = null
    private val exposureReportComponent = RoomListExposureReportComponent()//曝光上报组件

    companion object {
        private const val BANNER_INDEX = 2
        private const val PRE_HEAT_ACTIVITY_INDEX = 0

        // Shared by every instance and keyed by room mode, with 20 used when the mode is null. It
        // holds only the first page of each mode, and each first-page success overwrites it.
        private val mSavedRoomListData: MutableMap<Int, SavedRoomData> = mutableMapOf()

        fun getSavedRoomListData(): MutableMap<Int, SavedRoomData> {
            return mSavedRoomListData
        }

        // tabPosition is stored as "room_mode", the tab type used by every mode check in this
        // class. recommendType 1 switches on the recommend behaviour in initView and
        // getRoomListData.
        fun newInstance(tabPosition: Int, recommendType: Int = 0): RoomListInnerFragment {
            val fragment = RoomListInnerFragment()
            val args = Bundle()
            args.putInt("room_mode", tabPosition)
            args.putInt("recommend_type", recommendType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A first-page snapshot. savedAt is the epoch-millisecond time it was taken, and
     * loadSavedRoomData compares it against a one-minute limit.
     */
    class SavedRoomData {
        var savedAt: Long = 0

        val rooms: ArrayList<PublicRoomListData> = ArrayList()
    }

    internal var room_mode: Int? = null         //房间类型
    internal var recommendType: Int = 0
    internal var mAdapter: ILeagueRoomListAdapter? = null
    internal var refreshView: UiKitRefreshLayout? = null

    fun setRefreshView(rv: UiKitRefreshLayout?) {
        refreshView = rv
    }

    private fun getRoomListData() {
        LogFacade.info(TAG, "getRoomListData:: tag = ${room_mode}")
        // The recommend feed sends an empty language filter. Other feeds send the stored country
        // options string.
        val languages = if (recommendType == 1) {
            ""
        } else {
            StorageManager.getFallbackStorage()
                .getString("key_room_list_country_options")
        }
        val configuration =
            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
        // When recommendType is 1 and room_mode equals this config value, the tab shows pre-heat
        // activities instead of rooms.
        val activityTabMode = configuration?.productLab?.activityTabMode
        // Asks for page mCurrentPage of mode room_mode, or 20 if it is null. If the service
        // returns no call, nothing is sent, and the refresh indicator is not stopped here.
        val roomListApi = NetworkManager.createService(
            RoomApi::class.java
        ).getPublicLiveRoomList(
            room_mode ?: 20, mCurrentPage, false, languages, recommendType
        )
        roomListApi?.let {
            it.enqueueApi {
                onSuccess { _, data ->
                    refreshView?.stopRefreshAndLoadMore()
                    if (mCurrentPage == 1) {
                        // On the activity tab each activity is wrapped in a list item of view type
                        // 5, and the result replaces the whole list. Page 1 is not cached in this
                        // case.
                        if (recommendType == 1 && room_mode != null && room_mode == activityTabMode) {
                            val list = arrayListOf<PublicRoomListData>()
                            data?.room_activities?.forEach {
                                list.add(PublicRoomListData().apply {
                                    itemViewType = 5
                                    preheat_activity = it
                                })
                            }
                            mAdapter?.replaceRoomList(list)
                        } else {
                            // Cache first page data
                            data?.room_list?.let { roomList ->
                                roomList.forEach {
                                    // Each room records its page and its position on that page.
                                    // indexOf gives the first equal element's position, which
                                    // matches forEach order while the items are distinct.
                                    // Recommend rooms use view type 4, and all others use 0.
                                    it.page = mCurrentPage
                                    it.pageIndex = roomList.indexOf(it)
                                    if (recommendType == 1) {
                                        it.itemViewType = 4
                                    } else {
                                        it.itemViewType = 0
                                    }
                                }
                            }
                            // The snapshot is taken after the annotation, so cached rooms keep
                            // their page, index and view type when loadSavedRoomData restores
                            // them.
                            data?.room_list?.let { roomList ->
                                SavedRoomData().apply {
                                    this.savedAt = System.currentTimeMillis()
                                    this.rooms.addAll(roomList)
                                }.also {
                                    mSavedRoomListData[room_mode ?: 20] = it
                                }
                            }
                            // Page 1 replaces the whole list. A missing room_list clears it.
                            mAdapter?.replaceRoomList(data?.room_list ?: arrayListOf())
                        }
                    } else {
                        // Pages after the first drop any activity whose id is already in the
                        // adapter. Existing items without an activity, such as banners, add 0 to
                        // the id set. So a new activity with id 0 would also be dropped.
                        if (recommendType == 1 && room_mode != null && room_mode == activityTabMode) {
                            val list: ArrayList<PublicRoomListData> = arrayListOf()

                            data?.room_activities?.forEach { bean ->
                                list.add(PublicRoomListData().apply {
                                    itemViewType = 5
                                    preheat_activity = bean
                                })
                            }
                            // 从列表中筛选出不存在的activityId项
                            val existingIds = mutableSetOf<Long?>()
                            mAdapter?.getRoomList()?.let { roomList ->
                                roomList.forEach { item ->
                                    existingIds.add(item.preheat_activity?.activityId ?: 0L)
                                }
                            }
                            // 将新数据中不存在的项添加到原始列表中
                            mAdapter?.let { adapter ->
                                val filtered = list.filter { item ->
                                    item.preheat_activity?.activityId !in existingIds
                                }
                                adapter.setRoomList(filtered)
                            }
                        } else {

                            // Ids of the rooms already shown. Items without an id count as 0, so a
                            // new room with id 0 is filtered out too.
                            val existingIds = mutableSetOf<Int?>()
                            mAdapter?.getRoomList()?.let { roomList ->
                                roomList.forEach { item ->
                                    existingIds.add(item.id ?: 0)
                                }
                            }
                            data?.room_list?.let { roomList ->
                                roomList.forEach {
                                    it.page = mCurrentPage
                                    it.pageIndex = roomList.indexOf(it)
                                    if (recommendType == 1) {
                                        it.itemViewType = 4
                                    } else {
                                        it.itemViewType = 0
                                    }
                                }
                            }
                            // 从列表中筛选出不存在的id项
                            mAdapter?.let { adapter ->
                                val filtered = data?.room_list?.filter { item ->
                                    item.id !in existingIds
                                }
                                // Only rooms not yet shown are passed to setRoomList. For example,
                                // if rooms 5 and 7 are shown and the page returns 7 and 9, only 9
                                // is passed. A null room_list passes null.
                                adapter.setRoomList(filtered)
                            }
                        }
                    }
                    // The empty state is checked again, then the page advances. This holds on
                    // every success, even when filtering removed every new item.
                    checkEmpty()
                    mCurrentPage += 1
                }
                onError { _, _ ->
                    refreshView?.stopRefreshAndLoadMore()
                    // The cache is used only when nothing is on screen, so a failed refresh never
                    // replaces rooms that are already listed.
                    if (mAdapter?.getRoomList().isNullOrEmpty()) {
                        loadSavedRoomData()
                    }
                    checkEmpty()
                }
                // A failure does not fall back to the cache. It only stops the refresh indicator
                // and updates the empty state.
                onFailure { _, _ ->
                    refreshView?.stopRefreshAndLoadMore()
                    checkEmpty()
                }
            }
        }
    }


    /**
     * Restores this mode's cached first page if it is at most 60,000 ms old. For example, a
     * snapshot taken 45 s ago is shown. One taken 90 s ago is removed from the map and nothing
     * changes. A valid but empty snapshot leaves the list as it is. A copy is passed so that
     * adapter changes do not alter the cached list.
     */
    internal fun loadSavedRoomData() {
        val savedData = mSavedRoomListData[room_mode ?: 20]
        savedData?.let {
            val cacheValidMillis: Long = 60 * 1000
            val currentTime = System.currentTimeMillis()
            val isValid = currentTime - it.savedAt <= cacheValidMillis

            if (isValid) {
                val localRoom = it.rooms
                if (localRoom.size > 0) {
                    mAdapter?.replaceRoomList(ArrayList(localRoom))
                }
            } else {
                mSavedRoomListData.remove(room_mode ?: 20)
            }
        }
    }


    /**
     * Posts TaggedEvent(0) to the event bus, then reloads from page 1, which replaces the list.
     */
    fun refreshData() {
        EventBusHelper.post2(TaggedEvent(0))
        mCurrentPage = 1
        getRoomListData()
    }

    /**
     * Requests mCurrentPage as it stands, which is the page after the last one that loaded.
     */
    fun loadMoreData() {
        getRoomListData()
    }

    /**
     * Banners go in at index 2 on every tab except the follow tab (mode 28). A null mode also gets
     * them.
     */
    fun showBanners(bannerList: List<AdInfo>) {
        if (room_mode == null || room_mode != 28) {
            mAdapter?.insertAdItems(bannerList, BANNER_INDEX, true)
        }

    }

    /**
     * Pre-heat items go first, at index 0, on every tab but mode 28. This check behaves like the
     * null check in showBanners, because null is not equal to 28.
     */
    fun showPreHeatActivity(preHeatActivityList: List<PreHeatActivityBean>?) {
        if (room_mode != 28) {
            mAdapter?.insertPreHeatItems(preHeatActivityList, PRE_HEAT_ACTIVITY_INDEX, true)
        }
    }

    /**
     * Rank data is inserted only for modes 0 and 22. Any other mode, or null, returns without
     * changing the adapter.
     */
    fun showRankListBanner(rankListData: RankListBean?) {
        if (room_mode == null || room_mode != 0) {
            if (room_mode == null || room_mode != 22) {
                return
            }
        }
        mAdapter?.insertRankData(rankListData, BANNER_INDEX, true)
    }

    /**
     * The root is tagged with the "fragment_type" argument, or -1 when it is absent. newInstance
     * does not set that key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (null == mBinding) {
            mBinding = FragmentLayoutRoomListBinding.inflate(inflater, container, false)
            mBinding?.root?.setTag(getArguments()?.getInt("fragment_type", -1) ?: -1)
            initView()
        }
        // A page above 1 means data has loaded before. Then the list is reloaded from page 1 only
        // if it is now empty. Otherwise the kept adapter is just redrawn. Page 1 means nothing has
        // loaded yet, so a first request goes out.
        if (mCurrentPage != 1) {
            if (mAdapter?.getRoomList().isNullOrEmpty()) {
                mCurrentPage = 1
                getRoomListData()
            } else mAdapter?.notifyDataSetChanged()
        } else {
            mCurrentPage = 1
            getRoomListData()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is null only when there are no arguments. Bundle.getInt returns 0 for a missing
        // key, which selects the style 3 branch in initView.
        room_mode = arguments?.getInt("room_mode")
        recommendType = arguments?.getInt("recommend_type") ?: 0
    }

    override fun onPause() {
        super.onPause()
        // Stops exposure reporting while the fragment is not visible.
        exposureReportComponent.cancelSensorExpose()
    }

    override fun onResume() {
        super.onResume()
        // Passes the current list, adapter and mode again, so exposure reporting picks up from the
        // visible state.
        exposureReportComponent.onResume(lifecycle, mBinding?.d, mAdapter, room_mode)
    }
}
