/*
 * Shows the signed-in member's own profile screen, filling one view binding with profile, wealth,
 * VIP, family, moment and language data and routing taps on its rows to other screens. The binding
 * and the listeners set in initView are created only on the first onCreateView and reused when the
 * view is recreated. LiveData observers on MemberMineViewModel, added again on each view creation,
 * push member, rose, bill and moment results into the views. Each onResume asks the view model to
 * reload, checks face authentication, refreshes the third-party login row and registers
 * funcListener with DangerousFuncChecker. That listener toggles counters, face auth, wallet tip,
 * invite and coin-agent rows, and is removed only in onDestroy.
 */
package com.cydanix.member.api.fragment

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.setVisible
import com.cydanix.show
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.info.adapter.HorizontalSpacingItemDecoration
import com.cydanix.member.info.adapter.MomentItemAdapter
import com.cydanix.member.info.bean.MomentPicListBean
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.MemberSettingLanguageFragment
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.event.FlowEventBus
import loginmodel.LoginBindEvent
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.ui.LevelHelper
import app.ui.SocialUrls
import app.log2.LogFacade
import app.log.featureLogger
import app.gift8.GiftResourceUtil
import app.wealth.WealthBadgeMapper
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.common2.ToastUtils
import app.router2.Router
import app.navigation2.NavigationManager
import app.callback.CallbackSlot
import app.analytics.track.EventTracker
import app.text.isNullish
import app.image2.ImageLoader
import screen.ScreenUtils
import app.util5.dpToPx
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.config2.ConfigManager
import app.config2.RouteConfigProvider
import review.isAdsReviewNotActive
import member.route.DrawableIds
import vip.VipStringIds
import resources.R2
import home.auth.HomeAuthComponent

class MemberMineFragmentV2 : BaseFragment(true) {

    private val TAG: String = "MemberMineFragmentV2"

    /**
     * Record the last state reported by funcListener for the coin and diamond counters; the
     * defaults apply until the first callback.
     */
    private var showCoin: Boolean = true
    private var showDiamond: Boolean = false

    /**
     * Refreshed on every resume and again on each LoginBindEvent, always with the third-party
     * login row of the current binding.
     */
    private val authComponent = HomeAuthComponent()

