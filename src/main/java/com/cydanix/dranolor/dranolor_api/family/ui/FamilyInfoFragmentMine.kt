/*
 * Shows a family's detail page for the signed-in member: header, grade progress, assets, gold pool
 * entry, and a three-page pager of members, tasks and rooms. onCreate registers for events and
 * builds the create-family helper. onCreateView inflates the binding once, creates the presenter
 * and starts the skin subscription. onViewCreated draws the page with no data behind a loading
 * view, then calls refreshInfo. refreshInfo asks the presenter for the family info, which comes
 * back through onFetchFamilyInfo; that stores the bean, redraws everything, builds the tabs once
 * and hides the loading view. Tab change events that arrive before the tabs exist are held in
 * targetIndex until initTabLayout uses them.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import app.activeness.UserActiveness
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.auth5.AuthManager
import family.scene.FamilyBadgeHelper
import com.cydanix.MoneyUtil
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoMineBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyQuitTipForMainDialog
import com.cydanix.dranolor.dranolor_api.family.presenter.FamilyCreateDialogHelper
import com.cydanix.dranolor.dranolor_api.family.ui.tabs.TabFamilyMemberListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.tabs.TabFamilyRoomListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.tabs.TabFamilyTaskListFragment
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.cydanix.hide
import com.cydanix.setVisible
import com.cydanix.show
import com.cydanix.view.guide.GuideFullScreenView
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.FamilyFightingLevelRes
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import family2.FamilyInfoCallback
import family2.FamilyRoomActions
import app.util5.dpToPx
import app.event.EventBusHelper
import app.event.QuitEvent
import app.event7.EventFamilyTabChanged
import family.FamilyApi
import lantetec.repository.LanteTecConfigRepository
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.log2.LogFacade
import api.MiningApiService
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import family.presenter.FamilyMemberMinePresenter
import app.router2.Router
import app.ui.SocialUrls
import app.storage.mmkv.StorageManager
import app.text.isNullish


class FamilyInfoFragmentMine : BaseImmersiveFragment(), FamilyInfoCallback,
    FamilyCreateDialogHelper.CreateFamilyListener {
    private val TAG = FamilyInfoFragmentMine::class.java.simpleName

    /**
     * Inflated only while null in onCreateView, so one binding is kept across view recreations. It
     * is public because PageSkinCollector reads it from outside.
     */
    var mBinding: FragmentFamilyInfoMineBinding? = null
    /**
     * Null until the first successful fetch, so the first initView call draws with every fallback
     * value.
     */
    var mFamilyInfoBean: FamilyInfoBean? = null
    /**
     * Created in onCreateView with this fragment as its callback, and released in onDestroy.
     */
    private var mPresenter: FamilyRoomActions? = null

    /**
     * When this equals "tab_mine_family", initTitleBar hides the back button.
     */
    var mFrom: String? = null
    /**
     * Sent with every family request and route, and compared as a string with the current member's
     * family id.
     */
    var mFamilyId: String? = null

    private var familyCreateDialogHelper: FamilyCreateDialogHelper? = null

    /**
     * The three tab pages are created once with the fragment and reused; initTabLayout gives them
     * their arguments.
     */
    private val mMemberListFragment: TabFamilyMemberListFragment = TabFamilyMemberListFragment()
    private val mMemberTasksFragment: TabFamilyTaskListFragment = TabFamilyTaskListFragment()
    private val mMemberRoomsFragment: TabFamilyRoomListFragment = TabFamilyRoomListFragment()
    /**
     * Stays true until the pager is built. After that, initTabLayout only refreshes the member
     * list and onTabChange switches pages directly.
     */
    private var mIsTabLayoutInit = true
    /**
     * A value of -1 means no tab request is pending.
     */
    private var targetIndex = -1
    /**
     * Non-null while the task guide is on screen; this blocks a second guide from opening.
     */
    private var familyTaskGuideView: GuideFullScreenView? = null
    /**
     * A value above 0 takes priority over targetIndex when the pager is first built.
     */
    var tabPosition: Int = 0

    /**
     * Runs twice on a normal load: once from onViewCreated without data and again after each
     * successful fetch.
     */
    private fun initView() {
        // onFetchFamilyInfo undoes both of these steps right after its own initView call.
        mBinding?.loadingView?.show(LocaleManager.getString2(StringRes2.loading))
        mBinding?.footerBar?.hide()
        initTitleBar()
        initBg()
        initFamilyInfo()
        initFamilyProgress()
        initBadgeAndStore()
        initFamilyAssets()
        initGoldPoolEntry()
    }

    private fun initTitleBar() {
        // INVISIBLE rather than GONE, so the button still takes up its place in the layout.
        mBinding?.ivBack?.visibility = if (mFrom == "tab_mine_family") View.INVISIBLE else View.VISIBLE
        mBinding?.ivBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.popToRoot()
            }
        })
        // The task mark icon shows only when the member's family has room_mark equal to 1.
        val isFamilyTask = AuthManager.getMemberManager().getCurrentMember().family?.room_mark == 1
        mBinding?.run {
            ivRoomMark.setVisible(isFamilyTask)
            ivRoomMark.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    SocialUrls.openWebUrl(SocialUrls.getFamilyTaskUrl(mFamilyId))
                }
            })
            btnCreateRoom.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/check/can/create/room").build()
                }
            })
        }
        // The signed-in user's entry, matched by id. It is null when the bean is missing or the
        // user is not listed, and in that case the else branch runs.
        val m = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthManager.getUserId() }
        // Role values 4, 6 and 8 get the manage entry. Every other role, and a user who is not
        // found, gets the menu with quit and report.
        if (m?.family_role == 4 || m?.family_role == 6 || m?.family_role == 8) {
            mBinding?.ivMore?.setImageResource(DrawableIds.ic_family_manage)
            mBinding?.root?.findViewById<TextView>(R.id.z80F_tvMoreWord)?.text = LocaleManager.getString2(StringRes2.family_manage)
            mBinding?.ivMore?.contentDescription = LocaleManager.getString2(StringRes2.family_manage)
            mBinding?.ivMore?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public/live/family/manage")
                        .addParameter("room_id", mFamilyInfoBean?.room?.id)
                        .build()
                }
            })
        } else {
            mBinding?.ivMore?.setImageResource(DrawableIds.ic_family_more)
            mBinding?.root?.findViewById<TextView>(R.id.z80F_tvMoreWord)?.text = LocaleManager.getString2(R.string.word_more)
            mBinding?.ivMore?.contentDescription = LocaleManager.getString2(R.string.word_more)
            mBinding?.ivMore?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val names = arrayListOf(
                        LocaleManager.getString2(StringRes2.quit_family),
                        LocaleManager.getString2(StringRes2.report)
                    )
                    // The menu passes back the label that was clicked, so the handler tells the
                    // choice apart by comparing it with the same localized strings.
                    NavigationManager.showDialog(
                        UikitBottomMenuDialog(
                        names, onMenuClick = { name: String ->
                            run {
                                if (name == LocaleManager.getString2(StringRes2.quit_family)) {
                                    exitFamily()
                                } else if (name == LocaleManager.getString2(StringRes2.report)) {
                                    // The report carries the leader's id as the member and the
                                    // room id as the meta id.
                                    Router.route("/feedback/report_center")
                                        .addParameter("member_id", mFamilyInfoBean?.room?.ext?.leader?.id)
                                        .addParameter("report_source", "2")
                                        .addParameter("report_content_category", "family")
                                        .addParameter("report_meta_id", mFamilyInfoBean?.room?.id)
                                        .build()
                                }
                            }
                        } )
                    )
                }
            })
        }
    }

    private fun initBg() {
        // The level defaults to 1 and is used as a string key into the config map; for example,
        // level 3 looks up "3".
        val fighingLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val familyFightingLevelRes = configuration?.family_app_config?.family_fighting_level_res
        val familyFightingLevelRes1: FamilyFightingLevelRes? = familyFightingLevelRes?.get(fighingLevel.toString())
        // A fixed remote image is used when the config has no entry for this level.
        val bgUrl =
            familyFightingLevelRes1?.family_bg ?: "https://img.app.example/upload/files/202305/2023050516012138299679.png"
        // The placeholder is whatever the route build returns, used only if it is an Int;
        // otherwise 0 is passed.
        ImageLoader.loadUrlWithDefaults(
            mBinding?.shareIcon,
            bgUrl,
            Router.route("/cydanix/top/bg").build() as? Int ?: 0)
    }

    /**
     * 家族信息
     */
    private fun initFamilyInfo() {
        mBinding?.run {
            ImageLoader.loadUrlWithDefaults(avatarImage, mFamilyInfoBean?.room?.family_avatar_url)
            timeText.text = mFamilyInfoBean?.room?.title_theme
            emojiText.text = mFamilyInfoBean?.room?.ext?.leader?.country_icon
            // A string template prints a missing id as "null".
            titleText.text = "ID:${mFamilyInfoBean?.room?.id}"
            val grade = mFamilyInfoBean?.room?.ext?.family_grade?.grade ?: 0
            // A missing grade counts as 0 when choosing the level badge image.
            val famliyLevel = FamilyBadgeHelper.getLevelImageRes(grade)
            closeIcon.setImageResource(famliyLevel)
            numberText.text = mFamilyInfoBean?.room?.ext?.family_nameplates
            val fighingLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
            val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val namePlate = configuration?.family_app_config?.family_fighting_level_res?.get(fighingLevel.toString())?.name_plate
            val configuration1 = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val namePlateAr = configuration1?.family_app_config?.family_fighting_level_res?.get(fighingLevel.toString())?.name_plate_ar
            // The default nameplate drawable is set first. The locale then decides whether the RTL
            // plate URL or the normal plate URL is loaded from the same level entry.
            badgeIcon.setImageResource(DrawableIds.family_nameplate_default)
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithDefaults(badgeIcon, namePlateAr)
            } else {
                ImageLoader.loadUrlWithDefaults(badgeIcon, namePlate)
            }

            val rankWeek = mFamilyInfoBean?.room?.ext?.family_rank_week ?: 0
            // A weekly rank of 0 means not listed. Any other value is shown with a leading space;
            // for example, 12 becomes " 12".
            valueText.text = " ${if (rankWeek == 0) LocaleManager.getString2(StringRes2.rank_not_listed) else rankWeek}"
            bottomBar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/rank/list/main")
                        .addParameter("rank_name", "family")
                        .addParameter("room_id", mFamilyId)
                        .build()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fetchFamilyCoin() {
        // The text updates only when the response is non-null; for example, a family_coin of 350
        // shows as "350 >".
        lifecycleScope.launchSafe {
            val giftRoseBean = MiningApiService.create().fetchGiftRose()
            if (giftRoseBean != null) {
                mBinding?.statusText?.text = "${giftRoseBean.family_coin} >"
            }
        }
    }

    private fun initBadgeAndStore() {
        mBinding?.run {
            rankPanel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/public_live/family/mall")
                        .build()
                }
            })
        }
    }

    /**
     * 家族进度
     */
    private fun initFamilyProgress() {
        mBinding?.run {
            val familyGrade =
            mFamilyInfoBean?.room?.ext?.family_grade
            descText.text = "Lv.${familyGrade?.grade ?: 0}"
            idText.text = "${familyGrade?.cur_empirical ?: 0}/${familyGrade?.up_empirical ?: 0}"
            val upEmpirical = familyGrade?.up_empirical ?: 0
            // Integer percent; for example, 30 out of 120 gives 30*100/120 = 25. An up value of 0
            // gives 0, which avoids dividing by zero.
            progressBar.progress = if (upEmpirical != 0) (familyGrade?.cur_empirical ?: 0) * 100 / upEmpirical else 0

            // The success flag is ignored. The bean is cast to FamilyUpgradeConditionBean, and the
            // result is null if it has another type.
            FamilyApi.dismissFamily(mFamilyId) { _: Boolean, bean: Any? ->
                val upgradeConditionBean: FamilyUpgradeConditionBean? = bean as? FamilyUpgradeConditionBean
                // The upgrade button shows only when both is_can_click and is_can_upgrade are
                // true.
                val hasUpgradeNeedMember = (upgradeConditionBean?.is_can_click == true && upgradeConditionBean.is_can_upgrade == true)
                stateButtonText.visibility = if (hasUpgradeNeedMember) View.VISIBLE else View.GONE
                // The reward bubble needs both a positive grade_frb_doller and a current user
                // whose role value is 4.
                var needShow = (upgradeConditionBean?.grade_frb_doller ?: 0L) > 0L
                if (needShow) {
                    val currentUser = mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthManager.getUserId() }
                    needShow = currentUser?.family_role == 4
                }
                if (needShow) {
                    flBubbleLevelReward.show()
                    val params = flBubbleLevelReward.layoutParams as? ConstraintLayout.LayoutParams
                    if (params != null) {
                        // The wider 92dp margin keeps the bubble clear of the upgrade button when
                        // that button is visible; otherwise the margin is 20dp.
                        params.marginEnd = if (hasUpgradeNeedMember) {
                            dpToPx(92)
                        } else {
                            dpToPx(20)
                        }
                        flBubbleLevelReward.layoutParams = params
                        flBubbleLevelReward.requestLayout() // 触发重新布局
                    }
                    ivGoldBox.show()
                    noteText.text = MoneyUtil.formatWithCurrency(upgradeConditionBean?.grade_frb_doller ?: 0L)
                } else {
                    flBubbleLevelReward.hide()
                    ivGoldBox.hide()
                }

                // The listener is replaced on every callback, so it always uses the latest
                // condition bean.
                stateButtonText.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val tip: String?
                        val costCoin = upgradeConditionBean?.cost_coin ?: 0
                        // A positive cost_coin puts the cost into the tip; a cost of zero or less
                        // gives the plain tip.
                        if (costCoin > 0) {
                            tip = LocaleManager.getFormattedString(
                                StringRes2.upgrade_cost_tip, upgradeConditionBean?.cost_coin)
                        } else {
                            tip = LocaleManager.getString2(StringRes2.upgrade_tip)
                        }
                        NavigationManager.showDialog(
                                hintDialog {
                                    setHint(tip)
                                    setPositiveButton(LocaleManager.getString2(StringRes2.confirm)) {
                                        // On success, a toast shows and refreshInfo reloads the
                                        // whole page, including this progress block.
                                        FamilyApi.getFamilyDetail(mFamilyId) { success: Boolean, _: Any? ->
                                            if (success) {
                                                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.upgrade_success))
                                                refreshInfo()
                                            }
                                        }
                                    }
                                    setNegativeButton(LocaleManager.getString2(StringRes2.cancel)) {
                                    }
                                })

                    }
                })
            }

        }

    }

    /**
     * 家族资产
     */
    @SuppressLint("SetTextI18n")
    private fun initFamilyAssets() {
        mBinding?.run {
            // Missing assets count as 0; the same value is later sent in the page URL.
            val lavelCoin = mFamilyInfoBean?.room?.ext?.family_assets ?: 0L
            levelText.text = "$lavelCoin >"
            layoutFamilyAssets.setOnNoDoubleClickListener {
                // The room id falls back to 0, which is why the type is Any.
                val roomId: Any = mFamilyInfoBean?.room?.id ?: 0
                val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                val h5_family_assets = configuration?.h5_common_cfg?.familyAssetsUrl
                // The configured URL wins unless it is nullish. Otherwise a built-in address is
                // chosen by AppState.isTestEnv.
                val baseUrl = if (isNullish(h5_family_assets)) {
                    if (AppState.isTestEnv()) {
                        "https://h5-test.app.example/webview/page/social/view/family/property/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/family/property/index.html"
                    }
                } else {
                    h5_family_assets
                }
                // For example, assets of 500 and room 123 add "?value=500&roomId=123" to the base
                // URL.
                val url = baseUrl + "?value=" + lavelCoin + "&roomId=" + roomId
                Router.route("/webview")
                    .addParameter("url", url)
                    .build()
            }
        }
    }

    private fun initGoldPoolEntry() {
        mBinding?.run {
            // The entry shows only when all four checks pass: the feature flag is true, the
            // member's role value is 4, the member's family id matches mFamilyId, and inMarkFamily
            // is false.
            val m = AuthManager.getMemberManager().getCurrentMember()
            val isOwner = m.family_role == 4
            val isCurrentFamily = m.family?.id?.toString() == mFamilyId
            val isInLiveRoom = m.inMarkFamily
            val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val featureFlag = configuration?.funcCfg?.familyGoldFlow
            if (featureFlag == true && isOwner && isCurrentFamily && !isInLiveRoom) {
                layoutGoldPool.show()
                layoutGoldPool.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.route("/family/gold/pool").build()
                    }
                })
            } else {
                layoutGoldPool.hide()
            }
        }
    }

    /**
     * The info result arrives later in onFetchFamilyInfo. The coin request runs separately and
     * writes its own text.
     */
    fun refreshInfo() {
        mPresenter?.fetchFamilyInfo(mFamilyId)
        fetchFamilyCoin()
    }

    /**
     * A failure changes nothing, so on the first load the loading view stays visible.
     */
    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        if (success) {
            mFamilyInfoBean = familyInfoBean
            initView()
            initTabLayout()
            mBinding?.loadingView?.hide()
            mBinding?.footerBar?.show()
            checkShowAnchorPlanGuide()
            // The create-family helper checks again after every successful load.
            familyCreateDialogHelper?.checkShowCreateFamily()
        }
    }

    override fun onApplyJoin(success: Boolean, state: Int) {
    }

    /**
     * A toast shows in both cases. Only on success are the QuitEvent posted, the member refreshed
     * with a callback that ignores its result, and the click reported.
     */
    override fun onQuitFamily(success: Boolean, isOpenCreateFra: Boolean) {
        ToastUtils.showTextToast(LocaleManager.getString2(if (success) StringRes2.quit_family_success else StringRes2.quit_family_failed))
        if (success) {
            EventBusHelper.post2(QuitEvent(true, isOpenCreateFra))
            AuthManager.getMemberManager().refreshMember(NoOpStringCallback)
            LiveEventReporter.reportElementClick("family_manage", "click_family_exit_success")
        }
    }

    override fun onHandleApplyJoin(member_id: String?, unique_id: String?, isAgree: Boolean, success: Boolean) {
    }

    override fun onSummonMembers(success: Boolean) {
    }

    override fun onCreateFamily() {
    }

    /**
     * Called through the create-family listener; it follows the same path as the quit menu item.
     */
    override fun onExitFamily() {
        exitFamily()
    }

    /**
     * The first call made while the fragment is added builds the pager. Any later call, or a call
     * made before the fragment is added, only pushes the bean to the member list.
     */
    private fun initTabLayout() {
        if (isAdded && mIsTabLayoutInit) {
            mBinding?.run {
                mIsTabLayoutInit = false
                val mCountMemberList = listOf(
                    LocaleManager.getString2(StringRes2.family_tab_members),
                    LocaleManager.getString2(StringRes2.family_tab_tasks),
                    LocaleManager.getString2(StringRes2.family_tab_rooms)
                )
                val bundle = Bundle()
                // One Bundle is shared by all three pages, each reading the bean under "info".
                bundle.putSerializable("info", mFamilyInfoBean)
                mMemberListFragment.arguments = bundle
                mMemberTasksFragment.arguments = bundle
                mMemberRoomsFragment.arguments = bundle
                val mMemberFragments = listOf<BaseFragment>(mMemberListFragment, mMemberTasksFragment, mMemberRoomsFragment)
                LogFacade.info(TAG, "initTabLayout::mFamilyInfoBean::$mFamilyInfoBean")
                familyViewPager.adapter = SimplePagerAdapter(childFragmentManager, mMemberFragments)
                // tabPosition above 0 wins, then a valid targetIndex, otherwise 0. For example,
                // tabPosition 0 with targetIndex 2 gives 2, while targetIndex 5 gives 0.
                var index = 0
                if (tabPosition > 0) {
                    index = tabPosition
                } else if (targetIndex >= 0 && targetIndex < mMemberFragments.size) {
                    index = targetIndex
                }
                // Cleared here so a request is applied only once.
                targetIndex = -1
                LogFacade.debug("EventFamilyTabChanged", "initTabLayout::index::$index targetIndex::$targetIndex familyViewPager.size::${familyViewPager.childCount}")
                tabLayout.setTabSize(16f, 16f)
                tabLayout.setDefaultTextColor("#99000000")
                tabLayout.setSelectedTextColor("#d9000000")
                tabLayout.setViewPager(requireContext(), familyViewPager,
                        mCountMemberList, dpToPx(4))
                tabLayout.setTabLayoutMode("scale")
                // Runs after the tab layout is bound to the pager, with no animation.
                familyViewPager.setCurrentItem(index, false)
            }
            return
        }
        mMemberListFragment.updateView(mFamilyInfoBean)
    }

    /**
     * Does nothing before the bean has loaded. Role values 5 and 6 see a confirmation dialog that
     * quits only on confirm; other roles quit at once.
     */
    fun exitFamily() {
        if (mFamilyInfoBean == null) {
            return
        }
        val isQuitInvolve: Boolean = (mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthManager.getUserId() }?.family_role == 5) || (mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthManager.getUserId() }?.family_role == 6)
        if (isQuitInvolve) {
            NavigationManager.showDialog(FamilyQuitTipForMainDialog.newInstance {
                mPresenter?.quitFamily(mFamilyId, AuthManager.getUserId(), true)
            })
        } else {
            mPresenter?.quitFamily(mFamilyId, AuthManager.getUserId(), true)
        }
    }


    /**
     * Collection runs in the fragment's lifecycleScope, not the view's, and onCreateView starts it
     * only once.
     */
    private fun subscribeData() {
        lifecycleScope.launchSafe {
            LanteTecConfigRepository.countrySkinItemFlow.collect(PageSkinCollector(mine = this@FamilyInfoFragmentMine))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the page with fallback values and the loading view before any data arrives.
        initView()
        refreshInfo()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the event registration and before the helper is built.
        Router.injectInto(this)
        // Registered here and unregistered in onDestroy, so events keep arriving across view
        // recreations.
        EventBusHelper.register2(this)
        familyCreateDialogHelper = FamilyCreateDialogHelper(this, false)
        familyCreateDialogHelper?.setListener(this)
    }

    /**
     * Adds the event's activeness to cur_empirical in the stored bean itself; for example, 40 plus
     * 15 shows "55/120". Only the text is rewritten here, and the coin fetch runs even for a null
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivenessAdd(event: UserActiveness?) {
        if (event != null) {
            val new_activeness = event.activeness
            val familyGrade = mFamilyInfoBean?.room?.ext?.family_grade
            familyGrade?.cur_empirical = (familyGrade?.cur_empirical ?: 0) + new_activeness
            val familyGradeNew = mFamilyInfoBean?.room?.ext?.family_grade
            val idText = mBinding?.idText
            if (idText != null) {
                idText.text = "${familyGradeNew?.cur_empirical ?: 0}/${familyGradeNew?.up_empirical ?: 0}"
            }
        }
        fetchFamilyCoin()
    }

    /**
     * Sticky delivery means an event posted before registration still arrives; removing it stops
     * the event from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTabChange(eventFamilyTabChanged: EventFamilyTabChanged) {
        LogFacade.debug("EventFamilyTabChanged", "FamilyInfoFragmentMine onTabChange $eventFamilyTabChanged $mIsTabLayoutInit")
        EventBusHelper.removeSticky(eventFamilyTabChanged)
        if (mIsTabLayoutInit) {
            // 页面还未初始化，保存数据，等待 initTabLayout 处理
            targetIndex = eventFamilyTabChanged.index
            return
        }
        mBinding?.run {
            // 处理事件
            if (eventFamilyTabChanged.index >= 0 && eventFamilyTabChanged.index < (familyViewPager.adapter?.count ?: 0)) {
                familyViewPager.setCurrentItem(eventFamilyTabChanged.index, false)
            } else {
                targetIndex = eventFamilyTabChanged.index
            }
        }
    }

    /**
     * All checks must pass: the config flag is on, the member's role value is 4, the stored flag
     * is unset, the activity, window, binding and second tab exist, and no guide is already
     * showing. The flag is stored only when the guide is dismissed.
     */
    private fun checkShowAnchorPlanGuide() {
        val confirm = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.funcCfg?.anchorGuideFamilyTaskGuide ?: false
        if (!confirm) {
            return
        }
        val family_role = AuthManager.getMemberManager().getCurrentMember().family_role
        if (!(family_role == 4)) {
            return
        }
        if (StorageManager.getDefault().getBoolean("has_show_anchor_plan_family_owner_tasks", false)) {
            return
        }
        val activity = activity ?: return
        val window = activity.window ?: return
        val binding = mBinding ?: return
        val tab = binding.tabLayout.getTabAt(1) ?: return
        if (familyTaskGuideView?.isShowing == true) {
            return
        }
        val familyTaskGuideView = GuideFullScreenView.show(window, tab, binding.layoutRoot, dpToPx(20), GuideFullScreenView.ClickArea.ALL)
        this.familyTaskGuideView = familyTaskGuideView
        familyTaskGuideView.showSvgaTip(tab, 0)
        familyTaskGuideView.onDismissListener = object : GuideFullScreenView.OnDismissListener {
            override fun onDismiss() {
            // On dismiss, the Tasks page at index 1 is opened when the pager has more than one
            // page.
            val newCount = binding.familyViewPager.adapter?.count ?: 0
            if (newCount > 1) {
                binding.familyViewPager.setCurrentItem(1, true)
            }
            this@FamilyInfoFragmentMine.familyTaskGuideView = null
            StorageManager.getDefault().put("has_show_anchor_plan_family_owner_tasks", true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter and the event registration at the end of the fragment's life, not
        // the view's.
        mPresenter?.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation, presenter creation and the skin subscription all happen only on the first
        // call; later calls return the kept root.
        if (mBinding == null) {
            mBinding = FragmentFamilyInfoMineBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberMinePresenter(this)
            subscribeData()
        }
        return mBinding?.root
    }

}
