/*
 * Shows a paged list of family rooms under a create-family banner, and once per install can lay a
 * guide overlay over the create button. onCreateView builds the binding only once, and that first
 * build loads page 1 through the presenter. The presenter answers in showFamilyList, which creates
 * or updates the adapter and moves mCurrentPage forward. onResume asks for the creation
 * conditions, stores them in mCondition and wires the create button, so createFamily does nothing
 * until that callback has run. Apply clicks go to the presenter, which reports back through
 * onApplyJoin.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event.QuitEvent
import app.event7.EventFamilyTabChanged
import app.gift3.DensityUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import analytics.AnalyticsApi
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListMineBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListNewAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.family.presenter.FamilyCreateDialogHelper
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.dranolor.dranolor_api.view.FamilyCreateGuideOverlayView
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitGuideOverlayView
import com.alrivio.feature.config.bean.DangerousFuncResponse
import com.alrivio.feature.config.bean.LanteTecConfig
import app.config2.ConfigManager
import app.util5.LongHolder
import app.util5.ScreenUtils2
import family2.FamilyListCallback
import family.presenter.FamilyListPresenter
import family.scene.FamilyBadgeHelper
import lantetec.repository.LanteTecConfigRepository
import lantetec.repository.isWithinValidPeriod
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statistics.BaseEvent

/**
 * 家族列表我的家族tab
 */
