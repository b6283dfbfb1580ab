/*
 * Wires the app's start and its session changes. initApp sets up the SDKs and modules once,
 * registers an activity tracker, subscribes this object to the event bus and passes each fetched
 * remote configuration through three appliers. Logins reach onLogin either at start for a stored
 * session or through a LoginEvent, and onLogin attaches the member to analytics, config, risk,
 * voice, push and message services. A ModerationEvent tears those services down and then either
 * shows a kick-out dialog or posts a LoginGuideEvent that navigates to the login guide.
 * bindApplication must run first, because initApp, the event handlers and the config appliers all
 * read application.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.crypto.AESUtil
import app.event.EventBusHelper
import app.event4.LoginEvent
import app.event4.ModerationEvent
import app.network.NetworkManager
import app.push2.PushManager
import chatbubble.ChatBubbleManager
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.rtc.RtcService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event4.LoginGuideEvent
import app.log2.LogFacade
import app.locale.LocaleHelper
import app.locale2.LocaleManager
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.netutil.NetworkChecker
import app.analytics2.AdjustTracker
import app.res.ResModule
import resources2.MsgApiModule
import com.cydanix.dranolor.dranolor_api.Companion as DranoLorMessages
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import wss.WssClient
import app.apm.KickoutHandler
import service.ServiceLocator
import app.trace.TraceSampler
import app.uikit.UiKitModule
import app.util.AppTimeRecorder
import watcher.WatcherConfig
import analytics.AnalyticsApi
import analytics.Analytics
import analytics3.AnalyticsTracker
import analytics3.TrackEventListener
import cn.com.alrivio.login.api.LoginModule
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.telnolio.playlink.core.GameEngine
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.trace.ISvgaTrace
import com.cydanix.BooleanConstants
import com.cydanix.DangerousFuncChecker
import com.cydanix.DomainInitializer
import com.cydanix.app.R
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher
import com.alrivio.als.middleman.AlsMiddleMan
import com.alrivio.apm.core.tools.monitor.jobs.activity.utils.ApmBusinessPageRecordManger
import com.alrivio.base.adapter.gson.ParseExceptionCallback
import com.alrivio.base.common.utils.NetworkUtil
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.ButtonDialogApi
import com.alrivio.feature.config.bean.ABSwitchBitmapWatchConfig
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import log.xlog.Logger
import risky.RiskyManager

/**
 * Lifecycle callbacks and configuration listeners used during application startup and login.
 */
object AppInitializer : BaseAppLifecycle() {

    // Class names of the currently resumed activities
    private val pendingUids = mutableSetOf<String?>()

    /**
     * Built once from AppState.appName, an underscore and this object's simple name, so every line
     * logged here carries a tag ending in _AppInitializer.
     */
    @JvmStatic
    private val logTag: String = AppState.appName + "_" + this::class.java.simpleName


    /**
     * Called from Application.attachBaseContext, before anything else of the app runs, so the
     * listeners below can reach the application before start.
     */
    @JvmStatic
    fun bindApplication(application: Application) {
        // Stores the Application on the base class. initApp, onLoginEvent, onModerationEvent and
        // the config appliers read this field, so it must be set before any of them runs.
        this.application = application
    }

