/*
 * Runs the app's home screen: a bottom navigation bar built from presenter-supplied TabConfig
 * lists, plus many EventBus subscribers that turn app-wide events into tab switches, badge
 * updates, queued dialogs and route calls. onCreate stores a static weak reference, binds the
 * guide components and schedules an update check. onCreateView inflates the binding only while it
 * is null, picks the starting tab, then runs initView and the tab build. onResume runs the
 * logged-in checks, and onDestroy unregisters and clears shared state. curTabIndex is mirrored
 * into the companion's globalCurrentTabIndex, memberInfoHasLoaded gates the startup dialogs, and
 * mDelayHandler carries delayed and periodic work.
 */
package com.cydanix.home

import service.ServiceLocator

import analytics3.AnalyticsTracker
import analytics.view.AlsViewTracker
import analytics.AnalyticsApi
import statistics.BaseEvent
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import app.util5.AppUtils
import app.util5.JsonUtils
import app.util5.DateTimeUtils
import app.common2.ChannelManager
import app.util.AppTimeRecorder
import app.update.UpdateSDKServiceNew
import app.checkin.CheckInManager
import closefriend.CheckAddCloseFriendEvent
import closefriend.FriendRecommendRemoval
import com.cydanix.BatteryOptimizationChecker
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.GrayModeHelper
import com.cydanix.MainActivity
import com.cydanix.R
import com.cydanix.databinding.FragmentMainBinding
import com.cydanix.feature.common.bean.bean.DialogEventBean
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.feature.echo.echo_api.bean.CustomMsgMember
import com.cydanix.feature.echo.echo_api.view.TopHeartBarrageDatingDialog
import com.cydanix.feature.echo.echo_api.view.TopHeartMatchDialog
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.utils.PublicLiveViewPool
import com.cydanix.manager.GlobalDialogManager
import com.cydanix.member.api.MemberMineModule
import com.cydanix.msg.msg_api.conversation.ConversationTabFragment
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.apm.core.tools.monitor.jobs.activity.startup.ColdStartApmTracker
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.business.moment.bean.MomentCommentMsgBean
import com.alrivio.business.moment.view.FriendFloatLivingView
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.event.moment.FollowMeMsgData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.DialogController.DialogEnqueueManager
import com.alrivio.core.uikit.DialogController.DialogQueueManager
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.alrivio.core.uikit.component.buildCommonDialog
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.alrivio.core.uikit.navigationbar.UiKitBottomNavigationTab
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.DangerousFuncResponse
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.alrivio.feature.moment.friend.ui.dialog.BecomeCloseFriendDialog
import com.alrivio.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.alrivio.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.alrivio.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.alrivio.feature.webview.local.SyteTiaSubpackageDownloader
import com.velneto.discover.DiscoverRouteHelper
import com.velneto.game.match.fragment.GMMatchingFragment
import com.velneto.game.match.manager.ChatInviteGameManager
import com.velneto.game.mining.GameMiningModule
import com.velneto.voice.match.fragment.LorsaFenFragment
import app.config2.ConfigManager
import app.data.ConversationRef
import app.message.event.CustomMsgAddedEvent
import app.message.event.CustomMsgRemovedEvent
import dangerfunc.isDangerousFuncNa
import app.dialog.DialogQueue
import screen.ScreenUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.MarkerEvent
import app.friend.api.FriendApi
import app.ids.group2.FriendRecommendManager
import app.invite.ReceiveInviteEvent
import gameinvite.GameInviteHandledEvent
import gamematch.GameMatchManager
import app.gamematch.GmManager
import zalvonor.GlobalMsgManager
import guide2.GuideLifecycle
import guide2.HomeGuideComponent
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import homeevent.AddFriendDialogEvent
import homeevent.FamilySubTabEvent
import app.event7.FriendClickEvent
import app.event7.FriendRecommendEvent
import app.event7.IMSecondRecommendEvent
import homeevent.InviteCodeContinueEvent
import app.event7.MessageEvent
import homeevent.RoomSubTabEvent
import app.event7.TabIndexEvent
import lantetec.repository.LanteTecConfigRepository
import i18n.FlowValue
import invitecode.InviteCodeValidator
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import liveevent.FriendLiveEvent
import chat.event.StatusCodeEvent
import livingevent.FriendLivingRoomEvent
import app.locale2.LocaleManager
import logging.Logger
import app.auth5.AuthManager
import event.MiningEvents
import app.mining.model.MiningCarEvent
import com.velneto.game.mining.dialog.TramcarFullDialog
import guide.MiningGameRepository
import config.isNotReviewing
import moduleservice.ModuleServices
import api.MomentApi
import com.alrivio.core.common.api.enqueueApi
import events.FollowMeEvent
import events.MakeFriendEvent
import momentevent.MomentSubTabEvent
import app.moment.publish.MomentPublishHelper
import app.msgapi.MsgApiModule2
import chat.ui.MsgListCallback
import app.msg.event.ActionEvent
import app.msg.event.EmptyEvent
import app.msg.event.EmptyStateEvent
import app.msg.event.MomentNotificationEvent
import msgevent.MsgSubTabEvent
import app.navigation2.NavigationManager
import app.netutil.NetworkChecker
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pay.retry.PayRetryManager
import app.dranolor.floatview.RedPacketCountDown
import relation.RelationApi
import replyevent.IndexHolderEvent
import app.event2.UnreadEvent
import app.router2.Router
import rx.schedule.IoMainTransformer
import app.analytics3.AnalyticsSdk
import startup.StartupApi
import app.storage.mmkv.StorageManager
import tab.TabConfig
import app.msg.event.IndexEvent
import tabstyle.BadgeStyle
import tabstyle.TabStyleBuilder
import teenmode.TeenModeManager
import app.queue.ThreadUtils
import ttlog.TTLogService
import app.badge2.ChatDbManager
import app.guide.GuideStep
import app.guide.HomeWeakGuideController
import wssevent.InitWssServiceEvent

/**
 * HomePresenter receives this fragment at construction and calls back into the view methods
 * overridden here (updateTab, updateTabs, showWeakGuideStealPlaymateTip,
 * showRecommendChatUnReadTooMoreDialog). The fragment in turn forwards resume, tab refresh, socket
 * init and playmate requests to the presenter.
 */
class MainFragment : BaseImmersiveFragment(), HomeTabView {
    /**
     * Holds the dialog most recently returned by showRecommendChatUnReadTooMoreDialog; nothing
     * else in this class reads it.
     */
    private var showCommonDialog: UiKitCommonDialogFragment? = null
    /**
     * Bound to the fragment lifecycle in onCreate, so it follows this fragment's lifecycle events
     * from then on.
     */
    private val homeAuthComponent = GuideLifecycle()
    /**
     * Unlike homeAuthComponent, this one is driven by explicit calls: onCreate(this) in onCreate
     * and onResume(this) in onResume.
     */
    private val homeGuideComponent = HomeGuideComponent()
    val TAG: String = MainFragment::class.java.simpleName
    /**
     * Created during construction, so it already exists when onCreate and onCreateView call into
     * it.
     */
    var presenter = HomePresenter(this)
    override fun getViewContext(): Context? = context

    /**
     * Main-looper handler used for the 250 ms sub-tab posts, the periodic startup runnable and the
     * 1 s retry polls. onDestroy removes only mStartupRunnable from it.
     */
    var mDelayHandler: Handler = Handler(
        Looper.getMainLooper()
    )
    private var isResume = false
    /**
     * Set to true when the back press shows the exit dialog, so repeated back presses do not stack
     * more dialogs while this flag stays true.
     */
    var isShowingExitDialog = false

    @JvmField
    var curTabIndex = 0


    @JvmField
    var isLoadLiving = false

    /**
     * Kept after the view is destroyed: onCreateView reuses it and skips all first-time setup
     * whenever it is non-null.
     */
    var binding: FragmentMainBinding? = null

    /**
     * True between onStart and onStop. The tramcar-full dialog is suppressed while the fragment is
     * started and the moment tab is selected.
     */
    private var isStart = false

    @JvmField
    var mIntentIndex = -1

    /**
     * Set in onCreateView when the activity intent's action is one of the two push actions. It
     * blocks the close-friend check in onReceiveCheckAddCloseFriend.
     */
    private var isFromPush = false
    /**
     * Read from the "is_from_main_tab_change" argument, false when absent. Like isFromPush, it
     * suppresses the close-friend check.
     */
    private var isFromMainTabChangedEvent = false
    /**
     * When true, initView starts the startup request and the socket client and fetches relations,
     * and memberInfoHasLoaded starts false so the entry dialogs wait.
     */
    var fromLogin = false
    /**
     * Narrowed in onCreate by the stored NEW_REGISTER flag. When true, it routes initView into the
     * registration guide path instead of the normal post-init path.
     */
    var newRegister = false
    var age = 0
    var mGender = -1
    /**
     * Select-all state of the message edit bar. The "show" action resets it to false, and the
     * all-check click toggles it.
     */
    private var mAllCheck = false
    private var friendFloatLivingView: FriendFloatLivingView? = null
    /**
     * Sent to startApp. It is cleared only after a request is actually enqueued, so an offline
     * first call still sends true on the next attempt.
     */
    private var mIsFirstStart = true
    private var isInitialized = false
    private var maleCydanixTab = false

    /**
     * Gate for checkShowEnterAppFunctionDialog and checkShowEnterCpSpaceDialog, which re-poll
     * every second while it is false. It starts true unless fromLogin, and updateMsgUnreadCount
     * sets it to true.
     */
    private var memberInfoHasLoaded: Boolean = false

