/*
 * Renders one member's profile page. onCreate injects the router parameters, and onCreateView
 * inflates the binding once and calls requestData. requestData asks MemberInfoViewModel for the
 * relation, member, chat, moments, relationships, gift wall, guard wall, badges and skills.
 * addDataObserver routes each LiveData result into a show/notify method that fills one section of
 * the layout. The profile body is drawn only while neither side has blacklisted the other;
 * otherwise the blacklist empty view is shown. Later callbacks such as the menu, the send-message
 * button and refreshUIByRelation redraw from cached fields (mTargetMember, mMemberRelation,
 * mAllRelation, mChatId) without fetching again.
 */
package com.cydanix.member.info.frament

import app.analytics.track.EventTracker
import format.DataFormat as SerializeType
import app.queue.ThreadUtils as Tasks
import text.StringUtils2 as StringUtils
import network.ApiClient
import Re.R
import app.member.MemberApi as GiftApi
import app.util5.AppUtils as ContextUtils
import com.cydanix.dp
import app.event.EventBusHelper as EventBusManager
import network.error2.NetworkErrorType as PageState
import level.icon.LevelIconMapper
import events.RefreshEvent as RefreshRelationEvent
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.tools.ScreenUtils
import com.fennevik.skill.bean.SkillWrapperBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.gone
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.info.adapter.GiftItemAdapter
import com.cydanix.member.info.adapter.HorizontalSpacingItemDecoration
import com.cydanix.member.info.adapter.MomentItemAdapter
import com.cydanix.member.info.adapter.RelationshipItemAdapter
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.MomentPicListBean
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.cydanix.setVisible
import com.cydanix.view.dialog.GiftHintDialog
import com.cydanix.visible
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.AllRelationWrapper
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftWall
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.feature.config.bean.AppConfiguration
import app.ui.LevelHelper
import logging.LogUtils
import app.common2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import account.AccountManager
import resource.ResourceHelper as ResUtils
import logging.AppLogger
import app.wealth.WealthBadgeMapper
import app.router2.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.navigation2.NavigationManager
import analytics.Analytics
import gift.resource.GiftResourcePath
import app.event7.IMSecondRecommendEvent
import app.image2.ImageLoader
import app.gift8.GiftResourceUtil
import app.config2.ConfigManager
import review.isAdsReviewNotActive
import app.auth5.AuthManager
import app.callback.CallbackSlot
import com.cydanix.member.info.bean.ErrorInfo
import com.alrivio.core.uikit.component.hintDialog
import dialogs.DialogManager
import app.locale2.LocaleManager
import member.route.StringIds

class MemberInfoFragmentV2 : BaseImmersiveFragment() {

    /**
     * Created at most once, in the first onCreateView call, and scoped to this fragment, so it
     * survives view recreation.
     */
    internal var mInfoViewModel: MemberInfoViewModel? = null
    /**
     * Id of the profile being shown, injected from the "id" route parameter. Many methods compare
     * it with AccountManager.getMemberId() to tell your own profile from someone else's.
     */
    var mMemberId: String? = null
    /**
     * Read only by updateIntimacyScore, which shows the fans tip only when this equals 1.
     */
    private var mPosition = 0
    /**
     * Last member received from memberLiveData. The apply-friend and follow observers also change
     * some of its fields in place.
     */
    internal var mTargetMember: Member? = null
    /**
     * Logged-in member, read in initView and used for the self checks in the relation, in-room and
     * send-message code.
     */
    internal var mCurrentMember: Member? = null
    /**
     * Set from memberRelationLiveData, with an empty MemberRelation replacing null. The
     * memberLiveData observer does not draw anything until this is non-null.
     */
    internal var mMemberRelation: MemberRelation? = null
    /**
     * Sent as "from_tag" in the bad-member-id analytics report.
     */
    var fromTag: String? = null
    /**
     * Injected from "from". "moment_detail" changes the window style in onCreate. "conversation",
     * "recommend_people_list" and "world_feed" change what the send-message button does.
     */
    var fromPage: String? = null
    /**
     * Gift caches filled by getCpGiftInfo/getFriendGiftInfo and queryCpGift/queryFriendGift. While
     * a cache is non-null, the matching get* method calls back at once without a request.
     */
    private var mCpGift: Gift? = null
    private var mFriendGift: Gift? = null
    var hideSayHi = false  // 隐藏“发消息”，默认false

    /**
     * Injected from the "tab_position" route parameter.
     */
    var initTabIndex: Int = 0
    /**
     * When true, exit() calls backListener instead of popping the navigation back stack.
     */
    var isDialog = false
    private var backListener: (() -> Unit)? = null

    /**
     * Inside the class, an unqualified TAG resolves to this instance property, not the companion
     * constant, so the class's log calls use "MemberInfoFragment".
     */
    internal val TAG = "MemberInfoFragment"
    /**
     * Lets onResume skip requestData on the first resume, because onCreateView has already
     * requested the data.
     */
    private var isFirst = true
    /**
     * relation_ship from allRelationLiveData. state 100 and normal_ship 3 decide whether the
     * say-hello or the send-message controls are shown.
     */
    private var mAllRelation: AllRelation? = null
    /**
     * Set to true by notifySayHi unless hideSayHi is set. updatePlaymateStatus reveals frameRank
     * only after this is true.
     */
    private var mShowSendMsg: Boolean? = false
    /**
     * Raised by refreshMemberRelation and consumed once in onResume, which fetches the relation
     * again and clears it.
     */
    private var mNeedRefreshRelation = false

