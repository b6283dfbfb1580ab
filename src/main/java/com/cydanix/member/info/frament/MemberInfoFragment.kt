/*
 * Shows one member's profile page: a collapsing header with avatar, base info, family and partner
 * details, follow and message buttons, and a pager of child pages below it. onCreateView inflates
 * the binding once and calls requestData, which asks MemberInfoViewModel for the relation, the
 * member, the chat and the follow counts. addDataObserver reacts to each LiveData result, and the
 * relation result gates the rest: a block in either direction swaps in the empty view, otherwise
 * the member is fetched and notifyMemberInfo fills every section. Fields such as mTargetMember,
 * mMemberRelation and mChatId are shared state, written by observers and read later by click
 * handlers and by the overflow menu that openPopupMenu builds.
 */
package com.cydanix.member.info.frament

import app.router2.Router
import account.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.common2.AppState as AppEnv
import app.common2.ToastUtils as ToastUtil
import app.event.EventBusHelper
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.FriendsCircle
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import helper.ColorUtil
import app.analytics.track.EventTracker
import app.config2.ConfigManager
import gift.resource.GiftResourcePath
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.LogUtils
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event7.IMSecondRecommendEvent
import events.RefreshEvent
import res.R
import resource.ResourceHelper as ResourceText
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi
import network.error2.NetworkErrorType as PageState
import app.queue.ThreadUtils
import text.StringUtils2 as TextUtil
import statistics.BaseEvent
import app.util5.AppUtils as ContextUtils
import app.util5.dpToPx
import java.util.ArrayList

/**
 * Open class whose public vars (mMemberId, fromPage, hideSayHi, initTabIndex) are first read in
 * onCreate, after Router.inject(this) has run. Everything shown depends on mMemberId, so it has to
 * hold the profile id before the view is created.
 */
open class MemberInfoFragment : BaseImmersiveFragment() {

    /**
     * Kept across view recreation. onCreateView inflates only while this is null, so on a return
     * from the back stack the old hierarchy is reused and only the avatar is redrawn.
     */
    private var mBinding: FragmentMemberInfoBinding? = null
    /**
     * True until the first onResume. This lets onResume skip a second requestData right after
     * onCreateView has already issued one.
     */
    private var isFirst = true
    /**
     * Set by a RefreshEvent and consumed in onResume, which refetches the relation once and then
     * clears the flag.
     */
    private var mNeedRefreshRelation = false

    /**
     * The logged-in member, read from AccountManager in initView. Its id is compared with
     * mMemberId and mTargetMember to tell whether the page shows the viewer's own profile.
     */
    private var mCurrentMember: Member? = null
    /**
     * Latest member from memberLiveData. Click handlers and the menu read it later, and local
     * changes to follow_type, apply_friend_status and is_friend are written into it so the buttons
     * can be redrawn without a refetch.
     */
    internal var mTargetMember: Member? = null
    /**
     * Id of the profile being shown. Every fetch passes it, and its equality with the current
     * member id selects the own-profile layout.
     */
    var mMemberId: String? = null
    /**
     * Block state from memberRelationLiveData. After the first delivery it is never null, because
     * a null result is replaced by an empty MemberRelation. Before that delivery, openPopupMenu
     * offers no block entry.
     */
    private var mMemberRelation: MemberRelation? = null
    /**
     * Created lazily in onCreateView with this fragment as the ViewModel owner, so it survives
     * view recreation along with mBinding.
     */
    internal var mInfoViewModel: MemberInfoViewModel? = null
    /**
     * Last chat from either chatLiveData or homeChatLiveData. refreshUIByRelation reapplies it to
     * the say-hi button after an unblock.
     */
    private var mChatId: ChatId? = null

    internal val TAG = "MemberInfoFragment"

    //来源页面
    var fromPage: String? = null
    /**
     * When true, notifySayHi hides the say-hi layout and attaches no click handler.
     */
    var hideSayHi = false
    /**
     * Page index last reported by onPageSelected. updateIntimacyScore shows the intimacy container
     * only when this is 1, so it starts hidden on page 0.
     */
    private var mPosition: Int = 0
    /**
     * Page that initMoments selects, without animation, right after it installs the adapter.
     */
    var initTabIndex: Int = 0
    /**
     * Guards initMoments so the tabs and pager listener are built once, even though
     * notifyMemberInfo runs on every member update.
     */
    private var hasInitMoment = false

    /**
     * Held so that onDestroy can dismiss it if it is still showing.
     */
    private var mBuyTipDialog: GiftHintDialog? = null

    /**
     * Cancelled in onDestroy. MainScope runs launched blocks on the main dispatcher, so UI work
     * inside them runs on the main thread, after the current call returns.
     */
    var mainScope: CoroutineScope = MainScope()