    /**
     * Registered in initView under the tag "MainFragment" and removed in onDestroy. The same
     * object instance is needed for both calls so the removal matches the registration.
     */
    private val dangerousFuncListener = object : DangerousFuncListener {
        override fun onNotReviewingChanged(notReviewing: Boolean) {
        }
    }

    override fun getContext(): Context? {
        return super.getContext()
    }

    /**
     * Forwards the badge flag for the chat tab to presenter.updateChatTab.
     * checkHasApplyAddMePlaymate decides the value.
     */
    fun setPlaymateBadge(isShow: Boolean) {
        presenter.updateChatTab(isShow)
    }

    /**
     * Switches the home to the tab named in a MessageEvent. It first calls the minimize-live route
     * and pops the navigation stack to its root, then selects the main tab. A sub-tab, when
     * present, is posted as its own event 250 ms later, after the selection. The family sub-tab
     * goes through postSticky2 rather than post2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabChanged(event: MessageEvent) {
        Logger.e(TAG, "onMainTabChanged, mainTab=" + event.mainTab + ",subTab=" + event.subTab)
        Router.navigate("/minimize/live/room")

        NavigationManager.popToRoot()
        NavigationManager.onIdle { }

        // Selection happens before any sub-tab event is scheduled, so the delayed event always
        // follows the tab change.
        binding?.bottomNavigationBar?.selectTab(event.mainTab)
        val mainTab = event.mainTab
        if (mainTab == HomeTabFactory.momentTabKey) {
            event.subTab?.let { subTab ->
                mDelayHandler.postDelayed({ EventBusHelper.post2(MomentSubTabEvent(subTab)) }, 250L)
            }
        } else if (mainTab == HomeTabFactory.roomTabKey) {
            event.subTab?.let { subTab ->
                mDelayHandler.postDelayed({ EventBusHelper.post2(RoomSubTabEvent(subTab)) }, 250L)
            }
        } else if (mainTab == HomeTabFactory.messageTabKey) {
            event.subTab?.let { subTab ->
                mDelayHandler.postDelayed({ EventBusHelper.post2(MsgSubTabEvent(subTab)) }, 250L)
            }
        } else if (mainTab == HomeTabFactory.familyTabKey) {
            event.subTab?.let { subTab ->
                mDelayHandler.postDelayed({ EventBusHelper.postSticky2(FamilySubTabEvent(subTab)) }, 250L)
            }
        }
    }

    /**
     * Handles a MomentNotificationEvent. It asks the presenter to send the page message; once the
     * messages load, it refreshes the message badge and then shows the top floating notice through
     * MsgTopFloatPresenter on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MomentNotificationEvent) {
        presenter.sendPageMessage(object : MsgListCallback {
            override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) {
                updateMsgUnreadCount()
                ThreadUtils.runOnMainDelayedWithDefaults {
                    MsgTopFloatPresenter(event, this@MainFragment).invoke()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFollowedMeMsg(event: FollowMeEvent) {
        // The followed-me notice is deferred to the main thread through ThreadUtils' default delay
        // rather than shown inside the event callback.
        ThreadUtils.runOnMainDelayedWithDefaults {
            showFollowedMeDialog(event.followMeMsgData)
        }
    }

    /**
     * Shows the followed-me float only when user_id is non-null and not blank. The float view
     * attaches to the activity's cl_f layout. Any other input is only logged.
     */
    private fun showFollowedMeDialog(followMeMsg: FollowMeMsgData?) {
        val userId = followMeMsg?.user_id
        if (userId != null && !userId.isBlank()) {
            val view = MsgTopFloatView(context)
            view.attachParent(activity?.findViewById<ConstraintLayout>(R.id.cl_f))
            view.showFollowedMeDialog(followMeMsg)
            return
        }
        MsgApiModule2.logger.i(
            TAG,
            "showFollowedMeDialog failed, user id is empty"
        )
    }