    /**
     * Callbacks from DangerousFuncChecker. Each one reaches the views through safe calls on
     * mBinding, so a callback that arrives while there is no binding changes no view.
     */
    private val funcListener = object : DangerousFuncListener {
        override fun onCoinIconChanged(opened: Boolean) {
            this@MemberMineFragmentV2.showCoin = opened
            // orderTextView holds the rose count, and notifyRose also sets its visibility, so the
            // visibility set by whichever of the two runs last is what stays on screen.
            this@MemberMineFragmentV2.mBinding?.orderTextView?.let {
                if (opened) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        override fun onDiamondIconChanged(opened: Boolean) {
            this@MemberMineFragmentV2.showDiamond = opened
            // genderTextView holds the rose total score from giftRoseLiveData.
            this@MemberMineFragmentV2.mBinding?.genderTextView?.let {
                if (opened) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        override fun onRealHumanChanged(opened: Boolean) {
            mBinding?.let {
                if (opened) it.itemFaceAuth.show() else it.itemFaceAuth.hide()
            }
        }

        // A positive hour count shows the formatted tip, for example 3 is passed as the argument
        // of the mine_party_last_hour string; zero or a negative value hides it.
        override fun onDismissWalletHourChanged(hour: Int) {
            mBinding?.let {
                if (hour > 0) {
                    it.tvWalletTip.text = LocaleManager.getFormattedString(R2.string.mine_party_last_hour, hour)
                    it.tvWalletTip.show()
                } else {
                    it.tvWalletTip.hide()
                }
            }
        }

        // In review mode, invite and coin-agent rows are hidden. Otherwise invite is shown, and
        // coin agent is shown only for a coin-agent member whose config has a non-nullish entry
        // URL. For other members the coin-agent row keeps whatever visibility it had.
        override fun onNotReviewingChanged(notReviewing: Boolean) {
            val isReview = !notReviewing
            mBinding?.let {
                if (isReview) {
                    it.itemInviteFriend.hide()
                    it.itemCoinAgent.hide()
                } else {
                    it.itemInviteFriend.show()
                    if (AuthManager.getMemberManager().getMember().isCoinAgent()) {
                        val config: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
                        val coinAgentEnterUrl = config?.h5_common_cfg?.coinAgentEnterUrl
                        if (!isNullish(coinAgentEnterUrl)) {
                            it.itemCoinAgent.show()
                            // The non-null assertion relies on the isNullish check just above.
                            it.itemCoinAgent.setOnNoDoubleClickListener(onClick = OpenWebViewListener(coinAgentEnterUrl!!))
                        } else {
                            it.itemCoinAgent.hide()
                        }
                    }
                }
            }
        }
    }

    private var mMineViewModel: MemberMineViewModel? = null
    private var mBinding: FragmentMemberMineV2Binding? = null
    private var mMomentItemAdapter: MomentItemAdapter? = null

    /**
     * Latest member delivered by memberLiveData.
     */
    private var mMember: Member? = null

    /**
     * Full list of moment image URLs last shown, including an empty placeholder string; the item
     * click handler indexes into it.
     */
    private val mMomentPicList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties network requests to this fragment's lifecycle under the page key given.
        NetPageUtil.bindPageLifecycle(this, "main_mine_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        // The view model is scoped to this fragment and created only on the first view creation.
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this).get(MemberMineViewModel::class.java)
        }
        // The binding outlives the view, so a recreated view returns the same root and skips
        // setup; listeners, subscriptions and the first bill load run only once.
        if (mBinding == null) {
            mBinding = FragmentMemberMineV2Binding.inflate(inflater, container, false)

            ImageLoader.loadBackground(
                mBinding?.root,
                R2.drawable.mine_page_background,
                dp(240),
                dp(200)
            )

            initView()
            initClickListeners()
            getLocalData()
            // Starts the bill load whose result reaches BillBeanCallback through billLiveData.
            loadTaskInfo()
        }

        // Runs on every view creation because observers tied to viewLifecycleOwner are dropped
        // when the view is destroyed.
        addDataObserver()
        return mBinding?.root
    }

    private fun getLocalData() {
        mMineViewModel?.loadMemberFromLocal()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call made in requestData on each resume.
        DangerousFuncChecker.removeListener(funcListener)
    }

    override fun onResume() {
        LogFacade.debug(TAG, "onResume")
        super.onResume()
        setLightStatus(true)
        requestData()

        // Logs two page-view names, each with the current login state.
        EventTracker.trackPageView("my_page", AuthManager.isLoggedIn())
        EventTracker.trackPageView("personal_page_new", AuthManager.isLoggedIn())
    }

    private fun initView() {
        mBinding?.iconImageView1?.setOnClickListener(InitViewClickListener1())
        mBinding?.loginThirdPartyBinding?.loginTextView?.setOnNoDoubleClickListener(
            onClick = LoginBindDialogClickListener
        )
        // An accepted bind asks again for the bound sign-ins, which hide the bind line.
        lifecycle.coroutineScope.launchSafe {
            // The collection runs in the fragment lifecycle's coroutine scope, which is cancelled
            // when the fragment is destroyed; since initView runs once per binding, there is one
            // subscription.
            FlowEventBus.subscribe(LoginBindEvent::class).collect {
                authComponent.onResume(lifecycle, mBinding?.loginThirdPartyBinding)
            }
        }
        mBinding?.momentLayout?.setOnClickListener {
            NavigationManager.navigate(MemberSettingFragment.create())
        }
        mBinding?.secondDividerView?.setOnClickListener(InitViewClickListener4())
        // Opens the member info page for the signed-in member's own id.
        mBinding?.badgeImageView5?.setOnClickListener {
            Router.route("/member/info")
                .addParameter("id", AuthManager.getMemberManager().getMember().id)
                .addParameter("from_tag", "MemberMineFragmentV2180")
                .build()
        }
        //语言设置
        mBinding?.taskLayout?.setOnClickListener {
            NavigationManager.navigate(MemberSettingLanguageFragment.newInstance())
        }
        mBinding?.followLayout?.setOnClickListener {
            // Opens the wallet, then sends a click event whose title is "mine" and whose element
            // content is "coins".
            Router.route("/member/wallet_v2").build()

            val event = BaseEvent("alrivio_mutual_click").put("title", "mine")
                .put("element_content", "coins")
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
        }
        mBinding?.shadowLayoutThird?.setOnClickListener(InitViewClickListener8())
        // The header is visible only when isAdsReviewNotActive returns false for the current
        // config.
        mBinding?.headerLayout?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
        mBinding?.headerLayout?.setOnClickListener(InitViewClickListener9())
        mBinding?.shadowLayoutFourth?.setOnClickListener(InitViewClickListener10())

        val configuration = ConfigManager.getActiveConfigPref().get()
        // A missing config or flag counts as true; notifyBaseInfo later recomputes this visibility
        // from the member as well.
        var moneyMineDiamondTask = configuration?.funcCfg?.showMineDiamondTask ?: true
        mBinding?.cvDiamondTask?.setVisible(moneyMineDiamondTask)

        mBinding?.profileLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Uses the configured URL, or the built-in default when the config value is null
                // or blank.
                val url = getSuperStarTaskUrl()
                Router.route("/webview").addParameter("url", url).build()
            }

        })
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        val layoutParams = mBinding?.dividerView?.layoutParams
        //状态栏高度获取不到(<=0)时使用默认高度
        if (statusBarHeight <= 0) {
            // Gives the spacer the height of the status bar, or 25dp when that height is not
            // positive.
            layoutParams?.height = 25.dpToPx()
        } else {
            layoutParams?.height = statusBarHeight
        }
        // 对根视图的setOnApplyWindowInsetsListener
        mBinding?.root?.setOnApplyWindowInsetsListener { v, insets ->
            // 监听一次后就手动移除监听
            mBinding?.root?.setOnApplyWindowInsetsListener(null)
            // 交由toolbar分发insets
            mBinding?.toolbar?.dispatchApplyWindowInsets(insets) ?: insets
        }
        // Hidden until checkFaceAuth reports the face authentication as not bound.
        mBinding?.iconImageView8?.hide()