    /**
     * Registers one observer per ViewModel LiveData against viewLifecycleOwner. It is called on
     * every onCreateView, so the observers always follow the current view's lifecycle rather than
     * the fragment's.
     */
    private fun addDataObserver() {
        // The relation result drives the page. A block in either direction shows the blocked empty
        // view and stops. Otherwise the member profile is fetched, plus the chat when the profile
        // belongs to someone else.
        mInfoViewModel?.memberRelationLiveData?.observeSticky(false, viewLifecycleOwner) {
            if (it == null) {
                mMemberRelation = MemberRelation()
            } else {
                mMemberRelation = it
            }

            // is_black is tested first, so when both flags are true the title is the
            // member_blocked_tip text.
            if (it?.is_black == true || it?.is_be_black == true) {

                var emptyTitle = ""
                if (it?.is_black == true) {
                    emptyTitle = ResourceText.getText(R.string.member_blocked_tip).toString()
                } else if (it?.is_be_black == true) {
                    emptyTitle = ResourceText.getText(R.string.member_be_blocked_tip).toString()
                }
                showEmptyView(resId = R.drawable.ic_empty_blocked,
                        tipTitle = emptyTitle,
                        tipContent = ResourceText.getText(R.string.member_blocked_content).toString(),
                        actionText = "",
                        actionListener = {})


                // Returning here skips fetchMember, so this path never loads a blocked profile.
                return@observeSticky
            }

            // requestData fetches the member at the same time as the relation. A member that
            // arrives before the relation fails the mMemberRelation check in the member observer,
            // so this second fetch makes sure one arrives after the relation is set.
            mainScope.launch {
                mInfoViewModel?.fetchMember(mMemberId, "member")
                // Chat lookups are skipped on the viewer's own profile, where the say-hi button
                // edits the profile instead.
                if (AccountManager.currentMemberId() != mMemberId) {
                    mInfoViewModel?.fetchChatByMember(mMemberId)
                }
            }
        }

        // Result of postAction. "block" or "cancel" flips is_black locally and shows a toast. Any
        // value then posts a RefreshEvent and redraws through refreshUIByRelation, which shows the
        // blocked view or restores the profile.
        mInfoViewModel?.actionLiveData?.observeSticky(false, viewLifecycleOwner) {
            if (it == "block") {
                // Before the first relation delivery mMemberRelation is null and this write is
                // skipped, but the toast, event and redraw still run.
                mMemberRelation?.is_black = true
                ToastUtil.show(ResourceText.getText(R.string.block_success).toString())
            }
            if (it == "cancel") {
                mMemberRelation?.is_black = false
                ToastUtil.show(ResourceText.getText(R.string.unblock_success).toString())
            }
            EventBusHelper.post2(RefreshEvent())
            refreshUIByRelation()
        }

        // The title nickname and VIP badge update on every non-null delivery. The full profile is
        // drawn only when a relation is known and neither side has blocked the other.
        mInfoViewModel?.memberLiveData?.observeSticky(false, viewLifecycleOwner) {
            mTargetMember = it
            if (it != null) {
                mBinding?.headerNicknameText?.text = getShowNickname(it)
                mBinding?.vipView?.visibility = View.VISIBLE
                // The second argument tells the VIP view whether the member shown is the viewer.
                mBinding?.vipView?.showVipInfo(it.member_vip_info, it.id == AccountManager.currentMemberId())
            }
            val isBlack = mMemberRelation?.is_black ?: false
            val isBeBlack = mMemberRelation?.is_be_black ?: false
            if (it != null && mMemberRelation != null && !isBlack && !isBeBlack) {
                mainScope.launch {
                    notifyMemberInfo(it)
                }
            }
        }

        // Only NET_ERROR is handled. The retry action repeats requestData's member, chat and
        // follow-count requests but not fetchMemberRelation, so the relation kept from before
        // stands.
        mInfoViewModel?.netStatusLiveData?.observeSticky(false, viewLifecycleOwner) {
            if (it == PageState.NET_ERROR) {

                showEmptyView(R.drawable.ic_empty_net_error, ResourceText.getText(R.string.net_error_title).toString(), ResourceText.getText(R.string.net_error_content).toString(), ResourceText.getText(R.string.net_error_retry).toString(), actionListener = {
                    mInfoViewModel?.fetchMember(mMemberId, "member")
                    if (mMemberId != AccountManager.currentMemberId()) {
                        mInfoViewModel?.fetchChatByMember(mMemberId)
                    }
                    mMemberId?.let { mInfoViewModel?.requestFriendFollowCount(it) }
                })
            }
        }

        // Chat found by member id. It is stored and used to wire the say-hi button, without any
        // navigation.
        mInfoViewModel?.chatLiveData?.observeSticky(false, viewLifecycleOwner) {
            AppLogger.get().d(TAG, "mChatId is null ${it == null}")
            mChatId = it
            notifySayHi(it)
        }
        // Answer to fetchHomeChat, which notifySayHi calls when no conversation is known. Unlike
        // chatLiveData, it also opens the conversation detail page with conversation_sync set.
        mInfoViewModel?.homeChatLiveData?.observeSticky(false, viewLifecycleOwner) {
            mChatId = it
            notifySayHi(it)
            Router.route("/msg/conversation_detail")
                    .addParameter("conversation_id", it?.conversation_id)
                    .addParameter("conversation_sync", true)
                    .build()
        }

        //申请成为好友的结果返回
        mInfoViewModel?.applyFriendResultLiveData?.observeSticky(false, viewLifecycleOwner) {
            // The status is copied into mTargetMember so that openPopupMenu and
            // notifyRelationButtons see it. Status 0 also clears is_friend, and status 10 shows
            // the apply_friend_sent toast before the buttons are redrawn.
            mTargetMember?.apply_friend_status = it?.apply_friend_status
            if (it?.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            if (it?.apply_friend_status == 10) {
                ToastUtil.show(ResourceText.getText(R.string.apply_friend_sent).toString())
            }
            notifyRelationButtons(mTargetMember)
        }
        mInfoViewModel?.errorMsgLiveData?.observeSticky(false, viewLifecycleOwner) { ToastUtil.showTextToast(it) }
        mInfoViewModel?.errorInfoLiveData?.observeSticky(false, viewLifecycleOwner) { ErrorCodeHandler(it) }
        // The delivered Int is used as a follow_type. Values 0 to 3 are written into mTargetMember
        // and choose the same label, background and visibility as notifyRelationButtons. Any other
        // value changes nothing but still schedules the count refresh.
        mInfoViewModel?.giftCountLiveData?.observeSticky(false, viewLifecycleOwner) {

            when (it) {
                0 -> {
                    mTargetMember?.follow_type = 0
                    mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button)
                    val drawable: Drawable?
                    drawable = resources.getDrawable(R.drawable.ic_follow_add)
                    // Bounds must be set because setCompoundDrawablesRelative draws a drawable at
                    // its current bounds; without them the icon stays invisible.
                    drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
                    mBinding?.followText?.setCompoundDrawablesRelative(drawable, null, null, null)
                    mBinding?.followText?.text = ResourceText.getText(R.string.follow).toString()
                    mBinding?.followButton?.visibility = View.VISIBLE
                }
                1 -> {
                    mTargetMember?.follow_type = 1
                    mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button_followed)
                    mBinding?.followText?.setCompoundDrawablesRelative(null, null, null, null)
                    mBinding?.followText?.text = ResourceText.getText(R.string.followed).toString()
                    // Types 1 and 3 hide the follow button even though its label is set.
                    // Unfollowing is then reached through the overflow menu, which lists the
                    // unfollow entry for exactly these two types.
                    mBinding?.followButton?.visibility = View.GONE
                }
                2 -> {
                    mTargetMember?.follow_type = 2
                    mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button)
                    val drawable: Drawable?
                    drawable = resources.getDrawable(R.drawable.ic_follow_add)
                    drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
                    mBinding?.followText?.setCompoundDrawablesRelative(drawable, null, null, null)
                    mBinding?.followText?.text = ResourceText.getText(R.string.follow_back).toString()
                    mBinding?.followButton?.visibility = View.VISIBLE
                }
                3 -> {
                    mTargetMember?.follow_type = 3
                    mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button_followed)
                    mBinding?.followText?.setCompoundDrawablesRelative(null, null, null, null)
                    mBinding?.followText?.text = ResourceText.getText(R.string.follow_mutual).toString()
                    mBinding?.followButton?.visibility = View.GONE
                }
            }

            // Half a second after each delivery the follow counts are requested again, so the
            // counter view reflects the new follow state. The id is read when the delay ends.
            ThreadUtils.postDelayed(500L) {
                mMemberId?.let { id -> mInfoViewModel?.requestFriendFollowCount(id) }
            }
        }
        // chatIdLiveData answers fetchChatId, which only fromRecommendPeopleListSendMsg requests.
        // Its value goes to ConversationOpener.
        mInfoViewModel?.chatIdLiveData?.observeSticky(false, viewLifecycleOwner) {
            ConversationOpener(it)

        }

        // The friend/follow counter updates whenever requestData, the retry action or the delayed
        // refresh above delivers counts.
        mInfoViewModel?.friendFollowLiveData?.observeSticky(false, viewLifecycleOwner) {
            notifyFriendFollowCount(it)
        }
    }


    /**
     * Used when fromPage is recommend_people_list, both for the say-hi tap and for the own-profile
     * button. The answer arrives on chatIdLiveData.
     */
    private fun fromRecommendPeopleListSendMsg() {
        mInfoViewModel?.fetchChatId(mMemberId)
    }


    /**
     * Counterpart of showEmptyView. notifyMemberInfo calls it before it makes the app bar visible
     * again.
     */
    private fun hideEmptyView() {
        mBinding?.emptyLayout?.visibility = View.GONE
    }

    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }


    /**
     * Title-bar buttons only. The empty view's own back and more buttons are wired in
     * showEmptyView, because the title bar sits inside the app bar that the empty view hides.
     */
    private fun initClickListeners() {
        mBinding?.backButton?.setOnClickListener {
            NavigationManager.popBackStack()
        }

        mBinding?.moreButton?.setOnClickListener {
            openPopupMenu(it)
        }

    }

    /**
     * Replaces the pager content with a single page and hides the tabs for a logged-out member. It
     * runs on each notifyMemberInfo for such a member and creates a new adapter each time.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.tabLayout?.visibility = View.GONE
        mBinding?.viewPager?.adapter = SimplePagerAdapter(
                childFragmentManager, listOf(MemberLogoutStatusFragment())
        )
    }

    /**
     * Builds the moment, close-friend and skill pages, their tab titles, the page listener and the
     * intimacy click targets. hasInitMoment makes every step after the guard run once per
     * fragment.
     */
    private fun initMoments() {
        if (hasInitMoment) {
            return
        }
        hasInitMoment = true

        mBinding?.tabLayout?.visibility = View.VISIBLE

        // Each child page comes from Router, and the safe cast leaves it null when no Fragment
        // comes back. Null pages are dropped from both the page list and the title list.
        val fr_moment = Router.route("route://moment/moment_fragment")
                .addParameter("target_id", mMemberId)
                .addParameter("create_momentbtn_visible", false)
                .addParameter("member_detail_moment", true)
                .addParameter("from", fromPage).build() as? Fragment
        val fr_closeFriend = Router.route("route://moment/ralrirel_friend_fragment")
                .addParameter("target_id", mMemberId)
                .addParameter("intimacy_num", mTargetMember?.intimacy_score)
                .addParameter("target_member", mTargetMember)
                .addParameter("from", fromPage).build() as? Fragment
        val fr_bubbleStyle = Router.route("route://skill/list").addParameter("target_id", mMemberId).build() as? Fragment
        // The skill tab needs both the routed fragment and this remote config flag to be true. A
        // missing config or flag counts as off.
        val isSwitchAndroid = ConfigManager.appConfig().get()
                ?.skill_cfg?.is_switch_android
        // The page list and the titles are built with the same three conditions in the same order,
        // so index i of one matches index i of the other. Example: if the skill page is null, both
        // lists hold two entries, moment then close friend.
        var list = ArrayList<Fragment>().apply {
            val fr_moment_ = fr_moment
            val fr_ralrirelFriend_ = fr_closeFriend
            val fr_bubbleStyle_ = fr_bubbleStyle
            if (fr_moment_ != null) {
                add(fr_moment_)
            }
            if (fr_ralrirelFriend_ != null) {
                add(fr_ralrirelFriend_)
            }
            if (fr_bubbleStyle_ != null && isSwitchAndroid == true) {
                add(fr_bubbleStyle_)
            }
        }

        val tabHost = ArrayList<String>().apply {
            if (fr_moment != null) {
                add(ResourceText.getText(R.string.tab_moment).toString())
            }
            if (fr_closeFriend != null) {
                add(ResourceText.getText(R.string.tab_ralrirel_friend).toString())
            }
            if (fr_bubbleStyle != null && isSwitchAndroid == true) {
                add(ResourceText.getText(R.string.tab_skill).toString())
            }
        }

        // childFragmentManager ties the child pages to this fragment's lifecycle.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, list)
        mBinding?.viewPager?.setCurrentItem(initTabIndex, false)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 always hides the intimacy strip. Other pages show it only for someone else's
            // profile, and updateIntimacyScore then also requires page 1 and follow_type 3.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (position == 0) {
                    mBinding?.intimacyContainer?.visibility = View.GONE
                } else {
                    if (mTargetMember?.id == mCurrentMember?.id) {
                        mBinding?.intimacyContainer?.visibility = View.GONE
                    } else {
                        updateIntimacyScore()
                    }
                }

                // Selecting page 1 sends an app_click event tagged with personal_page and
                // intimate_wall.
                if (position == 1) {
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(BaseEvent("app_click").apply {
                        put("\$title", "personal_page")
                        put("\$element_content", "intimate_wall")
                    })
                }
            }
        })


        // The intimacy score and both of its click targets are wired only when viewing another
        // member. On the own profile the container stays in whatever state the layout gives it.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            mBinding?.intimacyScoreLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoRalrirelFriendDetailPage()
                }
            })

            mBinding?.intimacyButton?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
            }

        }

        mBinding?.tabLayout?.setTabLayoutMode("scale")
        mBinding?.tabLayout?.setTabSize(14F, 14F)
        // The visible labels come from tabHost, whose order matches the pager list.
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, tabHost, 0)
    }

    /**
     * A missing score counts as 0. Scores of 0 or more are written and styled, and 100 is the
     * cutoff: 150 gets the high backgrounds, 40 the low ones, and -5 leaves the previous text and
     * styling unchanged. The container is visible only on page 1 with follow_type 3, and the
     * button hides once intimacy_relation is positive.
     */
    private fun updateIntimacyScore() {
        if ((mTargetMember?.intimacy_score ?: 0L) >= 0) {
            mBinding?.intimacyScoreText?.text = (mTargetMember?.intimacy_score ?: 0L).toString()
            if ((mTargetMember?.intimacy_score ?: 0L) >= 100L) {
                mBinding?.intimacyScoreLayout?.setBackgroundResource(R.drawable.bg_intimacy_high)
                mBinding?.intimacyButton?.setBackgroundResource(R.drawable.bg_intimacy_button_high)
            } else {
                mBinding?.intimacyScoreLayout?.setBackgroundResource(R.drawable.bg_intimacy_low)
                mBinding?.intimacyButton?.setBackgroundResource(R.drawable.bg_intimacy_button_low)
            }
        }
        val followType = mTargetMember?.follow_type
        if (mPosition == 1 && followType == 3) {
            mBinding?.intimacyContainer?.visibility = View.VISIBLE
        } else {
            mBinding?.intimacyContainer?.visibility = View.GONE
        }
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.intimacyButton?.visibility = View.GONE
        } else {
            mBinding?.intimacyButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns without navigating while the target member has not loaded.
     */
    private fun gotoRalrirelFriendDetailPage() {
        val targetId = mTargetMember?.id ?: return

        // The page host switches on AppEnv.isTestEnv(). Only the target_id query changes per
        // member.
        val url = if (AppEnv.isTestEnv())
            "https://h5-test.social.example/webview/page/social/view/close_friend/index.html?target_id=$targetId"
        else
            "https://h5.social.example/webview/page/social/view/close_friend/index.html?target_id=$targetId"


        // Opened in the in-app webview with that page's own title bar turned off.
        Router.route("/webview")
                .addParameter("url", url)
                .addParameter("show_title_bar", false)
                .build()

    }

    /**
     * Sets the status-bar padding, the pager bottom margin and the collapsing-header listener. It
     * runs once per binding inflation, before the observers are added.
     */
    private fun initView() {
        setOnBackListener {
            false
        }

        mBinding?.run {
            context?.let {
                // Falls back to 24 dp when the status bar height comes back as 0 or less, so the
                // title bar is still pushed below the status bar.
                var height = ScreenUtils.getStatusBarHeight(it)
                if (height <= 0) {
                    height = 24.dpToPx()
                }
                titleBar.setPadding(0, height, 0, 0)
                val p = viewPager.layoutParams as? ViewGroup.MarginLayoutParams

                // On another member's profile the pager keeps an 84 dp bottom margin. The own
                // profile uses none.
                if (mMemberId != AccountManager.currentMemberId()) {
                    p?.setMargins(0, 0, 0, 84.dpToPx())
                } else {
                    p?.setMargins(0, 0, 0, 0)
                }

                // Assigning layoutParams again makes the view lay itself out again, which is what
                // applies the changed margin.
                if (p != null) {
                    viewPager.layoutParams = p
                }
            }
        }

        ThreadUtils.runOnMain { }

        // Read here, before addDataObserver registers any observer, because notifyRelationButtons
        // and notifySayHi compare its id with mMemberId.
        mCurrentMember = AccountManager.memberHolder().currentMember()

        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) {
                return@OnOffsetChangedListener
            }
            // The threshold is two fifths of the scroll range, using integer division. With a
            // range of 500 the threshold is 200: offset -100 gives alpha 0.5 and expanded icons,
            // while -200 or beyond gives the opaque colour, the title nickname and collapsed
            // icons. A range under 3 px makes the threshold 0, so the collapsed style always
            // applies.
            if (Math.abs(verticalOffset) < appBarLayout.totalScrollRange * 2 / 5) {
                mBinding?.titleBar?.setBackgroundColor(
                        ColorUtil.alphaColor(ContextCompat.getColor(context as Activity, R.color.title_bar_background),
                                Math.abs(verticalOffset * 1.0f / (appBarLayout.totalScrollRange * 2 / 5))
                        ))

                mBinding?.titleNicknameText?.visibility = View.GONE
                mBinding?.backButton?.setImageResource(R.drawable.ic_back_expanded)
                mBinding?.moreButton?.setImageResource(R.drawable.ic_more_expanded)

            } else {
                mBinding?.titleBar?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.title_bar_background, context?.theme))
                mBinding?.titleNicknameText?.visibility = View.VISIBLE
                mBinding?.backButton?.setImageResource(R.drawable.ic_back_collapsed)
                mBinding?.moreButton?.setImageResource(R.drawable.ic_more_collapsed)
            }
        })
    }

    /**
     * An empty svga path means a static border with 2 dp padding; otherwise the padding drops to 0
     * and the path is passed to the avatar view with the image. Tapping opens BigPictureFragment
     * with the avatar, or with an empty string when there is none. onCreateView also calls this on
     * view recreation.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        LogUtils.e(TAG, "notifyAvatarAndStatus")

        val bubbleLottie = GiftResourceUtil.getSvgaPath(context, member.brand?.svga_name)

        if (bubbleLottie.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(2.dpToPx(), 2.dpToPx())
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(0.dpToPx(), 0.dpToPx())
        }

        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", bubbleLottie)

        mBinding?.avatarView?.setOnClickListener {
            NavigationManager.navigate(BigPictureFragment.newInstance(arrayListOf(member.avatar ?: "")))
        }
    }

    private fun notifyBaseInfo(member: Member) {
        // The nickname carries the logged-out suffix from getShowNickname, and newMemberIcon
        // follows is_meng_new_b.
        mBinding?.nicknameText?.text = getShowNickname(member)
        mBinding?.newMemberIcon?.visibility = if (member.is_meng_new_b) View.VISIBLE else View.GONE

        // Tapping the ID copies member_id to the clipboard. An exception is only printed, and the
        // success toast is then skipped.
        mBinding?.memberIdText?.text = "ID：${member.member_id}"
        mBinding?.memberIdText?.setOnClickListener {
            try {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.setText(member.member_id)
                ToastUtil.show(ResourceText.getText(R.string.copy_success).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding?.ageText?.text = member.age.toString()

        /**
         * 性别
         */
        val drawableStart = BitmapDrawable(context?.resources,
                BitmapFactory.decodeResource(context?.resources, if (member.isFemale) R.drawable.ic_gender_female else R.drawable.ic_gender_male))
        drawableStart.setBounds(0, 0, drawableStart.intrinsicWidth, drawableStart.intrinsicHeight) //必须设置图片大小，否则不显示
        mBinding?.ageText?.setCompoundDrawablesRelative(drawableStart, null, null, null)

        // The constellation is hidden when it is null or empty.
        if (member.constellation.isNullOrEmpty()) {
            mBinding?.constellationText?.visibility = View.GONE
        } else {
            mBinding?.constellationText?.visibility = View.VISIBLE
            mBinding?.constellationText?.text = member.constellation.toString()
        }

        // The IP area shows with the ip_area_prefix text in front, and is hidden when empty.
        if (TextUtil.isEmpty(member.ip_area).not()) {
            mBinding?.ipAreaText?.visibility = View.VISIBLE
            mBinding?.ipAreaText?.text = "${ResourceText.getText(R.string.ip_area_prefix)}${member.ip_area}"
        } else {
            mBinding?.ipAreaText?.visibility = View.GONE
        }

        // The honor star image is picked by isMale, so any member who is not male gets the female
        // image.
        if (member.isHonorStar()) {
            mBinding?.honorStarImage?.visibility = View.VISIBLE
            mBinding?.honorStarImage?.setImageResource(if (member.isMale) R.drawable.ic_honor_star_male else R.drawable.ic_honor_star_female)
        } else {
            mBinding?.honorStarImage?.visibility = View.GONE
        }

        mBinding?.statusView?.visibility = View.GONE

        // The pledge is hidden when the viewer, not the member shown, has is_young set. An empty
        // pledge shows the pledge_default text.
        val cur = AccountManager.memberHolder().currentMember()
        mBinding?.pledgeText?.visibility = if (cur.is_young == true) View.GONE else View.VISIBLE

        mBinding?.pledgeText?.text = if (TextUtil.isEmpty(member.love?.pledge)) ResourceText.getText(R.string.pledge_default).toString() else member.love?.pledge
    }

    /**
     * Hidden when there is no family. Otherwise the title, role, member count and weekly rank are
     * shown, with missing counts shown as 0, and tapping opens the family detail page.
     */
    private fun notifyFamilyInfo(member: Member) {
        if (member.family == null) {
            mBinding?.familyLayout?.visibility = View.GONE
            return
        } else {
            mBinding?.familyLayout?.visibility = View.VISIBLE
        }

        mBinding?.familyTitleText?.text = member.family?.title_theme
        // The role label is obtained through Router as a String. A null or non-String result falls
        // back to family_role_default.
        mBinding?.familyRoleText?.text = Router.route("/friend/live/get/family_role")
                .addParameter("role", member.family_role ?: 0).build() as? String ?: ResourceText.getText(R.string.family_role_default).toString()
        mBinding?.familyMemberCountText?.text = (member.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
        mBinding?.familyRankText?.text = (member.family?.ext?.family_rank_week ?: 0).toString()

        // The fighting level defaults to 1 and is used as a string key into the remote config map,
        // so level 3 reads entry "3". Both plates are read, and isRtl picks name_plate_ar or
        // name_plate.
        val fightingLevel = member.family?.ext?.family_grade?.fighting_level ?: 1
        val namePlate = ConfigManager.getActiveConfigPref().get().let { appConf ->
            appConf?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate
        }

        val namePlateAr = ConfigManager.getActiveConfigPref().get().let { appConf ->
            appConf?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar
        }


        if (ResourceText.isRtl()) {
            ImageLoader.loadUrlWithOptions(mBinding?.familyLevelImage, namePlateAr)
        } else {
            ImageLoader.loadUrlWithOptions(mBinding?.familyLevelImage, namePlate)
        }

        val nameplates = member.family?.ext?.nameplates
        // The nameplate row shows only when nameplates has text.
        if (!TextUtil.isEmpty(nameplates)) {
            mBinding?.familyNameplateLayout?.visibility = View.VISIBLE
            mBinding?.familyNameplateText?.text = nameplates
        } else {
            mBinding?.familyNameplateLayout?.visibility = View.GONE
        }

        mBinding?.familyLayout?.setOnClickListener {
            Router.route("/family/detail")
                    .addParameter("target_family_id", member.family?.id)
                    .addParameter("target_family_role", member.family_role)
                    .build()
        }


    }

    private fun notifyFriendFollowCount(friendFollowBean: FriendFollowBean?) {
        mBinding?.friendFollowView?.bindData(friendFollowBean, false)

    }

    /**
     * The partner block shows only when member.cp.member exists. Inside apply, avatar_url belongs
     * to that partner while member still refers to the profile. The icon image replaces the text
     * when intimacy_score_icon2 is set, and the gift image shows only when it has an icon url.
     */
    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        // Draws nothing once the binding is gone.
        val binding = mBinding ?: return

        member.cp?.member?.apply {
            binding.cpLayout.visibility = View.VISIBLE
            ImageLoader.loadUrlWithOptions(binding.cpAvatarImage, avatar_url, 0, true)
            if (TextUtil.isEmpty(member.cp?.intimacy_score_icon2)) {
                binding.cpIntimacyIcon.visibility = View.GONE
                binding.cpIntimacyText.visibility = View.VISIBLE
            } else {
                ImageLoader.loadUrlWithOptions(binding.cpIntimacyIcon, member.cp?.intimacy_score_icon2)
                binding.cpIntimacyIcon.visibility = View.VISIBLE
                binding.cpIntimacyText.visibility = View.GONE
            }


            TextUtil.isEmpty(member.cp?.gift?.icon_url).let {
                if (it) {
                    binding.cpGiftImage.visibility = View.GONE
                } else {
                    ImageLoader.loadUrlWithOptions(binding.cpGiftImage, member.cp?.gift?.icon_url)
                    binding.cpGiftImage.visibility = View.VISIBLE
                }

            }
            binding.cpLayout.setOnClickListener(CpSpaceClickListener(member))
        } ?: let {
            binding.cpLayout.visibility = View.GONE
        }
    }

    /**
     * 动态加载用户info数据
     */
    internal fun notifyMemberInfo(member: Member) {
        // Called with a member whose relation is known and not blocked. It hides the empty view
        // and restores the app bar first, then fills each section. The pager is set up by
        // initMoments once, or replaced by the logout page on every call for a logged-out member.
        hideEmptyView()
        mBinding?.appBarLayout?.visibility = View.VISIBLE
        notifyTitleBar(member)
        var background: String? = null
        val friendsCircle: FriendsCircle? = member.friends_circle
        // The header background is the first friends_circle picture path. It stays null when there
        // are no pictures, and notifyTopBackground then loads the default drawable.
        if (friendsCircle != null) {
            if (friendsCircle.pictures != null && friendsCircle.pictures!!.size > 0) {
                background = friendsCircle.pictures!![0].path
            }
        }
        notifyTopBackground(background)
        notifyBaseInfo(member)
        notifyAvatarAndStatus(member)
        notifyFamilyInfo(member)

        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            initMoments()
        }
        notifyRelationButtons(member)
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
    }

    /**
     * Plays the mount from member.cp.mount, and hides both the image and the video view when there
     * is no mount.
     */
    private fun notifyMount(member: Member) {
        mBinding?.run {

            member.cp?.mount?.let {
                playMount(it)
            } ?: run {
                mountImage.visibility = View.GONE
                mountVideoView.visibility = View.GONE
            }
        }
    }

    /**
     * A logged-out member gets no buttons. On the own profile the button row hides and the say-hi
     * layout becomes an edit-profile button, except from recommend_people_list, where it fetches a
     * chat id. Otherwise follow_type styles the follow button as the giftCountLiveData observer
     * does, and a click either confirms an unfollow or follows at once.
     */
    private fun notifyRelationButtons(member: Member?) {
        if (member?.is_logout == true) {
            mBinding?.relationButtonsLayout?.visibility = View.GONE
            return
        }

        // Compares the viewer with mMemberId rather than with member, so this branch also applies
        // when member is null.
        if (mCurrentMember?.id == mMemberId) {
            mBinding?.relationButtonsLayout?.visibility = View.GONE
            mBinding?.sayHiText?.text = ResourceText.getText(R.string.edit_profile).toString()
            mBinding?.sayHiLayout?.setOnClickListener {
                if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else {
                    Router.route("/member/edit").build()
                    EventTracker.trackClick("personal_page", "edit_profile")
                }
            }
            return
        }

        if (member?.follow_type == 0) {
            mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button)
            var drawable: Drawable? = resources.getDrawable(R.drawable.ic_follow_add)

            drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
            mBinding?.followText?.setCompoundDrawablesRelative(drawable, null, null, null)
            mBinding?.followText?.text = ResourceText.getText(R.string.follow).toString()
            mBinding?.followButton?.visibility = View.VISIBLE
        } else if (member?.follow_type == 1) {
            mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button_followed)
            mBinding?.followText?.setCompoundDrawablesRelative(null, null, null, null)
            mBinding?.followText?.text = ResourceText.getText(R.string.followed).toString()
            mBinding?.followButton?.visibility = View.GONE
        } else if (member?.follow_type == 2) {
            mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button)
            var drawable: Drawable? = resources.getDrawable(R.drawable.ic_follow_add)
            drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
            mBinding?.followText?.setCompoundDrawablesRelative(drawable, null, null, null)
            mBinding?.followText?.text = ResourceText.getText(R.string.follow_back).toString()
            mBinding?.followButton?.visibility = View.VISIBLE
        } else if (member?.follow_type == 3) {
            mBinding?.followButton?.setBackgroundResource(R.drawable.bg_follow_button_followed)
            mBinding?.followText?.setCompoundDrawablesRelative(null, null, null, null)
            mBinding?.followText?.text = ResourceText.getText(R.string.follow_mutual).toString()
            mBinding?.followButton?.visibility = View.GONE
        }


        // The listener captures this call's member, so the follow_type it checks is the one seen
        // when the buttons were last drawn. Both is_friend branches run the same follow_type
        // switch.
        mBinding?.followButton?.setOnClickListener {
            if (member != null) {
                if (member.is_friend == true) {
                    when (member.follow_type) {
                        1 -> {
                            // Confirming sends "2" for the member id. Cancelling only closes the
                            // dialog.
                            AlertDialog.Builder(context)
                                    .setTitle(ResourceText.getText(R.string.unfollow_dialog_title))
                                    .setMessage(ResourceText.getText(R.string.unfollow_dialog_message).toString())
                                    .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                            null)
                                    .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                        if (member != null) {
                                            mInfoViewModel?.applyFollow(member.id, "2")
                                        }
                                    }
                                    .show()
                        }
                        3 -> {
                            AlertDialog.Builder(context)
                                    .setTitle(ResourceText.getText(R.string.unfollow_dialog_title))
                                    .setMessage(ResourceText.getText(R.string.unfollow_dialog_message).toString())
                                    .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                            null)
                                    .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                        if (member != null) {
                                            mInfoViewModel?.applyFollow(member.id, "2")
                                        }
                                    }
                                    .show()
                        }
                        else -> {
                            // Type 0, type 2 or any other value sends "1" at once, with no dialog.
                            if (member != null) {
                                mInfoViewModel?.applyFollow(member.id, "1")
                            }
                        }
                    }
                } else {
                    when (member.follow_type) {
                        1 -> {
                            AlertDialog.Builder(context)
                                    .setTitle(ResourceText.getText(R.string.unfollow_dialog_title))
                                    .setMessage(ResourceText.getText(R.string.unfollow_dialog_message).toString())
                                    .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                            null)
                                    .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                        if (member != null) {
                                            mInfoViewModel?.applyFollow(member.id, "2")
                                        }
                                    }
                                    .show()
                        }
                        3 -> {
                            AlertDialog.Builder(context)
                                    .setTitle(ResourceText.getText(R.string.unfollow_dialog_title))
                                    .setMessage(ResourceText.getText(R.string.unfollow_dialog_message).toString())
                                    .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                            null)
                                    .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                        if (member != null) {
                                            mInfoViewModel?.applyFollow(member.id, "2")
                                        }
                                    }
                                    .show()
                        }
                        else -> {
                            if (member != null) {
                                mInfoViewModel?.applyFollow(member.id, "1")
                            }
                        }
                    }
                }
            }
        }

        // Reached only for another, active member. It sets the say-hi label and shows the button
        // row.
        mBinding?.sayHiText?.text = ResourceText.getText(R.string.say_hi).toString()
        mBinding?.relationButtonsLayout?.visibility = View.VISIBLE

    }

    /**
     * Visibility depends only on hideSayHi, and the click is attached only for another member. The
     * first match wins: conversation pops back, recommend_people_list fetches a chat id, a known
     * conversation_id opens that chat, world_feed opens the detail page, and anything else calls
     * fetchHomeChat, whose answer opens the conversation.
     */
    private fun notifySayHi(chatId: ChatId?) {
        if (hideSayHi) {
            mBinding?.sayHiLayout?.visibility = View.GONE
            return
        } else {
            mBinding?.sayHiLayout?.visibility = View.VISIBLE
        }

        if (mCurrentMember?.id != mMemberId) {
            mBinding?.sayHiLayout?.setOnClickListener {
                EventTracker.trackPersonalClick("personal_page", "send_message", mMemberId)
                if (fromPage == "conversation") {
                    NavigationManager.popBackStack()
                } else if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else if (!TextUtil.isEmpty(chatId?.conversation_id)) {
                    Router.route("/msg/conversation_detail")
                            .addParameter("conversation_id", chatId?.conversation_id)
                            .build()
                } else if (fromPage == "world_feed") {
                    Router.route("/msg/conversation_detail")
                            .addParameter("conversation_id", chatId?.conversation_id)
                            .addParameter("from_page", fromPage)
                            .addParameter("target_id", mMemberId)
                            .build()
                } else {
                    mInfoViewModel?.fetchHomeChat(mMemberId)
                }
            }
        }
    }


    /**
     * Only the own profile changes buttons here: more is hidden, invite and edit are shown and
     * wired. For another member only the nickname is set.
     */
    private fun notifyTitleBar(member: Member) {
        mBinding?.titleNicknameText?.text = getShowNickname(member)
        if (member.id == AccountManager.currentMemberId()) {
            mBinding?.moreButton?.visibility = View.GONE
            mBinding?.inviteButton?.visibility = View.VISIBLE

            mBinding?.inviteButton?.setOnClickListener {
                Router.route("/moment/close_friend/invite").build()
                EventTracker.trackClick("personal_page", "invite")
            }
            mBinding?.editButton?.visibility = View.VISIBLE
            mBinding?.editButton?.setOnClickListener {
                Router.route("/member/edit").build()
                EventTracker.trackClick("personal_page", "edit_profile")
            }
        }
    }

    /**
     * Returns without loading anything when detached. A null or empty url loads
     * bg_member_top_default.
     */
    private fun notifyTopBackground(url: String?) {
        context ?: return
        mBinding?.let {
            it.topBackgroundLayer.visibility = View.VISIBLE
            if (!TextUtil.isEmpty(url)) {
                ImageLoader.loadUrlWithOptions(it.topBackgroundImage, url ?: "")
            } else {
                ImageLoader.loadResource(
                        it.topBackgroundImage,
                        R.drawable.bg_member_top_default
                )
            }
        }
    }

    /**
     * Maps intimacy_relation 1 to the literal "CP" and 2 to 4 to string resources. Any other
     * value, 0 included, gives an empty string, which openPopupMenu reads as no intimacy entry.
     */
    private fun getIntimacyType(relation: Int): String {
        return when (relation) {
            1 -> "CP"
            2 -> ResourceText.getText(R.string.intimacy_type_two).toString()
            3 -> ResourceText.getText(R.string.intimacy_type_three).toString()
            4 -> ResourceText.getText(R.string.intimacy_type_four).toString()
            else -> ""
        }
    }


    /**
     * Builds the bottom menu from the current state, and on a tap matches the label text against
     * the same resource strings. Entries are intimacy (member_id set and a non-blank type),
     * unfollow (follow_type 1 or 3), block or unblock once a relation is known, and report, which
     * is always last.
     */
    private fun openPopupMenu(anchorView: View) {
        val menuList = ArrayList<String>()
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val intimacyType: String = getIntimacyType(intimacyRelation)

        // With intimacy_relation 2, for example, the entry reads menu_intimacy_with formatted with
        // intimacy_type_two.
        if (mTargetMember?.member_id.isNullOrEmpty().not() && intimacyType.isBlank().not()) {
            menuList.add(ResourceText.format(R.string.menu_intimacy_with, intimacyType).toString())
        }

        if (mTargetMember?.is_friend != true) {
            if (mTargetMember?.apply_friend_status == null) {
            } else if (mTargetMember?.apply_friend_status == 0 ||
                    mTargetMember?.apply_friend_status == 10) {
            }
        }

        if (mTargetMember?.follow_type == 1 || mTargetMember?.follow_type == 3) {
            menuList.add(ResourceText.getText(R.string.menu_unfollow).toString())
        }

        // No block entry appears until the relation has loaded.
        mMemberRelation?.let {
            if (it.is_black == true) {
                menuList.add(ResourceText.getText(R.string.menu_unblock).toString())
            } else {
                menuList.add(ResourceText.getText(R.string.menu_block).toString())
            }
        }

        menuList.add(ResourceText.getText(R.string.menu_report).toString())

        // redColorIndex is the index of the report entry, which is added last and so sits at the
        // end of the list.
        NavigationManager.showDialog(UikitBottomMenuDialog(
                menuList,
                redColorIndex = menuList.indexOf(ResourceText.getText(R.string.menu_report).toString()),
                onMenuClick = {
                    val name = it

                    when (name) {
                        // The match relies on formatting with the same captured intimacyType as
                        // when the list was built. A positive intimacyRelation opens the
                        // close_friend view route with the score and the member.
                        ResourceText.format(R.string.menu_intimacy_with, intimacyType) -> {
                            // 关于我们的事情
                            if (intimacyRelation > 0) {
                                Router.route("/moment/close_friend/view")
                                        .addParameter("from", fromPage)
                                        .addParameter("target_id", mMemberId)
                                        .addParameter("intimacy_num", mTargetMember?.intimacy_score)
                                        .addParameter("target_member", mTargetMember)
                                        .build()
                            } else {
                                Router.route("/moment/close_friend/confirm")
                                        .addParameter("from", fromPage)
                                        .addParameter("target_id", mMemberId)
                                        .addParameter("intimacy_num", mTargetMember?.intimacy_score)
                                        .addParameter("target_member", mTargetMember)
                                        .build()
                            }
                        }
                        ResourceText.getText(R.string.menu_apply_friend) -> {
                            ToastUtil.show(ResourceText.getText(R.string.apply_friend_toast).toString())
                            if (mTargetMember != null) {
                                mInfoViewModel?.applyFriend(mTargetMember?.id)
                            }
                        }
                        ResourceText.getText(R.string.menu_unfollow) -> {
                            // Friends get a message that starts with the followed or mutual label.
                            // Others get unfollow_message. Both dialogs send "2" for the target id
                            // on confirm.
                            if (mTargetMember?.is_friend == true) {
                                val msg = ResourceText.format(R.string.unfollow_friend_message, AppEnv.getContext().getString(R.string.unfollow_friend_extra)).toString()
                                val endOrCancelMsg = if (mTargetMember?.follow_type == 1) ResourceText.getText(R.string.followed).toString() else ResourceText.getText(R.string.follow_mutual).toString()

                                AlertDialog.Builder(context)
                                        .setTitle(ResourceText.getText(R.string.unfollow_title))
                                        .setMessage(endOrCancelMsg + msg)
                                        .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                                null)
                                        .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                            if (mTargetMember != null) {
                                                mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                                            }
                                        }
                                        .show()
                            } else {
                                val msg = ResourceText.getText(R.string.unfollow_message).toString()

                                AlertDialog.Builder(context)
                                        .setTitle(ResourceText.getText(R.string.unfollow_title))
                                        .setMessage(msg)
                                        .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                                null)
                                        .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                            if (mTargetMember != null) {
                                                mInfoViewModel?.applyFollow(mTargetMember?.id, "2")
                                            }
                                        }
                                        .show()
                            }
                        }
                        // Confirming sends "cancel" if already blocked and "block" otherwise, then
                        // opens block_profile at once. The block result comes back later on
                        // actionLiveData.
                        ResourceText.getText(R.string.menu_block) -> AlertDialog.Builder(context)
                                .setTitle(ResourceText.getText(R.string.block_dialog_title))
                                .setMessage(ResourceText.getText(R.string.block_dialog_message).toString())
                                .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                        null)
                                .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                    mInfoViewModel?.postAction(if (mMemberRelation?.is_black == true) "cancel" else "block", mTargetMember?.id)
                                    Router.route("/member/block_profile").addParameter("target_id", mMemberId).build()
                                }.show()
                        // Listed only when is_black was true, so confirming sends "cancel" unless
                        // the relation changed while the menu was open. It does not navigate.
                        ResourceText.getText(R.string.menu_unblock) -> AlertDialog.Builder(context)
                                .setTitle(ResourceText.getText(R.string.menu_unblock))
                                .setMessage(ResourceText.getText(R.string.unblock_dialog_message).toString())
                                .setNegativeButton(ResourceText.getText(R.string.dialog_cancel),
                                        null)
                                .setPositiveButton(ResourceText.getText(R.string.dialog_confirm)) { dialog: DialogInterface?, which: Int ->
                                    mInfoViewModel?.postAction(if (mMemberRelation?.is_black == true) "cancel" else "block", mTargetMember?.id)

                                }.show()
                        // Opens the report center with mMemberId as both the member and the meta
                        // id.
                        ResourceText.getText(R.string.menu_report) -> {
                            Router.route("/feedback/report_center")
                                .addParameter("member_id", mMemberId)
                                .addParameter("report_source", "4")
                                .addParameter("report_content_category", "report_user")
                                .addParameter("report_meta_id", mMemberId)
                                .build()
                        }
                    }
                }))

    }

    /**
     * Stops any video already playing and turns looping off first. With no local file for the
     * mount id, the static image shows instead. Otherwise the uri is set from a main-scope
     * coroutine, and the video view hides itself when playback ends.
     */
    private fun playMount(mount: Gift) {
        val binding = mBinding ?: return

        binding.mountVideoView.visibility = View.VISIBLE
        binding.mountVideoView.stop()
        binding.mountVideoView.setLooping(false)

        val filePath = GiftResourcePath.getFullGiftPath(mount.id.toString())

        if (TextUtil.isEmpty(filePath)) {
            binding.mountVideoView.visibility = View.GONE
            binding.mountImage.visibility = View.VISIBLE

            return
        }

        // Because the launch dispatches on Main, setVideoFromUri runs after this method returns
        // and is cancelled along with mainScope in onDestroy.
        mainScope.launch {
            binding.mountVideoView.setVideoFromUri(AppEnv.getContext(), Uri.parse(filePath))
        }
        binding.mountVideoView.setOnVideoEndedListener {
            binding.mountVideoView.visibility = View.GONE
        }
        binding.mountVideoView.visibility = View.VISIBLE
        binding.mountImage.visibility = View.GONE
    }

    /**
     * Serves a fixed list of ready-made fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps
     * only the visible page resumed and holds the others at STARTED.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val tag = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            AppLogger.get().d(tag, "getItem :: position = $position")
            // Returns the same instance every time. FragmentPagerAdapter calls getItem only when
            // it holds no fragment for that position.
            return fragments[position]
        }

        /**
         * -1 equals PagerAdapter.POSITION_UNCHANGED, so an object that matches no fragment view
         * keeps its place.
         */
        override fun getItemPosition(obj: Any): Int {
            val index = fragments.indexOfFirst { item -> item.view == obj }
            return if (index != -1) {
                index
            } else {
                -1
            }
        }

        /**
         * Titles are the classes' simple names. The visible tab labels come from the tabHost list
         * passed to setViewPager instead.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position].javaClass.simpleName
        }

    }

    /**
     * Router.inject runs before fromPage is read, so a moment_detail origin turns on immersive
     * mode and turns off the light status bar and navigation bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPageLifecycle(this, "member_info_page")
        Router.inject(this)
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    /**
     * Registers with the event bus on every view creation. Inflation, initView, click listeners
     * and requestData happen only the first time; later only the avatar is redrawn.
     * addDataObserver runs every time because its observers bind to the new viewLifecycleOwner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusHelper.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this).get(MemberInfoViewModel::class.java)
        }

        if (mBinding == null) {
            mBinding = FragmentMemberInfoBinding.inflate(inflater, container,
                    false)
            initView()
            initClickListeners()
            requestData()

        } else {
            mTargetMember?.let {
                notifyAvatarAndStatus(it)
            }
        }

        addDataObserver()

        return mBinding?.root
    }

    /**
     * Posts IMSecondRecommendEvent with the origin page and the last member, then unregisters. It
     * then releases the mount video, cancels mainScope so pending launches stop, and dismisses the
     * gift dialog if it is showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onReceiveIMSecondRecommendEvent, fromPage =${fromPage}")
        EventBusHelper.post2(IMSecondRecommendEvent(fromPage = fromPage, member = mTargetMember))
        EventBusHelper.unregister(this)
        mBinding?.mountVideoView?.release()
        mainScope.cancel()
        if (mBuyTipDialog != null && mBuyTipDialog!!.isShowing()) {
            mBuyTipDialog!!.dismiss()
        }
    }

    /**
     * The relation is refetched once per pending RefreshEvent. Apart from that, the whole profile
     * is requested again only on the own profile and never on the first resume, so changes made on
     * other pages show up on return.
     */
    override fun onResume() {
        super.onResume()
        if (mNeedRefreshRelation) {
            mInfoViewModel?.fetchMemberRelation(mMemberId)
            mNeedRefreshRelation = false
        }

        EventTracker.trackPageView("personal_homepage", AccountManager.pageSource())

        if (!isFirst && mCurrentMember?.id == mMemberId) {
            requestData()
        }
        isFirst = false

    }


    /**
     * Runs on the main thread and only sets a flag, so the refetch waits until the page resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(e: RefreshEvent?) {
        mNeedRefreshRelation = true
    }


    /**
     * Up to four requests: relation, member, chat (other members only) and follow counts (only
     * when the id is non-null). Results can reach the observers in any order, and the member
     * observer ignores a member that arrives before the relation.
     */
    internal fun requestData() {
        mInfoViewModel?.fetchMemberRelation(mMemberId)
        mInfoViewModel?.fetchMember(mMemberId, "member")
        if (AccountManager.currentMemberId() != mMemberId) {
            mInfoViewModel?.fetchChatByMember(mMemberId)
        }
        mMemberId?.also { mInfoViewModel?.requestFriendFollowCount(it) }
    }

    /**
     * Appends the member_logged_out label in full-width parentheses for a logged-out member, so
     * nickname A becomes A（label）. Active members get the plain nickname.
     */
    private fun getShowNickname(member: Member): String {
        val icon = "（${ResourceText.getText(R.string.member_logged_out)}）"
        val isLogout = member.is_logout
        return member.nickname + if (isLogout) icon else ""
    }

    /**
     * Uses the same title rule as the relation observer, so blocked outranks blocked-by. With no
     * block, the profile and the say-hi button are redrawn from the cached mTargetMember and
     * mChatId without a refetch.
     */
    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black ?: false
        val isBeBlack = mMemberRelation?.is_be_black ?: false

        var emptyTitle = ""
        if (isBlack) {
            emptyTitle = ResourceText.getText(R.string.member_blocked_tip).toString()
        } else if (isBeBlack) {
            emptyTitle = ResourceText.getText(R.string.member_be_blocked_tip).toString()
        }

        if (TextUtil.isEmpty(emptyTitle).not()) {
            showEmptyView(resId = R.drawable.ic_empty_blocked,
                    tipTitle = emptyTitle,
                    tipContent = ResourceText.getText(R.string.member_blocked_content).toString(),
                    actionText = "",
                    actionListener = {})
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
     * Hides the app bar, shows the empty layout, and wires its own back and more buttons, so
     * blocking can still be undone from the menu. The defaults let callers pass only the parts
     * they need.
     */
    private fun showEmptyView(@DrawableRes resId: Int = 0, tipTitle: String = "", tipContent: String = "", actionText: String = "", actionListener: (() -> Unit)? = null) {
        val binding = mBinding
        binding?.emptyLayout?.visibility = View.VISIBLE
        binding?.appBarLayout?.visibility = View.GONE
        binding?.emptyBackButton?.setOnClickListener {
            NavigationManager.popBackStack()
        }
        binding?.emptyMoreButton?.setOnClickListener {
            openPopupMenu(it)
        }
        binding?.emptyView?.showEmptyView(
                resId,
                tipTitle,
                tipContent,
                actionText,
                actionListener
        )
    }

    /**
     * Does nothing without an activity or when ContextUtils.isAlive is false. The message is
     * gift_rose_tip, or gift_rose_tip_alt when useAltGiftText is true. When showSpendRosesDialog
     * returns false the callback runs at once; otherwise the dialog holds cb and invokes it
     * itself.
     */
    internal fun showGiftTipDialog(roseCount: Long, cb: (() -> Unit)?) {
        val parentActivity = activity ?: return

        if (ContextUtils.isAlive(this)) {
            mBuyTipDialog = GiftHintDialog(parentActivity) { cb?.invoke() }
            var spanContent = ResourceText.format(R.string.gift_rose_tip, roseCount).toString()

            if (AccountManager.useAltGiftText()) {
                spanContent = ResourceText.format(R.string.gift_rose_tip_alt, roseCount).toString()
            }

            mBuyTipDialog?.apply {
                val flag = showSpendRosesDialog(
                        msg = spanContent,
                        isClickDismiss = false,
                        gotoBuyWhat = GiftHintDialog.gotoBuyRoses
                )
                if (!flag) {
                    cb?.invoke()
                }
            }
        }
    }
}