    /**
     * Re-labels the existing tabs after a language change instead of rebuilding them. refreshTabs
     * supplies the configs, each tab is looked up by config.id, and configs whose tab is missing
     * are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onI18NChanged(event: FlowValue) {
        binding?.let {
            for (config in presenter.refreshTabs()) {
                val item = it.bottomNavigationBar.getTabAt(config.id)
                if (item != null) {
                    // The same name is passed for both arguments, so both label slots get the new
                    // text.
                    item.updateTabName(config.name, config.name)
                }
            }
        }
    }


    /**
     * Recomputes the message-tab badge. The unread count is requested with the
     * "FamilyEntranceType" list, and the result is applied on the main thread: a count of 3 shows
     * "3", while 0 or less hides the badge. The nullable default lets other methods call it with
     * no event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(event: ConversationRef? = null) {
        Logger.e(TAG, "updateMsgUnreadCount")
        ChatDbManager.countUnreadConversations(listOf("FamilyEntranceType")) { count: Int ->
            ThreadUtils.runOnMainDelayedWithDefaults {
                val tab = binding?.bottomNavigationBar?.getTabAt(HomeTabFactory.messageTabKey)
                if (count > 0) {
                    tab?.showBadge(count.toString())
                } else {
                    tab?.hideBadge()
                }
            }
        }
        // Runs synchronously, before the count callback fires. This is the point that releases the
        // 1 s polls waiting on memberInfoHasLoaded.
        memberInfoHasLoaded = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateReplyNotificationUnreadCount(event: UnreadEvent? = null) {
    }

    /**
     * Drives the batch-edit bar from ActionEvent strings. "hide" hides it, "show" shows it with
     * the select-all box cleared and a zero count, and "update" writes event.number into the
     * delete label. Unknown actions change nothing. The three click listeners are reassigned on
     * every event, whatever the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsgHandleAction(event: ActionEvent) {
        when (event.action) {
            "hide" -> binding?.editBar?.visibility = View.GONE
            "show" -> {
                binding?.editBar?.visibility = View.VISIBLE
                binding?.allCheckIcon?.setImageResource(R.drawable.checkbox_unchecked)
                // The delete label is the localized string followed by the selected count in
                // parentheses, for example "…(0)" on show and "…(5)" after an update with number
                // 5.
                binding?.deleteButton?.text = LocaleManager.getString(R.string.app_cydanix) + "(0)"
                mAllCheck = false
            }

            "update" -> {
                binding?.deleteButton?.text = LocaleManager.getString(R.string.app_cydanix) + "(" + event.number + ")"
            }
        }
        binding?.allCheckLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Toggles select-all, updates the checkbox icon, and broadcasts "all_check" or
                // "all_cancel" with count 0 so the list can mirror the state.
                mAllCheck = !mAllCheck
                binding?.allCheckIcon?.setImageResource(
                    if (mAllCheck) R.drawable.checkbox_checked
                    else R.drawable.checkbox_unchecked
                )
                EventBusHelper.post2(
                    ActionEvent(
                        if (mAllCheck) "all_check" else "all_cancel", 0
                    )
                )
            }
        })
        binding?.deleteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Delete and cancel both broadcast their action first and then hide the bar. The
                // list side acts on the event, not on the bar state.
                EventBusHelper.post2(
                    ActionEvent("delete_confirm", 0)
                )
                binding?.editBar?.visibility = View.GONE
            }
        })
        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                EventBusHelper.post2(
                    ActionEvent("cancel", 0)
                )
                binding?.editBar?.visibility = View.GONE
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Published through the companion's getWeakRef. It is cleared in onDestroy, so other code
        // sees null once this instance is destroyed.
        weakRef = WeakReference(this)

        Router.inject(this)
        Logger.e(TAG, "onCreate ::")
        homeAuthComponent.bind(lifecycle)
        homeGuideComponent.onCreate(this)
        // Stays true only if the caller set it and the stored flag, which defaults to true, is
        // still set. initView writes the flag false on the first registration pass, so a later
        // recreation with newRegister=true evaluates to false.
        newRegister = newRegister && StorageManager.getDefaultStorage().getBoolean(NEW_REGISTER, true)
        NetPageUtil.bindPageLifecycle(this, "main_page")
        GlobalMsgManager.register()

        GlobalDialogManager.bind(lifecycle)

        // A non-login start treats member info as already loaded, so the entry dialogs need not
        // wait.
        if (!fromLogin) {
            memberInfoHasLoaded = true
        }
        ttLog(
            TAG, "onCreate: versionName:" + AppUtils.getVersionName(
                context
            ) + " \nversionCode:" + AppUtils.getVersionCode(
                context
            ) + " \ncodeTag:" + AppState.codeTag + " \nappType:" + AppState.flavor
                    + " \nbuildModel:" + Build.MODEL
        )

        AppTimeRecorder.measureDuration(
            "AppLifeCycle.onCreate",
            "MainFragment.onCreateEnd"
        )

        // Requests the LanteTec config. subscribeData later collects countrySkinItemFlow from the
        // same repository.
        lifecycleScope.launchSafe {
            LanteTecConfigRepository.requestLanteTecConfig()
        }

        val activity = activity
        // The update manager is created only for an AppCompatActivity host. Otherwise
        // mUpdateManager stays null, and the delayed check below does nothing.
        if (activity is AppCompatActivity) {
            mUpdateManager = UpdateSDKServiceNew(activity, mUpdateActivityResultLauncher)
        }

        // After 5 s, the update check runs only if the user is logged in and a dangerous-function
        // config exists whose isDangerousFuncNa() is false. A missing config counts as true and
        // skips the check.
        lifecycleScope.launchSafe {
            delay(5000L)

            val isDangerousFuncNa = DangerousFuncChecker.getCurrentConfig()?.isDangerousFuncNa() ?: true
            val isLogin = AuthManager.isLoggedIn()

            if (isLogin && !isDangerousFuncNa) {
                mUpdateManager?.checkUpdateOnLaunchWithSetting()
            }
        }
    }

    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
    ): Animation? {
        // 自定义淡入动画
        return if (enter) {
            // The entry animation is a 300 ms fade from fully transparent to opaque. Exit
            // animations fall back to the default.
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 300 // 动画时长
            animation
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onDestroy() {
        Logger.e(TAG, "onDestroy ::")
        super.onDestroy()

        // 移除危险功能监听器
        DangerousFuncChecker.removeListener(dangerousFuncListener)

        EventBusHelper.unregister2(this)
        // Stops the periodic startup report so the runnable cannot reschedule itself after
        // destroy.
        mDelayHandler.removeCallbacks(mStartupRunnable)

        // GlobalMsgManager stays registered when the top activity is still a MainActivity, and is
        // unregistered otherwise.
        if (AppState.getTopActivity() !is MainActivity) {
            GlobalMsgManager.unregister()
        }

        RedPacketCountDown.reset()

        CheckInManager.release()

        // Game mining is marked not running, and the red-packet countdown and check-in state are
        // reset together with this fragment.
        GameMiningModule.setRunning(false)


        weakRef = null
    }

    override fun onDestroyView() {
        Logger.e(TAG, "onDestroyView ::")
        super.onDestroyView()
        // A sign-out pops the home back (with its fade-in) and removes it at once: its container
        // would keep drawing the removed view, its fade stopped, over the next screens.
        (activity?.findViewById<View>(id) as? ViewGroup)?.clearDisappearingChildren()
    }

    /**
     * EventBus registration happens here, before the null-context return, and is undone in
     * onDestroy. All first-time setup sits inside the binding-null block, so a view recreation
     * only returns the retained root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (ChannelManager.isOppoChannel()) {
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(BaseEvent("oppo/login/statistics"))
        }
        EventBusHelper.register2(this)
        // Without a context, no view is created and null is returned, although the EventBus
        // registration above has already happened.
        val ctx = context ?: return null
        if (binding == null) {
            Logger.e(TAG, "onCreateView ::$this")
            binding = FragmentMainBinding.inflate(inflater, container, false)

            // The chosen tab is written both to curTabIndex and to the companion's global index,
            // so static readers agree before any tab is selected.
            if (mIntentIndex != -1) {
                curTabIndex = mIntentIndex
                setGlobalCurrentTabIndex(mIntentIndex)
            } else {
                curTabIndex = HomeTabFactory.momentTabKey
                setGlobalCurrentTabIndex(curTabIndex)
            }
            isFromMainTabChangedEvent =
                arguments?.getBoolean("is_from_main_tab_change", false) ?: false
            // A cold start from a notification is detected by the activity intent's action
            // matching either push action string.
            val coldPush = arrayOf<String?>("action_push", "android.intent.action.oppopush")
            isFromPush = activity?.intent?.action in coldPush
            initView()
            presenter.onResume()
            loadMessage()

            // The user agent is computed on a background thread and cached under
            // "pref_user_agent_key". Any exception is dropped, and no value is stored in that
            // case.
            ThreadUtils.executeAsync {
                try {
                    val userAgent = DeviceUtil.getUserAgent(context)
                    StorageManager.getFallbackStorage()
                        .putString("pref_user_agent_key", userAgent)
                } catch (ignored: Exception) {
                }
            }

            presenter.fetchRecommendationSwitch()
            checkGameCaravanFinish()

            GmManager.onAppMainPageStart()

            subscribeData()

            // Tab construction runs in a lifecycle coroutine through UpdateTabsCoroutine. The
            // presenter is expected to call updateTabs(list) back with the configs.
            updateTabs(ctx)
        }

        AppTimeRecorder.measureDuration(
            "AppLifeCycle.onCreate",
            "MainFragment.onCreateViewEnd"
        )

        return binding?.root
    }


    private fun initView() {
        // 注册危险功能监听器
        DangerousFuncChecker.addListener(dangerousFuncListener, "MainFragment", false)

        // Gray mode applies to the navigation bar and the UGC button only when tt_tab_gray_switch
        // is true. A missing config or any missing nested field means no gray.
        ConfigManager.appConfig().getAsync { configuration: AppConfiguration? ->
            val tt_tab_gray_switch =
                configuration?.tt_ab_switch?.gray_activity_config?.tt_tab_gray_switch ?: false
            if (tt_tab_gray_switch) {
                binding?.bottomNavigationBar?.let { GrayModeHelper.setGray(it) }
                binding?.btnUgc?.let { GrayModeHelper.setGray(it) }
            }
        }

        friendFloatLivingView = binding?.friendFloatLivingView

        FriendRecommendManager.start()

        // The startup request and socket client start here only after a fresh login or
        // registration.
        if (newRegister || fromLogin) {
            initStartup()
            initWssClient()
        }
        Logger.e(TAG, "checkHasCloseFriend initView -> newRegister:$newRegister")
        // Both branches reach postInitBusiness: registerGuideOpt calls it first. After the
        // registration pass, the stored NEW_REGISTER flag is cleared so the guide path runs once.
        if (newRegister) {
            MomentPublishHelper.setNewRegister(true)
            registerGuideOpt()
            StorageManager.getDefaultStorage()
                .putBoolean(NEW_REGISTER, false)
        } else {
            postInitBusiness()
            Logger.e(
                TAG,
                "checkHasCloseFriend action -> initView :: " + activity?.intent?.action + "  fromLogin  " + fromLogin + ", isFromPush:" + isFromPush
            )
        }
        // Start reporting and game-invite history load 2 s after view setup rather than on the
        // creation path.
        ThreadUtils.runOnMainDelayed(2000L) {
            configAppStartReport()
            ChatInviteGameManager.loadHistory()
        }
        // The match-tab dot shows unless "mine_tab_dot_at" already holds today's date. Selecting
        // the mine tab writes today's date, so the dot stays hidden for the rest of that day.
        if (!isTodayDate(
                StorageManager.getDefaultStorage().getString("mine_tab_dot_at")
            )
        ) {
            presenter.updateMatchTab(true)
        } else {
            presenter.updateMatchTab(false)
        }
        if (fromLogin) {
            GlobalMsgManager.fetchRelations()
        }
    }

    /**
     * Loads the apply list with the arguments (0, 0, 100, false) and sets the playmate badge if
     * any entry has status 1. A non-null list first clears the badge, so an empty list leaves it
     * off. A null list, a failure or an error leaves the badge unchanged.
     */
    private fun checkHasApplyAddMePlaymate() {
        NetworkManager.createService(RelationApi::class.java)
            .getApplyList(0, 0, 100, false)
            .request {
                onSuccess = { _, bean ->
                    bean?.list?.let {
                        setPlaymateBadge(false)
                        for (playmate in it) {
                            if (playmate.status == 1) {
                                setPlaymateBadge(true)
                            }
                        }
                    }
                }
                onFailure = { _, _ -> }
                onError = { _, _ -> }
            }
    }

    private fun loadMessage() {
        // Conversations are loaded only for a logged-in user. Otherwise nothing is requested.
        if (AuthManager.isLoggedIn()) {
            MsgApiModule2.loadConversations()
        }
    }