    /**
     * The app-wide part of the start, run by BaseAppLifecycle.onCreate after preInit: each module
     * gets its configurer, the activity tracker and the event subscriptions go in, and the remote
     * configuration is fetched and handed to its appliers.
     */
    override fun initApp(context: Context) {
        LogFacade.i(logTag, "initApp ::")
        // Registered before the modules start, so activities created from this point on are
        // counted in AppState.activities and in pendingUids.
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        SdkInitializer.init(context)
        // The risk service: its signer signs the web pages' requests (getBusinessSignV2).
        RiskyManager.initAsync(application)
        DomainInitializer.initDomains(context)
        // The engines' app ids, and their foreground/background switches.
        RtcService.initialize(application) {
            // The three engine ids are read from string resources inside the configuration block
            // that RtcService.initialize receives.
            zegoAppId = context.getString(R.string.rtc_zego_app_id)
            zegoSign = context.getString(R.string.rtc_zego_app_sign)
            agoraAppId = context.getString(R.string.rtc_agora_app_id)
        }
        LocaleHelper.setPublishing(context, BooleanConstants.trueValue)
        ResModule.initialize(ResModuleConfigurer)
        LoginModule.initialize(context, LoginModuleConfigurer)
        MsgApiModule.initModules(context)
        KickoutHandler.register()
        DranoLorModule.initialize(context)
        // The Config gets its loading animation and UI switch from LoadingResInitializer before
        // the module sees it.
        UiKitModule.initialize(context, UiKitModule.Config().apply(LoadingResInitializer))
        SVGAModule.initialize(context, SvgaModuleConfigurer)
        AnalyticsSdk.initialize2(context, AnalyticsSdk.AnalyticsConfig().apply(DialogConfigDefaults))
        // Attribution; it also resolves the links that open the app (MainActivity.handleDeeplink).
        AdjustTracker.initSdk(context, context.getString(R.string.adjust_app_token), context.getString(R.string.facebook_app_id))
        // The middleman is created locally and is reached afterwards only through
        // AlsEventForwarder. If the AnalyticsTracker plugin is not found, the ?. skips the wiring
        // and the middleman gets no events.
        val alsMiddleMan = AlsMiddleMan()
        alsMiddleMan.init(BooleanConstants.trueValue)
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.setTrackEventListener(AlsEventForwarder(alsMiddleMan))
        GsonFactory.setParseExceptionCallback(GsonParseErrorLogger)
        ChatBubbleManager.setLoadListener(AppLifecycle.CallbackBridge())
        // From this call on, the @Subscribe methods below receive LoginEvent, LoginGuideEvent and
        // ModerationEvent on the main thread.
        EventBusHelper.register(this)
        // The policy pages' addresses are settings (res/values/api_settings.xml), as the API host is.
        ConfigManager.initialize({ configs ->
            for (config in listOf(configs.prodConstantConfig, configs.testConstantConfig)) config.initPrivacyConstant {
                // The same four addresses are written into both the production and the test
                // constant configs, so either environment opens the same policy pages.
                privacyAgreement = context.getString(R.string.privacy_agreement_url)
                serviceAgreement = context.getString(R.string.service_agreement_url)
                licenseAgreement = context.getString(R.string.license_agreement_url)
                aboutUs = context.getString(R.string.about_us_url)
            }
        }) { appConfiguration ->
            NetCacheConfigApplier(appConfiguration)
            // Each configuration handed over, which may be null, runs through the net cache
            // applier first, then the AES and trace applier, then a newly built bitmap watcher
            // initializer.
            AppConfigApplier(appConfiguration)
            BitmapWatcherInitializer(application)(appConfiguration)
        }
    }

