/*
 * Builds the signed-in user's own profile page: a collapsing header with avatar, nickname, ID,
 * currency counters, family, partner and mount sections, above a tabbed pager of moment, friend
 * and skill fragments. The view model's LiveData streams are observed, and each value is pushed
 * through the notify helpers into the one binding that survives view recreation. A
 * feature-visibility listener, registered in onResume and removed in onDestroy, toggles the coin,
 * diamond, task and gift entries. It shares the showCoin, showDiamond and canShowInAppbar flags
 * with the app bar scroll listener, so both agree on when the counters may appear. Navigation goes
 * through string routes on Router.
 */
package com.cydanix.member.api.fragment

import app.router2.Router
import account.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.FuncManager
import com.cydanix.member.api.fragment.FuncVisibilityListener
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.member.api.databinding.FragmentMemberMineBinding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.edit.dialog.MineAvatarEditDialog
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.member.edit.fragment.MemberEditFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import common.AppContextHolder
import common.RechargeTracker
import app.common2.ToastUtils
import commonres.CommonDrawables
import config.AppConfigHelper
import dialogs.DialogManager
import com.cydanix.ViewUtils as DisplayUtil
import effects.ResourceFileHelper
import app.event.EventBusHelper
import events.ApplyUnReadEvent
import helper.ColorUtil
import helper.TrackingLogger
import imageloader.loadImage
import resource.ResourceHelper as ResourceText
import logging.Logger
import memberlogging.ALog
import memberres.Colors
import memberres.Drawables
import memberres.Ids
import memberres.Strings
import mount.MountResourceManager
import service.ServiceLocator
import textutils.Utils
import tracker.AnalyticsTrackerImpl
import trackevent.AnalyticsEvent
import screen.ScreenUtils
import uiutils.StatusBarUtil
import java.util.ArrayList