    /**
     * Handles a deep-link intent 100 ms later. When its op_params query value is "to_msg" and a
     * current member exists, it posts a MessageEvent for the message tab, which onMainTabChanged
     * handles. Parsing exceptions are printed and dropped.
     */
    fun ttSchema(intent: Intent?) {
        ThreadUtils.runOnMainDelayed(100L) {
            val url = intent?.data
            if (url != null) {
                try {
                    val param = url.getQueryParameter("op_params")
                    if (param == "to_msg" && AuthManager.getStore().getCurrentMember() != null) {
                        EventBusHelper.post2(MessageEvent(HomeTabFactory.messageTabKey))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }


    private fun updateTabs(ctx: Context) {
        lifecycleScope.launchSafe {
            UpdateTabsCoroutine.run()
        }
    }

    /**
     * Bottom-bar callbacks. A selection updates the tab index everywhere, runs per-tab side
     * effects and tracking, and then tries the family-tab tip.
     */
    private val tabListener: UiKitBottomNavigationBar.SelectListener =
        object : UiKitBottomNavigationBar.SelectListener {
            override fun onTabSelected(position: Int, tag: String?) {
                Logger.d(
                    TAG,
                    "tabListener\$onSelect :: position = $position, tag = $tag"
                )
                // The index is written locally, mirrored into the companion and emitted as a
                // TabIndexEvent on FlowEventBus, so both static readers and flow collectors see
                // the new tab.
                curTabIndex = position

                setGlobalCurrentTabIndex(curTabIndex)
                FlowEventBus.tryEmit(TabIndexEvent(curTabIndex))

                if (curTabIndex == HomeTabFactory.mineTabKey) {
                    // Writing today's date here is what keeps the mine-tab dot hidden until the
                    // date changes (see initView).
                    StorageManager.getDefaultStorage().putString(
                        "mine_tab_dot_at", DateTimeUtils.todayDate()
                    )
                    presenter.updateMatchTab(false)
                }

                if (curTabIndex == HomeTabFactory.roomTabKey) {
                    // als 手动统计.点击语音房Tab
                    val analyticsApi = ServiceLocator.getService(AnalyticsApi::class.java)
                    analyticsApi?.track(
                        BaseEvent("wp_click").put("\$title", "wp_home")
                            .put("\$element_content", "wp_tab").put(
                                "target_user_id",
                                AuthManager.getStore().getCurrentMember()?.id
                            )
                    )
                }
                // On the moment tab, a type-0 FriendLivingRoomEvent makes
                // onReceiveLivingRoomChange reload the playmate list. The collect tip is dismissed
                // immediately and again 200 ms later, which also covers a tip produced during the
                // switch.
                if (curTabIndex == HomeTabFactory.momentTabKey) {
                    EventBusHelper.post2(FriendLivingRoomEvent(0))
                    EventBusHelper.post2(MarkerEvent())

                    checkRecommendPeopleChatUnRead()
                    ThreadUtils.runOnMainDelayed(200L) {
                        dismissWeakGuideHomeTip()
                    }

                    dismissWeakGuideHomeTip()
                } else if (curTabIndex == HomeTabFactory.momentTabKey) {
                    EventBusHelper.post2(FriendLivingRoomEvent(0))
                } else if (curTabIndex == HomeTabFactory.roomTabKey) {
                    EventBusHelper.post2(FriendLivingRoomEvent(0))
                } else if (curTabIndex == HomeTabFactory.mineTabKey) {
                    // A type-2 event makes onReceiveLivingRoomChange hide the floating live view
                    // on the mine tab.
                    EventBusHelper.post2(FriendLivingRoomEvent(2))
                } else if (curTabIndex == HomeTabFactory.messageTabKey) {
                    // 切换到消息 Tab 时，检查并申请通知权限
                    requestPostNotificationPermission()
                }

                // didSelectToTab 的埋点
                when (curTabIndex) {
                    // Each tab reports one app-click with the activity|fragment page string and
                    // its own element name.
                    HomeTabFactory.momentTabKey -> {
                        ServiceLocator.getService(AnalyticsTracker::class.java)?.trackAppClick(
                            "com.cydanix.MainActivity|com.cydanix.home.MainFragment",
                            "hifami_home_tab_hifami"
                        )
                    }

                    HomeTabFactory.momentTabKey -> {
                        ServiceLocator.getService(AnalyticsTracker::class.java)?.trackAppClick(
                            "com.cydanix.MainActivity|com.cydanix.home.MainFragment",
                            "hifami_home_tab_moment"
                        )
                    }

                    HomeTabFactory.roomTabKey -> {
                        ServiceLocator.getService(AnalyticsTracker::class.java)?.trackAppClick(
                            "com.cydanix.MainActivity|com.cydanix.home.MainFragment",
                            "hifami_home_tab_rooms"
                        )
                    }

                    HomeTabFactory.mineTabKey -> {
                        ServiceLocator.getService(AnalyticsTracker::class.java)?.trackAppClick(
                            "com.cydanix.MainActivity|com.cydanix.home.MainFragment",
                            "hifami_home_tab_family"
                        )
                    }

                    HomeTabFactory.messageTabKey -> {
                        ServiceLocator.getService(AnalyticsTracker::class.java)?.trackAppClick(
                            "com.cydanix.MainActivity|com.cydanix.home.MainFragment",
                            "hifami_home_tab_message"
                        )
                    }
                }

                // Runs after every selection. It polls for a birthday before it checks
                // showFamilyTabTipGuide.
                showWeakGuideFamilyTabTip()
            }

            override fun onTabUnselected(position: Int, tag: String?) {
                Logger.d(TAG, "tabListener\$onUnSelect :: position = $position, tag = $tag")
                // Leaving the moment tab asks the presenter for a fresh playmate list.
                if (position == HomeTabFactory.momentTabKey) {
                    presenter.requestPlaymateList()
                }
            }

            override fun onTabReselected(position: Int, tag: String?) {
                Logger.d(TAG, "tabListener\$onReSelect :: position = $position, tag = $tag")
                // Re-tapping the moment tab posts an IndexEvent carrying the moment key.
                if (position == HomeTabFactory.momentTabKey) {
                    EventBusHelper.post2(IndexEvent(HomeTabFactory.momentTabKey))
                }
            }

            // Only the family tab is intercepted. It returns true, after building the family live
            // route, only when clickFamilyTabIsOpenFamilyRoom is on (default true) and the
            // member's family id is positive. For example, family id 0 returns false.
            override fun onTabClickIntercept(position: Int, tag: String?): Boolean {
                Logger.d(TAG, "tabListener\$onIntercepSelect :: position = $position, tag = $tag")
                if (position == HomeTabFactory.familyTabKey) {
                    // The click time is recorded before any check, so it is stored even when the
                    // click is not intercepted.
                    RuntimeManager.setClickFamilyTabTime(System.currentTimeMillis())

                    val configuration =
                        ConfigManager.latestConfig().get() as AppConfiguration?
                    val clickFamilyTabIsOpenFamilyRoom =
                        configuration?.funcCfg?.clickFamilyTabIsOpenFamilyRoom ?: true

                    if (!clickFamilyTabIsOpenFamilyRoom) {
                        return false
                    }

                    val familyId = AuthManager.getStore().getCurrentMember().family?.id ?: 0
                    if (familyId <= 0) {
                        return false
                    }

                    // The family id is used as room_id, with n_type 1 and enter_type "click_tab".
                    val bean = LiveParamsBean()
                    bean.room_id = familyId
                    bean.n_type = 1
                    bean.enter_type = "click_tab"
                    Router.build("/friend/live")
                        .withParam("live_params", bean)
                        .go()
                    return true
                }
                return false
            }

            override fun onFragmentCreated(fragment: Fragment?, newPosition: Int) {
                // While the steal-playmate guide is showing, a newly created conversation tab
                // fragment gets key_page_index 1 in a fresh arguments bundle. Any arguments it had
                // are replaced.
                if (
                    HomeWeakGuideController.isShowingType(GuideStep.StealGuideStep::class)
                    && fragment is ConversationTabFragment
                ) {
                    val bundle = Bundle()
                    bundle.putInt("key_page_index", 1)
                    fragment.arguments = bundle
                }
            }
        }


    /**
     * Shared post-start work, reached from initView, registerGuideOpt and the registration
     * last-step event. It can therefore run more than once per instance.
     */
    private fun postInitBusiness() {
        EventBusHelper.post2(EmptyEvent())

        //检查更新
        if (AuthManager.isLoggedIn()) {
            Router.build("/app/update/check")
                .withParam("isUserActive", false)
                .withParam("isManual", false)
                .go()

            requestPostNotificationPermission()
        }

        Logger.e(
            TAG, "action -> postInitBusiness :: " + activity?.intent?.action + "  fromLogin " + fromLogin
        )
        // Push and deep-link intents are replayed only on a plain launch, neither a new
        // registration nor a login. Both push actions take the same pushIntent path.
        if (!newRegister && !fromLogin) {
            if (activity?.intent?.action == "action_push") {
                pushIntent(activity?.intent)
            } else if (activity?.intent?.action == "android.intent.action.oppopush") {
                pushIntent(activity?.intent)
            }
        }
        if (!newRegister && !fromLogin) {
            if (activity?.intent?.action == Intent.ACTION_VIEW) {
                ttSchema(activity?.intent)
            }
        }

        Logger.e(TAG, "intent = ${activity?.intent}")
        checkShowEnterAppFunctionDialog()

        // The CP space dialog is considered 1 s later, and only when
        // daily_task_setting.func_switch is exactly true.
        ConfigManager.appConfig().getAsync { configuration: AppConfiguration? ->
            if (configuration?.daily_task_setting?.func_switch == true) {
                ThreadUtils.runOnMainDelayed(1000L) {
                    checkShowEnterCpSpaceDialog()
                }
            }
        }
    }

    /**
     * Maps each IM second-recommend event_type to the last id shown. The whole map is serialized
     * to JSON and stored under "save_second_recommend" after every handled event.
     */
    var filter_im_dialog_map: HashMap<Int?, String?> =
        HashMap<Int?, String?>()


    /**
     * Shows the tramcar-full dialog under several gates. The event must say full. The fragment
     * must not be on the moment tab while started, and the current fragment must not be a public
     * live page. The stored mineral count must differ from this one, and fewer than 2 dialogs may
     * have been shown today. All storage keys are suffixed with member_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTramcarFullEvent(event: MiningCarEvent.MineCarFullEvent) {
        if (!event.isFull) {
            return
        }
        if (curTabIndex == HomeTabFactory.momentTabKey && isStart) {
            return
        }
        if (NavigationManager.getCurrentFragment() is PublicLiveFragment) {
            return
        }
        val member_id = AuthManager.getStore().getCurrentMember().member_id

        // A missing mining asset counts as 0 minerals, and that value is compared with and stored
        // like any other.
        val fullLeft = event.miningGameInfoBean?.miningAsset?.mineralNum ?: 0L
        //已经弹出过一次并且满仓石矿没有变直接不弹
        if (StorageManager.getDefaultStorage().getLong("mining_full_dialog_$member_id", -1L) == fullLeft) {
            return
        }
        // The daily cap uses the last show time. If it was today and the count is 2 or more,
        // nothing is shown. If it was another day, the count restarts at 0. For example, a show
        // yesterday means this call shows the dialog and stores count 1.
        val oldts = StorageManager.getDefaultStorage().getLong("mining_full_dialog_show_ts$member_id", 0L)
        var oldCount = StorageManager.getDefaultStorage().getInt("mining_full_dialog_show_day_count$member_id", 0)

        if (DateTimeUtils.isToday(Date(oldts))) {
            if (oldCount >= 2) {
                return
            }
        } else {
            oldCount = 0
            StorageManager.getDefaultStorage().putInt(
                "mining_full_dialog_show_day_count$member_id",
                0
            )
        }
        // The mineral count, time and incremented count are stored before the dialog is shown, so
        // a failed show still counts toward the cap.
        StorageManager.getDefaultStorage().putLong("mining_full_dialog_$member_id", fullLeft)

        StorageManager.getDefaultStorage().putLong("mining_full_dialog_show_ts$member_id", System.currentTimeMillis())
        StorageManager.getDefaultStorage().putInt("mining_full_dialog_show_day_count$member_id", oldCount + 1)

        TramcarFullDialog().show(childFragmentManager, TramcarFullDialog.TAG)
    }


    private fun checkGameCaravanFinish() {
        // The caravan check runs at most once per fragment instance. CaravanCompleteHandler
        // receives the refresh result.
        if (hasCheckGameCaravanFinish) {
            return
        }
        hasCheckGameCaravanFinish = true
        mGameCaravanViewModel.refreshGameCaravanInfo(cb = CaravanCompleteHandler)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission from API 33, so older devices skip this. The
     * request (code 100) is made only while the permission is denied and the fallback-storage flag
     * is unset. The flag is then set, so the prompt is requested once per stored flag. It runs
     * inside the config callback, but the configuration value is not used.
     */
    private fun requestPostNotificationPermission() {
        ConfigManager.latestConfig().getAsync { _: AppConfiguration? ->
            if (Build.VERSION.SDK_INT >= 33) {
                val activity = activity
                if (activity != null && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    val klKey = "REQUEST_POST_NOTIFICATION_PERMISSION_MSG"
                    if (StorageManager.getFallbackStorage().getBoolean(klKey, false)) {
                        return@getAsync
                    }
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                        100
                    )
                    StorageManager.getFallbackStorage().putBoolean(klKey, true)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCheckAddCloseFriend(event: CheckAddCloseFriendEvent) {
        Logger.d(TAG, "onReceiveCheckAddCloseFriend ...")
        // The close-friend route is built only for a login start that came neither from a push nor
        // from a tab-change argument.
        if (!isFromPush) {
            if (!isFromMainTabChangedEvent) {
                if (fromLogin) {
                    Router.build("/moment/check_add_close_friend").go()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveContinueCheckInviteCode(event: InviteCodeContinueEvent?) {
        // requireContext throws if the fragment is detached. With a valid invite code the
        // add-friend dialog event is posted; otherwise the close-friend check route is used.
        val validCode = InviteCodeValidator.hasInviteCode(requireContext())

        if (validCode) {
            EventBusHelper.post2(AddFriendDialogEvent())
        } else {
            Router.navigate("/moment/check_add_close_friend")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZalvonorCpSendDialogEvent(event: ZalvonorDialogSendCpEvent) {
        // Self red-packet info is refreshed only when action is 1 and the CP invite was accepted.
        if (event.action == 1 && event.hasAccept) {
            RedPacketCountDown.fetchSelfRedPacketInfo()
        }
    }

    /**
     * Handles a game invite only if it targets the current user, did not originate from that user,
     * and the user is not in game matching, voice match, a game, a live page or a voice-match
     * game. Each rejection logs its reason. An accepted invite posts GameInviteHandledEvent and
     * builds the receive-invite route 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGameInviteEvent(event: ReceiveInviteEvent) {
        if (event.bean.targetId != AuthManager.getUserId()) {
            GmManager.logMessage("onReceiveGameInviteEvent,return, targetId != MemberModule.getUid()")
            return
        }
        if (event.bean.matchFromMemberId == AuthManager.getUserId()) {
            GmManager.logMessage("onReceiveGameInviteEvent,return, event.bean.matchFromMemberId == MemberModule.getUid()")
            return
        }
        if (NavigationManager.getCurrentFragment() is GMMatchingFragment) {
            GmManager.logMessage("onReceiveGameInviteEvent,return is in game matching")
            return
        }
        if (NavigationManager.getCurrentFragment() is LorsaFenFragment) {
            GmManager.logMessage("onReceiveGameInviteEvent,return is in voice match")
            return
        }
        // Route calls can return any value; a non-Boolean result counts as false here and in the
        // two checks below.
        val isPlayingGame = Router.build("/is/playing/gm/game").go() as? Boolean
        if (isPlayingGame ?: false) {
            GmManager.logMessage("onReceiveGameInviteEvent,return, is in game now")
            return
        }
        if ((Router.navigate("/in/live_page") as? Boolean) == true) {
            GmManager.logMessage("onReceiveGameInviteEvent,return, is in live room now")
            return
        }
        if ((Router.navigate("/in/game") as? Boolean) == true) {
            GmManager.logMessage("onReceiveGameInviteEvent,return, is in voice match game now")
            return
        }
        EventBusHelper.post2(GameInviteHandledEvent())
        ThreadUtils.runOnMainDelayed(500L) {
            Router.build("/gm/receive/invite").withParam("bean", event.bean).go()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveInitWssService(event: InitWssServiceEvent) {
        Logger.e(TAG, "onReceiveInitWssService")
        presenter.initWssClient()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveReplyNotificationPush(event: IndexHolderEvent? = null) {
        // A reply-notification push restarts the friend-recommend manager, as initView does.
        FriendRecommendManager.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCloseLiveRoom(event: FriendLiveEvent) {
        // Closing a live room re-checks the sign-in status with true, and the result callback is
        // empty.
        CheckInManager.checkSignStatus(true) { }
    }


    override fun onResume() {
        Logger.e(TAG, "onResume ::")
        super.onResume()
        isResume = true

        // Pay retry and the playmate-apply check run on every resume, but only for a logged-in
        // user.
        if (AuthManager.isLoggedIn()) {
            activity?.let {
                PayRetryManager(it).payRetry("进入首页", false)
            }

            checkHasApplyAddMePlaymate()
        }

        homeGuideComponent.onResume(this)

        SyteTiaSubpackageDownloader.tryDownload()

        // The live view pool preload is posted to the view's queue, so it runs after the current
        // main-thread work rather than inside onResume.
        activity?.let { currentActivity ->
            view?.post { PublicLiveViewPool.preload(currentActivity) }
        }

        Router.build("/try/report/push/switch/status")
            .go()


        AppTimeRecorder.measureDuration(
            "AppLifeCycle.onCreate",
            "MainFragment.onResumeEnd"
        )
    }

    /**
     * When same_city_people_recommend_switch2 is on, it asks the presenter to check unread
     * recommend chats at most once a day per user. The date key is written by
     * showRecommendChatUnReadTooMoreDialog.
     */
    private fun checkRecommendPeopleChatUnRead() {
        ConfigManager.appConfig().getAsync { configuration: AppConfiguration? ->
            if (configuration?.tt_ab_switch?.same_city_people_recommend_switch2 ?: false) {
                if (isTodayDate(
                        StorageManager.getFallbackStorage().getString("key_rp_chat_ur_tip" + AuthManager.getUserId())
                    )
                ) {
                    return@getAsync
                }
                presenter.checkRecommendChatUnread()
            }
        }
    }

    /**
     * Applies one tab's badge inside the app-config callback; the configuration value is not used.
     * Teen mode shows the badge with empty text instead of config.badge, and a missing tab is
     * skipped.
     */
    override fun updateTab(index: Int, config: TabConfig) {
        ConfigManager.appConfig().getAsync { _: AppConfiguration? ->
            val item = binding?.bottomNavigationBar?.getTabAt(index)
            if (item != null) {
                if (config.showBadge) {
                    item.showBadge(if (TeenModeManager.isTeenMode()) "" else config.badge)
                } else {
                    item.hideBadge()
                }
            }
        }
    }

    override fun onPause() {
        Logger.e(TAG, "onPause ::")
        super.onPause()
        isResume = false
    }


    override fun onStart() {
        Logger.e(TAG, "onStart ::")
        super.onStart()
        isStart = true
        // Insets are requested again each time the fragment starts, so the immersive layout is
        // re-measured against the current system bars.
        requireView().requestApplyInsets()
    }

    private fun subscribeData() {
        lifecycleScope.launchSafe {
            // Each skin item emitted by countrySkinItemFlow goes to SkinConfigCollector for this
            // fragment while the lifecycle scope lives.
            LanteTecConfigRepository.countrySkinItemFlow.collect(SkinConfigCollector(this@MainFragment))
        }
    }

    override fun onStop() {
        super.onStop()
        isStart = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the root view with the cold-start tracker under this class name and the "main"
        // label.
        ColdStartApmTracker.attachHomeFragmentRender(
            view,
            MainFragment::class.java.name,
            "main"
        )
        // Back presses show the exit hint dialog through NavigationManager. isShowingExitDialog
        // prevents a second dialog while it is true.
        setOnBackListener {
            if (!isShowingExitDialog) {
                NavigationManager.showDialog(
                    hintDialog(builder = ExitDialogBuilder(this@MainFragment))
                )
                isShowingExitDialog = true
            }
        }
        checkStorage()
    }

    private fun checkStorage() {
        ConfigManager.appConfig().getAsync { _: AppConfiguration? ->
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetUpdateSettingChanged(event: OnMainActivityResultEvent?) {
        Logger.e(TAG, "onWidgetUpdateSettingChanged::")
        // Only results whose resultCode equals 12312 are handled. The current battery-optimization
        // exemption is then reported as "allowed" or "denied".
        if (event != null && event.resultCode == 12312) {
            val isAllowed = BatteryOptimizationChecker.isBatteryOptimizationIgnored(context)

            ServiceLocator.getService(AnalyticsApi::class.java)
                ?.track(
                    BaseEvent("permission_operation")
                        .put("permission_type", "background_refresh")
                        .put("permission_status", if (isAllowed) "allowed" else "denied")
                )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncMessage(event: EmptyStateEvent) {
        // Same message sync as receiveMsg but without the floating notice: the unread badge is
        // refreshed once messages load.
        presenter.sendPageMessage(object : MsgListCallback {
            override fun onMessagesLoaded(msgList: MutableList<MsgBean>?) {
                updateMsgUnreadCount()
            }
        })
    }


    /**
     * Type 0 with a logged-in member and a non-null id fetches the playmate list as "league" for
     * league leaders and "in_room" otherwise; the callbacks receive this fragment. Types 1, 3 and
     * 4 show the floating view when isLoadLiving is true, and type 2 hides it. A null event, or
     * type 0 while logged out, does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(event: FriendLivingRoomEvent?) {
        if (AuthManager.isLoggedIn()
            && event != null && event.type == 0
        ) {
            if (AuthManager.getStore().getCurrentMember().id == null) {
                return
            }

            val isLeagueLeader = AuthManager.getStore().getCurrentMember().is_league_leader
            val type = if (isLeagueLeader) "league" else "in_room"
            NetworkManager.createService(MomentApi::class.java)
                .getPlaymateList(type)
                .enqueueApi {
                    onSuccess(
                        LivingRoomsLoadCallback(
                            this@MainFragment, type
                        )
                    )
                    onError(
                        LivingRoomsErrorCallback(
                            this@MainFragment
                        )
                    )
                    onFailure(
                        LivingRoomsApiErrorCallback(
                            this@MainFragment
                        )
                    )
                }
        } else if ((event != null && (event.type == 1 || event.type == 3))
            || (event != null && event.type == 4)
        ) {
            //单人直播 双人直播
            if (isLoadLiving) {
                binding?.friendFloatLivingView?.visibility = View.VISIBLE
            }
        } else if (event != null && event.type == 2) {
            binding?.friendFloatLivingView?.visibility = View.GONE
        }
    }


    fun pushIntent(intent: Intent?) {
        // A notification's tap (its intent_params_* extras) opens the tab and page it names.
        ThreadUtils.runOnMainDelayed(100L, PushIntentHandler(intent, this))
        ThreadUtils.runOnMainDelayed(100L) {
            try {
                // Without push data nothing more happens. Malformed JSON or any other exception is
                // swallowed, so a bad push never crashes startup. The 100 ms delay runs this after
                // the current main-thread work.
                val jsonString = intent?.getStringExtra(AppConstant.PUSH_DATA_KEY) ?: return@runOnMainDelayed
                val chargeEventName = intent.getStringExtra(AppConstant.CHARGE_EVENT)
                val pushDataJson = JSONObject(jsonString)
                // optInt returns 0 when "station" is missing, so such payloads do nothing.
                val station = pushDataJson.optInt("station")
                // Comment-detail pushes carry the moment data in one of two forms: friend-comment
                // charge events use a "metadata" JSON object, and all others use a "content"
                // string parsed by parseAndGotoMomentDetail.
                if (station == PushConstants.COMMENT_DETAIL) {
                    if (chargeEventName == "unlock:push_friend_comment") {
                        friendCommentParseAndGotoMomentDetail(pushDataJson.optString("metadata"))
                    } else {
                        parseAndGotoMomentDetail(pushDataJson.optString("content"))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Splits "momentId,commentId" and builds the member-detail route. "12,34" gives moment "12"
     * and comment "34". "12" gives moment "12" and comment "". ",34" gives moment "" and comment
     * "34". Parts after the second are ignored, and a null id passes moment null.
     */
    internal fun parseAndGotoMomentDetail(id: String?) {
        Logger.e(TAG, "pushIntent :: id$id")
        var momentId: String?
        var commentId = ""
        if (id != null && id.contains(",")) {
            val data = id.split(",")
            momentId = data.firstOrNull()
            if (momentId == null) {
                momentId = ""
            }
            if (data.size > 1) {
                commentId = data[1]
            }
        } else {
            momentId = id
        }
        Logger.e(TAG, "pushIntent :: momentId:$momentId  commentId: $commentId")

        Router.build("/member/member_detail")
            .withParam("id", momentId)
            .withParam("comment_id", commentId)
            .go()
    }

    internal fun friendCommentParseAndGotoMomentDetail(id: String?) {
        Logger.e(TAG, "pushIntent :: id$id")
        // The metadata is parsed as a MomentCommentMsgBean. When parsing yields null, nothing
        // further is done.
        val bean = JsonUtils.fromJson(id, MomentCommentMsgBean::class.java)
        if (bean != null) {
            Logger.e(
                TAG,
                "pushIntent :: momentId:" + bean.moment_id + "  commentId: " + bean.comment_id
            )
            Router.build("/member/member_detail")
                .withParam("id", bean.moment_id)
                .withParam("comment_id", bean.comment_id)
                .go()
        }
    }

    private fun handleBeRecommendFriend(targetId: String?, targetMember: Member?, selfMember: Member?) {
        // Sends the friend application with arguments "1" and "" on the IO-to-main transformer.
        // FriendRequestCallback receives both members for the follow-up.
        NetworkManager.createService(FriendApi::class.java)
            .applyFriend(targetId, "1", "")
            .compose(IoMainTransformer())
            .subscribe(FriendRequestCallback(
                selfMember, targetMember
            ))
    }


    /**
     * Builds a heart-match dialog from a CustomMsgRemovedEvent. The other party is bean.member
     * unless that is the current member, then bean.target. constellation_introduce "A|B" gives me
     * "A" and her "B", while "A" leaves her as "". A null bean or null text returns early. The
     * dialog is queued, not shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSystemRecommendMatch(systemRecommendMatch: CustomMsgRemovedEvent) {
        Logger.e(TAG, "onReceiveSystemRecommendMatch")
        val bean = systemRecommendMatch.customMsg
        val dialog = TopHeartMatchDialog()

        val member = AuthManager.getStore().getCurrentMember()
        // Member ids are compared first, so the avatar shown belongs to whichever side is not the
        // current user; if both sides match the user, it is null.
        val anotherMember: CustomMsgMember? = if (member?.id != bean?.member?.id) {
            bean?.member
        } else {
            if (member?.id != bean?.target?.id && bean != null) bean.target else null
        }
        val constellation = bean?.constellation_introduce?.split("|")
        if (constellation.isNullOrEmpty()) return

        val me = constellation.getOrNull(0) ?: ""
        val her = constellation.getOrNull(1) ?: ""

        val roomId = bean?.chat_id

        val heartMatchData =
            TopHeartMatchDialog.HeartMatchData(me, her, roomId, anotherMember?.avatar_url)

        dialog.setData(heartMatchData)

        DialogQueue.enqueue(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventHardBarrageMatch(barrageMatch: CustomMsgAddedEvent) {
        Logger.e(TAG, "onReceiveSystemRecommendMatch")
        val bean = barrageMatch.customMsg ?: return
        val dialog = TopHeartBarrageDatingDialog(bean)

        // The barrage dialog gets this fragment as its container before it is queued. A null
        // customMsg returns before any dialog is built.
        dialog.setContainer(this)
        DialogQueue.enqueue(dialog)
    }

    /**
     * Handles make-friend events only when recommend_function.c_popup is exactly true. pushEmoticn
     * data takes precedence over makeFrienduseData. In both, if the current member is the Target,
     * the roles swap so the application goes to the other side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMakeFriend(event: MakeFriendEvent?) {
        val configuration = ConfigManager.appConfig().get() as AppConfiguration?
        val openC = configuration?.recommend_function?.c_popup
        if (openC != true) {
            return
        }

        var targetId: String? = null
        var targetMember: Member?
        var selfMember: Member?
        if (event?.pushEmoticn != null) {
            targetId = event.pushEmoticn?.make_friend_user_data?.Target?.id
            targetMember = event.pushEmoticn?.make_friend_user_data?.Target
            selfMember = event.pushEmoticn?.make_friend_user_data?.Member

            if (AuthManager.getStore().getCurrentMember().id == targetId) {
                // In the push path, the swapped target id comes from pushEmoticn.member_id rather
                // than from the Member object's id.
                targetId = event.pushEmoticn?.member_id
                targetMember = event.pushEmoticn?.make_friend_user_data?.Member
                selfMember = event.pushEmoticn?.make_friend_user_data?.Target
            }
        } else if (event?.makeFrienduseData == null) {
            targetMember = null
            selfMember = null
        } else {
            targetId = event.makeFrienduseData?.Target?.id
            targetMember = event.makeFrienduseData?.Target
            selfMember = event.makeFrienduseData?.Member

            if (AuthManager.getStore().getCurrentMember().id == targetId) {
                targetId = event.makeFrienduseData?.Member?.id
                targetMember = event.makeFrienduseData?.Member
                selfMember = event.makeFrienduseData?.Target
            }
        }

        handleBeRecommendFriend(targetId, targetMember, selfMember)
    }

    /**
     * "notify_from_im" events open the recommend dialogs. Any other event coming from this
     * fragment dismisses the current queued dialog, unless the member's apply_friend_status is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveIMSecondRecommendEvent(event: IMSecondRecommendEvent?) {
        Log.i(
            TAG,
            "onReceiveIMSecondRecommendEvent, type = ${event?.type},from page =${event?.fromPage}, simplenanme = ${MainFragment::class.java.simpleName}, status = ${event?.member?.apply_friend_status}"
        )
        if (event?.type == "notify_from_im") {
            handleIMSecondRecomendEvent(event.data)
        } else {
            if (event?.fromPage == MainFragment::class.java.simpleName) {
                if (event.member?.apply_friend_status == 1) {
                    return
                }

                DialogQueueManager.dismissCurrent()
            }
        }
    }

    /**
     * event_type 1 queues either a become-close-friend dialog, when there are no friends but a
     * without-recommend list exists, or a recommend-to-others dialog with the friend list, then
     * posts FriendRecommendRemoval. event_type 2 queues the receive-apply dialog. Every non-null
     * bean, whatever its type, is recorded in filter_im_dialog_map.
     */
    private fun handleIMSecondRecomendEvent(bean: DialogEventBean?) {
        Log.i(TAG, "handleIMSecondRecomendEvent bean =$bean")
        if (bean == null) {
            return
        }
        if (bean.event_type == 1) {
            if (bean.friends.isNullOrEmpty()) {
                if (bean.without_recommend_friends != null) {
                    DialogQueueManager.add(
                        BecomeCloseFriendDialog(
                            bean.without_recommend_friends
                        ) { }
                    )
                }
            } else {
                val bundle = Bundle()
                bundle.putSerializable("member_recommended", bean.member_recommended)
                bundle.putSerializable("friendList", bean.friends)

                DialogQueueManager.add(RecommendFriendToOtherDialog(bundle))
            }
            EventBusHelper.post2(FriendRecommendRemoval())
        } else if (bean.event_type == 2) {
            val bundle = Bundle()
            bundle.putSerializable("recomend_member", bean.member)
            bundle.putSerializable("member_recommended", bean.member_recommended)
            bundle.putString("from_page", MainFragment::class.java.simpleName)
            DialogQueueManager.add(ReceiveRecommendApplyDialog(bundle))
        }
        // A missing bean id is stored as "0". For example, event_type 2 with id "7" overwrites the
        // entry for key 2 with "7".
        filter_im_dialog_map[bean.event_type] = bean.id ?: "0"
        val json: String = JsonUtils.toJson(filter_im_dialog_map)
        Log.i(TAG, "DegreeDialog single toJson =$json")
        StorageManager.getFallbackStorage().putString("save_second_recommend", json)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRecommendFriendC(event: FriendRecommendEvent?) {
        receiveOtherRecommendSomeone(event?.getData())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRegLastStepClickEvent(event: FriendClickEvent) {
        postInitBusiness()
    }

    /**
     * Queues the recommend-card dialog when c_popup is exactly true. If the current member is the
     * target, target and recommender are swapped, so target_user is always the other person.
     */
    internal fun receiveOtherRecommendSomeone(data: FriendRecommendData?) {
        val openC = (ConfigManager.appConfig().get() as AppConfiguration?)?.recommend_function?.c_popup
        if (openC != true) {
            return
        }
        var targetMember = data?.target
        var recommendMember = data?.recommender
        if (AuthManager.getStore().getCurrentMember().id == targetMember?.id) {
            targetMember = data?.recommender
            recommendMember = data?.target
        }


        val bundle = Bundle()
        bundle.putSerializable("member", data?.member)
        bundle.putSerializable("target_user", targetMember)
        bundle.putSerializable("recommend_user", recommendMember)
        bundle.putSerializable("common_friends", data?.common_friend)
        //展示朋友推荐列表弹窗
        DialogEnqueueManager.add(RecommendBeFriendCardListFragment(1, bundle))
    }


    /**
     * Rebuilds the whole bar from the given list. Old items are removed, and each config becomes a
     * tab with inactive and active styles, a 16 dp badge and a view id. setup then selects
     * curTabIndex, and the listener is attached after setup.
     */
    override fun updateTabs(list: MutableList<TabConfig>) {
        binding?.bottomNavigationBar?.apply {
            cleanItems()
            for (item in list) {
                val tabItem = UiKitBottomNavigationTab(requireContext())
                val title: String = item.name ?: ""

                //未选中状态
                val tabStyleNormal = TabStyleBuilder()
                    .text(title)
                    .icon(item.icon)
                    .textColor(item.textColor)
                    .textSize(item.textSize)
                tabItem.setTabInActiveStyle(tabStyleNormal)

                //选中状态
                val tabStyleSelected = TabStyleBuilder()
                    .text(title)
                    .icon(item.iconSelected)
                    .textColor(item.textColorSelected)
                    .textSize(item.textSize)
                tabItem.setTabActiveStyle(tabStyleSelected)

                tabItem.apply {
                    fragmentClass = item.fragmentClass
                    tag = item.tag
                    justPlaceHolder = item.justPlaceHolder
                    val badgeStyle = BadgeStyle()
                    badgeStyle.setIconRes(R.drawable.shape_btn_update)
                    badgeStyle.setIconSize(ScreenUtils.dp2px(16))
                    this.badgeStyle = badgeStyle
                    // The view id comes from alsId, and any unlisted alsId gives 0.
                    id = when (item.alsId) {
                        "als_home_playmates" -> R.id.tab_playmate
                        "als_home_mine" -> R.id.tab_me
                        "als_home_room" -> R.id.tab_room
                        "als_home_hifami" -> R.id.tab_hifami
                        "als_home_msg" -> R.id.tab_message
                        else -> 0
                    }

                    AlsViewTracker.reportAlsContent(this, item.alsId, item.tag ?: "")
                }
                addItem(tabItem)
            }

            //设置初始选中项
            setup(childFragmentManager, R.id.pager, curTabIndex)

            setOnSelectListener(tabListener)

            // Clicks are always enabled.
            enableClickFun = { true }
        }

        // The UGC button is hidden, but it still gets a click listener that builds the moment type
        // route and tracks an app_click.
        binding?.btnUgc?.visibility = View.GONE
        binding?.btnUgc?.setOnClickListener {
            Router.build("/moment/type").go()
            ServiceLocator.getService(AnalyticsApi::class.java)
                ?.track(
                    BaseEvent("app_click")
                        .put("\$element_content", "nav_bar")
                )
        }
        // The playmate list is requested 500 ms after the tabs are built.
        ThreadUtils.runOnMainDelayed(500L) {
            presenter.requestPlaymateList()
        }
    }


    /**
     * Registration path: it runs the shared post-init work first, then fetches the member and the
     * pretend match, and then navigates to the chat guide.
     */
    private fun registerGuideOpt() {
        postInitBusiness()
        registerPostInitBusiness()
        Router.navigate2("/login/register/chat_guide")
    }

    private fun registerPostInitBusiness() {
        MemberMineModule.fetchMember()
        presenter.requestPretendMatch()
    }

    fun initWssClient() {
        presenter.initWssClient()
    }

    fun initStartup() {
        Logger.e(
            TAG, "initStartup :: "
        )
        // With no network, the request is skipped and mIsFirstStart stays unchanged.
        if (!NetworkChecker.isNetworkConnected2(
                context
            )
        ) {
            return
        }

        NetworkManager.createService(StartupApi::class.java)
            .startApp(mIsFirstStart)
            .enqueue(MainFragmentStartupCallback())

        // 首次调用后标记
        mIsFirstStart = false
    }

    /**
     * Cancels any pending report and, when app_start_config.enable is true, schedules
     * mStartupRunnable after interval ms. The default is 180000 ms, that is 3 minutes. Calling it
     * again restarts the timer instead of adding a second one.
     */
    private fun configAppStartReport() {
        Logger.e(TAG, "configAppStartReport")
        mDelayHandler.removeCallbacks(mStartupRunnable)
        ConfigManager.appConfig().getAsync { configuration: AppConfiguration? ->
            if (configuration?.app_start_config?.enable ?: false
            ) {
                Logger.e(
                    TAG,
                    "configAppStartReport :: start report"
                )
                mDelayHandler.postDelayed(
                    mStartupRunnable,
                    configuration?.app_start_config?.interval ?: 180000L
                )
            }
        }
    }

    /**
     * Each tick re-reads the cached config and reschedules itself only while it is still enabled,
     * then sends a startup request. Disabling the config therefore stops the cycle after the
     * current run.
     */
    private val mStartupRunnable: Runnable = object : Runnable {
        override fun run() {
            val mConfig = ConfigManager
                .appConfig()
                .get() as AppConfiguration?
            if (mConfig?.app_start_config?.enable ?: false) {
                mDelayHandler.postDelayed(
                    this,
                    mConfig?.app_start_config?.interval ?: 180000L
                )
            }
            initStartup()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    private fun receiveEnterLiveRoom(event: StatusCodeEvent) {
    }

    /**
     * Polls once a second until memberInfoHasLoaded is true, then loads red-packet info for the
     * current member with from = 1 and requests the match countdown state.
     */
    private fun checkShowEnterAppFunctionDialog() {
        if (!memberInfoHasLoaded) {
            mDelayHandler.postDelayed({
                checkShowEnterAppFunctionDialog()
            }, 1000L)
            return
        }

        Log.i("chechindbg", "checkShowOnMicBottomRedPacketView -> :" + Log.getStackTraceString(Throwable()))
        AuthManager.getStore().getCurrentMember()

        RedPacketCountDown.fetchRedPacketInfo(AuthManager.getStore().getCurrentMember(), from = 1)
        GameMatchManager.requestCountDownState { }
    }

    /**
     * Shows the CP space dialog once per day per user, for a logged-in, non-new member whose cp
     * and cp.member are present. It polls every second until member info is loaded, and today's
     * date is stored before the route is built.
     */
    internal fun checkShowEnterCpSpaceDialog() {
        if (newRegister) return
        if (!AuthManager.isLoggedIn()) return
        if (!memberInfoHasLoaded) {
            mDelayHandler.postDelayed({
                checkShowEnterCpSpaceDialog()
            }, 1000L)
            return
        }

        val member = AuthManager.getStore().getCurrentMember() ?: return
        val cp = member.cp ?: return
        val target = cp.member ?: return


        // 每天只显示一次
        val lastShowDate = StorageManager.getFallbackStorage().getString("$SHOW_DAILY_TASK${AuthManager.getUserId()}")
        if (lastShowDate == DateTimeUtils.todayDate()) {
            return
        }
        StorageManager.getFallbackStorage().putString("$SHOW_DAILY_TASK${AuthManager.getUserId()}", DateTimeUtils.todayDate())

        Router.build("/zalvonor/relation/show_cpspace_dialog")
            .withParam("member", member)
            .withParam("target", target)
            .withParam("isAppStartUse", true)
            .go()
    }


    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity.
     */
    private val mGameCaravanViewModel: GameCaravanViewModel by activityViewModels()


    private var hasCheckGameCaravanFinish = false
    internal var mUpdateManager: UpdateSDKServiceNew? = null

    /**
     * Registered during construction, which lets onCreate hand it to the update manager. The
     * result is only logged.
     */
    private val mUpdateActivityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            val resultCode = result.resultCode
            Logger.e(TAG, "onActivityResult: resultCode:" + resultCode + " ")
        }


    override fun showRecommendChatUnReadTooMoreDialog() {
        // Today's date under this user's key makes checkRecommendPeopleChatUnRead skip for the
        // rest of the day.
        StorageManager.getFallbackStorage().putString("key_rp_chat_ur_tip" + AuthManager.getUserId(), DateTimeUtils.todayDate())
        showCommonDialog = com.alrivio.core.uikit.component.showCommonDialog { }
    }

    /**
     * Opens the feedback web page only when the Android feedback switch is exactly true. The page
     * address depends on AppState.isEarlyAccess(). Member fields and device info are posted as a
     * form body with each value URL-encoded; a null value is encoded as the text "null". Any
     * exception is dropped.
     */
    internal fun skipToResponsePage() {
        try {
            val configuration = ConfigManager.appConfig().get() as AppConfiguration?
            val isSwitchOn = configuration?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true
            if (isSwitchOn) {
                val id = AuthManager.getStore().getCurrentMember().id
                val nickname = AuthManager.getStore().getCurrentMember().nickname
                val avatar = AuthManager.getStore().getCurrentMember().avatar
                val clientInfo = Build.BRAND + " / " + Build.MODEL
                val clientVersion = AppUtils.getVersionName(context) ?: ""
                val osVersion = "Android " + Build.VERSION.RELEASE
                val netType = NetworkUtil.getNetworkTypeName(context)
                Router.navigateWithParams(
                    "/webview",
                    "url" to ("https://support.qq.com/product/" + (if (!AppState.isEarlyAccess()) "PRODUCT_ID_A" else "PRODUCT_ID_B")),
                    "post_data" to ("nickname=" + formEncode(nickname) + "&avatar=" + formEncode(avatar) + "&openid=" + formEncode(id) + "&clientInfo=" + formEncode(clientInfo)
                            + "&clientVersion=" + formEncode(clientVersion) + "&os=Android&osVersion=" + formEncode(osVersion) + "&netType=" + formEncode(netType)),
                    "show_title" to false
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun ttLog(tag: String, msg: String) {
        // The message is dropped when no TTLogService is available.
        ModuleServices.getService(TTLogService::class.java)?.i(tag, msg)
    }


    private fun getMaleCydanixTab(): Boolean {
        val member = AuthManager.getStore().getCurrentMember()
        // True only for male members whose cached config sets male_cydanix_tab_setting to 1. A
        // missing config or setting gives false.
        if (member.isMale) {
            val appConfiguration = ConfigManager.appConfig().get() as AppConfiguration?
                ?: return false
            val male_cydanix_tab_st =
                appConfiguration.male_cydanix_tab_setting ?: return false
            return male_cydanix_tab_st == 1
        }
        return false
    }

    /**
     * Produces the steal-playmate tip anchored on the moment tab only when that tab is not
     * selected and unreadCount is positive; otherwise any showing tip is dismissed. The check
     * function is passed so the controller can re-evaluate it later.
     */
    override fun showWeakGuideStealPlaymateTip(unreadCount: Int) {
        binding?.let {
            if (!canShowWeakGuideStealPlaymateTip()) {
                dismissWeakGuideStealPlaymateTip()
                return
            }
            if (unreadCount <= 0) {
                dismissWeakGuideStealPlaymateTip()
                return
            }
            val targetTab = it.bottomNavigationBar.getTabAt(HomeTabFactory.momentTabKey) ?: return
            HomeWeakGuideController.produce(
                GuideStep.StealGuideStep(
                    it.rootView,
                    targetTab,
                    ::canShowWeakGuideStealPlaymateTip
                )
            )
        }
    }

    fun canShowWeakGuideStealPlaymateTip(): Boolean {
        return curTabIndex != HomeTabFactory.momentTabKey
    }

    internal fun dismissWeakGuideStealPlaymateTip() {
        HomeWeakGuideController.dismissByType(GuideStep.StealGuideStep::class)
    }

    /**
     * The family tip needs a tab other than mine, no family (id 0 or missing) and a persisted
     * config that reports not reviewing.
     */
    fun canShowWeakGuideFamilyTabTip(): Boolean {
        val hasFamily = (AuthManager.getStore().getCurrentMember().family?.id ?: 0) > 0
        val showNewEntrance = DangerousFuncChecker.persistedConfig.isNotReviewing()
        return curTabIndex != HomeTabFactory.mineTabKey && !hasFamily && showNewEntrance
    }

    fun showWeakGuideFamilyTabTip() {
        // Polls every second on IO until the member's birthday is non-empty, then shows the tip on
        // the main thread.
        lifecycleScope.launchSafe(Dispatchers.IO) {
            // 等待生日信息加载完成
            while (AuthManager.getStore().getCurrentMember().birthday.isNullOrEmpty()) {
                delay(1000L)
            }

            withContext(Dispatchers.Main) {
                WeakGuideFamilyTabTipCoroutine.showFamilyTabTipGuide(this@MainFragment)
            }
        }
    }


    internal fun canShowWeakGuideClaimTips(): Boolean {
        // No mining info means no claim tip. Otherwise the tip needs a tab other than moment and a
        // claimable mine.
        val miningGameInfo = MiningGameRepository.miningInfoFlow.value ?: return false
        return curTabIndex != HomeTabFactory.momentTabKey && miningGameInfo.canClaim()
    }

    fun showWeakGuideClaimTips() {
        binding?.let {
            if (!canShowWeakGuideClaimTips()) {
                dismissWeakGuideHomeTip()
                return
            }
            val targetTab = it.bottomNavigationBar.getTabAt(HomeTabFactory.momentTabKey) ?: return
            HomeWeakGuideController.produce(
                GuideStep.CollectGuideStep(
                    it.rootView,
                    targetTab,
                    ::canShowWeakGuideClaimTips
                )
            )
        }
    }

    internal fun canShowAnchorPlanTaskTips(): Boolean {
        return curTabIndex != HomeTabFactory.mineTabKey
    }

    /**
     * Adds or removes the anchor-task tip on the mine tab. Showing it needs the binding and that
     * tab; hiding needs only the binding.
     */
    fun toggleAnchorPlanTaskTips(show: Boolean) {
        binding?.let {
            if (show) {
                val targetTab = it.bottomNavigationBar.getTabAt(HomeTabFactory.mineTabKey) ?: return
                HomeWeakGuideController.produce(
                    GuideStep.AnchorTaskStep(
                        it.rootView,
                        targetTab,
                        ::canShowAnchorPlanTaskTips
                    )
                )
            } else {
                HomeWeakGuideController.dismissByType(GuideStep.AnchorTaskStep::class)
            }
        }
    }

    /**
     * Dismisses only the collect (claim) tip type; other guide steps are untouched.
     */
    fun dismissWeakGuideHomeTip() {
        HomeWeakGuideController.dismissByType(GuideStep.CollectGuideStep::class)
    }


    companion object {
        /**
         * Static, so it outlives instances. It is set in onCreate and cleared in onDestroy.
         */
        private var weakRef: WeakReference<MainFragment>? = null
        fun getWeakRef(): WeakReference<MainFragment>? {
            return weakRef
        }


        /**
         * Static copy of the selected tab, written in onCreateView and on each tab selection.
         */
        private var globalCurrentTabIndex = 0
        fun getGlobalCurrentTabIndex(): Int {
            return globalCurrentTabIndex
        }
        fun setGlobalCurrentTabIndex(index: Int) {
            globalCurrentTabIndex = index
        }

        /**
         * Storage key for the one-time registration flag. SHOW_DAILY_TASK is a key prefix that is
         * followed by the user id.
         */
        const val NEW_REGISTER = "main_fragment_new_register"

        const val SHOW_DAILY_TASK = "show_daily_task_ts"
    }


    /** Whether [date] (stored as DateTimeUtils.todayDate() wrote it) is today. */
    private fun isTodayDate(date: String?): Boolean = date == DateTimeUtils.todayDate()

    /** Encodes one form field value for an application/x-www-form-urlencoded body. */
    private fun formEncode(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

}