    /**
     * Runs at start for a stored session (autoLogin) and on each LoginEvent: the analytics user,
     * the logged-in configuration, the risk service with a fresh token, the member profile and the
     * gift resources (the gift list and its packages).
     */
    override fun onLogin(context: Context, uid: String, authId: String, autoLogin: Boolean, newUser: Boolean) {
        // The Logger is looked up again on every call. If none is registered, the ?. drops this
        // log line.
        ServiceLocatorLazy()?.i(logTag, "onLogin :: uid = $uid, autoLogin = $autoLogin, newUser = $newUser")
        AnalyticsSdk.configureAndAttach(context, AppLifecycle.ConfigValueSetter(uid))
        ConfigManager.refreshOnLogin()
        NetworkManager.fetchToken("onLogin", AppLifecycle.riskyInit(context))
        AuthManager.memberManager.fetchMemberInfo(AppLifecycle.UserProfileReporter)
        // Fully qualified because this object shares the simple name AppInitializer. The other
        // initializer is told whether the member is new.
        app.core.AppInitializer.initialize(context, newUser)
        // The voice engine joins as this member, and the server learns the member's push id.
        RtcService.login(uid)
        PushManager.login(uid)
        // The room messages are heard for this member (a sign-out stops them).
        DranoLorMessages.register()
        // A stored session takes the AppLifecycle auto-login path. A fresh login runs
        // LoginEventLauncher tagged "login", which acts only after a two-second delay.
        if (autoLogin) {
            AppLifecycle.AutoLoginLauncher()
        } else {
            LoginEventLauncher("login")()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Reuses onLogin with the application as context and autoLogin false, so logins that come
        // through the bus always take the LoginEventLauncher branch.
        onLogin(application, event.uid, event.authId, false, event.newUser)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginGuideEvent(event: LoginGuideEvent) {
        // The navigator replaces the fragment stack with the login guide, built from the event's
        // guide argument.
        NavigationManager.navigateWith(LoginGuideNavigator(event))
    }

    /**
     * A kick-out signs the member out and shows why; its confirm button opens the login guide. A
     * plain logout signs out and opens the login guide at once; after an account deletion
     * (logout) the guide first says that the deletion was accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModerationEvent(event: ModerationEvent) {
        LogFacade.i(logTag, "onModerationEvent :: event = $event")
        // The member's room, push id, socket and chat database go with the member.
        DranoLorModule.onLogout(application)
        PushManager.logout(AuthManager.userId)
        WssClient.destroy(application)
        MsgApiModule.release()
        AuthManager.logout()
        LoginModule.logout()
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.logout()
        // A kick-out with null content still shows the dialog, with an empty hint.
        if (event.kickOut) {
            showKickOutDialog(event.content ?: "")
        } else {
            // The guide is not opened here but through the bus, where onLoginGuideEvent navigates.
            // event.logout goes into the new LoginGuideEvent.
            EventBusHelper.post(LoginGuideEvent(event.logout))
        }
    }

    private fun showKickOutDialog(msg: String) {
        // The flag keeps the dialog to one at a time. A second kick-out while it is up is dropped,
        // and only the back listener in KickOutDialogBuilder sets the flag false again.
        if (KickOutDetect.isKickOutShowing()) {
            return
        }
        KickOutDetect.setKickOutShowing(true)
        NavigationManager.showDialog(hintDialog(builder = KickOutDialogBuilder(msg)))
    }

    /**
     * Applied to the AnalyticsConfig built in initApp before initialize2 receives it. The member
     * is attached later, in onLogin, through configureAndAttach.
     */
    object DialogConfigDefaults: Function1<AnalyticsSdk.AnalyticsConfig, Unit> {
        override fun invoke(config: AnalyticsSdk.AnalyticsConfig) {
            config.memberId = ""
        }
    }

    /**
     * A lambda property called as ServiceLocatorLazy(), so the service locator is queried on each
     * call rather than once.
     */
    private val ServiceLocatorLazy: () -> Logger? = { ServiceLocator.getService(Logger::class.java) }

    /**
     * Forwards every analytics track event, with its properties, to the ALS middleman, and returns
     * false each time.
     */
    internal class AlsEventForwarder(private val middleMan: AlsMiddleMan) : TrackEventListener {
        public override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
            middleMan.handlerAlsTrack(eventName, eventProperties)
            return false
        }
    }

    /**
     * Each invoke launches on a new MainScope, waits 2000 ms, then registers a
     * DangerousFuncChecker listener under this tag with a null first argument and true.
     */
    class LoginEventLauncher(private val tag: String) : Function0<Unit> {

        override fun invoke(): Unit {
            MainScope().launchSafe {
                delay(2000L)
                DangerousFuncChecker.addListener(null, tag, true)
            }
        }
    }

    class LoginGuideNavigator(private val event: LoginGuideEvent) : Function1<FragmentNavBuilder, Unit> {

        public override fun invoke(builder: FragmentNavBuilder): Unit {
            // The guide fragment goes in with clearStack set and addToBackStack off, the same
            // settings the kick-out confirm button uses.
            builder.fragment = LoginGuideFragment.newInstance(event.guideArgument)
            builder.clearStack = true
            builder.addToBackStack = false
        }
    }

    private object ResModuleConfigurer : Function1<ResModule.Config, Unit> {

        public override fun invoke(config: ResModule.Config): Unit {
            config.setResourceId(2131689490)
        }
    }

    private class KickOutDialogBuilder(private val msg: String) : Function1<ButtonDialogApi, Unit> {

        public override fun invoke(hintDialog: ButtonDialogApi): Unit {
            // Title and button text come from LocaleManager; the hint is the moderation message
            // passed in.
            hintDialog.setTitle(LocaleManager.getString(R.string.global_account_kicking_off))
            hintDialog.setHint(msg)
            hintDialog.setSingleButton(
                LocaleManager.getString(R.string.global_know_it)
            ) {
                LogFacade.info(logTag, "showKickOutDialog :: click confirm")
                // Confirm opens a new LoginGuideFragment with no argument, unlike the
                // LoginGuideEvent path, and clears the stack.
                NavigationManager.navigateWith {
                    it.clearStack = true
                    it.fragment = LoginGuideFragment()
                    it.addToBackStack = false
                }
            }
            // Only leaving by back resets the showing flag that showKickOutDialog checks.
            hintDialog.setOnBackListener {
                KickOutDetect.setKickOutShowing(false)
                LogFacade.info(logTag, "showKickOutDialog :: exit")
            }
        }
    }

    /**
     * Tracks activities in two ways: AppState.activities holds the instances from creation to
     * destruction, while pendingUids holds the class names of resumed activities and drives the
     * app start and app end analytics.
     */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?): Unit {
            AppState.activities.add(activity)
        }

