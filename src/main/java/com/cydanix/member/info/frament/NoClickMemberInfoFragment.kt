/*
 * Shows one member's profile page with a header, tags, a say-hi entry, a follow badge, an intimacy
 * score and an optional relation-apply button, plus a single-page moments pager. onCreateView
 * inflates the binding once, requests data through MemberInfoViewModel and registers LiveData
 * observers that feed the render methods. The observers share mutable state: mTargetMember,
 * mMemberRelation, mChatId and mPosition. When either side has blacklisted the other, the header
 * is replaced by an empty view; otherwise notifyMemberInfo fills every section. A RefreshEvent
 * from the event bus only sets a flag, and the relation is re-fetched on the next onResume.
 */
package com.cydanix.member.info.frament

import app.auth5.AuthManager
import app.analytics3.AnalyticsSdk
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.member.MemberApi
import app.config2.ConfigManager
import app.event.EventBusHelper
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.MicContainerViewUtils
import com.cydanix.member.common.ui.BigPictureFragment
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.R
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoNoclickBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.ralrirel.AllRelation
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.feature.config.bean.AppConfiguration
import app.common2.AppState
import app.common2.ToastUtils
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.gift6.GiftConstants
import app.gift8.GiftResourceUtil
import helper.ColorUtil
import app.analytics.track.EventTracker
import app.image2.ImageLoader
import app.event7.IMSecondRecommendEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.error2.NetworkErrorType
import app.locale2.LocaleManager
import logging.AppLogger as Logger
import app.navigation2.NavigationManager
import network.ApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.RefreshEvent
import app.router2.Router
import statistics.BaseEvent
import app.text.isNullish
import app.queue.ThreadUtils
import analytics.AnalyticsApi
import kotlin.math.abs

/**
 * Open so it can be subclassed. mMemberId, hideSayHi and fromPage are read here but never assigned
 * inside this class, so they must be set before onCreateView calls requestData.
 */
open class NoClickMemberInfoFragment : BaseImmersiveFragment() {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private val TAG = this::class.java.simpleName
    /**
     * Survives view recreation. onCreateView inflates only while this is null, so a second call
     * reuses the existing view tree instead of rebuilding it.
     */
    private var mBinding: FragmentMemberInfoNoclickBinding? = null
    var mMemberId: String? = null
    /**
     * Last page selected in the moments pager. updateIntimacyScore reads it to decide whether to
     * show the intimacy prompt.
     */
    private var mPosition: Int = 0
    private var mInfoViewModel: MemberInfoViewModel? = null
    /**
     * Makes onResume skip the reload on the first resume, because onCreateView has already
     * requested the data.
     */
    private var isFirst = true
    /**
     * Latest chat id from either chat LiveData, kept so refreshUIByRelation can rebind the say-hi
     * click.
     */
    private var mChatId: ChatId? = null
    /**
     * Null until the first relation emission. The member observer renders only once this is
     * non-null, so the relation must arrive before the full profile appears.
     */
    private var mMemberRelation: MemberRelation? = null
    /**
     * Logged-in member, captured in initView. It is compared with mMemberId and mTargetMember to
     * tell whether the page shows the viewer's own profile.
     */
    internal var mCurrentMember: Member? = null

    //隐藏打招呼
    var hideSayHi: Boolean = false
    var fromPage: String? = null
    /**
     * Set by refreshMemberRelation and cleared in onResume after it triggers one relation fetch.
     */
    private var mNeedRefreshRelation: Boolean = false

    companion object {
        /**
         * Intimacy score boundary in updateIntimacyScore: below 100 uses the "understand"
         * backgrounds, and 100 or more uses the "upgrade" ones.
         */
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
    }

