package com.cydanix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.analytics2.AdjustTracker
import app.auth5.AuthManager
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.config2.ConfigManager
import app.core.GiftPanelFactory
import app.dranolor.floatview.DranoLorFloatManager
import app.dranolor.floatview.FloatCloseZoneView
import app.dranolor.floatview.HostActiveMonitor
import app.event.EventBusHelper
import app.event3.EventShowSuperStarApplyBanner
import app.event4.LoginGuideEvent
import app.event7.GiftSendEvent
import app.event7.ShowWelvaLioEvent
import app.gift.effect.WelvaLioManager
import app.log2.LogFacade
import app.msg.event.IntimateRoomCardEvent
import app.navigation2.NavigationManager
import app.router2.Router
import app.welvalio.WelvaLioHost
import chat.event.RoomMemberInfo
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.navigation.container.NavHostActivity
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.webview.ui.WebContentFragment
import com.cydanix.dranolor.dranolor_api.bean.MentorBindCardData
import com.cydanix.dranolor.dranolor_api.bean.MentorInvitePopupData
import com.cydanix.dranolor.dranolor_api.dialog.MentorBindSuccessDialog
import com.cydanix.dranolor.dranolor_api.dialog.MentorInviteDialog
import com.cydanix.dranolor.dranolor_api.event.EventShowMentorBindCard
import com.cydanix.dranolor.dranolor_api.event.EventShowMentorInvitePopup
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatView
import com.cydanix.feature.common.bean.bean.family.ApplyJoinFamilyData
import com.cydanix.home.MainFragment
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.cydanix.view.notifybanner.SuperStarApplyNotifyTopBannerView
import com.velneto.voice.match.findcp.bean.FindCpMatchResult
import model.EffectView2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router2.DeepLinkRouter

/**
 * The launcher activity (route "/"): it hosts the app's own fragment navigation and shows the
 * first screen: /home for a stored session, else the login guide (through LoginGuideEvent, which
 * AppInitializer turns into the navigation).
 */
class MainActivity : NavHostActivity() {

    /** The gift-effect overlay over the pages (created in onCreate). */
    var mWelvaLio: WelvaLioHost? = null

    /** The superstar/trainee apply banner on screen, if any. */
    var superStarApplyBanner: SuperStarApplyNotifyTopBannerView? = null

    var preloadWebContainer: FrameLayout? = null
    var preloadWebFragment: WebContentFragment? = null
    var lastLoadUrl: String? = null