        public override fun onActivityDestroyed(activity: Activity): Unit {
            AppState.activities.remove(activity)
        }

        public override fun onActivityPaused(activity: Activity): Unit {
            // The set is keyed by class name, so two resumed instances of one class count once.
            // After two instances of class A resume, the set is {A}, and pausing either of them
            // empties it.
            pendingUids.remove(activity.javaClass.name)
            AppState.isInBackground = !pendingUids.isEmpty()
            NetworkChecker.connected = !pendingUids.isEmpty()
            // An empty set means no activity is resumed. The top activity and the APM page record
            // are cleared, and analytics records the app end.
            if (pendingUids.isEmpty()) {
                AppState.setTopActivity(null)
                ApmBusinessPageRecordManger.recordActivityPageStart(null)
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackAppEnd()
            }
            // Adjust tracking pauses on every activity pause and resumes on every activity resume,
            // whatever the set holds.
            AdjustTracker.pauseTracking()
        }

        public override fun onActivityResumed(activity: Activity): Unit {
            // Checked before the add, so only the change from no resumed activity to one records
            // an app start. This pairs with trackAppEnd in onActivityPaused.
            if (pendingUids.isEmpty()) {
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackAppStart()
            }
            pendingUids.add(activity.javaClass.name)
            AppState.isInBackground = true
            AppState.setTopActivity(activity)
            ApmBusinessPageRecordManger.recordActivityPageStart(activity.javaClass.name)
            NetworkChecker.connected = true
            AdjustTracker.resumeTracking()
        }