class FamilyListFragmentMine :  BaseImmersiveFragment(),
    FamilyListCallback, FamilyCreateDialogHelper.CreateFamilyListener {
    private var mAdapter: FamilyListNewAdapter? = null
    private var mCondition: FamilyCreateCondition? = null
    private var mPresenter: FamilyListPresenter? = null
    private var mPriceStr: String? = null
    /**
     * Next page to request: refreshData sets it back to 1, and showFamilyList raises it after each
     * response that reports more.
     */
    private var mCurrentPage = 1
    var tabPosition = 0
    var mOverlayGuideView: UiKitGuideOverlayView?=null
    private var familyCreateDialogHelper: FamilyCreateDialogHelper? = null
    /**
     * Kept across view recreation, so onCreateView reuses it and the init steps run only for the
     * first view.
     */
    var mBinding: FragmentFamilyListMineBinding?=null
    /**
     * A pending request to open the create screen; the next condition callback uses it and clears
     * it.
     */
    var isOpenCreateFra=false

    /**
     * Returns silently while mCondition is null, which holds until the first updateCreateFamilyBtn
     * callback has stored a condition.
     */
    fun createFamily() {
        val condition = mCondition ?: return
        LiveEventReporter.reportElementClick("family_list", "click_family_in_create")
        NavigationManager.navigate(FamilyCreateFragment2().apply {
            arguments = Bundle().apply {
                putSerializable("condition", condition)
            }
        })
    }

    private fun enterFamilyRoom(room: DranoLorRoom?) {
        room ?: return
        Router.route("/public/live/family/info_mine")
            .addParameter("room_id", room.id)
            .build()
    }

    private fun eventExpose() {
        val event = BaseEvent("alrivio_page_expose").put("title", "family_apply_create")
        AnalyticsSdk.getService(AnalyticsApi::class.java)?.trackEvent(event)
    }

    private fun initListeners() {
        // Pull-to-refresh starts again from page 1, while load-more asks for mCurrentPage, which
        // showFamilyList has already moved forward.
        mBinding?.refreshLayout?.setListener({ refreshData() }, {
            mPresenter?.loadFamilyList(mCurrentPage)
        })


        mBinding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Picks the rules page for the test or production environment and opens it in the
                // in-app webview route.
                var deturl = if (AppState.isTestEnv()) {
                    "https://h5-test.company.example/webview/page/social/view/rules/family/index.html"
                } else {
                    "https://h5.company.example/webview/page/social/view/rules/family/index.html"
                }
                Router.route("/webview")
                    .addParameter("url", deturl)
                    .build()
            }
        })


        mBinding?.backImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/family/list_search").build()
            }
        })
    }

    private fun initView() {

        mBinding?.titleBar.applyTopInsetMargin()


        ImageLoader.instance.loadResourceSizedWithDefaults(
            mBinding?.topBackgroundImage,
            DrawableIds.family_list_page_bg,ViewUtils.dp(360),ViewUtils.dp(720)
        )


        ImageLoader.instance.loadResourceSizedWithDefaults(
            mBinding?.headerImage,
            DrawableIds.family_create_banner,ViewUtils.dp(328),ViewUtils.dp(120)
        )
        mBinding?.refreshLayout?.setRefreshEnable(true)
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        // Falls back to 5 when the configuration, its family section or the reward field is
        // missing.
        val createReward: Long = ConfigManager.getConfiguration().get()?.family_app_config?.family_join_reward ?: 5
        mBinding?.countText?.text = MoneyUtil.formatWithCurrency(createReward)
        // Runs only when the binding is first built, so a reused view does not reload its list
        // here.
        refreshData()
    }

    private fun refreshData() {
        mCurrentPage = 1
        mPresenter?.loadFamilyList(mCurrentPage)
    }

    private fun setEmptyView() {
        // The hint also shows while no adapter exists yet, because a null list counts as empty.
        if (mAdapter?.mList.isNullOrEmpty()) {
            mBinding?.hintText?.visibility = View.VISIBLE
        }else{
            mBinding?.hintText?.visibility = View.GONE
        }
    }

    private fun showCreateFamilyGuideOnce() {
        // The guide is skipped unless this runs within one second of the time held in
        // LongHolder.value.
        if (System.currentTimeMillis() - LongHolder.value > 1_000L) return
        val storage = StorageManager.defaultStorage
        // This stored flag keeps the guide to a single showing.
        if (storage.getBoolean("guide_tv_create_family_shown", false)) return
        val decor = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val target = mBinding?.actionButton ?: return

        // Posting moves the overlay to a later main-thread pass, and the isAdded check stops it if
        // the fragment was detached in the meantime.
        decor.post {
            if (!isAdded) return@post
            mOverlayGuideView = UiKitGuideOverlayView.attachTo(decor)?.apply {
                setDimColor(-1308622848)
                highlight(target, 0, ScreenUtils2.dpToPx(16).toFloat(), ScreenUtils2.dpToPx(8).toFloat())
            }

            // 创建 indicator view
            val ctx = context ?: return@post
            val indicatorView = FamilyCreateGuideOverlayView(ctx)
            // Measuring with UNSPECIFIED specs gives the indicator its natural width w. In
            // left-to-right layouts its right edge lands 80dp right of the button centre: with
            // centerX 500, w 300 and 80dp = 240px, left = 500 - 300 + 240 = 440.
            mOverlayGuideView?.addIndicator(indicatorView, { anchor, indicatorSize ->
                indicatorView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                val w = indicatorView.measuredWidth
                if (LocaleManager.isRtlLayout) {
                    indicatorSize.left = anchor.centerX() - ScreenUtils2.dpToPx(80) - (DensityUtil.getScreenWidth(
                        ctx
                    ) -w)
                } else {
                    indicatorSize.left = anchor.centerX() -w+ ScreenUtils2.dpToPx(80)
                }
                // The indicator's top sits 37dp above the button's bottom edge, so the two
                // overlap.
                indicatorSize.top = anchor.bottom - ScreenUtils2.dpToPx(37)
            })
            LiveEventReporter.reportBeginnerGuide("40")
            // The flag is written only when the block gets this far, so an early return above,
            // such as a null context, leaves the guide able to show again.
            storage.put("guide_tv_create_family_shown", true)

            // 设置区域监听器
            mOverlayGuideView?.setOnAreaClickListener({
                target.performClick()  // 点击高亮区域，触发按钮
                mOverlayGuideView?.dismiss()
            }, {
                mOverlayGuideView?.dismiss()
            })
        }
    }

    private fun subscribeData() {
        // Collects for as long as lifecycleScope lives. An item is skipped if it is outside its
        // valid period, if the binding is gone, or if it has no family tab with a non-blank page
        // background. Otherwise the URL replaces the local default top background.
        launchSafe(lifecycleScope) {
            LanteTecConfigRepository.countrySkinItemFlow.collect {
                if (it.isWithinValidPeriod().not() || mBinding==null) {
                    return@collect
                }
                val skin = it?.skin ?: return@collect
                val familyTab = skin.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_FAMILY.value) ?: return@collect
                val topBgUrl = familyTab.pageBg?.takeIf { it.isNotBlank() } ?: return@collect
                ImageLoader.instance.loadUrlWithDefaults(
                    mBinding?.topBackgroundImage,
                    topBgUrl,
                    )
            }
        }
    }

    /**
     * Runs on every onResume, so the conditions, the price text and the button listener are
     * refreshed each time the fragment comes back.
     */
    private fun updateCreateFamilyBtn() {
        val b = mBinding ?: return
        FamilyBadgeHelper.requestCreateCondition { otps ->
            this.mCondition = otps
            val response: DangerousFuncResponse? = DangerousFuncChecker.getCurrentConfig()
            // Any missing link in the config chain makes this false.
            val show: Boolean = response?.identityPermission
                ?.permissions
                ?.getRedPacketAccess(response)
                ?: false
            val needR = otps?.cond_pay?.need_rose
            // need_rose is divided by 100 and trailing zeros are trimmed: 1050 gives "10.5", 1000
            // gives "10.0", then "10.", then "10", and a null value gives "0".
            val costF = (needR ?: 0) / 100f
            val cost = costF.toString().trimEnd('0').trimEnd('.')

            // When the permission check passes, the amount gets a leading "$"; otherwise it stays
            // a bare number.
            mPriceStr = if (show) {
                "$$cost"
            } else {
                cost
            }
            familyCreateDialogHelper?.checkShowCreateFamily()
            // Each resume sets a new listener, which replaces the one before.
            b.actionButton.setOnNoDoubleClickListener {
                createFamily()
                LiveEventReporter.reportBeginnerGuide("41")
            }


            if (isOpenCreateFra) {
                isOpenCreateFra = false
                createFamily()
            }
        }
    }

    /**
     * Only successful applications are handled. State -1 opens the family room and posts
     * QuitEvent(false); any other state marks the family as applied in the adapter. In that case
     * the id is parsed to Int, and 0 is used when it is missing or not numeric.
     */
    override fun onApplyJoin(
        success: Boolean,
        state: Int,
        family: DranoLorRoom?
    ) {
        if (success) {
            if (state == -1) {
                enterFamilyRoom(family)
                EventBusHelper.post2(QuitEvent(false))
            } else {
                mAdapter?.addAppliedFamily(family?.id?.toIntOrNull() ?: 0)
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_apply_sent))
            }
            // Member info is fetched again after every successful application, and the callback
            // ignores the result.
            AuthManager.memberManager.fetchMemberInfo {
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, even while it has no view.
        EventBusHelper.register2(this)

        familyCreateDialogHelper = FamilyCreateDialogHelper(this, true).apply {
            setListener(this@FamilyListFragmentMine)
        }
    }

    override fun onCreateFamily() {
        createFamily()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new presenter is made on every view creation, even when the old binding is reused.
        mPresenter = FamilyListPresenter(this)
        if (mBinding==null){
            mBinding = FragmentFamilyListMineBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            subscribeData()
        }

        // An exposure event is sent on every view creation, including when the binding is reused.
        eventExpose()

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is attached to the activity's content view, so it has to be dismissed here
        // or it would stay on screen after this view is gone.
        mOverlayGuideView?.dismiss()
    }

    override fun onExitFamily() {

    }

    override fun onResume() {
        super.onResume()
        updateCreateFamilyBtn()

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTabChange(eventFamilyTabChanged: EventFamilyTabChanged) {
        LogFacade.debug(
            "EventFamilyTabChanged",
            "FamilyListFragmentMine onTabChange $eventFamilyTabChanged"
        )
        // Removing the sticky event keeps it from being delivered again on a later registration.
        EventBusHelper.removeSticky(eventFamilyTabChanged)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchSafe(lifecycleScope) {
            try {
                // Any exception from setting up the guide is printed and swallowed, so it cannot
                // crash the screen.
                showCreateFamilyGuideOnce()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first response builds the adapter from its list whatever isRefresh says. After that,
     * refreshes replace the rooms and update the joined flag, and load-more responses append.
     */
    override fun showFamilyList(isRefresh: Boolean, wrapper: FamilyListWrapper?) {
        val mine = wrapper?.mine
        val list = wrapper?.list

        // Both indicators are stopped whichever action started the load.
        mBinding?.refreshLayout?.finishRefresh()
        mBinding?.refreshLayout?.finishLoadMore()

        if (mAdapter == null) {
            mAdapter = context?.let { FamilyListNewAdapter(it, mine != null, list as? MutableList<DranoLorRoom>) }
            mAdapter?.setItemClickListener(object : FamilyListNewAdapter.ItemClickListener {
                override fun onItemClick(family: DranoLorRoom?) {
                    Router.route("/public/live/family/info_others")
                        .addParameter("room_id", family?.id)
                        .build()
                }

                override fun onApplyClick(family: DranoLorRoom?) {
                    LiveEventReporter.reportElementClick("family_list", "click_family_in_apply")
                    val member = AuthManager.memberManager.getCurrentMember()
                    // Anchors are refused with a toast before any request is sent.
                    if (member?.isAnchor() == true) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_anchor_cannot_apply))
                        return
                    }
                    mPresenter?.applyToJoin(family)
                }
            })
            mBinding?.recyclerView?.setLayoutManager(
                LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            mBinding?.recyclerView?.setAdapter(mAdapter)
        } else {
            if (isRefresh) {
                mAdapter?.hasJoinFamily = mine != null
                mAdapter?.replaceRooms(list)
            } else {
                mAdapter?.appendRooms(list)
            }
        }

        // The page number advances only when the server reports more. When it reports no more,
        // load-more is turned off until a later response reports more again.
        if (wrapper?.has_more == true) {
            mCurrentPage++
            mBinding?.refreshLayout?.setLoadMoreEnable(true)
        } else if (wrapper != null) {
            mBinding?.refreshLayout?.setLoadMoreEnable(false)
        }
        setEmptyView()
    }
}