    /**
     * Fades the top bar while the app bar collapses. The threshold is two fifths of the scroll
     * range, in integer math. Example: range 500 gives a threshold of 200; offset -100 passes
     * 100/200 = 0.5 to ColorUtil.lighten and keeps the white icons. Past 200, the bar turns solid
     * white, the title shows and dark icons replace the white ones.
     */
    private fun onAppBarOffsetChanged(layout: AppBarLayout, offset: Int) {
        // The branches below cast context to Activity and read resources, which require the
        // fragment to be attached.
        if (!this.isAdded) {
            return
        }
        // When the range is so small that the threshold rounds to 0, this test is always false and
        // the collapsed styling applies.
        if (abs(offset) < layout.totalScrollRange * 2 / 5) {
            mBinding?.topBg?.setBackgroundColor(
                ColorUtil.lighten(
                    ContextCompat.getColor(
                        (context as Activity), R.color.white
                    ), abs(offset * 1.0f) / (layout.totalScrollRange * 2 / 5)
                )
            )
            mBinding?.vTitle?.visibility = View.GONE
            mBinding?.ivBack?.setImageResource(R.drawable.ic_intimacy_shape_white)
            mBinding?.ivEdit?.setImageResource(R.drawable.ic_member_edit_white)
        } else {
            mBinding?.topBg?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources, R.color.white, context?.theme
                )
            )
            mBinding?.vTitle?.visibility = View.VISIBLE
            mBinding?.ivBack?.setImageResource(R.drawable.ic_intimacy_shape)
            mBinding?.ivEdit?.setImageResource(R.drawable.ic_member_edit_gray)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties NetPageUtil to this fragment's lifecycle under the key "member_info_page".
        NetPageUtil.bindPageLifecycle(this, "member_info_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, not only the first. The event bus registration is undone
        // once, in onDestroy.
        Router.inject(this)
        EventBusHelper.register2(this)
        // Scoped to the fragment rather than its view, so fetched data survives a view rebuild.
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this).get(MemberInfoViewModel::class.java)
        }
        // First view creation: builds the UI, wires clicks and starts all fetches.
        if (mBinding == null) {
            mBinding = FragmentMemberInfoNoclickBinding.inflate(
                inflater, container, false
            )
            initView()
            initClickListeners()
            requestData()
            // Moments setup waits 50 ms on mainScope. onDestroy cancels that scope, so the delayed
            // job cannot run after destruction.
            mainScope.launch {
                delay(50)
                initMoments()
            }
        } else {
            mTargetMember?.let {
                notifyAvatarAndStatus(it)
            }
        }
        // Observers are tied to viewLifecycleOwner, so they are added again for each new view.
        addDataObserver()
        // Empty callbacks only warm the two gift caches, so later button taps can be served
        // without a request.
        getCpGiftInfo {}
        getFriendGiftInfo {}
        return mBinding?.root
    }

    private fun addDataObserver() {
        // A null relation is replaced with an empty MemberRelation. mMemberRelation then becomes
        // non-null, which unblocks the member observer's render check.
        mInfoViewModel?.memberRelationLiveData?.observeSticky(false, viewLifecycleOwner, { relation: MemberRelation? ->
            if (relation == null) {
                mMemberRelation = MemberRelation()
            } else {
                mMemberRelation = relation
            }
            // is_black is tested first, so when both flags are true the viewer's own block message
            // wins.
            if (relation?.is_black == true || relation?.is_be_black == true) {
                val label = if (relation?.is_black == true) {
                    LocaleManager.getString(R.string.tips_not_click_black).toString()
                } else if (relation?.is_be_black == true) {
                    LocaleManager.getString(R.string.tips_not_click_be_black).toString()
                } else {
                    ""
                }
                showEmptyView(
                    R.drawable.icon_address, label, LocaleManager.getString(R.string.back).toString(), ""
                ) {}
            } else {
                // Renders the cached member, if any. This covers a member emission that arrived
                // earlier and was held back while the relation was still null.
                mainScope.launch {
                    mTargetMember?.let { notifyMemberInfo(it) }
                }
            }
        })

        // Only "block" and "cancel" change the local is_black flag and show a toast. Every
        // emission posts RefreshEvent, which this fragment also receives, so the relation is
        // fetched again on the next onResume.
        mInfoViewModel?.actionLiveData?.observeSticky(false, viewLifecycleOwner, { string: String? ->
            when {
                string == "block" -> {
                    mMemberRelation?.is_black = true
                    ToastUtils.showTextToast(
                        LocaleManager.getString(R.string.alert_your_black_success_short).toString()
                    )
                }

                string == "cancel" -> {
                    mMemberRelation?.is_black = false
                    ToastUtils.showTextToast(
                        LocaleManager.getString(R.string.alert_your_not_black_success_short).toString()
                    )
                }
            }
            EventBusHelper.post2(RefreshEvent())
            // Re-evaluates the blacklist with the updated flag and switches between the empty view
            // and the full profile.
            refreshUIByRelation()
        })
        // The member and its nickname are stored even when blocked. The full render waits until
        // the relation is known and neither blacklist flag is set.
        mInfoViewModel?.memberLiveData?.observeSticky(false, viewLifecycleOwner, { it: Member? ->
            mTargetMember = it
            mBinding?.tvNickname?.text = it?.nickname ?: ""
            val is_black = mMemberRelation?.is_black ?: false
            val is_be_black = mMemberRelation?.is_be_black == true
            if (it != null && mMemberRelation != null && !is_black && !is_be_black) {
                //只有不是黑名单也不被对方列黑名单才能进展其他人
                this.mainScope.launch {
                    notifyMemberInfo(it)
                }
            }
        })
        // Only NET_ERROR shows the error view. Its retry action re-fetches relation and member but
        // not the chat id.
        mInfoViewModel?.netStatusLiveData?.observeSticky(false, viewLifecycleOwner, { errorType ->
            if (errorType == NetworkErrorType.NET_ERROR) {
                showEmptyView(
                    R.drawable.img_data_none,
                    LocaleManager.getString(R.string.data_error_title).toString(),
                    LocaleManager.getString(R.string.data_error_subtitle).toString(),
                    LocaleManager.getString(R.string.retry).toString()
                ) {
                    mInfoViewModel?.fetchMemberRelation(mMemberId)
                    mInfoViewModel?.fetchMember(mMemberId, "member")
                }
            }
        })
        mInfoViewModel?.chatLiveData?.observeSticky(false, viewLifecycleOwner, { it1: ChatId? ->
            mChatId = it1
            notifySayHi(it1)
        })
        // Emitted after fetchHomeChat is called from the say-hi tap. It stores the id, rebinds
        // say-hi and opens the conversation right away.
        mInfoViewModel?.homeChatLiveData?.observeSticky(false, viewLifecycleOwner, { it1: ChatId? ->
            mChatId = it1
            notifySayHi(it1)
            Router.route("/msg/conversation_detail")
                .addParameter("conversation_id", it1?.conversation_id)
                .addParameter("conversation_sync", true)
                .addParameter("from_page", "NoClickMemberInfoFragment").build()
        })
        // Copies the returned status onto the cached member. Status 0 also clears is_friend, and
        // 10 shows a toast. The apply button is then recomputed.
        mInfoViewModel?.applyFriendResultLiveData?.observeSticky(false, viewLifecycleOwner, { res ->
            mTargetMember?.apply_friend_status = res?.apply_friend_status
            if (res?.apply_friend_status == 0) {
                mTargetMember?.is_friend = false
            }
            if (res?.apply_friend_status == 10) {
                ToastUtils.showTextToast(LocaleManager.getString(R.string.reapply_friend_save).toString())
            }
            initRelationButton()
        })

        mInfoViewModel?.errorMsgLiveData?.observeSticky(false, viewLifecycleOwner, {
            ToastUtils.showTextToast(it)
        })
        mInfoViewModel?.errorInfoLiveData?.observeSticky(false, viewLifecycleOwner, {
        })
        // Despite its name, this LiveData emits a follow type. Values 0 and 2 show the follow
        // badge with an icon and different labels. Values 1 and 3 hide the badge. Value 3 also
        // shows the followed-by hint unless the target is already a friend. Any other value,
        // including null, changes no view.
        mInfoViewModel?.giftCountLiveData?.observeSticky(false, viewLifecycleOwner) { follow_type: Int? ->
            when (follow_type) {
                0 -> {
                    mTargetMember?.follow_type = 0
                    mBinding?.followLayout?.setBackgroundResource(R.drawable.bg_following)
                    val drawable = resources.getDrawable(R.drawable.icon_live_following)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvDetailFollow?.setCompoundDrawablesRelative(drawable, null, null, null)
                    mBinding?.tvDetailFollow?.text = LocaleManager.getString(R.string.follower).toString()
                    mBinding?.followLayout?.visibility = View.VISIBLE
                    mBinding?.vBefollowed?.visibility = View.GONE
                }

                1 -> {
                    mTargetMember?.follow_type = 1
                    mBinding?.followLayout?.setBackgroundResource(R.drawable.bg_follow)
                    mBinding?.tvDetailFollow?.setCompoundDrawablesRelative(null, null, null, null)
                    mBinding?.tvDetailFollow?.text = LocaleManager.getString(R.string.follow).toString()
                    mBinding?.vBefollowed?.visibility = View.GONE
                    mBinding?.followLayout?.visibility = View.GONE
                }

                2 -> {
                    mTargetMember?.follow_type = 2
                    mBinding?.followLayout?.setBackgroundResource(R.drawable.bg_following)
                    val drawable = resources.getDrawable(R.drawable.icon_live_following)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvDetailFollow?.setCompoundDrawablesRelative(drawable, null, null, null)
                    mBinding?.tvDetailFollow?.text = LocaleManager.getString(R.string.friend).toString()
                    mBinding?.followLayout?.visibility = View.VISIBLE
                    mBinding?.vBefollowed?.visibility = View.GONE
                }

                3 -> {
                    mTargetMember?.follow_type = 3
                    mBinding?.followLayout?.setBackgroundResource(R.drawable.bg_follow)

                    mBinding?.tvDetailFollow?.setCompoundDrawablesRelative(null, null, null, null)
                    mBinding?.tvDetailFollow?.text = LocaleManager.getString(R.string.beFollowed).toString()
                    mBinding?.followLayout?.visibility = View.GONE
                    if (mTargetMember?.is_friend != true) {
                        mBinding?.vBefollowed?.visibility = View.VISIBLE
                    } else {
                        mBinding?.vBefollowed?.visibility = View.GONE
                    }
                }
            }
            // Scheduled whatever the follow type, including unmatched ones, so the intimacy prompt
            // reflects the follow_type just stored.
            ThreadUtils.postDelayed(500L) {
                updateIntimacyScore()
            }
        }
    }

    /**
     * Builds a 16dp rounded rectangle filled with the member's state color. A null or unparsable
     * color makes Color.parseColor throw, and the catch block falls back to a translucent dark
     * fill.
     */
    private fun drawableBg(member: Member?): Drawable {
        var drawable: GradientDrawable
        try {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 16.dpToPx().toFloat()
            drawable.setColor(Color.parseColor(member?.current_state?.color))
        } catch (e: Exception) {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 16.dpToPx().toFloat()
            drawable.setColor(Color.parseColor("#0f000000"))
        }
        return drawable
    }

    /**
     * A pending RefreshEvent turns into a single relation fetch here. Several events posted while
     * the page was in the background collapse into one request.
     */
    override fun onResume() {
        super.onResume()
        if (mNeedRefreshRelation) {
            mInfoViewModel?.fetchMemberRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView("personal_homepage", AuthManager.isLoggedIn())
        // On later resumes, only the viewer's own profile is reloaded. A profile of another member
        // keeps the data it already has.
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        isFirst = false
    }

    /**
     * Posts the last shown member with fromPage before unregistering. Cancelling mainScope stops
     * any pending launches, and the scope is not recreated afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.post2(IMSecondRecommendEvent(fromPage = fromPage, member = mTargetMember))
        EventBusHelper.unregister2(this)
        mainScope.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: RefreshEvent?) {
        mNeedRefreshRelation = true
    }

    /**
     * Cache for the CP gift. Only a success is stored, so after an error or failure the next call
     * issues a new request. Calls made before the first response each send their own request.
     */
    internal var mCpGift: Gift? = null;
    fun getCpGiftInfo(b: (gift: Gift?) -> Unit) {
        if (mCpGift != null) {
            b(mCpGift)
            return;
        }
        // The gift id comes from the module config, with a fallback of 921 when the config or its
        // section is missing.
        ApiClient.create(
            MemberApi::class.java
        ).getGiftInfo(
            (ConfigManager.getModuleConfig()
                .get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_cp_gift_id
                ?: 921
        ).request {
            onSuccess { _, it ->
                mCpGift = it;
                b(it)
            }
            onError { _, _ ->
                b(null)
            }
            onFailure { _, _ ->
                b(null)
            }
        }
    }

    //朋友礼物
    internal var mFriendGift: Gift? = null;
    /**
     * Same caching scheme as getCpGiftInfo, except there is no fallback: a missing config passes a
     * null id to getGiftInfo.
     */
    fun getFriendGiftInfo(b: (gift: Gift?) -> Unit) {
        if (mFriendGift != null) {
            b(mFriendGift)
            return;
        }
        ApiClient.create(
            MemberApi::class.java
        ).getGiftInfo(
            (ConfigManager.getModuleConfig()
                .get() as AppConfiguration?)?.audio_tryst_triadic_config?.request_friends_gift_id
        ).request {
            onSuccess { _, it ->
                mFriendGift = it;
                b(it)
            }
            onError { _, _ ->
                b(null)
            }
            onFailure { _, _ ->
                b(null)
            }
        }
    }

    /**
     * Maps a relation level to a label. Level 1 returns a fixed English literal, 2 to 4 return
     * localized strings, and any other value returns an empty string.
     */
    private fun getIntimacyType(intimacyRelation: Int): String {
        return when (intimacyRelation) {
            1 -> "Soulmate"
            2 -> LocaleManager.getString(R.string.intimacy_type_level2).toString()
            3 -> LocaleManager.getString(R.string.intimacy_type_level3).toString()
            4 -> LocaleManager.getString(R.string.intimacy_type_level4).toString()
            else -> ""
        }
    }

    private fun initView() {
        ThreadUtils.runOnMainDelayed {
        }
        // A null context skips the padding. A reported height of 0 or less is replaced by 24dp so
        // the bar still clears the status area.
        val statusBarHeight = context?.let {
            ScreenUtils.getStatusBarHeight(it)
        }
        if (statusBarHeight != null) {
            val realStateHeight = if (statusBarHeight > 0) statusBarHeight else 24.dpToPx().toInt()
            mBinding?.topBg?.setPadding(0, realStateHeight, 0, 0)
        }
        // Must run before the moments setup and the say-hi binding, which compare this member's id
        // with the target's.
        mCurrentMember = AuthManager.getMemberManager().getCurrentMember()
        mBinding?.ablBaseInfo?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onAppBarOffsetChanged(layout, offset)
        })
    }

    /**
     * The back button pops to the root rather than one level back.
     */
    private fun initClickListeners() {
        mBinding?.ivBack?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.ivEdit?.apply {
            // Shown only when viewing someone else; notifyTitleBar hides it again for the viewer's
            // own profile. Despite its name, the button opens the report menu.
            this.visibility = if (AuthManager.getUserId() != mMemberId) View.VISIBLE else View.GONE
        }
        mBinding?.ivEdit?.setOnClickListener(this@NoClickMemberInfoFragment::openPopupMenu)
    }


    /**
     * The moments page is created through the router. If the route gives no Fragment, the method
     * returns before the pager, the tabs and the intimacy click handlers are set up.
     */
    private fun initMoments() {
        val fragment = Router.route("route://noclick/moment/moment_fragment")
            .addParameter("target_id", mMemberId)
            .addParameter("create_momentbtn_visible", false)
            .addParameter("member_detail_moment", true).build() as? Fragment
        if (fragment == null) {
            return
        }
        val fragments: List<Fragment> = listOf(fragment)
        val titles = listOf(LocaleManager.getString(R.string.moments_profile).toString())
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Page 0 always hides the intimacy prompt. Other pages recompute it unless the target
            // is the viewer. Page 1 also sends an "intimate_wall" click event.
            override fun onPageSelected(position: Int) {
                mPosition = position
                if (position == 0) {
                    mBinding?.tvIntimacyPrompt?.visibility = View.GONE
                } else {
                    if (mTargetMember?.id == mCurrentMember?.id) {
                        mBinding?.tvIntimacyPrompt?.visibility = View.GONE
                    } else {
                        updateIntimacyScore()
                    }
                }
                if (position == 1) {
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
                        val baseEvent = BaseEvent("app_click")
                        baseEvent.put("\$element_content", "intimate_wall")
                        baseEvent.put("\$title", "personal_page")
                        it.track(baseEvent)
                    }
                }
            }
        })
        // Checked when this runs, about 50 ms after the first fetches. The heart and upgrade-label
        // clicks are attached only if the ids differ at that moment, and both open the
        // close-friend page.
        if (mTargetMember?.id != mCurrentMember?.id) {
            updateIntimacyScore()
            mBinding?.ivHeartRed?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoRalrirelFriendDetailPage()
                }
            })
            mBinding?.tvUpgradeIntimacy?.setOnClickListener {
                gotoRalrirelFriendDetailPage()
            }
        }
        mBinding?.vTabLayout?.setTabLayoutMode("scale")
        mBinding?.vTabLayout?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding?.vTabLayout?.setTabSize(14f, 15f)
        // Binds the tabs to the pager using the localized titles list and 4dp.
        mBinding?.vTabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, 4.dpToPx())
    }

    /**
     * Scope for UI coroutines tied to this fragment instance. onDestroy cancels it.
     */
    var mainScope: CoroutineScope = MainScope()

    /**
     * The SVGA decoration comes from the member's brand name, and avatar cache keys are disabled
     * for this view. Tapping the avatar opens a full-screen viewer with that single avatar, using
     * an empty path when the avatar is null.
     */
    private fun notifyAvatarAndStatus(member: Member) {
        Logger.e(TAG, "notifyAvatarAndStatus")
        val svgaPath = GiftResourceUtil.getSvgaPath(
            context, member?.brand?.svga_name
        )
        mBinding?.civAvatar?.setPadding(0.dpToPx(), 0.dpToPx())
        mBinding?.civAvatar?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.civAvatar?.showAvatarWithPath(
            member.avatar ?: "", svgaPath
        )
        mBinding?.civAvatar?.setOnClickListener {
            val avatars = arrayListOf(member.avatar ?: "")
            NavigationManager.navigate(BigPictureFragment.newInstance(avatars))
        }
    }

    /**
     * Tapping the ID copies member_id to the clipboard and shows a toast; any exception is only
     * printed.
     */
    private fun notifyBaseInfo(
        member: Member,
    ) {

        mBinding?.ivBe?.visibility = if (member.is_meng_new_b) View.VISIBLE else View.GONE
        mBinding?.tvNick?.text = member.nickname
        mBinding?.tvId?.text = "ID：${member.member_id}"
        mBinding?.tvId?.setOnClickListener {
            try {
                val cm: ClipboardManager? = context?.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as? ClipboardManager
                cm?.text = member.member_id
                ToastUtils.showTextToast(LocaleManager.getString(R.string.data_copied).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Young mode is read from the logged-in member, not the target, and hides the motto. An
        // empty pledge falls back to a placeholder text.
        val mine = AuthManager.getMemberManager().getCurrentMember()
        mBinding?.tvMotto?.visibility = if (mine.is_young == true) View.GONE else View.VISIBLE
        mBinding?.tvMotto?.text =
            if (isNullish(member.love?.pledge)) LocaleManager.getString(R.string.waiting_declaration).toString() else member.love?.pledge
    }

    /**
     * Main render path, called by the relation, member and action observers. It hides the empty
     * view before making the header visible, then fills every section, the relation button and the
     * intimacy score. The top background uses the last picture of friends_circle.
     */
    fun notifyMemberInfo(it: Member) {
        hideEmptyView()
        mBinding?.ablBaseInfo?.visibility = View.VISIBLE
        notifyTitleBar(it)
        notifyTopBackground(it.friends_circle?.pictures?.lastOrNull()?.path)
        notifyBaseInfo(it)
        notifyAvatarAndStatus(it)
        notifyTags(it)
        initRelationButton()
        //初始化亲密度
        updateIntimacyScore()
        mBinding?.vVipWallet?.let { MicContainerViewUtils.setup(it) }
        mBinding?.vVipWallet?.showVipInfo(it.member_vip_info, false)
    }

    /**
     * Latest member from memberLiveData. The follow and apply-friend observers also update it in
     * place, so later renders see those changes.
     */
    internal var mTargetMember: Member? = null

    /**
     * Rebuilds the tag row from scratch on each call: removeAllViews prevents duplicates when
     * notifyMemberInfo runs again. The age tag with the gender icon is always added. The
     * constellation and IP-area tags are added only when non-empty. One LayoutParams instance is
     * shared by all tags.
     */
    @SuppressLint("ResourceAsColor")
    private fun notifyTags(
        it: Member
    ) {
        val mine = AuthManager.getMemberManager().getCurrentMember()
        // Hidden when the logged-in member is in young mode, regardless of the target.
        mBinding?.vTags?.visibility = if (mine.is_young == true) View.GONE else View.VISIBLE
        mBinding?.vTags?.removeAllViews()
        //创建一个tag的params
        val tagParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(
                (20f)
            )
        ).apply {
            this.marginEnd = DensityUtil.dp2px(8f)
            this.bottomMargin = DensityUtil.dp2px(6f)
        }
        //显示年龄
        val tagLinearLayout = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(DensityUtil.dp2px(8f), 0, DensityUtil.dp2px(8f), 0)
            setBackgroundResource(R.drawable.bg_member_info_tag)
        }
        val genderImage = ImageView(context).apply {

            setImageResource(if (it.isFemale) R.drawable.icon_woman else R.drawable.ic_member_intimacy_man)
        }
        val genderParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.marginEnd = DensityUtil.dp2px(4f)
        }
        val tagAge = TextView(context).apply {
            text = it.age_str
            setTextColor(Color.parseColor("#303030"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        tagLinearLayout.addView(genderImage, genderParams)
        tagLinearLayout.addView(tagAge)
        tagLinearLayout.layoutParams = tagParams
        mBinding?.vTags?.addView(tagLinearLayout)
        //显示星座
        if (!isNullish(it.constellation)) {
            val tagConstellation = TextView(context).apply {
                text = it.constellation
                setTextColor(Color.parseColor("#303030"))
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                setPadding(DensityUtil.dp2px(8f), 0, DensityUtil.dp2px(8f), 0)
                setBackgroundResource(R.drawable.bg_member_info_tag)
                layoutParams = tagParams
            }
            mBinding?.vTags?.addView(tagConstellation)
        }
        //显示ip属地
        if (!isNullish(it.ip_area)) {
            val tagLocation = TextView(context).apply {
                text = LocaleManager.getString(R.string.location) + it.ip_area
                setTextColor(Color.parseColor("#303030"))
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                setPadding(DensityUtil.dp2px(6f), 0, DensityUtil.dp2px(6f), 0)
                setBackgroundResource(R.drawable.bg_member_info_tag)
                layoutParams = tagParams
            }
            mBinding?.vTags?.addView(tagLocation)
        }
    }

    /**
     * Only the viewer's own profile changes the buttons: edit is hidden, and the edit-avatar and
     * invite entries are shown and wired with click tracking. For other members, only the title
     * text is set.
     */
    private fun notifyTitleBar(
        it: Member
    ) {

        mBinding?.vTitle?.text = it.nickname
        if (it.id == AuthManager.getUserId()) {
            mBinding?.ivEdit?.visibility = View.GONE

            mBinding?.ivEditAvatar?.visibility = View.VISIBLE
            mBinding?.ivEditAvatar?.setOnClickListener {
                Router.route("/member/edit").build()
                EventTracker.trackClick("personal_page", "edit_profile")
            }
            mBinding?.ivInvite?.visibility = View.VISIBLE
            mBinding?.ivInvite?.setOnClickListener {
                Router.route("/moment/close_friend/invite").build()
                EventTracker.trackClick("personal_page", "invite")
            }
        }
    }

    // 通知顶部背景
    private fun notifyTopBackground(backgroundPath: String?) {
        mBinding?.swipeRefreshLayout?.visibility = View.VISIBLE
        if (!isNullish(backgroundPath)) {
            ImageLoader.load(
                mBinding?.ivAvatarBg,
                backgroundPath ?: ""
            )
        } else {
            mBinding?.ivAvatarBg?.setImageResource(R.drawable.img_member_info_default_background)
        }

    }

    //显示空视图
    private fun showEmptyView(
        resId: Int = 0,
        tipTitle: String = "",
        tipContent: String = "",
        actionText: String = "",
        actionListener: (() -> Unit)? = null
    ) {
        mBinding?.svEmpty?.visibility = View.VISIBLE
        mBinding?.ablBaseInfo?.visibility = View.GONE
        mBinding?.ivEmptyBack?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.ivEmptyEdit?.setOnClickListener(this@NoClickMemberInfoFragment::openPopupMenu)
        mBinding?.clEmptyView?.showEmptyView(
            resId,
            tipTitle,
            tipContent, actionText, actionListener
        )
    }

    private fun hideEmptyView() {
        mBinding?.svEmpty?.visibility = View.GONE
    }

    //举报菜单
    private fun openPopupMenu(anchorView: View) {
        val list = arrayListOf<String>()
        list.add(LocaleManager.getString(R.string.report).toString())
        val callback: (String) -> Unit = {
            when (it) {
                LocaleManager.getString(R.string.report).toString() -> {
                    Router.route("/feedback/report_center")
                        .addParameter("member_id", mMemberId)
                        .addParameter("report_source", "4")
                        .addParameter("report_content_category", "report_user")
                        .addParameter("report_meta_id", mMemberId)
                        .build()
                }
            }
        }
        val dialog = UikitBottomMenuDialog(
            list, null, list.indexOf(LocaleManager.getString(R.string.report).toString()), callback
        )
        NavigationManager.showDialog(dialog)
    }

    //获取关系 可能获取不到
    private fun getAllRelation(callback: (AllRelation?) -> Unit) {
        val api = ApiClient.create(MemberApi::class.java)
        val roomId = Router.getValue("/get/room_id") as? Int
        api.getRelationAll(
            1,
            roomId ?: 0,
            mCurrentMember?.id ?: "",
            mMemberId ?: ""
        ).request {
            onSuccess { _, it ->
                callback(it?.relation_ship)
            }
            onError { _, _ ->
                callback(null)
            }
            onFailure { _, _ ->
                callback(null)
            }
        }
    }

    /**
     * Runs only when fromPage is "three_p_room" and the target is not the viewer. normal_ship 3
     * shows the button unless intimacy_relation is 1. Under it, state 101 gives a closed button
     * and any other state an open one that loads the friend gift. Otherwise, state 100 gives a
     * closed button and 110 an open one that loads the friend gift. Anything else, including null,
     * gives an open button that loads the CP gift. Example: normal_ship 2 with state 110 gives an
     * open button that loads the friend gift.
     */
    fun initRelationButton() {
        //只有在来自三方房间的时候才添加按钮
        if (fromPage != "three_p_room") {
            return
        }
        //查询2人关系
        if (mCurrentMember?.id != mMemberId) {
            getAllRelation {
                when {
                    it != null && it.normal_ship == 3 -> {
                        val intimacyShip: RalrirelFriendBean? = it.intimacy_ship
                        if (it.normal_ship == 3) {
                            if (intimacyShip == null || intimacyShip.intimacy_relation != 1) {
                                mBinding?.applyButton?.visibility = View.VISIBLE
                                when (it.state) {
                                    101 -> {
                                        this.showApplyRelationButton(
                                            false,
                                            LocaleManager.getString(R.string.yet_rec_gold).toString(),
                                            0
                                        ) {}
                                    }

                                    else -> {
                                        this.showApplyRelationButton(
                                            true,
                                            LocaleManager.getString(R.string.rec_gold).toString(),
                                            0
                                        ) {
                                            this.getFriendGiftInfo {}
                                        }
                                    }
                                }
                            } else {
                                // Hides the button when the existing intimacy relation is 1.
                                mBinding?.applyButton?.visibility = View.GONE
                            }
                        }
                    }
                    it != null && it.state == 100 -> {
                        this.showApplyRelationButton(
                            false,
                            LocaleManager.getString(R.string.send_request_to_opposite_party_apply_rela).toString(),
                            0
                        ) {}
                    }
                    it != null && it.state == 110 -> {
                        this.showApplyRelationButton(
                            true,
                            LocaleManager.getString(R.string.send_request_apply_rela).toString(),
                            0
                        ) {
                            this.getFriendGiftInfo {}
                        }
                    }

                    else -> {
                        this.showApplyRelationButton(
                            true,
                            LocaleManager.getString(R.string.send_request_apply_rela).toString(),
                            0
                        ) {
                            getCpGiftInfo {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a "mutual_click_template" event with the page, element, target and success flag.
     * attachment_id is added only when obj is non-null. Nothing happens when the analytics plugin
     * is absent.
     */
    private fun sensorMutualClick(
        pageName: String, element_content: String, targetId: String, obj: Int?, success: Boolean
    ) {
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let {
            val baseEvent = BaseEvent("mutual_click_template")
            baseEvent.put("\$title", pageName);
            baseEvent.put("\$element_content", element_content);
            baseEvent.put("mutual_click_is_success", success);
            baseEvent.put("mutual_object_id", targetId);
            obj?.let {
                baseEvent.put("attachment_id", it);
            }
            it.track(baseEvent);
        }
    }

    /**
     * Always makes the button visible and replaces its click listener. Open buttons use the opaque
     * color; closed ones use the same color with an alpha prefix. Every caller passes count 0, so
     * the bean icon and text stay hidden.
     */
    private fun showApplyRelationButton(
        isOpen: Boolean, textContent: String, count: Int, clickListener: () -> Unit
    ) {
        mBinding?.applyButton?.visibility = View.VISIBLE
        if (isOpen) {
            mBinding?.applyButton?.setNormalBackgroundColor(Color.parseColor("#F778A7"))
            mBinding?.applyButton?.setPressedBackgroundColor(Color.parseColor("#F778A7"))
        } else {
            mBinding?.applyButton?.setNormalBackgroundColor(Color.parseColor("#80F778A7"))
            mBinding?.applyButton?.setPressedBackgroundColor(Color.parseColor("#80F778A7"))
        }
        mBinding?.appleBean?.text = textContent
        if (count > 0) {
            mBinding?.beanImage?.visibility = View.VISIBLE
            mBinding?.beanText?.visibility = View.VISIBLE
            mBinding?.beanText?.text = "$count"
        } else {
            mBinding?.beanImage?.visibility = View.GONE
            mBinding?.beanText?.visibility = View.GONE
        }
        mBinding?.applyButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener()
            }
        })
    }

    /**
     * With hideSayHi set, the entry is hidden and nothing is bound. On the viewer's own profile
     * the entry is visible but has no click listener.
     */
    private fun notifySayHi(
        chatId: ChatId?
    ) {
        if (hideSayHi) {
            mBinding?.llSayHi?.visibility = View.GONE
            return
        } else {
            mBinding?.llSayHi?.visibility = View.VISIBLE
        }
        // The listener captures chatId at bind time, which is why refreshUIByRelation rebinds it
        // with the latest mChatId.
        if (mCurrentMember?.id != mMemberId) {
            mBinding?.llSayHi?.setOnClickListener {
                EventTracker.trackPersonalClick("personal_page", "send_message", mMemberId)
                // Opened from a conversation, the tap pops back rather than opening a second
                // conversation.
                if (fromPage == "conversation") {
                    NavigationManager.popToRoot()
                    return@setOnClickListener
                }
                if (!isNullish(chatId?.conversation_id)) {
                    Router.route("/msg/conversation_detail")
                        .addParameter("conversation_id", chatId?.conversation_id)
                        .addParameter("conversation_sync", true)
                        .addParameter("from_page", "NoClickMemberInfoFragment2")
                        .build()
                } else {
                    // No conversation yet: homeChatLiveData delivers the result, and its observer
                    // navigates to the conversation.
                    mInfoViewModel?.fetchHomeChat(mMemberId)
                }
            }
        }
    }


    /**
     * The chat id is fetched only for other members. Results arrive through the LiveData observers
     * registered in addDataObserver.
     */
    fun requestData() {
        mInfoViewModel?.fetchMemberRelation(mMemberId)
        mInfoViewModel?.fetchMember(mMemberId, "member")
        if (AuthManager.getUserId() != mMemberId) {
            mInfoViewModel?.fetchChatByMember(mMemberId)
        }
    }

    /**
     * A null score counts as 0, and a negative score leaves the text and backgrounds untouched.
     * Example: 120 displays "120" with the upgrade backgrounds, and 40 displays "40" with the
     * understand ones.
     */
    private fun updateIntimacyScore() {
        if ((mTargetMember?.intimacy_score ?: 0L) >= 0L) {
            mBinding?.tvIntimacyScore?.text = "${mTargetMember?.intimacy_score ?: 0L}"
            if ((mTargetMember?.intimacy_score ?: 0L) < APPLY_CLOSE_FRIEND_INTIMACY_LIMIT) {
                mBinding?.ivHeartRed?.setBackgroundResource(R.drawable.icon_livedetail_later_background)
                mBinding?.tvUpgradeIntimacy?.setBackgroundResource(R.drawable.icon_clossfriend_understand)
            } else {
                mBinding?.ivHeartRed?.setBackgroundResource(R.drawable.icon_livedetail_upgrade_background)
                mBinding?.tvUpgradeIntimacy?.setBackgroundResource(R.drawable.icon_clossfriend_upgrade)
            }
        }
        val followType = mTargetMember?.follow_type
        // The prompt shows only on page 1 for follow type 3; in every other case it is hidden.
        if (mPosition == 1 && followType == 3) {
            mBinding?.tvIntimacyPrompt?.visibility = View.VISIBLE
        } else {
            mBinding?.tvIntimacyPrompt?.visibility = View.GONE
        }
        val isIntimacyRelation = mTargetMember?.intimacy_relation ?: 0
        // Members that already have an intimacy relation greater than 0 do not get the upgrade
        // label.
        if (isIntimacyRelation > 0) {
            mBinding?.tvUpgradeIntimacy?.visibility = View.GONE
        } else {
            mBinding?.tvUpgradeIntimacy?.visibility = View.VISIBLE
        }
    }

    // 跳转到亲密榜
    private fun gotoRalrirelFriendDetailPage() {
        mTargetMember?.apply {
            this.id?.let {
                val h5 = if (AppState.isDebugMode) {
                    "https://h5-test.social.example/webview/page/social/view/close_friend/index.html?target_id=$it"
                } else {
                    "https://h5.social.example/webview/page/social/view/close_friend/index.html?target_id=$it"
                }
                Router.route("/webview")
                    .addParameter(
                        "url", h5
                    )
                    .addParameter("show_title_bar", false)
                    .build()
            }
        }
    }


    /**
     * is_black takes precedence over is_be_black, as in the relation observer. Without either
     * flag, the cached member is rendered again, and say-hi is rebound only if a chat id is known.
     */
    private fun refreshUIByRelation() {
        val is_black = mMemberRelation?.is_black ?: false
        val is_be_black = mMemberRelation?.is_be_black ?: false
        var tipTitle = ""
        if (is_black) {
            tipTitle = LocaleManager.getString(R.string.tips_not_click_black).toString()
        } else if (is_be_black) {
            tipTitle = LocaleManager.getString(R.string.tips_not_click_be_black).toString()
        }
        if (!isNullish(tipTitle)) {
            this.showEmptyView(
                R.drawable.icon_address, tipTitle, LocaleManager.getString(R.string.back).toString(), ""
            ) {
            }
        } else {
            //更新用户信息
            mTargetMember?.let { notifyMemberInfo(it) }
            mChatId?.let { notifySayHi(it) }
        }
    }

    /**
     * Serves a fixed list of fragments created in advance. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * moves only the visible page to RESUMED.
     */
    class SimplePagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val TAG = SimplePagerAdapter::class.java.simpleName
        /**
         * Returns the existing instance instead of creating a new one, so a position outside the
         * list throws.
         */
        override fun getItem(position: Int): Fragment {
            GiftConstants.featureLogger.debug(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the index of the fragment whose view equals the given object, and
         * POSITION_UNCHANGED when none matches.
         */
        override fun getItemPosition(`object`: Any): Int {
            val index = fragments.indexOfFirst { it.view == `object` }
            return if (index != -1) index else PagerAdapter.POSITION_UNCHANGED
        }

        /**
         * Returns the fragment's class name, not the localized title used for the tabs.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position]::class.java.simpleName
        }

    }
}