    // 功能开关的监听器
    private val funcListener = object : DangerousFuncListener {
        // Task entry visibility: textCharm is shown only when the panel is open and the page is
        // your own profile. The listener is registered in notifyTitleBar and removed in onDestroy.
        override fun onTaskPanelAccessChanged(opened: Boolean) {
            if (opened && mMemberId == AccountManager.getMemberId()) {
                mBinding?.textCharm?.visibility = View.VISIBLE
            } else {
                mBinding?.textCharm?.visibility = View.GONE
            }
        }

        // Wallet entry visibility: frameRing follows the same rule, open and own profile, and is
        // hidden in every other case.
        override fun onWalletAccessChanged(opened: Boolean) {
            mBinding?.frameRing?.visibility =
                if (opened && mMemberId == AccountManager.getMemberId()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        fun onGiftFuncChanged(opened: Boolean) {}

        fun onRechargeFuncChanged(opened: Boolean) {
        }
    }

    /**
     * Latest chat id from chatLiveData or homeChatLiveData. refreshUIByRelation reuses it to
     * rebuild the send-message button.
     */
    private var mChatId: ChatId? = null

    /**
     * Kept across view recreation. onCreateView reuses it instead of inflating again, so initView,
     * initClickListeners and the first requestData run once per fragment instance.
     */
    private var mBinding: FragmentMemberInfoV2Binding? = null
    /**
     * Adapters are created on the first data for their section. That first call also attaches them
     * to the recycler view, so the setup happens only once.
     */
    private var mMomentItemAdapter: MomentItemAdapter? = null
    private var mGiftItemAdapter: GiftItemAdapter? = null
    private var mRelationshipItemAdapter: RelationshipItemAdapter? = null

    /**
     * Full list of moment images, including the "" placeholder for the publish entry. The adapter
     * shows at most four, and this list maps a clicked index to an image.
     */
    private var mMomentPicList = arrayListOf<String>()


    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100  // 申请成为密友好感度限制值
        const val TAG = "MemberInfoFragmentV2"
    }

    /**
     * Scope for the notifyMemberInfo launches in the relation and member observers. It is
     * cancelled in onDestroy.
     */
    var mainScope: CoroutineScope = MainScope()

    /**
     * Kept so onDestroy can dismiss it if it is still showing.
     */
    private var mBuyTipDialog: GiftHintDialog? = null

    /**
     * Router.inject must run before the fromPage check, because fromPage is filled by the
     * injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this, "member_info_page")
        Router.inject(this)
        // Profiles opened from a moment detail use an immersive window with the light status bar
        // and light navigation bar styles turned off.
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * The first call inflates the layout, wires it and requests data. A later call with a retained
     * binding only redraws the avatar from the cached member. Observers are added on every call
     * because each new view has a new viewLifecycleOwner. The two gift calls with empty callbacks
     * only fill the gift caches.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBusManager.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        if (mBinding == null) {
            mBinding = FragmentMemberInfoV2Binding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else if (mTargetMember != null) {
            notifyAvatarAndStatus(mTargetMember!!)
        }
        addDataObserver()
        getCpGiftInfo {
        }
        getFriendGiftInfo {
        }
        return mBinding?.root
    }

    /**
     * The IMSecondRecommendEvent carries the last shown member and fromPage and is posted before
     * unregistering. The video, the coroutines, the tip dialog and the feature-switch listener are
     * then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.post(IMSecondRecommendEvent(member = mTargetMember, fromPage = fromPage))
        EventBusManager.unregister(this)
        mBinding?.giftVideo?.release()
        mainScope.cancel()
        mBuyTipDialog?.takeIf {
            it.isShowing()
        }?.let {
            it.dismiss()
        }
        DangerousFuncChecker.removeListener(funcListener)
    }

    override fun onResume() {
        super.onResume()
        // The relation is fetched here rather than in the event handler, so a change made on
        // another page is picked up when this page becomes visible again.
        if (mNeedRefreshRelation) {
            mInfoViewModel?.fetchMemberRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView("personal_homepage", AccountManager.pageSource())
        // Every resume after the first reloads all sections, for example after returning from
        // edit-profile or a chat.
        if (!isFirst) {
            requestData()
        }
        isFirst = false

        mCurrentMember?.takeIf {
            it.id == mMemberId
        }?.let {
        }
    }

    /**
     * Also fires when this fragment posts RefreshRelationEvent from the actionLiveData observer,
     * so the next resume fetches the relation again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: RefreshRelationEvent?) {
        mNeedRefreshRelation = true
    }

    /**
     * The callback is used by exit() only while isDialog is true.
     */
    fun setDailogBackListener(callback: () -> Unit) {
        backListener = callback
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        setOnBackListener {
            exit()
        }
        mBinding?.navToolbar?.apply {
            context?.run {
                // The toolbar is pushed below the status bar. If the reported height is 0 or
                // negative, 36dp is used instead.
                var statusBarHeight = ScreenUtils.getStatusBarHeight(this)
                statusBarHeight = if (statusBarHeight <= 0) 36.dp.toInt() else statusBarHeight
                setPadding(0, statusBarHeight, 0, 0)
            }
        }
        Tasks.runOnMain {
        }
        mCurrentMember = AccountManager.getCurrent().getMember()
        // Your own profile hides the divider.
        if (mMemberId == mCurrentMember?.id) {
            // 自己打开界面则隐藏分隔线
            mBinding?.dividerView?.gone()
        }

        // 设置标题
        mBinding?.badgeView?.setTitle(ResUtils.getString(R.string.have_medals))
        mBinding?.guardView?.setTitle(ResUtils.getString(R.string.member_guard_wall))
        mBinding?.itemGift?.setTitle(ResUtils.getString(R.string.member_recently_post))
        mBinding?.itemView?.setTitle(ResUtils.getString(R.string.gift_wall))

        // 根据功能开关显示礼物墙
        mBinding?.itemView?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))

        mBinding?.itemRoom?.setTitle(ResUtils.getString(R.string.relationship_room))
        // 根据功能开关显示关系
        mBinding?.itemRoom?.setVisible(!isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
        // 初始化家族信息
        mBinding?.familyView?.setTitle(ResUtils.getString(R.string.family_text))

        checkErrorMemberIdAndReport()
    }

    /**
     * Returns without reporting when the id is non-null, non-empty and contains a non-digit
     * character. A null, empty or all-digit id is reported: "abc1" returns, while null or "12345"
     * is sent to /error/member_id/.
     */
    private fun checkErrorMemberIdAndReport() {
        val memberId = mMemberId
        if (memberId != null
            && !StringUtils.isEmpty(memberId)
            && !TextUtils.isDigitsOnly(
                memberId
            )
        ) {
            return
        }
        // Null values are sent as empty strings, so every report carries all three keys.
        val params = hashMapOf<String, String>().apply {
            put("page", "MemberInfoFragmentV2")
            put("from_tag", fromTag ?: "")
            put("member_id", memberId ?: "")
        }
        Analytics.report("/error/member_id/", params)
    }