    /** Every touch counts as the user's activity for a room owner's idle check (HostActiveMonitor). */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        HostActiveMonitor.onDispatchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setNavRoot(R.id.main_fragment_container)
        NavigationManager.setNavigator(navigator, SetDefaultConfigurer)
        initWelvaLio()
        // The room's float, shown over this activity, gets its close zone.
        DranoLorFloatManager.setFloatListener(FloatCloseZoneView(this))
        EventBusHelper.register(this)
        if (savedInstanceState == null) {
            showFirstScreen()
        }
        handleDeeplink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A notification's tap while the app runs goes to home's push handling, as at a cold start.
        if (intent.action == "action_push" || intent.action == "android.intent.action.oppopush") {
            MainFragment.getWeakRef()?.get()?.pushIntent(intent)
        }
        handleDeeplink(intent)
    }

    /** The effect host, created as the other hosts create theirs, or the one restored with the activity. */
    private fun initWelvaLio() {
        val restored = supportFragmentManager.findFragmentByTag(WELVA_LIO_TAG) as? WelvaLioHost
        mWelvaLio = restored ?: GiftPanelFactory.createEffectFragment().also { host ->
            host.fragment?.let {
                supportFragmentManager.beginTransaction().add(R.id.fl_gift_container, it, WELVA_LIO_TAG).commit()
            }
        }
    }

    /** A sent gift's effect (and a reward's, CpAchievementFloatView) plays here once its package is downloaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSend(event: GiftSendEvent) = showWelvaLio(event.getGiftSend())

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowWelvaLio(event: ShowWelvaLioEvent) = showWelvaLio(event.giftSend)

    private fun showWelvaLio(giftSend: GiftSend?) {
        giftSend ?: return
        val timeout = (ConfigManager.moduleConfig.get() as AppConfiguration?)?.tt_gift_config?.download_single_gift_timeout ?: 6000L
        WelvaLioManager.checkAndDownload(giftSend, timeout, WelvaLioAction(giftSend, this))
    }

    /** A room card sent in chat ("RoomModeCard"): the sender's profile is fetched, then the connect-mic dialog shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateRoomCard(event: IntimateRoomCardEvent) {
        NetworkManager.createService(ChatApi::class.java).getMemberInfo(event.member?.id)
            .request(block = RequestCallbacksConfigurer(ConnectMicDialogAction(event)))
    }

    /** Pages hosted here (the coin and H5 pay pages, the home widget setting) wait for results as an event. */
    @Deprecated("Deprecated in ComponentActivity")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EventBusHelper.post(OnMainActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    private fun showFirstScreen() {
        LogFacade.i(TAG, "showFirstScreen :: isLoggedIn = ${AuthManager.isLoggedIn}")
        if (AuthManager.isLoggedIn) {
            Router.navigateWithParams("/home", Pair("clear_stack", true))
        } else {
            EventBusHelper.post(LoginGuideEvent())
        }
    }

    /**
     * A link that opened the app (or reached it again) is resolved first (branded short links),
     * then routed.
     */
    private fun handleDeeplink(intent: Intent?) {
        val uri = intent?.data ?: return
        AdjustTracker.resolveBrandedLink(this, uri) { resolved ->
            runOnUiThread { DeeplinkResolvedAction(this, resolved, uri).invoke() }
        }
    }

    fun handleResolvedDeeplink(uri: Uri?) {
        LogFacade.i(TAG, "handleResolvedDeeplink :: uri = $uri")
        if (uri != null) {
            DeepLinkRouter.open(uri.toString())
        }
    }

    /**
     * A voice match found a partner: enter the room the match opened.
     */
    fun handleWssMsg(result: FindCpMatchResult) {
        val roomId = result.room?.room_id ?: return
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = result.scene_type
            })
            .build()
    }

    fun submitSuperStarApply(applyType: Int, bannerType: SuperStarApplyNotifyTopBannerView.BannerType) {
        lifecycleScope.launchSafe {
            com.cydanix.submitSuperStarApply(this@MainActivity, applyType, bannerType.ordinal)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowSuperStarApplyBanner(event: EventShowSuperStarApplyBanner) {
        if (!SuperStarApplyNotifyTopBannerView.canShow(event.bannerType)) {
            return
        }
        val banner = SuperStarApplyNotifyTopBannerView(this)
        banner.bannerType = event.bannerType
        banner.listener = SuperStarApplyListener(event, this, banner)
        banner.attachParent(findViewById(R.id.main_root))
        superStarApplyBanner = banner
        banner.show()
    }

    /** A friend's room pop (IntimatePop): its banner slides in at the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimatePop(e: EffectView2) {
        val banner = DranoLorTopFloatView(this)
        banner.attachParent(findViewById(R.id.main_root))
        banner.showDranoLorPush(e.data)
    }

    /** A family join request while no room screen shows (RoomMemberInfo outside a room): its banner slides in at the top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMemberInfo(e: RoomMemberInfo) {
        if (e.inRoom) return
        val banner = MsgTopFloatView(this)
        banner.attachParent(findViewById(R.id.main_root))
        banner.showTopApplyJoinFamily(ApplyJoinFamilyData().apply {
            room_id = e.roomId?.toString()
            unique_id = e.uId
            member = Member().apply { id = e.memberId; nickname = e.nickname }
        })
    }

    /** An invite to a mentorship (MentorInvitePopup): its popup shows the inviter, whose id answers it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMentorInvitePopup(e: EventShowMentorInvitePopup) {
        val mentor = e.role == MentorInvitePopupData.ROLE_MENTOR
        MentorInviteDialog.newInstance(MentorInvitePopupData(e.role, e.userInfo.takeIf { mentor }, e.userInfo.takeUnless { mentor },
            e.currentTraineeCnt, e.maxTraineeCnt, e.graduateRewards), e.userInfo?.userId?.toString())
            .show(supportFragmentManager, MentorInviteDialog::class.java.name)
    }

    /** A mentorship's invite accepted (MentorBindResult): its card shows the mentor and the trainee. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMentorBindCard(e: EventShowMentorBindCard) {
        if (e.accepted) MentorBindSuccessDialog.newInstance(MentorBindCardData(e.mentor, e.trainee))
            .show(supportFragmentManager, MentorBindSuccessDialog::class.java.name)
    }

    fun removePreloadWebView() {
        preloadWebFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        preloadWebFragment = null
        lastLoadUrl = null
        preloadWebContainer?.let { ViewUtils.hide(it) }
    }

    companion object {
        private const val TAG = "MainActivity"
        private const val WELVA_LIO_TAG = "main_gift_effect"
    }
}