        mBinding?.itemInviteFriend?.setOnClickListener(InitViewClickListener13())
        mBinding?.badgeImageView11?.setOnNoDoubleClickListener(onClick = VipInfoClickListener)
        bindLanguageText()
    }

    /**
     * Returns the super-star task URL from the active config, falling back to a fixed URL when it
     * is null or blank.
     */
    private fun getSuperStarTaskUrl(): String {
        val config = ConfigManager.getActiveConfigPref().get()
        val h5Url = config?.h5_common_cfg?.superStarTaskUrl
        val url = if (h5Url.isNullOrBlank()) {
            "https://h5.social-app.example/webview/page/social/view/activity/talent_auth/income/index.html?showTopBar=0"
        } else {
            h5Url
        }
        return url
    }

    /**
     * Builds the reward URL by appending member_id with the right separator. For example
     * "…/reward" becomes "…/reward?member_id=42" and "…?a=1" becomes "…?a=1&member_id=42"; a
     * missing URL gives "?member_id=42". It reads getConfigPref, not the active config.
     */
    private fun gotoTaskPage() {
        val configuration = ConfigManager.getConfigPref().get()
        val rewardUrl = configuration?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url ?: ""
        val urlWithSeparator = rewardUrl + (if (rewardUrl.contains("?")) "&" else "?")
        val url = urlWithSeparator + "member_id=" + AuthManager.getUserId()
        Router.route("/webview").addParameter("url", url).build()
    }

    private fun initClickListeners() {
        mBinding?.vipCardView?.setOnClickListener(InitClickListenersClickListener())
    }

    /**
     * Runs on every resume: four view-model loads, listener registration, the face authentication
     * check and the login-row refresh.
     */
    private fun requestData() {
        mMineViewModel?.loadMember()
        mMineViewModel?.loadGiftRose()
        mMineViewModel?.loadApplyUnRead()
        mMineViewModel?.loadMomentPicList(AuthManager.getUserId())
        //显示或隐藏余额、钻石
        DangerousFuncChecker.addListener(funcListener, "MemberMineFragment", true)
        //人脸识别认证check
        checkFaceAuth()
        authComponent.onResume(lifecycle, mBinding?.loginThirdPartyBinding)
    }

    private fun checkFaceAuth() {
        // The route's result is used only when it is a CallbackSlot; any other result leaves the
        // face auth row unchanged.
        val router = Router.route("/face/auth/check_bind").build()
        if (router is CallbackSlot<*>) {
            @Suppress("UNCHECKED_CAST")
            (router as CallbackSlot<Any?>).setCallback { result ->
                if (result == true) {
                    mBinding?.fansCountTextView?.text = LocaleManager.getString(R2.string.action_face_identified)
                    mBinding?.fansCountTextView?.show()
                    // Removing the click listener stops an identified member from opening the
                    // agreement again.
                    mBinding?.itemFaceAuth?.setOnClickListener(null)
                    mBinding?.iconImageView8?.hide()
                } else {
                    mBinding?.fansCountTextView?.text = LocaleManager.getString(R2.string.face_identification_tip)
                    mBinding?.iconImageView8?.show()
                    mBinding?.itemFaceAuth?.setOnClickListener(View.OnClickListener {
                        Router.route("/face/auth/agreement").build()
                    })

                }
            }
        }
    }

    private fun loadFollowInfo() {
        mMineViewModel?.loadFriendFollow()
    }

    private fun loadTaskInfo() {
        mMineViewModel?.loadBill()
    }

    private fun openLeagueDataWeb() {
        SocialUrls.openWebUrl(SocialUrls.getMasterDataUrl())
    }

    private fun addDataObserver() {
        LogFacade.debug(TAG, "addDataObserver :: mMineViewModel  " + mMineViewModel)
        mMineViewModel?.memberLiveData?.observeSticky(false, viewLifecycleOwner, Observer {
            LogFacade.debug(TAG, "addDataObserver :: mine")
            // Stores the member, then renders it through notifyMineInfo.
            mMember = it
            notifyMineInfo(it)
        })
        //玫瑰
        mMineViewModel?.giftRoseLiveData?.observeSticky(false, viewLifecycleOwner, Observer {
            // Counts use the same abbreviation as notifyRose. This observer and notifyRose both
            // write orderTextView, so the text from the later call stays.
            mBinding?.orderTextView?.let { view ->
                view.text =
                    if (it.total_count > 9999) (it.total_count / 1000).toString() + "k+" else it.total_count.toString()
            }

            mBinding?.genderTextView?.let { view ->
                view.text =
                    if (it.total_score > 9999) (it.total_score / 1000).toString() + "k+" else it.total_score.toString()
            }
        })

        mMineViewModel?.applyUnReadLiveData?.observeSticky(false, viewLifecycleOwner, Observer(ApplyUnReadPoster))

        mMineViewModel?.billLiveData?.observeSticky(false, viewLifecycleOwner, Observer(BillBeanCallback))

        //朋友圈列表
        mMineViewModel?.momentPicListLiveData?.observeSticky(false, viewLifecycleOwner, Observer { bean ->
            showMoments(bean)
        })
    }

    /**
     * Renders in order: review status, rose count, base info, become-star item, VIP title and
     * progress, family nameplate, identity rows, VIP card, title background.
     */
    private fun notifyMineInfo(member: Member) {
        LogFacade.debug(TAG, "notifyMineInfo")
        notifyCheckStatus(member)
        notifyRose(member.rose_count)

        //基本信息
        notifyBaseInfo(member)
        notifyItemView(member)
        //VIP
        val vipInfo = member.member_vip_info
        // A missing VIP info gives level 0. A positive level is appended to the title, so level 3
        // shows the vipLevelX string followed by "3".
        val vipLevel = vipInfo?.level ?: 0
        //标题
        if (vipLevel > 0) {
            mBinding?.taskTextView?.setText(LocaleManager.getString(VipStringIds.vipLevelX) + vipLevel)
        } else {
            mBinding?.taskTextView?.setText(LocaleManager.getString(VipStringIds.vipLevelX))
        }
        //进度条
        mBinding?.progressBar?.setMax(100)
        // Progress is treated as a fraction of 100 and truncated, so 0.456 becomes 45 and missing
        // progress becomes 0.
        mBinding?.progressBar?.setProgress(((vipInfo?.current_vip_progress ?: 0f) * 100).toInt())
        //设置VIP等级
        ImageLoader.loadUrlWithDefaults(mBinding?.badgeImageView12, vipInfo?.badge)

        // The nameplate row shows only when the family has non-nullish nameplates. The fighting
        // level, default 1, is used as a string key such as "1" into the configured resource map.
        val nameplates = member.family?.ext?.nameplates
        if (isNullish(nameplates)) {
            mBinding?.signInLayout?.visibility = View.GONE
        } else {
            mBinding?.signInLayout?.visibility = View.VISIBLE
            mBinding?.likeCountTextView?.text = nameplates
            val icon = member.family?.ext?.family_grade?.fighting_level ?: 1
            val configuration = ConfigManager.getActiveConfigPref().get()
            val name_plate: String? = configuration?.family_app_config?.family_fighting_level_res?.get("$icon")?.name_plate
            val name_plate_ar: String? = configuration?.family_app_config?.family_fighting_level_res?.get("$icon")?.name_plate_ar
            // A default nameplate drawable is set before the image load. The load uses the _ar
            // image in right-to-left layouts and the other image otherwise.
            mBinding?.iconImageView11?.setImageResource(DrawableIds.family_nameplate_default)
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithDefaults(mBinding?.iconImageView11, name_plate_ar)
            } else {
                ImageLoader.loadUrlWithDefaults(mBinding?.iconImageView11, name_plate)
            }

            // A route result that is not an Int becomes null, and 0 is then passed to
            // setImageResource.
            val res_id = Router.route("/friend/live/get_family_level_res")
                .addParameter("level", member.family?.ext?.family_grade?.grade ?: 0)
                .build() as? Int
            mBinding?.iconImageView10?.setImageResource(res_id ?: 0)
        }

        updateIdentityView(member)
        if (member.isMarkFamilyStar || member.isMarkFamilyLeader) {

        } else {

        }
        // The VIP card is always hidden once a member is rendered.
        mBinding?.vipCardView?.visibility = View.GONE

        // badgeImageView11 opens VIP info on tap, and is shown only when the member has a
        // non-nullish title background.
        val titleBg = member.member_vip_info?.title_bg
        if (isNullish(titleBg)) {
            mBinding?.badgeImageView11?.hide()
        } else {
            mBinding?.badgeImageView11?.show()
            ImageLoader.loadUrlWithDefaults(mBinding?.badgeImageView11, titleBg)
        }
    }

    /**
     * The count is hidden when it is zero or less, or when the stored member is young. The young
     * check reads AuthManager's member, not the argument.
     */
    private fun notifyRose(roseCount: Int) {
        LogFacade.debug(TAG, "notifyRose :: roseCount $roseCount")
        if (roseCount <= 0) {
            mBinding?.orderTextView?.visibility = View.GONE
        } else {
            val member = AuthManager.getMemberManager().getMember()
            mBinding?.orderTextView?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        }

        // Counts above 9999 use integer thousands with "k+", so 12345 shows "12k+", 10000 shows
        // "10k+" and 9999 shows "9999".
        mBinding?.orderTextView?.text = if (roseCount > 9999) (roseCount / 1000).toString() + "k+" else roseCount.toString()
    }

    /**
     * Without the isAdded and context check, requireContext below would throw when the fragment is
     * detached.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showMoments(momentList: MomentPicListBean?) {
        //1.show moment images
        if (!isAdded || context == null) return

        // The row click, adapter, layout manager and item decoration are set up only once, so
        // spacing decorations do not stack on later calls.
        if (mMomentItemAdapter == null) {
            mBinding?.momentItemView?.setOnClickListener {
                Router.route("/moment/moment_fragment").addParameter("target_id", AuthManager.getUserId())
                    .addParameter("create_momentbtn_visible", false)
                    .addParameter("member_detail_moment", false)
                    .build()
            }
            mMomentItemAdapter = MomentItemAdapter()
            mMomentItemAdapter?.setOnItemClickListener {
                // Null or out-of-range positions are ignored.
                if (it != null && it < mMomentPicList.size) {
                    val pick = mMomentPicList[it]
                    // An empty entry is the add-moment placeholder and opens the moment type
                    // route; a real image opens the full list at the tapped index.
                    if (pick.isNullOrEmpty()) {
                        Router.route("/moment/type").build()
                    } else {
                        NavigationManager.navigate(BigPictureFragment.newInstance(mMomentPicList, it))
                    }
                }

            }
            val manager = ShowMomentsLayoutManager(requireContext())
            manager.setOrientation(LinearLayoutManager.HORIZONTAL)
            mBinding?.momentItemView?.getRecyclerView()?.apply {
                adapter = mMomentItemAdapter
                layoutManager = manager
                val leftAndRight = 15.dpToPx()
                setPaddingRelative(leftAndRight, 0, leftAndRight, 0)
                val itemDecoration = HorizontalSpacingItemDecoration(4.dpToPx())
                addItemDecoration(itemDecoration)
            }
        }

        val imagePicList = mutableListOf<String>()
        // With no moments (or no bean) and the stored member id equal to the signed-in user id, a
        // single empty placeholder is shown and the count is hidden. With no moments and ids that
        // differ, the list is empty and the count's visibility is left as it was.
        if ((momentList?.total_count ?: 0) == 0 && AuthManager.getMemberManager().getMember().id == AuthManager.getUserId()) {
            imagePicList.add("")
            mBinding?.momentItemView?.getDescTextView()?.hide()
        } else {
            val count = momentList?.total_count ?: 0
            if (count > 0) {
                //reset 显示图片集合
                imagePicList.addAll(momentList?.moment_images ?: emptyList())

                // The count is known to be positive here, so the string is its number; tapping it
                // acts like tapping the row.
                mBinding?.momentItemView?.setDesc(momentList?.total_count.toString())
                mBinding?.momentItemView?.getDescTextView()?.setOnClickListener {
                    mBinding?.momentItemView?.performClick()
                }
                mBinding?.momentItemView?.getDescTextView()?.show()
            }
        }
        // The full list replaces mMomentPicList so click positions line up with the adapter, which
        // is given at most the first four images.
        mMomentPicList.clear()
        mMomentPicList.addAll(imagePicList)
        mMomentItemAdapter?.setItems(imagePicList.take(4))
        mMomentItemAdapter?.notifyDataSetChanged()
    }

    /**
     * All three identity rows start hidden and anchors keep them hidden. Other members get exactly
     * one row: league leaders the league data row, members without a family the album row, and
     * family members the membership row.
     */
    private fun updateIdentityView(member: Member) {
        //1.default gone
        mBinding?.membershipLayout?.hide()
        mBinding?.albumLayout?.hide()
        mBinding?.giftLayout?.hide()
        if (!member.isAnchor()) {
            // 区分 公会，家族，和无公会
            //1. 公会会长
            if (member.is_league_leader) {
                mBinding?.giftLayout?.show()
                mBinding?.giftLayout?.setOnClickListener {
                    openLeagueDataWeb()
                }
            } else if (member.family == null) {
                mBinding?.albumLayout?.show()
                mBinding?.albumLayout?.setOnClickListener(UpdateIdentityViewClickListener2(member))
            } else { //家族
                mBinding?.membershipLayout?.show()
                mBinding?.membershipLayout?.setOnClickListener(UpdateIdentityViewClickListener3(member))
            }
        }

        //Ui适配
        val paddingLeft = if (mBinding?.albumLayout?.visibility == View.VISIBLE) {
            3.dpToPx()
        } else {
            (-10).dpToPx()
        }

        val layoutParams = mBinding?.levelFrameLayout?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = paddingLeft
            mBinding?.levelFrameLayout?.layoutParams = layoutParams
        }
    }

    /**
     * The check is true only for a non-null, non-empty SVGA path. With a path the avatar has no
     * padding; without one it gets 2dp padding and a static border.
     */
    private fun notifyBaseInfo(member: Member) {
        val wearManager = GiftResourceUtil
        val path = wearManager.getSvgaPath(context, member?.brand?.svga_name)
        if (path?.isNullOrEmpty() == false) {
            mBinding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        } else {
            mBinding?.avatarView?.setPadding(2.dpToPx(), 2.dpToPx())
            mBinding?.avatarView?.setStaticAvatarBorder()
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member?.avatar ?: "", path, isForcePlayAmin = true)
        mBinding?.diamondTextView?.setText(member?.nickname)
        mBinding?.rewardTextView?.setText("ID：" + member?.member_id)
        val lv = member?.wealth_info?.wealth_lv ?: 0
        // A positive wealth level shows its frame with "Lv." plus the level, so 7 shows "Lv.7",
        // and a badge mapped from the wealth class.
        if (lv > 0) {
            mBinding?.bindFrameLayout?.visibility = View.VISIBLE
            mBinding?.noticeTextView?.text = "Lv." + member?.wealth_info?.wealth_lv.toString()

            mBinding?.badgeImageView14?.setImageResource(WealthBadgeMapper.mapToBadge(member?.wealth_info?.wealth_class))
        } else {
            mBinding?.bindFrameLayout?.visibility = View.GONE
        }

        //显示or隐藏 公会职级
        if (member.agent_id > 0L) {
            mBinding?.nicknameTextView?.show()
            mBinding?.nicknameTextView?.text = LocaleManager.getFormattedString(R2.string.lord_star_level_mine, member.agentScore)
            mBinding?.giftFrameLayout?.show()
        } else {
            mBinding?.nicknameTextView?.hide()
            mBinding?.giftFrameLayout?.hide()
        }
        mBinding?.avatarView?.setOnClickListener {
            NavigationManager.showDialog(MineAvatarEditDialog.createInstance())
        }
        // Copies the member id to the clipboard and then shows a toast. Any exception is printed,
        // and then no toast appears.
        mBinding?.rewardTextView?.setOnClickListener {
            try {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setText(member?.member_id)
                ToastUtils.showTextToast(LocaleManager.getString(R2.string.copy_to_copy_board).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //认证等级图标
        val iconRes = LevelHelper.getIconRes(member.cgy)
        if (iconRes != 0) {
            mBinding?.ivStarAnchor?.show()
            mBinding?.ivStarAnchor?.setImageResource(iconRes)


            if (LevelHelper.isSpecialType(member.cgy)) {
                mBinding?.ivStarAnchor?.setOnClickListener(null)
            } else {
                mBinding?.ivStarAnchor?.setOnNoDoubleClickListener(onClick = StarApplyClickListener)
            }
        } else {
            mBinding?.ivStarAnchor?.hide()
        }

        // Overrides the visibility set in initView: the diamond task card now also needs a
        // positive cgy on top of the config flag, which defaults to true.
        val configuration = ConfigManager.getActiveConfigPref().get()
        var showMineDiamondTask = configuration?.funcCfg?.showMineDiamondTask ?: true
        var isStart = member.cgy > 0 && showMineDiamondTask
        mBinding?.cvDiamondTask?.setVisible(isStart)

        //显示美丽值
        val level = member.charmInfo?.level ?: 0
        // The charm level view shows level and sub-level only for a positive level.
        if (level > 0) {
            mBinding?.charmLevel?.show()
            mBinding?.charmLevel?.setLevel(member.charmInfo?.level ?: 0, member.charmInfo?.subLevel ?: 0)
        } else {
            mBinding?.charmLevel?.hide()
        }
    }

    /**
     * The review-status row is visible when any of the avatar, nickname or pledge statuses equals
     * 1, and hidden otherwise.
     */
    private fun notifyCheckStatus(member: Member) {
        //gone if status ok
        if (member.avatar_status == 1 ||
            member.nickname_status == 1 ||
            member.pledge_status == 1
        ) {
            mBinding?.infoLinearLayout?.visibility = View.VISIBLE
        } else {
            mBinding?.infoLinearLayout?.visibility = View.GONE
        }
    }

    private fun notifyItemView(member: Member) {
        mBinding?.let {
            // The become-star item is shown with its click listener only when the member flag is
            // set.
            if (member.is_show_new_star) {
                it.itemBeStar.show()
                it.itemBeStar.setOnClickListener(NotifyItemViewClickListener())
            } else {
                it.itemBeStar.hide()
            }
        }
    }

    /**
     * Both lateinit fields must be assigned before the pager uses the adapter, or reading them
     * throws UninitializedPropertyAccessException. getItem indexes the list directly.
     */
    class SimplePagerAdapter protected constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            featureLogger.debug(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * An object is matched against the fragments themselves. -1 equals PagerAdapter.POSITION_UNCHANGED,
         * so unmatched objects stay in place.
         */
        override fun getItemPosition(obj: Any): Int {
            // A match returns the index of the first equal fragment.
            val item = fragments.find { it == obj }
            return if (item != null) {
                fragments.indexOf(item)
            } else {
                -1
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Page titles are the fragment class simple names.
            return fragments.get(position).javaClass.simpleName
        }
        lateinit var fragments:List<Fragment>
        lateinit var TAG:String
    }

    //设置语言名称
    private fun bindLanguageText() {
        if (mBinding == null) return
        var lang = LocaleManager.appLanguageCode
        if (isNullish(lang)) {
            lang = LocaleManager.systemLocale.language
        }
        var langName = RouteConfigProvider.getSupportedLanguages()
            .find { it.code == lang }?.text ?: ""
        if (isNullish(langName)) {
            langName = LocaleManager.getString(R2.string.mine_center_language_subtitle)
        }
        // The non-null assertion relies on the early return when there is no binding.
        mBinding!!.visitorCountTextView.text = langName
    }
}