class MemberMineFragment : BaseFragment(true) {
    private val TAG: String = "MemberMineFragment"
    /**
     * Inflated once and kept across view recreation; every helper reads it through null-safe
     * calls, so an update that arrives while it is null is dropped.
     */
    private var mBinding: FragmentMemberMineBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives the view and is
     * fetched at most once per fragment instance.
     */
    private var mMineViewModel: MemberMineViewModel? = null
    /**
     * Last member delivered by the mine LiveData; the gift wall route reads its id, which stays
     * null until the first delivery.
     */
    private var mMember: Member? = null
    /**
     * Last diamond switch from the visibility listener, starting hidden; the app bar listener
     * reads it when it restores the counters.
     */
    private var showDiamond: Boolean = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the page under the name main_mine_page with NetPageUtil once per fragment
        // instance, before any view is built.
        NetPageUtil.startPage(this, "main_mine_page")
    }

    /**
     * Last coin switch from the visibility listener, starting shown; it is read together with
     * showDiamond by the app bar listener.
     */
    private var showCoin: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this).get(MemberMineViewModel::class.java)
        }
        // The whole setup runs only the first time. When the fragment comes back from the back
        // stack, the kept binding and its root are returned as they are, so listeners, pager and
        // tabs are not rebuilt.
        if (mBinding == null) {
            mBinding = FragmentMemberMineBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            getLocalData()
            initMoments()
            loadTaskInfo()
        }
        // Observers are attached on every call because they are bound to viewLifecycleOwner, which
        // is a new owner for each created view and ends when that view is destroyed.
        addDataObserver()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume; removal waits for onDestroy, so the listener
        // stays attached while the fragment is paused or its view is gone.
        FuncManager.removeFuncVisibilityListener(funcListener)
    }

    override fun onResume() {
        Logger.e(TAG, "onResume")
        super.onResume()
        setLightStatus(false)
        // Each resume refreshes the module switches, the red dot, the family report and the follow
        // counts, so coming back to the page reloads them instead of relying on the first load.
        mMineViewModel?.requestModulesStatus()
        mMineViewModel?.requestRedBall()
        mMineViewModel?.reportFamilyData()
        TrackingLogger.logPageView("my_page", AccountManager.getUserId())
        TrackingLogger.logPageView("personal_page_new", AccountManager.getUserId())
        loadFollowInfo()
        // Registered on every resume and removed only in onDestroy; its callbacks write to
        // mBinding through null-safe calls, so they do nothing while no binding exists.
        FuncManager.addFuncVisibilityListener(funcListener, "MemberMineFragment", true)

    }

    /**
     * Pager adapter over a fixed list of fragments that were already created; getItem hands back
     * those same instances. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page
     * reaches RESUMED and the other pages stop at STARTED.
     */
    class SimplePagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            ALog.get().d(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        /**
         * Looks for a fragment whose root view equals the given object. The value -1 is
         * PagerAdapter.POSITION_UNCHANGED, so when nothing matches, the page keeps its place.
         */
        override fun getItemPosition(obj: Any): Int {
            val fragment = fragments.firstOrNull { it.view == obj }
            return if (fragment != null) {
                fragments.indexOf(fragment)
            } else -1
        }

        /**
         * Returns the fragment's class name; initMoments passes its own titles list to the tab
         * strip separately.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position].javaClass.simpleName
        }
    }

    /**
     * Requested once, when the binding is first built, unlike the follow info, which reloads on
     * every resume.
     */
    private fun loadTaskInfo() {
        mMineViewModel?.requestTaskInfo()
    }

    private fun loadFollowInfo() {
        mMineViewModel?.requestFollowListInfo()
    }

    private fun getLocalData() {
        mMineViewModel?.getLocalData()
    }

    private fun initView() {
        mBinding?.btnSettings?.setOnClickListener {
            DialogManager.show(MemberSettingFragment.getInstance())
        }

        // Sizes the fake status bar to the notch height, or to 25dp when the device reports no
        // notch.
        val notchHeight = StatusBarUtil.getNotchHeight()
        mBinding?.vMockStatusbarMine?.layoutParams?.height = if (notchHeight > 0) notchHeight else ScreenUtils.dpToPx(25)

        mBinding?.appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { db, i ->
            if (!isAdded) {
                return@OnOffsetChangedListener
            }
            // The offset is zero when fully expanded and grows negative as the header collapses,
            // so its absolute value measures how far it has scrolled.
            val abs = Math.abs(i)
            // The threshold is two fifths of the scroll range in integer math: a range of 250
            // gives 100. A range below 3 gives 0, and then only the collapsed branch can run.
            if (abs < db.totalScrollRange * 2 / 5) {
                canShowInAppbar = true
                // The fraction grows as the header scrolls. With a threshold of 100 and an offset
                // of -40, alphaColor receives 0.4; at offset 0 it receives 0. The counters
                // reappear only if their switches allow it.
                mBinding?.clFakeToolbarContainer?.setBackgroundColor(ColorUtil.alphaColor(ContextCompat.getColor(getContext() as Activity, Colors.toolbarBackground), Math.abs(i * 1.0f) / (db.totalScrollRange * 2 / 5)))

                mBinding?.tvUnitLeftMine?.visibility = if (showCoin) View.VISIBLE else View.GONE
                mBinding?.tvUnitRightMine?.visibility = if (showDiamond) View.VISIBLE else View.GONE
                mBinding?.tvNicknameToolbar?.visibility = View.GONE
                mBinding?.btnSettings?.setImageResource(Drawables.settingsIconLight)
            } else {
                // Past the threshold, both counters hide whatever their switches say. The toolbar
                // nickname and the dark settings icon take over, and the background is set to the
                // plain toolbar colour.
                canShowInAppbar = false
                mBinding?.tvUnitLeftMine?.visibility = View.GONE
                mBinding?.tvUnitRightMine?.visibility = View.GONE
                mBinding?.tvNicknameToolbar?.visibility = View.VISIBLE
                mBinding?.btnSettings?.setImageResource(Drawables.settingsIconDark)
                mBinding?.clFakeToolbarContainer?.setBackgroundColor(ResourcesCompat.getColor(resources, Colors.toolbarBackground, context?.theme))
            }
        })

        mBinding?.root?.setOnApplyWindowInsetsListener { _, insets ->
            mBinding?.root?.setOnApplyWindowInsetsListener(null)//自消费，只分发一次Insets
            // Hands the first insets to the fake toolbar container and returns its result. If the
            // binding is already gone, the insets pass through unchanged.
            mBinding?.clFakeToolbarContainer?.dispatchApplyWindowInsets(insets) ?: insets
        }
        initMemberButtons()
    }

    /**
     * Written by the app bar listener: true while the header sits within the first two fifths of
     * its scroll range. The visibility callbacks read it, so a switch turned on while collapsed
     * does not bring a counter back.
     */
    private var canShowInAppbar = true

    private val funcListener = object : FuncVisibilityListener {

        // Stores the switch first so a later scroll back up can restore it, then shows the coin
        // counter only when the switch is on and the header is expanded.
        override fun onCoinChanged(on: Boolean) {
            showCoin = on
            if (on && canShowInAppbar) {
                mBinding?.tvUnitLeftMine?.visibility = View.VISIBLE
            } else {
                mBinding?.tvUnitLeftMine?.visibility = View.GONE
            }
        }

        // Same rule as the coin counter, applied to the diamond counter and showDiamond.
        override fun onDiamondChanged(on: Boolean) {
            showDiamond = on
            if (on && canShowInAppbar) {
                mBinding?.tvUnitRightMine?.visibility = View.VISIBLE
            } else {
                mBinding?.tvUnitRightMine?.visibility = View.GONE
            }
        }

        override fun onTaskEntryChanged(on: Boolean) {
            mBinding?.itemTaskCenter?.visibility = if (on) View.VISIBLE else View.GONE
        }

        // A young-mode member never sees the gift wall entry, whatever the switch says; the click
        // handler in initMemberButtons repeats this check with a toast.
        override fun onGiftEntryChanged(on: Boolean) {
            mBinding?.itemGiftWall?.visibility = if (on) View.VISIBLE else View.GONE
            if (AccountManager.getInstance().getMember().is_young == true) {
                mBinding?.itemGiftWall?.visibility = View.GONE
            }
        }
    }

    private fun initClickListeners() {
        // The coin counter opens the buy_rose route and reports the tap to both recharge trackers
        // and the analytics service. NoDoubleClickListener filters rapid repeat taps.
        mBinding?.tvUnitLeftMine?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                RechargeTracker.eventRechargeClick("my_page")
                RechargeTracker.eventRechargeClickNew("my_page")

                Router.route("/pay/buy_rose")
                        .invoke()

                val event = AnalyticsEvent("alrivio_mutual_click")
                        .put("title", "mine")
                        .put("element_content", "coins")
                // The tracker is looked up on each tap; when the service locator returns none, the
                // event is silently skipped.
                ServiceLocator.getService(AnalyticsTrackerImpl::class.java)
                        ?.track(event)
            }
        })

        // The diamond counter opens the same web task page as the task center item.
        mBinding?.tvUnitRightMine?.setOnClickListener {
            gotoTaskPage()
        }

        mBinding?.btnPublishMoment?.setOnClickListener {
            Router.route("/moment/publish")
                    .build("creat_moment_refer_page", "member_moment")
                    .build("type", "photo")
                    .invoke()
        }
    }

    /**
     * Builds the task page URL from remote config and appends the member id as a query parameter.
     */
    private fun gotoTaskPage() {
        val abSwitch = AppConfigHelper.getAppConfig().get()?.tt_ab_switch
        var task_url = abSwitch?.anchor_settlement_set?.family_task_reward_url?:""

        // Picks the separator from the existing URL: one with no query gets "?member_id=…", one
        // that already has "?" gets "&member_id=…". When the config is missing, the URL is just
        // "?member_id=…".
        task_url +=if(task_url.contains("?")) "&" else "?"
        task_url +="member_id="+AccountManager.getMemberId()

        Router.route("/webview")
                .build("url", task_url)
                .invoke()
    }


    private fun initMemberButtons() {
        mBinding?.itemGiftWall?.setOnClickListener {
            // A young-mode member gets a toast instead of the wallet route, matching the hidden
            // entry in onGiftEntryChanged.
            if (AccountManager.getInstance().getMember().is_young == true) {
                ToastUtils.showTextToast(ResourceText.getText(Strings.youngModeUnavailable).toString())
                return@setOnClickListener
            }
            Router.route("/member/my_wallet")
                    .build("member_id", mMember?.id)
                    .invoke()
        }
        mBinding?.itemTaskCenter?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                TrackingLogger.log("personal_page","open_task_mypage")
                gotoTaskPage()
            }
        })
    }

    /**
     * Asks the router for up to three tab fragments targeted at the current member. Any route that
     * returns no Fragment is skipped, so the pager can hold fewer than three pages.
     */
    private fun initMoments() {
        val tab1 = Router.route("route://moment/moment_fragment")
            .build("target_id", AccountManager.getMemberId())
            .build("create_momentbtn_visible", false)
            .build("member_detail_moment", false)
            .invoke() as? Fragment
        // 好友
        val tab2 = Router.route("route://moment/ralrirel_friend_fragment")
            .build("target_id", AccountManager.getMemberId())
            .invoke() as? Fragment

        val tab3 = Router.route("route://skill/list")
            .build("target_id", AccountManager.getMemberId())
            .invoke() as? Fragment
        // fragments and titles are filled in step, so the same index in each refers to the same
        // tab.
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        if (tab1 != null) {
            fragments.add(tab1)
            titles.add(ResourceText.getText(Strings.tabMoments).toString())
        }
        if (tab2 != null) {
            fragments.add(tab2)
            titles.add(ResourceText.getText(Strings.tabIntimacy).toString())
        }
        // The skills tab appears only when the Android skill switch is on; a missing config counts
        // as off.
        val skillConfig = AppConfigHelper.getAppConfig().get()?.skill_cfg?.is_switch_android ?: false
        if (tab3 != null && skillConfig) {
            fragments.add(tab3)
            titles.add(ResourceText.getText(Strings.tabSkills).toString())
        }

        // childFragmentManager makes the tab fragments children of this fragment, so they follow
        // its lifecycle.
        mBinding?.vpMemberContainer?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.vpMemberContainer?.setCurrentItem(0, false)
        mBinding?.tabMember?.setTabLayoutMode("scale")
        mBinding?.tabMember?.setTabSize(14f, 14f)
        mBinding?.tabMember?.setViewPager(requireContext(), mBinding?.vpMemberContainer, titles, 0)
        mBinding?.vpMemberContainer?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Position 1 is the second page that made it into the list; it is the intimacy tab
                // only when both moment routes returned fragments. The unread badge in
                // addDataObserver uses the same index.
                if (position == 1) {
                    ServiceLocator.getService(AnalyticsTrackerImpl::class.java)
                            ?.track(AnalyticsEvent("app_click")
                                    .put("\$title", "my_page")
                                    .put("\$element_content", "intimate_wall")
                            )
                }
                updatePublishMomentView(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mBinding?.llCreateMoment?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the moment type picker and reports the tap as a nav_bar click.
                Router.route("/moment/type").invoke()
                ServiceLocator.getService(AnalyticsTrackerImpl::class.java)
                    ?.track(AnalyticsEvent("app_click")
                        .put("\$element_content", "nav_bar"))
            }
        })
        // The page listener was added after setCurrentItem(0), so it never fired for the first
        // page; the button state for page 0 is set here by hand.
        updatePublishMomentView(0)
    }

    private fun updatePublishMomentView(position: Int) {
        // The create-moment button shows only on the first page.
        mBinding?.llCreateMoment?.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    private fun addDataObserver() {
        Logger.e(TAG, "addDataObserver :: mMineViewModel  ${mMineViewModel}")
        // 我的资料
        mMineViewModel?.getMineLiveData()?.reObserve(false, viewLifecycleOwner) {
            Logger.e(TAG, "addDataObserver :: mine")
            // Stored before rendering so that click handlers such as the gift wall route read the
            // latest member.
            mMember = it
            notifyMineInfo(it)
        }
        // 礼物墙数据
        mMineViewModel?.giftRoseLiveData?.reObserve(false, viewLifecycleOwner) {
            // Counts above 999999 are capped: 1000000 shows as "999999+", and 999999 shows as is.
            mBinding?.tvUnitLeftMine?.text = if (it.total_count > 999999) "999999+" else it.total_count.toString()
            mBinding?.tvUnitRightMine?.text = if (it.total_score > 999999) "999999+" else it.total_score.toString()
        }
        // 亲密申请红点
        mMineViewModel?.applyUnReadLiveData?.reObserve(false, viewLifecycleOwner) {
            val intimacy_apply_unread = it.intimacy_apply_unread ?: 0
            // Every delivery is broadcast on the event bus, including a zero count, before the
            // badge is updated.
            EventBusHelper.post(ApplyUnReadEvent(it))
            if (intimacy_apply_unread > 0) {
                // A count of 5 shows "5", 99 shows "99", and 100 or more shows "99+". A missing
                // count counts as 0 and hides the badge.
                val text = if (intimacy_apply_unread < 100) "$intimacy_apply_unread" else "99+"
                mBinding?.tabMember?.getTabAt(1)?.findViewById<TextView>(Ids.tabUnreadCount)?.visibility = View.VISIBLE
                mBinding?.tabMember?.getTabAt(1)?.findViewById<TextView>(Ids.tabUnreadCount)?.text = text
            } else {
                mBinding?.tabMember?.getTabAt(1)?.findViewById<TextView>(Ids.tabUnreadCount)?.visibility = View.GONE
            }
        }
        mMineViewModel?.billLiveData?.reObserve(false, viewLifecycleOwner) { _: BillBean -> }
        mMineViewModel?.friendFollowLiveData?.reObserve(false, viewLifecycleOwner) {
            notifyFriendFollowCount(it)
        }

    }

    /**
     * Builds a 16dp rounded rectangle filled with the member's current_state colour.
     * Color.parseColor throws when that string is missing or cannot be parsed, and the catch then
     * builds the same shape with a fixed colour.
     */
    private fun drawableBg(member: Member?): Drawable {
        var drawable: GradientDrawable
        try {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = ScreenUtils.dpToPx(16).toFloat()
            drawable.setColor(Color.parseColor(member?.current_state?.color))
        } catch (e: Exception) {
            drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = ScreenUtils.dpToPx(16).toFloat()
            drawable.setColor(Color.parseColor("#0f000000"))
        }
        return drawable
    }

    private fun notifyFriendFollowCount(it: FriendFollowBean?) {
        // The second argument is passed as true to the follow container, which renders the counts
        // itself.
        mBinding?.followContainer?.bindData(it, true)
    }



    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        // Shadows the field with a non-null local, so the rest of the method returns early when no
        // binding exists instead of checking at every line.
        val mBinding = this.mBinding ?: return
        // With no partner member, the whole section hides and its effect is stopped, so no
        // animation keeps playing in a hidden view.
        if (member.cp?.member == null) {
            mBinding.clIntimacyContainer.visibility = View.GONE
            mBinding.intimacySvga.stopEffect()
            return
        }

        // With DEBUG fixed to false, a tap on the section always takes the dialog route further
        // down.
        val DEBUG = false

        mBinding.clIntimacyContainer.visibility = View.VISIBLE
        mBinding.ivIntimacy.loadImage(member.cp?.member?.avatar_url, circle = true)
        // Shows the level as an image when an icon URL exists, otherwise falls back to the text
        // view.
        if (Utils.isEmpty(member.cp?.intimacy_score_icon2)) {
            mBinding.lvLoveLevel.visibility = View.GONE
            mBinding.tvLoveLevel.visibility = View.VISIBLE
        } else {
            mBinding.lvLoveLevel.loadImage(member.cp?.intimacy_score_icon2)
            mBinding.lvLoveLevel.visibility = View.VISIBLE
            mBinding.tvLoveLevel.visibility = View.GONE
        }
        if (Utils.isEmpty(member.cp?.gift?.icon_url)) {
            mBinding.intimacyRank.visibility = View.GONE
        } else {
            mBinding.intimacyRank.loadImage(member.cp?.gift?.icon_url)
            mBinding.intimacyRank.visibility = View.VISIBLE
        }
        // The dialog switch takes precedence: when it is on, the check-in effect stays off even if
        // the A/B switch is also on.
        if (AppConfigHelper.getAppConfig().get()?.cp_space_cfg?.dialog_cp_space_switch == true) {
            mBinding.intimacySvga.stopEffect()
            mBinding.intimacySvga.visibility = View.GONE
        } else if (AppConfigHelper.getAppConfig().get()?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on == true) {
            mBinding.intimacySvga.setmLoops(-1)
            // Plays cp_checkin.svga on the badge, which also becomes a shortcut to the
            // send_miss_you route.
            mBinding.intimacySvga.showEffect("cp_checkin.svga", null)
            mBinding.intimacySvga.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.route("/chat/send_miss_you")
                        .invoke()
                }
            })
        } else {
            mBinding.intimacySvga.stopEffect()
            mBinding.intimacySvga.visibility = View.GONE
        }

        mBinding.clIntimacyContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (DEBUG) {
                    Router.route("/space/cp/main")
                        .build("member_id", member.id)
                        .build("target_id", member.cp?.member?.id)
                        .invoke()
                } else {
                    Router.route("/open/dialog/cp/space")
                        .build("target_id", member.cp?.member?.id)
                        .build("member_id", member.id)
                        .invoke()
                }
            }
        })
    }

    /**
     * Fans one member object out to each section renderer in turn. All of them run again on every
     * delivery, so each renderer sets both the shown and the hidden state.
     */
    private fun notifyMineInfo(member: Member) {
        Logger.e(TAG, "notifyMineInfo")
        notifyCheckStatus(member)
        notifyTitleBar(member)
        notifyRose(member.rose_count)
        // The header background uses the first picture of the friends circle, if any.
        val path = member.friends_circle?.pictures?.firstOrNull()?.path
        notifyTopBackground(path)
        notifyBaseInfo(member)
        notifyFamilyInfo(member)
        notifyAlteNia(member)
        notifyIntimacyInfo(member)
        notifyMount(member)
        mBinding?.llMemberVips?.visibility = View.VISIBLE
        mBinding?.llMemberVips?.showVipInfo(member.member_vip_info, true)


    }

    private fun notifyMount(member: Member) {
        // Returns early when no binding exists. A mount exists only through the partner record;
        // without one, both the video and the static image are hidden.
        val mBinding = this.mBinding ?: return
        val mountGift = member.cp?.mount
        if (mountGift != null) {
            playMount(mountGift)
        } else {
            mBinding.mountImage.visibility = View.GONE
            mBinding.ltvMount.visibility = View.GONE
        }

    }

    private fun playMount(gift: Gift) {
        val mBinding = this.mBinding ?: return
        mBinding.ltvMount.visibility = View.VISIBLE
        // Stops any earlier playback and turns off looping, so the mount plays once per render.
        mBinding.ltvMount.stop()
        mBinding.ltvMount.setLooping(false)
        // Resolves the mount animation by gift id, then to a local file path. An empty path means
        // the file is not available, and the static image is shown instead.
        val svga = MountResourceManager.getInstance().getMountPath(gift.id.toString())
        val video = ResourceFileHelper.getFilePath(AppContextHolder.getContext(), svga)
        if (Utils.isEmpty(video)) {
            mBinding.ltvMount.visibility = View.GONE
            mBinding.mountImage.visibility = View.VISIBLE
            return
        }
        mBinding.ltvMount.setVideoFromUri(AppContextHolder.getContext(), Uri.parse(video))
        // When the single play ends, the video view hides itself.
        mBinding.ltvMount.setOnVideoEndedListener {
            mBinding.ltvMount.visibility = View.GONE
        }
        mBinding.ltvMount.visibility = View.VISIBLE
        mBinding.mountImage.visibility = View.GONE
    }

    private fun notifyBaseInfo(member: Member) {
        // 头像
        val svga = ResourceFileHelper.getAvatarBorderAnim(context, member.brand?.svga_name)
        // Without an animated border, the avatar gets 2dp of padding and a static border; with
        // one, the padding is 0 so the animation fills the frame.
        if (svga.isNullOrEmpty()) {
            mBinding?.ivMemberAvatarMine?.run {
                setPadding(ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2))
                setStaticAvatarBorder()
            }
        } else {
            mBinding?.ivMemberAvatarMine?.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0))
        }
        mBinding?.ivMemberAvatarMine?.showAvatarWithPath(member.avatar ?:"",svga)
        // 昵称、ID
        mBinding?.tvNicknameMine?.text = member.nickname
        // Tapping this label copies member_id to the clipboard (see the listener below).
        mBinding?.tvMemberId?.text = "ID：" + member.member_id
        // 年龄,性别
        val member = AccountManager.getInstance().getMember()
        mBinding?.tvCreamContent?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        mBinding?.tvCreamContent?.text = if (Utils.isEmpty(member.love?.pledge)) {
            ResourceText.getText(Strings.pledgeHint).toString()
        } else {
            member.love?.pledge
        }
        mBinding?.tvCreamContent?.setOnClickListener {
            // Only an empty pledge makes the text tappable into the profile editor; once a pledge
            // exists, a tap does nothing.
            if (Utils.isEmpty(member.love?.pledge)) {
                DialogManager.show(EditProfileFragment.getInstance())
            }
        }

        if (member.isHonorStar()) {
            mBinding?.ivCelebrity?.visibility = View.VISIBLE
            mBinding?.ivCelebrity?.setImageResource(if (member.isMale()) CommonDrawables.honorStarMale else CommonDrawables.honorStarFemale)
        } else {
            mBinding?.ivCelebrity?.visibility = View.GONE
        }

        // The gender container is hidden; gender is instead shown as an icon at the start of the
        // age text.
        mBinding?.llContainerGender?.visibility = View.GONE
        mBinding?.tvAgeMine?.text = "${member.age}"
        //设置年龄左侧显示选中性别drawable

        val drawableGender: Drawable
        if (member.isFemale()) {
            drawableGender =
                BitmapDrawable(context?.resources, BitmapFactory.decodeResource(context?.resources, CommonDrawables.genderFemale))
        } else {
            drawableGender =
                BitmapDrawable(context?.resources, BitmapFactory.decodeResource(context?.resources, CommonDrawables.genderMale))
        }
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set to
        // its intrinsic size first; without bounds, the icon would not appear.
        drawableGender.setBounds(0, 0, drawableGender.intrinsicWidth, drawableGender.intrinsicHeight)
        mBinding?.tvAgeMine?.setCompoundDrawablesRelative(drawableGender, null, null, null)
        if (!member.constellation.isNullOrEmpty()) {
            mBinding?.tvConstellationMine?.visibility = View.VISIBLE
            mBinding?.tvConstellationMine?.text = member.constellation.toString()
        } else {
            mBinding?.tvConstellationMine?.visibility = View.GONE
        }
        // IP属地
        if (!Utils.isEmpty(member.ip_area)) {
            mBinding?.tvIpMine?.visibility = View.VISIBLE
            mBinding?.tvIpMine?.text = ResourceText.getText(Strings.ipLocationLabel).toString() + "：" + member.ip_area
        } else {
            mBinding?.tvIpMine?.visibility = View.GONE
        }
        mBinding?.ivMemberAvatarMine?.setOnClickListener {
            DialogManager.showDialog(MineAvatarEditDialog.getInstance())
        }
        // 复制ID
        mBinding?.tvMemberId?.setOnClickListener {
            // Any failure while copying is caught and only printed, so no toast appears in that
            // case.
            try {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cmb?.text = member.member_id
                ToastUtils.showTextToast(ResourceText.getText(Strings.copySuccess).toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 编辑个人资料
        mBinding?.btnEditProfile?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                DialogManager.show(MemberEditFragment.getInstance())
            }
        })
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    private fun notifyTags(member: Member) {
        val user_card_item_height = 20

        val user_card_item_margin = 8

        val user_card_item_bottom_margin = 6

        val user_card_item_icon_margin = 4

        val user_card_item_text_size = 10

        val user_card_item_horizontal_padding = 8

        val user_card_id_horizontal_padding = 6

        val member= AccountManager.getInstance().getMember()

        // Hidden for a young-mode member, but the children are still built below.
        mBinding?.tagsFlow?.visibility = if(member.is_young == true) View.GONE else View.VISIBLE
        // Clears the old chips first so that repeated calls do not stack duplicates.
        mBinding?.tagsFlow?.removeAllViews()
        // The same LayoutParams object is given to both chips, so both get 20dp height and the
        // same margins.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(user_card_item_height.toFloat()))
        layoutParams.marginEnd = DisplayUtil.dp2px(user_card_item_margin.toFloat())
        layoutParams.bottomMargin = DisplayUtil.dp2px(user_card_item_bottom_margin.toFloat())
        val child = LinearLayout(context)
        child.gravity = Gravity.CENTER
        child.setPadding(DisplayUtil.dp2px(user_card_item_horizontal_padding.toFloat()), 0, DisplayUtil.dp2px(user_card_item_horizontal_padding.toFloat()), 0)
        child.setBackgroundResource(Drawables.tagBackground)
        val horizontal = ImageView(context)
        horizontal.setImageResource(if (member.isFemale()) Drawables.tagIconFemale else Drawables.tagIconMale)
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.marginEnd = DisplayUtil.dp2px(user_card_item_icon_margin.toFloat())
        val text = TextView(context)
        text.text = member.age_str
        text.setTextColor(Color.WHITE)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, user_card_item_text_size.toFloat())
        child.addView(horizontal, param)
        child.addView(text)
        child.layoutParams = layoutParams
        mBinding?.tagsFlow?.addView(child)

        if (!Utils.isEmpty(member.ip_area)) {
            val ipsTv = TextView(context)
            ipsTv.text = ResourceText.getText(Strings.ipLocationLabel).toString() + "：" + member.ip_area
            ipsTv.setTextColor(Color.WHITE)
            ipsTv.gravity = Gravity.CENTER
            ipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, user_card_item_text_size.toFloat())
            ipsTv.setPadding(DisplayUtil.dp2px(user_card_id_horizontal_padding.toFloat()), 0, DisplayUtil.dp2px(user_card_id_horizontal_padding.toFloat()), 0)
            ipsTv.setBackgroundResource(CommonDrawables.ipTagBackground)
            ipsTv.layoutParams = layoutParams
            mBinding?.tagsFlow?.addView(ipsTv)
        }

        
    }

    private fun notifyAlteNia(member: Member) {
    }

    private fun notifyFamilyInfo(member: Member) {
        // A member with no family hides the whole family card and skips the rest.
        if (member.family == null) {
            mBinding?.clContainerFamily?.visibility = View.GONE
            return
        }
        mBinding?.clContainerFamily?.visibility = View.VISIBLE
        mBinding?.tvFamilyCaptainRole?.text = member.family?.title_theme
        // The role label comes from another module through a route; when that returns no String,
        // the generic member label is used.
        val roleText = Router.route("/friend/live/get/family_role")
                .build("role", member.family_role ?: 0)
                .invoke() as? String
        mBinding?.tvFamilyCaptainText?.text = roleText ?: ResourceText.getText(Strings.familyRoleMember).toString()
        mBinding?.tvFamilyMemberCount?.text =
                (member.family?.ext?.family_grade?.cur_member_count ?: 0).toString()
        mBinding?.tvFamilyRankCount?.text = (member.family?.ext?.family_rank_week ?: 0).toString()
        // A missing fighting level defaults to 1 and is used as a string key into the local config
        // map. A level with no entry leaves both name plates null.
        val fightingLevel = member.family?.ext?.family_grade?.fighting_level ?: 1
        val namePlate =  AppConfigHelper.getLocalConfig().get()?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate
        val namePlateAr =  AppConfigHelper.getLocalConfig().get()?.family_app_config?.family_fighting_level_res?.get(fightingLevel.toString())?.name_plate_ar
        // Arabic locales get the name_plate_ar image, all others the plain name_plate.
        if(ResourceText.isArabic()){
            (mBinding?.ivFamilyCaptainLevel).loadImage(namePlateAr)
        }else{
            (mBinding?.ivFamilyCaptainLevel).loadImage(namePlate)
        }
        val familyNameplates = member.family?.ext?.nameplates
        if (!Utils.isEmpty(familyNameplates)) {
            mBinding?.ivFamilySquare?.visibility = View.VISIBLE
            mBinding?.tvFamilySquare?.text = familyNameplates
        } else {
            mBinding?.ivFamilySquare?.visibility = View.GONE
        }

        // 公会
        mBinding?.clContainerFamily?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A tap enters the family's live room, passing the room id and room type, n_type 1
                // and the entry source member_mine.
                Router.route("/friend/live")
                        .build("live_params", LiveParamsBean().also {
                            it.room_id = member.family?.id
                            it.n_type = 1
                            it.room_type = member?.family?.room_type
                            it.enter_type = "member_mine"
                        })
                        .invoke()
            }
        })
    }

    private fun notifyTopBackground(path: String?) {
        // The padding view is made visible on every call, whether or not a path exists.
        Logger.e(TAG, "notifyTopBackground :: $path")
        mBinding?.vPaddingForImage?.visibility = View.VISIBLE
        if (!Utils.isEmpty(path)) {
            (mBinding?.bgTopMine).loadImage(path ?: "")
        } else {
            mBinding?.bgTopMine?.setImageResource(Drawables.defaultTopBackground)
        }
    }

    private fun notifyRose(roseCount: Int) {
        Logger.e(TAG, "notifyRose :: roseCount $roseCount")
        // A zero or negative count hides the coin counter. A positive count shows it unless the
        // member is in young mode. A later onCoinChanged or app bar callback can change this
        // visibility again.
        if (roseCount <= 0) {
            mBinding?.tvUnitLeftMine?.visibility = View.GONE
        } else {
            val member = AccountManager.getInstance().getMember()
            mBinding?.tvUnitLeftMine?.visibility = if (member.is_young == true) View.GONE else View.VISIBLE
        }
        // The same cap as the gift wall observer: 1000000 shows as "999999+".
        mBinding?.tvUnitLeftMine?.text = if (roseCount > 999999) "999999+" else roseCount.toString()


    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.tvNicknameToolbar?.text = member.nickname
    }

    private fun notifyCheckStatus(member: Member) {
        // The check-status banner shows when any one of the avatar, nickname or pledge statuses
        // equals 1, and hides otherwise.
        if (member.avatar_status == 1 || member.nickname_status == 1 || member.pledge_status == 1) {
            mBinding?.llCheckStatus?.visibility = View.VISIBLE
        } else {
            mBinding?.llCheckStatus?.visibility = View.GONE
        }
    }
}