    /**
     * Runs once, from the first onCreateView, because the listeners stay on the retained binding.
     */
    private fun initClickListeners() {

        // 退出
        mBinding?.imageMedal4?.setOnClickListener {
            exit()
        }

        // 弹出列表菜单
        mBinding?.imageMedal6?.setOnClickListener {
            openPopupMenu(it)
        }

        // 前往排行榜
        mBinding?.guardView?.setOnClickListener {
            // The whole target member is passed to the guard ranking as JSON.
            Router.build("/guard/rank/list").withSerialized("member", mTargetMember, SerializeType.JSON).navigate()
        }
        mBinding?.frameCover?.setOnClickListener {
            Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                // A member without in_room_id opens room 0. The frameCover button is visible only
                // when in_room_id is above 0 and the profile is not your own (see
                // updateInRoomStatus).
                room_id = mTargetMember?.in_room_id ?: 0
                n_type = 1
                enter_type = "member_info"
                come_from = "user_detail"
            }).navigate()
        }
        mBinding?.frameBack?.setOnClickListener {
            // State 100 switches the label to "reply again". Any other state shows "say hello" and
            // makes sure the friend gift is loaded, which after the first success comes from
            // mFriendGift.
            if (mAllRelation?.state == 100) {
                mBinding?.textPrice?.text = ResUtils.getString(R.string.member_info_reply_again)
            } else if (mAllRelation?.state == 110) {
                mBinding?.textPrice?.text = ResUtils.getString(R.string.member_information_say_hello)
                getFriendGiftInfo {
                }
            } else {
                mBinding?.textPrice?.text = ResUtils.getString(R.string.member_information_say_hello)
                getFriendGiftInfo {
                }
            }
        }
        mBinding?.imageHonor?.setOnNoDoubleClickListener {
        }
    }

    /**
     * Returns the cached CP gift at once when there is one. Otherwise it requests the gift id from
     * the module config, falling back to 921 when the config or field is missing. Only a non-null
     * result is cached. Failures and errors show a toast and never call back.
     */
    private fun getCpGiftInfo(callback: (Gift) -> Unit) {
        mCpGift?.let {
            callback(it)
        } ?: kotlin.run {
            val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
            ApiClient.create(GiftApi::class.java)
                .getGiftInfo(config?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921).request {
                    onSuccess { _, gift ->
                        gift?.let {
                            // The caller is notified before the cache is written. A second call
                            // made while the first request is still running sends another request.
                            callback(it)
                            mCpGift = it
                        }
                    }
                    onFailure { _, t ->
                        ToastUtils.show(t.message)
                    }
                    onError { _, result ->
                        ToastUtils.show(result?.toast)
                    }
                }
        }
    }

    /**
     * Same flow as getCpGiftInfo, but with no fallback id: a missing config passes null as the
     * gift id.
     */
    private fun getFriendGiftInfo(callback: (Gift) -> Unit) {
        mFriendGift?.let {
            callback(it)
        } ?: kotlin.run {
            val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
            ApiClient.create(GiftApi::class.java)
                .getGiftInfo(config?.audio_tryst_triadic_config?.request_friends_gift_id).request {
                    onSuccess { _, gift ->
                        gift?.let {
                            callback(it)
                            mFriendGift = it
                        }
                    }
                    onFailure { _, t ->
                        ToastUtils.show(t.message)
                    }
                    onError { _, result ->
                        ToastUtils.show(result?.toast)
                    }
                }
        }
    }

    /**
     * Inside a dialog, a missing backListener means nothing happens.
     */
    private fun exit() {
        if (!isDialog)
            NavigationManager.popBackStack()
        else
            backListener?.let {
                it()
            }
    }


    /**
     * layoutInfo is the container of the empty state (showEmptyView makes it visible), so hiding
     * both brings the normal profile back.
     */
    private fun hideEmptyView() {
        mBinding?.layoutInfo?.visibility = View.GONE
        mBinding?.emptyView?.visibility = View.GONE
    }

    /**
     * 显示空界面
     */
    private fun showEmptyView(
        resId: Int = 0,
        tipTitle: String = "",
        tipContent: String = "",
        actionText: String = "",
        actionListener: (() -> Unit)? = null
    ) {
        mBinding?.layoutInfo?.visibility = View.VISIBLE
        mBinding?.layoutFooter?.setOnClickListener { exit() }
        mBinding?.imageEmptyMenu?.setOnClickListener { openPopupMenu(it) }
        mBinding?.emptyView?.showEmptyView(resId, tipTitle, tipContent, actionText, actionListener)
    }

    private fun addDataObserver() {
        mInfoViewModel?.memberRelationLiveData
            ?.observeSticky(false, viewLifecycleOwner) { relation: MemberRelation? ->
                mMemberRelation = relation ?: MemberRelation()

                // 判断好友状态
                val stateMsg = when {
                    relation?.is_black == true -> {
                        ResUtils.getString(R.string.blocked).toString()
                    }
                    relation?.is_be_black != true -> {
                        ""
                    }
                    else -> {
                        ResUtils.getString(R.string.blacked).toString()
                    }
                }
                if (relation?.is_black != true && relation?.is_be_black != true) {
                    // Draws the cached member if it has already arrived. If it has not, the
                    // memberLiveData observer draws it later, because mMemberRelation is now
                    // non-null.
                    mainScope.launch {
                        mTargetMember?.let {
                            notifyMemberInfo(it)
                        }
                    }
                } else {
                    // 为特殊状态时，显示空界面
                    showEmptyView(
                        R.drawable.img_empty_blacklist,
                        stateMsg,
                        ResUtils.getString(R.string.removed_from_the_blacklist).toString(),
                        ""
                    ) { }
                }
            }

        // "block" and "cancel" update the cached is_black flag and show a toast. Any value then
        // broadcasts RefreshRelationEvent and redraws from the local flags without waiting for the
        // server.
        mInfoViewModel?.actionLiveData
            ?.observeSticky(false, viewLifecycleOwner) { s: String? ->
                if (s == "block") {
                    mMemberRelation?.is_black = true
                    ToastUtils.show(ResUtils.getString(R.string.block_successful).toString())
                }
                if (s == "cancel") {
                    mMemberRelation?.is_black = false
                    ToastUtils.show(ResUtils.getString(R.string.remove_from_the_blacklist_successful).toString())
                }
                EventBusManager.post(RefreshRelationEvent())
                refreshUIByRelation()
            }
        // Draws only once the relation has arrived and neither side is blacklisted, so the member
        // and relation responses can come in either order. Whichever arrives second starts the
        // render.
        mInfoViewModel?.memberLiveData
            ?.observeSticky(false, viewLifecycleOwner) { result: Member? ->
                mTargetMember = result
                val isMemberBlack = mMemberRelation?.is_black ?: false
                val isMemberBeBlack = mMemberRelation?.is_be_black ?: false
                if (result != null && mMemberRelation != null
                    && !isMemberBlack && !isMemberBeBlack
                ) {
                    mainScope.launch {
                        notifyMemberInfo(result)
                    }
                }
            }
        mInfoViewModel?.netStatusLiveData?.observeSticky(false, viewLifecycleOwner) { info: PageState? ->
            if (info == PageState.NET_ERROR) {
                // The retry button runs the full requestData again.
                showEmptyView(
                    R.drawable.img_empty_network,
                    ResUtils.getString(R.string.network_error).toString(),
                    ResUtils.getString(R.string.check_and_try_again).toString(),
                    ResUtils.getString(R.string.refresh_text).toString()
                ) { requestData() }
            }
        }
        mInfoViewModel?.chatLiveData?.observeSticky(false, viewLifecycleOwner) { chatId: ChatId? ->
            AppLogger.get().d(TAG, "mChatId is null ${chatId == null}")
            mChatId = chatId
            notifySayHi(chatId)
        }
        // Answers fetchHomeChat, which the send-message button calls when no conversation id is
        // known. It stores the id, then opens the conversation with conversation_sync set.
        mInfoViewModel?.homeChatLiveData?.observeSticky(false, viewLifecycleOwner) { chatId: ChatId? ->
            mChatId = chatId
            notifySayHi(chatId)
            Router.build("/msg/conversation_detail")
                .withParam("conversation_id", chatId?.conversation_id)
                .withParam("conversation_sync", true)
                .withParam("from_page", "MemberInfoFragmentV2-1")
                .navigate()
        }
        mInfoViewModel?.applyFriendResultLiveData
            ?.observeSticky(false, viewLifecycleOwner) { applyFriendResult: ApplyFriendResult? ->
                mTargetMember?.apply_friend_status = applyFriendResult?.apply_friend_status
                // Status 0 also clears is_friend, and status 10 shows the success toast. Every
                // status then fetches all relations again so the say-hello or send-message buttons
                // update.
                if (applyFriendResult?.apply_friend_status == 0) {
                    mTargetMember?.is_friend = false
                }
                if (applyFriendResult?.apply_friend_status == 10) {
                    ToastUtils.show(ResUtils.getString(R.string.apply_friend_success).toString())
                }
                mInfoViewModel?.fetchAllRelation(AccountManager.getMemberId() ?: "", mMemberId ?: "")
            }
        mInfoViewModel?.errorMsgLiveData?.observeSticky(false, viewLifecycleOwner) {
        }
        mInfoViewModel?.errorInfoLiveData?.observeSticky(false, viewLifecycleOwner) {
        }
        mInfoViewModel?.giftCountLiveData?.observeSticky(false, viewLifecycleOwner) { status: Int? ->
            // 更新关注状态
            when (status) {
                0 -> mTargetMember?.follow_type = 0
                1 -> mTargetMember?.follow_type = 1
                2 -> mTargetMember?.follow_type = 2
                3 -> mTargetMember?.follow_type = 3
            }
            Tasks.runDelayed(500L) {
                requestData()
            }
        }
        mInfoViewModel?.chatIdLiveData?.observeSticky(false, viewLifecycleOwner) {
        }

        mInfoViewModel?.giftWallLiveData?.observeSticky(false, viewLifecycleOwner) { giftList: List<GiftWall>? ->
            showGiftWall(giftList)
        }

        mInfoViewModel?.ralrirelExpendLiveData
            ?.observeSticky(false, viewLifecycleOwner) { bean: RalrirelFriendExpendBean? ->
                showRelationship(bean)
            }

        mInfoViewModel?.guardWallLiveData
            ?.observeSticky(false, viewLifecycleOwner) { guardWallList: ArrayList<GuardWallBean>? ->
                showGuardList(guardWallList)
            }
        mInfoViewModel?.allRelationLiveData
            ?.observeSticky(false, viewLifecycleOwner) { allRelation: AllRelationWrapper? ->
                updatePlaymateStatus(allRelation)
            }
        // 我的瞬间
        mInfoViewModel?.momentPicLiveData?.observeSticky(false, viewLifecycleOwner) { list: MomentPicListBean? ->
            showMoments(list)
        }
        // 勋章
        mInfoViewModel?.badgeLiveData
            ?.observeSticky(false, viewLifecycleOwner) { badgeList: ArrayList<BadgeBean>? ->
                showBadgeInfo(badgeList)
            }
        // 技能
        mInfoViewModel?.skillLiveData?.observeSticky(false, viewLifecycleOwner) { result: SkillWrapperBean? ->
            showSkills(result)
        }

    }

    /**
     * Either normal_ship 3 or state 100 hides the say-hello button. frameRank is shown only if
     * notifySayHi has already run. Example: normal_ship 3 with mShowSendMsg still false hides
     * frameBack and leaves frameRank as it was, until notifySayHi shows it. Any other relation,
     * including null, shows say-hello and hides frameRank.
     */
    private fun updatePlaymateStatus(allRelation: AllRelationWrapper?) {
        mAllRelation = allRelation?.relation_ship
        val isCanSendMsg = allRelation != null && allRelation.relation_ship?.normal_ship == 3  // 是否可以直接发送消息
        val isReplyAgainState = allRelation != null && allRelation.relation_ship?.state == 100  // 可直接回信状态(100)
        if (isCanSendMsg || isReplyAgainState) {
            mBinding?.frameBack?.gone()
            if (mShowSendMsg == true) {
                mBinding?.frameRank?.visible()  // 显示发送消息布局
                mBinding?.layoutHobby?.visible()
            }
        } else {
            mBinding?.textPrice?.text = ResUtils.getString(R.string.member_information_say_hello)
            mBinding?.frameRank?.gone()
            mBinding?.frameBack?.visible()
            mBinding?.layoutHobby?.visible()
        }
    }

    /**
     * Draws from the cached relation flags without a request: the blacklist empty view when either
     * flag is set, otherwise the member and the send-message button again.
     */
    private fun refreshUIByRelation() {
        val isMemberBlack = mMemberRelation?.is_black ?: false
        val isMemberBeBlack = mMemberRelation?.is_be_black ?: false
        val errorMsg = when {
            isMemberBlack -> ResUtils.getString(R.string.blocked).toString()  // 已拉黑
            isMemberBeBlack -> ResUtils.getString(R.string.blacked).toString() // 被拉黑
            else -> ""
        }
        if (!StringUtils.isEmpty(errorMsg)) {
            // 为特殊状态时，显示空界面
            showEmptyView(
                R.drawable.img_empty_blacklist,
                errorMsg,
                ResUtils.getString(R.string.removed_from_the_blacklist).toString(),
                ""
            ) { }
        } else {
            mTargetMember?.let {
                notifyMemberInfo(it)
            }
            mChatId?.let {
                notifySayHi(it)
            }
        }
    }

    /**
     * The empty view is hidden first so a profile shown after a blacklist or network error becomes
     * visible. updateIntimacyScore reads mTargetMember rather than the argument.
     */
    internal fun notifyMemberInfo(targetMember: Member) {
        hideEmptyView()
        notifyTitleBar(targetMember)

        // 顶部背景图
        notifyTopBackground(targetMember.friends_circle?.pictures?.firstOrNull()?.path)
        notifyBaseInfo(targetMember) // 基础信息
        notifyRelationButtons(targetMember)
        // 头像框
        notifyAvatarAndStatus(targetMember)

        notifyFamilyInfo(targetMember)
        updateIntimacyScore()
        notifyMount(targetMember)
        updateInRoomStatus(targetMember)
        updateMemberStarType(targetMember)
        updateCharmLevel(targetMember)

        // The VIP title image is shown only when title_bg is non-empty.
        if (!StringUtils.isEmpty(targetMember.member_vip_info?.title_bg)) {
            mBinding?.imageHonor?.visible()
            ImageLoader.load(mBinding?.imageHonor, targetMember.member_vip_info?.title_bg)
        } else {
            mBinding?.imageHonor?.gone()
        }
    }

    /**
     * The star icon appears only on your own profile and only when LevelHelper gives a non-zero
     * resource. Special types get no click listener. The trainee label needs is_trainee and either
     * your own profile or a current member whose cgy is above 0.
     */
    private fun updateMemberStarType(targetMember: Member) {
        mBinding?.run {
            val isSelf = targetMember.id == AccountManager.getMemberId()
            val res = LevelHelper.getIconRes(targetMember.cgy)
            if (isSelf && res != 0) {
                ivStarAnchor.visible()
                ivStarAnchor.setImageResource(res)
                if (LevelHelper.isSpecialType(targetMember.cgy)) {
                    ivStarAnchor.setOnClickListener(null)
                } else {
                    ivStarAnchor.setOnNoDoubleClickListener {
                    }
                }
            } else {
                ivStarAnchor.gone()
            }
            val currentMember = AccountManager.getCurrent().getMember()
            val cgy = currentMember?.cgy ?: 0
            val isCgyVisibility = isSelf || cgy > 0
            if (targetMember.is_trainee && isCgyVisibility) {
                tvTraineeLabel.visible()
                tvTraineeLabel.text = ResUtils.getString(R.string.teen_label)
            } else {
                tvTraineeLabel.gone()
            }
        }
    }

    // 更新魅力等级
    private fun updateCharmLevel(targetMember: Member) {
        mBinding?.run {
            // A missing charmInfo counts as level 0 and hides the view. A missing subLevel is
            // passed as 0.
            if ((targetMember.charmInfo?.level ?: 0) > 0) {
                charmLevel.visible()
                charmLevel.setLevel(
                    targetMember.charmInfo?.level ?: 0, targetMember.charmInfo?.subLevel
                        ?: 0
                )
            } else {
                charmLevel.gone()
            }
        }
    }

    // 坐骑
    private fun notifyMount(targetMember: Member) {
        mBinding?.run {
            // Without a mount, both the static image and the video view are hidden.
            val mount = targetMember.cp?.mount
            if (mount != null) {
                playMount(mount)
            } else {
                imageMedal8.visibility = View.GONE
                giftVideo.visibility = View.GONE
            }
        }
    }

    /**
     * A member in a room (in_room_id above 0) who is not you gets the room entrance and the
     * relation button bar.
     */
    private fun updateInRoomStatus(targetMember: Member) {
        val isInRoom = (targetMember.in_room_id ?: 0) > 0
        val isMineRoom = targetMember.id == mCurrentMember?.id

        if (isInRoom && !isMineRoom) {
            mBinding?.frameCover?.visible()
            mBinding?.layoutHobby?.visible()
        } else {
            mBinding?.frameCover?.gone()
        }
    }

    private fun updateIntimacyScore() {
        // A null score counts as 0 and is displayed as "0". Below 100 uses the low backgrounds and
        // 100 or more the high ones, so 99 is low and 100 is high. A negative score leaves the
        // text and backgrounds unchanged.
        if ((mTargetMember?.intimacy_score ?: 0L) >= 0L) {
            mBinding?.textWeight?.text = (mTargetMember?.intimacy_score ?: 0L).toString()
            val weightValue = mTargetMember?.intimacy_score ?: 0L
            if (weightValue < 100L) {
                mBinding?.layoutTitle?.setBackgroundResource(R.drawable.bg_intimacy_low)
                mBinding?.textNickname?.setBackgroundResource(R.drawable.bg_intimacy_tag_low)
            } else {
                mBinding?.layoutTitle?.setBackgroundResource(R.drawable.bg_intimacy_high)
                mBinding?.textNickname?.setBackgroundResource(R.drawable.bg_intimacy_tag_high)
            }
        }

        val followStatus = mTargetMember?.follow_type
        if (mPosition == 1 && followStatus == 3) {
            mBinding?.layoutFansTip?.visibility = View.VISIBLE
        } else {
            mBinding?.layoutFansTip?.visibility = View.GONE
        }
        // The nickname tag is hidden when any intimacy relation exists (above 0).
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.textNickname?.visibility = View.GONE
        } else {
            mBinding?.textNickname?.visibility = View.VISIBLE
        }
    }

    /**
     * The empty string returned for other values tells openPopupMenu to leave out the copy item.
     */
    private fun getIntimacyType(intimacyRelation: Int): String {
        return when (intimacyRelation) {
            1 -> "Soulmate"
            2, 3, 4 -> ResUtils.getString(R.string.secret_bestie).toString()
            else -> ""
        }
    }

    /**
     * 打开弹出菜单
     */
    private fun openPopupMenu(anchorView: View) {
        // Items are added in a fixed order. The copy item needs a member_id and a known intimacy
        // type. The follow_type 3 item comes next, and block or unblock appears only once the
        // relation has loaded. Report is always last and is the item coloured red. Click handling
        // is passed to MenuItemClickHandler.
        val list = arrayListOf<String>()
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val typeText = getIntimacyType(intimacyRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !typeText.isBlank()) {
            list.add(ResUtils.getFormatString(R.string.copy_variable, typeText).toString())
        }
        if (mTargetMember?.follow_type == 3) {
            list.add(ResUtils.getString(R.string.menu_recynize).toString())
        }
        mMemberRelation?.let {
            list.add(
                ResUtils.getString(if (it.is_black == true) R.string.delete_from_pull_black else R.string.pull_black)
                    .toString()
            )
        }
        list.add(ResUtils.getString(R.string.menu_report).toString())
        NavigationManager.showDialog(
            UikitBottomMenuDialog(
                list,
                redColorIndex = list.indexOf(ResUtils.getString(R.string.menu_report).toString()),
                onMenuClick = MenuItemClickHandler(typeText, intimacyRelation, this)
            )
        )
    }

    private fun notifyBaseInfo(targetMember: Member) {
        mBinding?.imageMedal9?.visibility =
            if (targetMember.is_meng_new_b) View.VISIBLE else View.GONE
        mBinding?.textCount?.text = getShowNickname(targetMember)
        mBinding?.textNote?.text = "ID：${targetMember.member_id}"
        mBinding?.textNote?.setOnClickListener {
            try {
                // A failure while copying is only printed, and the toast is skipped.
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cm?.text = targetMember.member_id
                ToastUtils.show(ResUtils.getString(R.string.id_copy_to_clipboard).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding?.textAlias?.text = "${targetMember.age}"
        val genders = if (targetMember.isFemale) R.drawable.ic_female_small else R.drawable.ic_male_small

        // setCompoundDrawablesRelative uses the drawable's existing bounds, so the intrinsic size
        // is set first or the icon would have zero size.
        val drawable = BitmapDrawable(
            context?.resources,
            BitmapFactory.decodeResource(context?.resources, genders)
        )
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        mBinding?.textAlias?.setCompoundDrawablesRelative(drawable, null, null, null)
        // IP 属地
        if (!StringUtils.isEmpty(targetMember.ip_area)) {
            mBinding?.layoutSkills?.visibility = View.VISIBLE
            mBinding?.textBirthday?.text = targetMember.ip_area.toString()
            mBinding?.textEmoji?.text = targetMember.country_icon
        } else {
            mBinding?.layoutSkills?.visibility = View.GONE
        }
        // The wealth badge appears only for wealth_lv above 0, with the text "Lv.<level>" and an
        // icon chosen by wealth_class.
        if ((targetMember.wealth_info?.wealth_lv ?: 0) > 0) {
            mBinding?.frameBorder?.visibility = View.VISIBLE
            mBinding?.textExtra?.text = "Lv.${targetMember.wealth_info?.wealth_lv}"
            mBinding?.imageStar?.setImageResource(WealthBadgeMapper.mapToBadge(targetMember.wealth_info?.wealth_class))
        } else {
            mBinding?.frameBorder?.visibility = View.GONE
        }
        AccountManager.getCurrent().getMember()
        mBinding?.textScore?.run {
            // An empty pledge shows the how-to-get placeholder instead.
            text = if (StringUtils.isEmpty(targetMember.love?.pledge)) ResUtils.getString(R.string.f3_how_to_get).toString()
            else targetMember.love?.pledge
        }

        // frameLeft is visible only when agent_id is positive.
        if (targetMember.agent_id > 0) {
            mBinding?.frameLeft?.visible()
        } else {
            mBinding?.frameLeft?.gone()
        }
    }

    private fun notifyFamilyInfo(targetMember: Member?) {
        // A null member or a member without a family hides the section.
        if (targetMember?.family == null) {
            mBinding?.familyView?.visibility = View.GONE
            return
        }
        mBinding?.familyView?.visibility = View.VISIBLE
        mBinding?.familyView?.showFamilyInfo(targetMember)
    }

    private fun notifyFriendFollowCount(bean: FriendFollowBean) {}

    private fun notifyRelationButtons(member: Member?) {
        // A logged-out member gets no relation buttons at all, and the self/other branch below is
        // skipped.
        if (member != null && member.is_logout) {
            mBinding?.layoutHobby?.visibility = View.GONE
            return
        }
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.layoutHobby?.visibility = View.GONE
            mBinding?.textRelationButton?.text = ResUtils.getString(R.string.edit_profile).toString()
            // Your own profile uses frameRank as edit-profile, except when opened from the
            // recommend list. notifySayHi binds frameRank only for other members, so the two
            // listeners never replace each other.
            mBinding?.frameRank?.setOnClickListener {
                if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else {
                    Router.build("/member/edit").navigate()
                    EventTracker.trackClick("personal_page", "edit_profile")
                }
            }
        } else {
            mBinding?.textRelationButton?.text = ResUtils.getString(R.string.member_relation_action).toString()
            mBinding?.layoutHobby?.visibility = View.VISIBLE
        }
    }

    private fun notifyTopBackground(url: String?) {
        // Returns when the fragment has no context. The first friend-circle picture is used as the
        // header, and the default drawable when there is none.
        context ?: return
        mBinding?.let {
            if (!StringUtils.isEmpty(url)) {
                ImageLoader.load(mBinding?.imageMedal5, url ?: "")
            } else {
                ImageLoader.loadResource(it.imageMedal5, R.drawable.bg_member_info_top)
            }
        }
    }


    // 设置标题
    private fun notifyTitleBar(targetMember: Member) {
        // Applies only to your own profile. The listener is removed before it is added, so
        // repeated renders do not register it twice.
        if (targetMember.id == AccountManager.getMemberId()) {
            DangerousFuncChecker.removeListener(funcListener)
            val isMine = mTargetMember?.id == AccountManager.getMemberId()
            DangerousFuncChecker.addListener(funcListener, "MemberMineFragment", isMine)
            mBinding?.imageMedal6?.visibility = View.GONE
            // 任务入口
            mBinding?.textCharm?.setOnClickListener {
                EventTracker.trackClick("personal_page", "open_task_mypage")
                val appConfig = ConfigManager.getModuleConfig()
                    .get() as AppConfiguration?

                val url =
                    appConfig?.tt_ab_switch?.anchor_settlement_set?.family_task_reward_url ?: ""
                // member_id is appended with "&" when the URL already has a query and with "?"
                // otherwise. For example, "page?a=1" becomes "page?a=1&member_id=<id>". A missing
                // URL gives "?member_id=<id>".
                val finalUrl = url + (if (url.contains("?")) "&" else "?") + "member_id=${AccountManager.getMemberId()}"
                Router.build("/webview")
                    .withParam("url", finalUrl)
                    .navigate()
            }
            mBinding?.frameRing?.setOnClickListener {
                Router.build("/member/my_wallet")
                    .withParam("member_id", targetMember.id)
                    .navigate()
            }
            // 编辑按钮
            mBinding?.layoutBottom?.visibility = View.VISIBLE
            mBinding?.layoutBottom?.setOnClickListener {
                Router.build("/member/edit").navigate()
                EventTracker.trackClick("personal_page", "edit_profile")
            }
        }
    }


    /**
     * 头像和头像框
     */
    private fun notifyAvatarAndStatus(member: Member) {
        LogUtils.e(TAG, "notifyAvatarAndStatus")
        val svgaName = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)
        mBinding?.apply {
            if (svgaName.isNullOrEmpty()) {
                this.avatarMain.setPadding(2.dp.toInt(), 2.dp.toInt())
                this.avatarMain.setStaticAvatarBorder()
            } else
                this.avatarMain.setPadding(0.dp.toInt(), 0.dp.toInt())

            this.avatarMain.svgaAvatarView?.setmEnableCacheKey(false)
            this.avatarMain.showAvatarWithPath(member.avatar ?: "", svgaName)
            this.avatarMain.setOnClickListener {
                if ((mTargetMember?.agent_id ?: 0L) > 0L && mTargetMember?.id != AccountManager.getMemberId()) {
                    return@setOnClickListener
                }
                NavigationManager.navigate(
                    BigPictureFragment.newInstance(arrayListOf(member.avatar ?: ""))
                )
            }
        }
    }

    /**
     * 播放坐骑（异步加载）
     */
    private fun playMount(item: Gift) {
        mBinding?.run {
            this.giftVideo.visibility = View.VISIBLE
            this.giftVideo.stop()

            // 先尝试获取缓存路径，如果不存在，则显示静态图
            val cachePath = item.id.toString()
            val filePath = GiftResourcePath.getFullGiftPath(cachePath)
            if (StringUtils.isEmpty(filePath)) {
                this.giftVideo.visibility = View.GONE
                this.imageMedal8.visibility = View.VISIBLE
                return
            }
            this@MemberInfoFragmentV2.lifecycleScope.launchSafe {
                giftVideo.setVideoFromSD(filePath ?: "")
                giftVideo.start()
            }
            this.giftVideo.visibility = View.VISIBLE
            this.imageMedal8.visibility = View.GONE
        }
    }

    // 显示勋章信息
    private fun showBadgeInfo(it: ArrayList<BadgeBean>?) {
        mBinding?.badgeView?.showBadges(it, mMemberId)
    }

    // 展示礼物墙
    private fun showGiftWall(giftList: List<GiftWall>?) {
        context ?: return
        if (!isAdded) return
        if (mGiftItemAdapter == null) {
            mBinding?.itemView?.setOnClickListener {
                Router.build("/gift/wall")
                    .withParam("target_id", mMemberId)
                    .navigate()
            }
            mGiftItemAdapter = GiftItemAdapter()
            mGiftItemAdapter?.setOnItemClickListener {
                Router.build("/gift/wall")
                    .withParam("target_id", mMemberId).navigate()
            }
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding?.itemView?.getRecyclerView()?.adapter = mGiftItemAdapter
            mBinding?.itemView?.getRecyclerView()?.layoutManager = layoutManager
            mBinding?.itemView?.getRecyclerView()?.addItemDecoration(HorizontalSpacingItemDecoration(4.dp.toInt()))
        }
        mGiftItemAdapter?.setItems(giftList)
        mGiftItemAdapter?.notifyDataSetChanged()
        if (!giftList.isNullOrEmpty()) {
            mBinding?.itemView?.setDesc(
                ResUtils.getFormatString(R.string.number_ranking_text, giftList.size)
            )
        }
    }

    // 展示好友信息列表
    private fun showRelationship(ralrirelFriends: RalrirelFriendExpendBean?) {
        context ?: return
        if (mRelationshipItemAdapter == null) {
            mRelationshipItemAdapter = RelationshipItemAdapter(
                context,
                AccountManager.getCurrent().getMember().id == mMemberId,
                mMemberId
            )
            mBinding?.itemRoom?.setOnClickListener {
                Router.build("/moment/ralrirel_friend_fragment")
                    .withParam("target_id", mMemberId)
                    .navigate()
            }
            mRelationshipItemAdapter?.setOnItemClickListener {
            }

            val layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding?.itemRoom?.getRecyclerView()?.adapter = mRelationshipItemAdapter
            mBinding?.itemRoom?.getRecyclerView()?.layoutManager = layoutManager
            mBinding?.itemRoom?.getRecyclerView()?.addItemDecoration(
                HorizontalSpacingItemDecoration(8.dp.toInt())
            )
        }
        val list = arrayListOf<RalrirelFriendBean>()
        list.addAll(ralrirelFriends?.items ?: emptyList())
        // 将 CP 关系移到首位
        var index = -1
        list.forEachIndexed { i, bean ->
            if (bean.intimacy_relation == 1) {
                index = i
            }
        }
        if (index > 0) { // 当不是首位的时候才交换
            list.add(0, list.removeAt(index))
        }
        mRelationshipItemAdapter?.setItems(list)

        // 实现cp的头像样式
        showCpAvatarArea(list.firstOrNull { it.intimacy_relation == 1 })
        // 剔除 CP 及类型 100 后的其他关系
        showBffBar(list.filter { it.intimacy_relation != 1 && it.intimacy_relation != 100 })
    }

    /**
     * With a CP, the CP frame replaces frameTop. avatarPartner shows self_user and avatarGuest
     * shows user. The connect image is hidden when empty, and the level icon is hidden when the
     * mapper returns 0.
     */
    private fun showCpAvatarArea(cpRelation: RalrirelFriendBean?) {
        if (cpRelation != null) {
            mBinding?.frameTop?.gone()
            mBinding?.frameRight?.visible()
            val mine = cpRelation.self_user
            val partner = cpRelation.user
            mBinding?.avatarPartner?.showAvatar(mine?.avatar_url, null)
            mBinding?.avatarGuest?.showAvatar(partner?.avatar_url, null)
            val zalvonorImg = cpRelation.zalvonor?.zalvonor_connect_img
            if (!zalvonorImg.isNullOrEmpty()) {
                mBinding?.imageMedal1?.visible()
                ImageLoader.load(mBinding?.imageMedal1, zalvonorImg)
            } else {
                mBinding?.imageMedal1?.gone()
            }
            val levelRes = LevelIconMapper.levelToResourceId(cpRelation.intimacy_level)
            if (levelRes != 0) {
                mBinding?.imageMedal2?.visible()
                mBinding?.imageMedal2?.setImageResource(levelRes)
            } else {
                mBinding?.imageMedal2?.gone()
            }
            mBinding?.avatarPartner?.setOnNoDoubleClickListener {
            }
            mBinding?.avatarGuest?.setOnNoDoubleClickListener {
            }
            mBinding?.imageMedal1?.setOnNoDoubleClickListener {
            }
        } else {
            // 如果没有cp，隐藏属于cp的部分
            mBinding?.frameTop?.visible()
            mBinding?.frameRight?.gone()
        }
    }

    /**
     * 密友栏
     */
    private fun showBffBar(list: List<RalrirelFriendBean>) {
        mBinding?.bffBar?.bindData(list)
        mBinding?.bffBar?.setOnClickListener {
            Router.build("/moment/ralrirel_friend_fragment")
                .withParam("target_id", mMemberId)
                .navigate()
        }
    }

    // 显示守护
    private fun showGuardList(list: List<GuardWallBean>?) {
        // return@forEach only skips the rest of the lambda, so every item is visited but at most
        // the first three are kept: five guards give three avatars.
        context ?: return
        val guardList = mutableListOf<GuardWallBean>()
        var count = 0
        list?.forEach {
            if (count < 3) {
                guardList.add(it)
                count++
            } else return@forEach
        }
        mBinding?.guardView?.showAvatars(guardList)
    }

    /**
     * 展示瞬间信息
     */
    private fun showMoments(list: MomentPicListBean?) {
        if (!isAdded) return
        context ?: return
        if (mMomentItemAdapter == null) {
            mBinding?.itemGift?.setOnClickListener {
                Router.build("/moment/moment_fragment")
                    .withParam("target_id", mMemberId)
                    .withParam("create_momentbtn_visible", false)
                    .withParam("member_detail_moment", false)
                    .navigate()
            }
            mMomentItemAdapter = MomentItemAdapter()
            mMomentItemAdapter?.setOnItemClickListener {
                // A null or out-of-range index does nothing. The "" placeholder opens the
                // moment-type page, and a real image opens the full list at the clicked position.
                if (it == null || it >= mMomentPicList.size) return@setOnItemClickListener
                val momentImg = mMomentPicList[it]
                if (momentImg.isNotEmpty()) {
                    NavigationManager.navigate(BigPictureFragment.newInstance(mMomentPicList, it))
                } else {
                    Router.build("/moment/type").navigate()
                }
            }
            val layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }.apply {
                setOrientation(0)
            }
            mBinding?.itemGift?.getRecyclerView()?.adapter = mMomentItemAdapter
            mBinding?.itemGift?.getRecyclerView()?.layoutManager = layoutManager
            mBinding?.itemGift?.getRecyclerView()?.setPaddingRelative(15.dp.toInt(), 0, 15.dp.toInt(), 0)
            mBinding?.itemGift?.getRecyclerView()?.addItemDecoration(HorizontalSpacingItemDecoration(4.dp.toInt()))
        }
        val picList = arrayListOf<String>()
        if ((list?.total_count ?: 0) == 0 && AccountManager.getCurrent().getMember().id == mMemberId) {
            // 自己且没有瞬间时，显示发布入口
            picList.add("")
            mBinding?.itemGift?.getDescTextView()?.apply {
                text = ResUtils.getString(R.string.moment_red_packt)
                setTextColor(Color.parseColor("#B241FF"))
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    Router.build("/moment/type").navigate()
                }
            }
        } else if ((list?.total_count ?: 0) > 0) {
            // 有瞬间时，显示发布的瞬间
            picList.addAll(list?.moment_images ?: emptyList())
            mBinding?.itemGift?.setDesc(list?.total_count.toString())
            mBinding?.itemGift?.getDescTextView()?.setOnClickListener {
                mBinding?.itemGift?.performClick()
            }
        }
        mMomentPicList.clear()
        mMomentPicList.addAll(picList)
        // The adapter shows the first four images, while the viewer gets every image through
        // mMomentPicList.
        mMomentItemAdapter?.setItems(picList.take(4))
        mMomentItemAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示技能相关信息
     */
    private fun showSkills(result: SkillWrapperBean?) {
        mBinding?.skillView?.run {
            setTitle(ResUtils.getString(R.string.skills_title))
            this@run.showSkills(result?.skillList, mMemberId, result?.currentCpLv ?: 0)
        }
    }

    /**
     * The chat and all-relation requests are made only for other members' profiles. Called from
     * the first onCreateView, every resume after the first, the network-error retry and the
     * follow-status observer.
     */
    internal fun requestData() {
        mInfoViewModel?.fetchMemberRelation(mMemberId)
        mInfoViewModel?.fetchMember(mMemberId, "member")
        if (AccountManager.getMemberId() != mMemberId) {
            mInfoViewModel?.fetchChatByMember(mMemberId)
            mInfoViewModel?.fetchAllRelation(AccountManager.getMemberId() ?: "", mMemberId ?: "")
        }
        mInfoViewModel?.fetchMomentPics(mMemberId)
        mInfoViewModel?.fetchRalrirelExpend(mMemberId)
        mInfoViewModel?.fetchGiftWall(mMemberId)
        mInfoViewModel?.fetchGuardWall(mMemberId)
        mInfoViewModel?.fetchBadgeTab(mMemberId)
        mInfoViewModel?.fetchSkillList(mMemberId)
    }

    /**
     * 显示消耗玫瑰的提示弹窗，未弹出时直接回调
     * @param cb 回调
     */
    internal fun showGiftTipDialog(roseCount: Long, cb: (() -> Unit)?) {
        // Returns without calling cb when there is no activity or the context is no longer alive.
        // When showSpendRosesDialog returns true, cb is left to the dialog's own callback.
        // Otherwise, including when the dialog is null, cb is called at once. Agents get the
        // second text variant.
        val activity = activity ?: return
        if (!ContextUtils.isContextAlive(context)) {
            return
        }
        mBuyTipDialog = GiftHintDialog(activity) {
            cb?.invoke()
        }
        val defaultText = ResUtils.getFormatString(R.string.f3_contact_need_roses_text_1, roseCount)
        val textContent = if (AccountManager.isAgent()) {
            ResUtils.getFormatString(R.string.f3_contact_need_roses_text_2, roseCount)
        } else {
            defaultText
        }
        val roseInsufficient = mBuyTipDialog?.showSpendRosesDialog(
            textContent,
            false,
            GiftHintDialog.getDefaultSource()
        ) ?: false
        if (!roseInsufficient) {
            cb?.invoke()
        }
    }

    private fun getShowNickname(member: Member): String {
        // A logged-out member gets the logoff label in full-width parentheses after the nickname.
        return member.nickname + if (member.is_logout) "（${ResUtils.getString(R.string.logoff_user)}）" else ""
    }

    /**
     * 发消息
     */
    private fun notifySayHi(chatId: ChatId?) {
        // With hideSayHi, mShowSendMsg stays false, so updatePlaymateStatus never shows frameRank
        // either.
        if (hideSayHi) {
            mBinding?.frameRank?.visibility = View.GONE
            return
        }
        mShowSendMsg = true
        if (mAllRelation?.normal_ship == 3) {
            mBinding?.frameRank?.visibility = View.VISIBLE // 当可以直接发消息的时候，显示发消息界面
            mBinding?.layoutHobby?.visible()
        }
        // The checks run in order. From a conversation the button just goes back. From the
        // recommend list it fetches a chat id. A known conversation id opens that conversation.
        // From world_feed it opens one with the target id. Otherwise fetchHomeChat is called, and
        // the homeChatLiveData observer does the navigation.
        if (mCurrentMember?.id != mMemberId) {
            mBinding?.frameRank?.setOnClickListener {
                EventTracker.trackPersonalClick("personal_page", "send_message", mMemberId)
                if (fromPage == "conversation") {
                    exit()
                } else if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else if (!StringUtils.isEmpty(chatId?.conversation_id)) {
                    Router.build("/msg/conversation_detail")
                        .withParam("conversation_id", chatId?.conversation_id)
                        .withParam("from_page", "MemberInfoFragmentV2-3")
                        .navigate()
                } else if (fromPage == "world_feed") {
                    Router.build("/msg/conversation_detail")
                        .withParam("conversation_id", chatId?.conversation_id)
                        .withParam("from_page", fromPage)
                        .withParam("target_id", mMemberId)
                        .navigate()
                } else {
                    mInfoViewModel?.fetchHomeChat(mMemberId)
                }
            }
        }
    }

    /**
     * 来自推荐列表的发送消息
     */
    private fun fromRecommendPeopleListSendMsg() {
        // Requests a chat id for the shown member through the ViewModel.
        mInfoViewModel?.fetchChatId(mMemberId)
    }

    // 错误码 17000 时弹出提示框
    val onRequestError: (ErrorInfo?) -> Unit = { info ->
        if (info != null && info.code == 17000) {
            val fragment = hintDialog {
                setTitle(LocaleManager.getString(StringIds.hint_title).toString())
                setHint(info.msg ?: "")
                setCancellable(true)
                setPositiveButton(LocaleManager.getString(StringIds.hint_confirm).toString()) { }
            }
            DialogManager.showDialog(fragment)
        }
    }

    /**
     * Sets a horizontal layout manager with horizontal scrolling disabled on the given list and
     * does nothing else.
     */
    fun showMoments(recyclerView: RecyclerView) {
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Unlike getCpGiftInfo, this always sends a request and stores the result even when it is
     * null. The callback gets null on failure or error instead of a toast. It uses the same
     * fallback id, 921.
     */
    fun queryCpGift(callback: (Gift?) -> Unit) {
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        ApiClient.create(GiftApi::class.java)
            .getGiftInfo(config?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921).request {
            onSuccess { _, gift ->
                mCpGift = gift
                callback(gift)
            }
            onFailure { _, _ -> callback(null) }
            onError { _, _ -> callback(null) }
        }
    }

    /**
     * Always requests the friend gift and stores the result, even null, in mFriendGift. Failure
     * and error call back with null, and no fallback id is used.
     */
    fun queryFriendGift(callback: (Gift?) -> Unit) {
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        ApiClient.create(GiftApi::class.java)
            .getGiftInfo(config?.audio_tryst_triadic_config?.request_friends_gift_id).request {
            onSuccess { _, gift ->
                mFriendGift = gift
                callback(gift)
            }
            onFailure { _, _ -> callback(null) }
            onError { _, _ -> callback(null) }
        }
    }

    fun showFriendBindDialog() {
        // The dialog opens only if the fragment is still added when the gift arrives. The gift may
        // be null. The dialog is always free, and its callback refreshes the target member.
        queryFriendGift { gift ->
            if (isAdded) {
                val dialog = Router.build("/bind/playmate/dialog")
                    .withParam("target_member", mTargetMember)
                    .withParam("gift_info", gift)
                    .withParam("is_free", true)
                    .navigate() as? CallbackSlot<Any?>
                // 绑定结果返回后刷新对方资料
                dialog?.setCallback {
                    mInfoViewModel?.refreshTargetMember(AuthManager.getUserId() ?: "", mMemberId ?: "")
                }
            }
        }
    }

    fun showCpBindDialog() {
        queryCpGift { gift ->
            if (isAdded) {
                // The bind is free when both members have the same sex value; two null values also
                // count as equal.
                val isFree = mTargetMember?.sex == mCurrentMember?.sex
                val dialog = Router.build("/bind/playmate/dialog")
                    .withParam("target_member", mTargetMember)
                    .withParam("gift_info", gift)
                    .withParam("is_free", isFree)
                    .withParam("from", "home")
                    .navigate() as? CallbackSlot<Any?>
                // 绑定结果返回后刷新对方资料
                dialog?.setCallback {
                    mInfoViewModel?.refreshTargetMember(AuthManager.getUserId() ?: "", mMemberId ?: "")
                }
            }
        }
    }

    val onVipClick: (View) -> Unit = {
        Router.build("/member/vip/info").navigate()
    }

    /**
     * fragments and TAG are lateinit and must be assigned before the pager first asks for a count
     * or an item.
     */
    class SimplePagerAdapter protected constructor(fm: androidx.fragment.app.FragmentManager) : FragmentPagerAdapter(fm) {
        lateinit var fragments: List<Fragment>
        lateinit var TAG: String

        override fun getItem(position: Int): Fragment {
            AppLogger.get().d(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // Finds the fragment whose view is the given object. The result -1 equals
            // PagerAdapter.POSITION_UNCHANGED.
            val fragment = fragments.firstOrNull { it.view == `object` }
            return if (fragment != null) fragments.indexOf(fragment) else -1
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The page title is the fragment's class simple name.
            return fragments[position].javaClass.simpleName
        }
    }
}