        public override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle): Unit {
        }

        public override fun onActivityStarted(activity: Activity): Unit {
        }

        public override fun onActivityStopped(activity: Activity): Unit {
        }
    }

    private object LoginModuleConfigurer : Function1<LoginModule.Config, Unit> {

        public override fun invoke(config: LoginModule.Config): Unit {
            config.is_publish = BooleanConstants.trueValue
        }
    }

    private object LoadingResInitializer : Function1<UiKitModule.Config, Unit> {

        public override fun invoke(config: UiKitModule.Config): Unit {
            // The loading animation is named by an SVGA asset file, and the UI kit's config UI is
            // switched off.
            config.loadingSvgResource = "uikit_loading_res.svga"
            config.enableConfigUi = false
        }
    }

    private object SvgaModuleConfigurer : Function1<SVGAModule.Config, Unit> {

        public override fun invoke(config: SVGAModule.Config): Unit {
            config.debug = false
            // A memory cache of 10 × 1024 × 1024 and a bitmap pool twice that size. Files are
            // fetched through SvgaFileDownloader, and sound is off.
            config.memorCacheSize = 10485760
            config.bitmapPoolSize = 20971520
            config.fileDownloader = SvgaFileDownloader()
            config.isTrace = true
            config.enableSound = false
            // Beside the isTrace flag above, the trace events themselves go to the forwarder.
            config.trace = SvgaTraceForwarder()
        }
    }

    private class SvgaTraceForwarder : ISvgaTrace {

        public override fun track(eventName: String, query: ((HashMap<String, String>) -> Unit)?): Unit {
            // A new map is filled by the optional query lambda. With no lambda, the event is
            // tracked with an empty map.
            Analytics.getTracker().track(eventName, HashMap<String, String>().also { query?.invoke(it) })
        }
    }

    private object NetCacheConfigApplier : Function1<AppConfiguration?, Unit> {

        public override fun invoke(appConfiguration: AppConfiguration?): Unit {
            val app: Application = application
            val switch =
                appConfiguration?.tech_switch_config?.netCacheVersion ?: 1;
            val watcher = NetworkUtil.createWatcher(app, switch)
            NetworkUtil.registerWatcher(watcher)
        }
    }

    private object AppConfigApplier : Function1<AppConfiguration?, Unit> {

        public override fun invoke(appConfiguration: AppConfiguration?): Unit {
            // aesVersion falls back to 2 under the same null rules. It is set before the duration
            // mark below, so the measured span ends after the AES setup.
            val aesVersion: Int = appConfiguration?.tech_switch_config?.aesVersion ?: 2
            AESUtil.setAesVersion(aesVersion)
            AppTimeRecorder.measureDuration(
                "AppLifecycle.onCreate",
                "AppLifecycle.onPrivacyAgreed.AESUtil.setAesVersion"
            )
            // Trace sampling is configured only when httpLatencyCfg exists. Null URLs are dropped
            // first, so a list of nulls becomes an empty list.
            appConfiguration?.apmConfig?.httpLatencyCfg?.let { httpLatencyCfg ->
                TraceSampler.configure(
                    httpLatencyCfg.enable,
                    httpLatencyCfg.sampleRate,
                    httpLatencyCfg.urls.filterNotNull()
                )
            };
        }
    }

    public class BitmapWatcherInitializer(private val application: Application) : Function1<AppConfiguration?, Unit> {

        public override fun invoke(abConfig: AppConfiguration?): Unit {
            // With no bitmap-watch block, the watcher config is left untouched, but the start call
            // at the end still runs.
            val bitmapWatch: ABSwitchBitmapWatchConfig? = abConfig?.tt_ab_switch?.ab_swith_bitmap_watch
            if (bitmapWatch != null) {
                var isSwitchOn: Boolean = bitmapWatch.is_switch_on
                // The watcher stays on only while the current code tag lies within the configured range
                if (isSwitchOn) {
                    val codeTagRange: Array<String> = bitmapWatch.code_tag_range
                    // A range that does not have exactly two entries switches the watcher off.
                    if (codeTagRange.size != 2) {
                        isSwitchOn = false
                    } else {
                        // Tags are compared as numbers made of their digits. demoapp-6.6.902
                        // becomes 66902, and a range of demoapp-6.6.900 to demoapp-6.7.000 gives
                        // 66900 and 67000, so the switch stays on. A tag that does not parse
                        // counts as 0.
                        val minCodeTag: String = codeTagRange.get(0)
                        val maxCodeTag: String = codeTagRange.get(1)
                        val currentCodeTag: String = "demoapp-6.6.902"
                        val currentCodeTagNum: Int = currentCodeTag.replace("demoapp-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                        val minCodeTagNum: Int = minCodeTag.replace("demoapp-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                        val maxCodeTagNum: Int = maxCodeTag.replace("demoapp-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                        if (minCodeTagNum > currentCodeTagNum || currentCodeTagNum > maxCodeTagNum) {
                            isSwitchOn = false
                        }
                        LogFacade.info(logTag, "initBitmapWatcher:: currentCodeTag=" + currentCodeTag + ",minCodeTag=" + minCodeTag + ", maxCodeTag=" + maxCodeTag + ", currentCodeTagNum=" + currentCodeTagNum + "," + "minCodeTagNum=" + minCodeTagNum + "," + "maxCodeTagNum=" + maxCodeTagNum + "," + "switchOn=" + isSwitchOn)
                    }
                }
                val e: WatcherConfig = ActivityDrawableWatcher.config
                // The enabled and watch flags both take the result of the range check, and debug
                // is set off.
                e.setEnabled(isSwitchOn)
                e.setMaxDetectScale(bitmapWatch.max_detect_scale)
                e.setMaxDetectSize(bitmapWatch.max_detect_size)
                e.setMinDetectInterval(bitmapWatch.min_detect_interval)
                e.setReportInterval(bitmapWatch.report_interval)
                e.setWatchEnabled(isSwitchOn)
                e.setDebugEnabled(false)
            }

            ActivityDrawableWatcher.start(application)
        }
    }

    public class GamePreDownloader(private val context: Context, private val games: List<String>) : Function1<AppConfiguration?, Unit> {

        public override fun invoke(appConfiguration: AppConfiguration?): Unit {
            if (appConfiguration?.cocos_h5_game_config != null) {
                GameEngine.preDownloadGame(context, games, "7", "api_key", AppState.isTestEnv(), appConfiguration.cocos_h5_game_config, null, true)
                LogFacade.info(logTag, "preDownloadGame: started for " + games.size + " games")
            } else {
                LogFacade.warn(logTag, "preDownloadGame: config is null, skip preDownload")
            }
        }
    }

    private object TimeSyncResultReporter : (Boolean) -> Unit {
        public override fun invoke(success: Boolean): Unit {
            Analytics.getTracker().track("/base/network/time_async_result", mapOf("success" to success.toString()))
        }
    }

    private object GsonParseErrorLogger : ParseExceptionCallback {
        public override fun onParseListItemException(typeToken: TypeToken<*>?, fieldName: String?, listItemJsonToken: JsonToken?): Unit {
            // Each kind of Gson failure becomes one text message. It holds the type token, the
            // field name, the map key where there is one, and the JSON token met, and goes to
            // invokeOnMessageReceived.
            invokeOnMessageReceived("Gson parse List failed: " + typeToken + "#" + fieldName + "，server response:" + listItemJsonToken)
        }

        public override fun onParseMapItemException(typeToken: TypeToken<*>?, fieldName: String?, mapItemKey: String?, mapItemJsonToken: JsonToken?): Unit {
            invokeOnMessageReceived("Gson parse map failed: " + typeToken + "#" + fieldName + "，mapItemKey = " + mapItemKey + "，server response:" + mapItemJsonToken)
        }

        public override fun onParseObjectException(typeToken: TypeToken<*>?, fieldName: String?, jsonToken: JsonToken?): Unit {
            invokeOnMessageReceived("Gson parse failed: " + typeToken + "#" + fieldName + "，server response:" + jsonToken)
        }
    }

}
