/*
 * Hosts a PlayLink GameEngine inside a fragment. onCreate reads the game id, room id, style, align
 * and game config from the arguments. onCreateView builds the engine once the remote game-list
 * JSON is available, then starts loading. The engine calls back through the listener interfaces
 * this class implements; these log status, report enter/open/loading/success/error/cancel events,
 * supply room and user maps, and route music, mic and stage actions through Router. Messages go
 * the other way through the send methods, which skip delivery until the lateinit engine exists. A
 * token balance overlay and a jackpot view are optional extras tied to the fragment and view
 * lifecycles.
 */
package com.velneto.telnolio.game.fragment

import app.config2.ConfigManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import config.isNotReviewing
import app.util5.dpToPx
import app.domain.DomainUrlHelper
import app.event.EventBusHelper
import app.event.FlowEventBus
import event.AssetUpdateEvent
import app.event7.EmptyRoomEvent
import event.GoldCoinAddedEvent
import app.event7.PaySuccessEvent
import gameaction.GameFragmentActionEvent
import playlink.callbacks.DownloadStatusListener
import playlink.callbacks.FragmentLifecycleListener
import playlink.callbacks.GameCallback
import playlink.callbacks.GameErrorListener
import playlink.callbacks.WebRequestHandler
import gamelog.DefaultGameLogger
import gamelog.GameLogReporter
import app.locale2.LocaleManager
import app.party.PartyApi
import app.router2.Router
import screen.ScreenUtils
import app.ui.SocialUrls
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.reflect.TypeToken
import com.cydanix.DangerousFuncChecker
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.cydanix.R
import com.velneto.telnolio.game.bean.GameConfig
import com.velneto.telnolio.game.databinding.FragmentTelnolioGameBinding
import com.velneto.ui.res.jackpot.AssetChangeHandler
import com.velneto.ui.res.jackpot.JackpotManager
import com.velneto.ui.res.jackpot.JackpotPoolUpdateBean
import com.velneto.ui.res.jackpot.JackpotWinBean
import com.telnolio.playlink.core.GameAlign
import com.telnolio.playlink.core.GameEngine
import com.telnolio.playlink.core.GameStyleConfig
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.models.GameSize
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject
import java.util.HashMap

/**
 * Open so subclasses can override the hooks getBusinessUserInfo, getShortLoading,
 * prepareTokenDisplay, initMessageListener, onHideGame and prepareJackpot. The fragment passes
 * itself as every listener in PlayLinkConfig, so all engine callbacks land in this class.
 */
open class BaseGameFragment :
    BaseFragment(true),
    WebRequestHandler,
    GameCallback,
    DownloadStatusListener,
    GameErrorListener,
    FragmentLifecycleListener

{
    // Empty means no game: the engine is still created but loadGame is skipped, and
    // shouldShowTokenDisplay returns false. The value is also set as the Crashlytics "GameId" key.
    var gameId: String = ""
    var gameRoundId: String = ""
    // getRoomInfo uses this argument value only when the router has no room id, while
    // prepareJackpot uses it first and asks the router only when it is empty.
    var roomId: String = ""

    // Assigned only inside the getGameConfig callback, which can run after a network fetch. Every
    // send method checks isInitialized first, and loadGame is called only right after the
    // assignment.
    private lateinit var gameEngine: GameEngine
    private var gameAlign: GameAlign? = null
    private var gameStyleConfig: GameStyleConfig? = null
    private var gameConfig: GameConfig? = null

    var mBinding: FragmentTelnolioGameBinding? = null

    // Set to true in onGameError.
    private var isGameError = false
    // Set by onGameStartLaunch; onDestroy reports "cancel" only when this is true and
    // hasGameSuccess is still false.
    private var hasGameLoading = false
    private var hasGameSuccess = false
    // 0 means the launch never started, and the loading and success reports then send a null
    // duration.
    private var gameStartLaunchTime: Long = 0
    // Set in onDestroyView and reported as isExiting 1 in any later event.
    private var isViewDestroyed = false

    // Class simple name plus hashCode, e.g. "BaseGameFragment_1234", so log lines from two
    // fragment instances can be told apart.
    private val hashCodeTag: String
        get() =  "${this::class.java.simpleName}" + "_" + "${hashCode()}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flags are cleared before the "enter" report below, so that report always carries
        // isExiting 0.
        isGameError = false
        hasGameLoading = false
        hasGameSuccess = false
        gameStartLaunchTime = 0L
        isViewDestroyed = false
        GameLogger.log("$hashCodeTag onCreate")

        gameId = arguments?.getString("key_extra_game_id") ?: ""
        gameRoundId = arguments?.getString("key_extra_game_round_id") ?: ""
        roomId = arguments?.getString("key_extra_room_id") ?: ""
        // The safe casts turn a missing or differently typed extra into null instead of throwing.
        gameStyleConfig = arguments?.getSerializable("key_extra_game_style_config") as? GameStyleConfig
        gameConfig = arguments?.getSerializable("key_extra_game_config") as? GameConfig

        // The string is matched against the enum names exactly: "TOP" gives GameAlign.TOP, while
        // "top", "" or a missing extra leave gameAlign null.
        val alignType = arguments?.getString("key_game_align","")
        gameAlign = when(alignType){
            GameAlign.CENTER.name -> GameAlign.CENTER
            GameAlign.TOP.name -> GameAlign.TOP
            GameAlign.BOTTOM.name -> GameAlign.BOTTOM
            else -> null
        }

        setImmersive(true)


        // Subscriptions start here, not in onCreateView, so they run on the fragment's
        // lifecycleScope and survive view recreation.
        initMessageListener()
        Router.route("/apm/vlog").addParameter("key","gameId").addParameter("value", gameId).build()
        Firebase.crashlytics.setCustomKey("GameId",gameId)

        
        GameLogReporter.reportEvent(
            gameId = gameId,
            hashKey = hashCodeTag,
            state = "enter",
            isExiting = if (isViewDestroyed) 1 else 0
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared in onDestroyView, so on a recreated view this block is
        // skipped and the existing engine and root view are reused.
        if(mBinding == null){
            mBinding = FragmentTelnolioGameBinding.inflate(inflater, container, false)
            val config = ConfigManager.activeConfigPref.get() as AppConfiguration?
            val h5GameCommonConfig = config?.cocos_h5_game_common_config
            
            // A remote disabledNativePlayer of 1 forces false; otherwise the GameConfig argument
            // decides, defaulting to false. Example: disabledNativePlayer 1 with useNativePlayer
            // true gives false; a missing config with useNativePlayer true gives true.
            val useNativePlayer = if(config == null || h5GameCommonConfig == null || h5GameCommonConfig.disabledNativePlayer != 1){
                gameConfig?.useNativePlayer ?: false
            } else {
                false
            }

            // The callback may run synchronously from the cached config or later after a fetch, so
            // the checks below stop engine creation if the fragment has been detached meanwhile.
            getGameConfig { gameConfig ->

                if (!isAdded) {
                    GameLogger.log("$hashCodeTag Fragment not attached when creating GameEngine")
                    return@getGameConfig
                }

                val ctx = context ?: run {
                    GameLogger.log("$hashCodeTag Context is null when creating GameEngine")
                    return@getGameConfig
                }

                // gameListJson can be null when the fetch returned no config; region falls back to
                // "" when the member has no iso_code.
                val config = PlayLinkConfig(
                    appId = "7",
                    apiKey = "api_key",
                    gameId = gameId,
                    isTestEnv = AppState.isTestEnv(),
                    language = LocaleManager.appLanguageCode,
                    region = AuthManager.getMemberManager().getCurrentMember().iso_code ?: "",
                    gameProviderListener = this,
                    gameDownloadListener = this,
                    gameLifeCycleListener = this,
                    gameEventListener =  this,
                    gameErrorEventListener = this,
                    gameListJson = gameConfig,
                    useNavPlayer = useNativePlayer,
                    gameAlign = gameAlign,
                    gameStyleConfig = gameStyleConfig,
                    shortLoading = getShortLoading()
                )
                // The engine attaches the game into the view with id R.id.gameContainer.
                gameEngine = GameEngine.create(ctx, this, R.id.gameContainer, config)
                if (gameId.isNotEmpty()) loadGame()
            }
        }
        // Runs on every view creation and is paired with the removal in onDestroyView, so the
        // observer is registered once per live view.
        registerAppLifecycleObserver()
        return mBinding?.rootLayout
    }

    // Serves cocos_h5_game_config from the cached configuration and calls back synchronously when
    // present. When absent, it fetches by key and passes the fetched value on, which may be null.
    fun getGameConfig(callback: (JSONObject?) -> Unit) {
        val config = ConfigManager.activeConfigPref.get() as AppConfiguration?
        val cocosH5GameConfig = config?.cocos_h5_game_config
        GameLogger.log("getGameConfig: $cocosH5GameConfig")
        if (cocosH5GameConfig == null) {
            // Not cached yet: fetch the config by key and hand it over when it arrives
            ConfigManager.fetchConfig("cocos_h5_game_config") { appConfig ->
                callback(appConfig?.cocos_h5_game_config)
            }
        } else {
            callback(cocosH5GameConfig)
            GameLogger.log("getGameConfig: $cocosH5GameConfig")
        }
    }

    // Stops music and effects through the same routes onPlayMusic and onPlayEffect use, so sounds
    // started by the game do not outlive the fragment.
    override fun onDestroy() {
        super.onDestroy()

        GameLogger.log("$hashCodeTag onDestroy")

        Router.route("/play/music").addParameter("play",false).build()
        Router.route("/play/effect").addParameter("play",false).build()

        // A launch that began but reached neither onGameLaunch nor onGameLoading is reported as
        // "cancel".
        if (hasGameLoading && !hasGameSuccess) {
            GameLogReporter.reportEvent(
                gameId = gameId,
                hashKey = hashCodeTag,
                state = "cancel",
                isExiting = if (isViewDestroyed) 1 else 0
            )
        }
    }

    // Releases the view-bound helpers. Because jackpotManager becomes null, prepareJackpot can
    // build a new one for a later view.
    override fun onDestroyView() {
        super.onDestroyView()
        isViewDestroyed = true

        GameLogger.log("$hashCodeTag onDestroyView")

        assetChangeHandler?.reset()
        assetChangeHandler = null
        jackpotManager?.release()
        jackpotManager = null

        unregisterAppLifecycleObserver()
    }

    private fun registerAppLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycle)
    }

    private fun unregisterAppLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycle)
    }

    // Watches the whole app's process lifecycle, not this fragment. Foreground and background
    // moves reach the game as an "app_lifecycle" event with a string payload, and are dropped
    // while the engine is not yet created.
    private val appLifecycle: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            sendEventToGameEngine("app_lifecycle", "willEnterForeground")
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            sendEventToGameEngine("app_lifecycle", "didEnterBackground")
        }
    }

    // Called last in getUserInfo, so an override can add keys or overwrite any key set there.
    open fun getBusinessUserInfo(map:HashMap<String, Any?>){}


    // Read once when PlayLinkConfig is built; later changes have no effect on the running engine.
    open fun getShortLoading():Boolean = false

    // Set only after both gates in prepareTokenDisplay pass. showTokenDisplay does nothing while
    // it is false.
    var tokenDisplayReady = false
    var assetChangeHandler: AssetChangeHandler? = null

    // Runs from onViewCreated. tokenDisplayReady gates showTokenDisplay. Balances come in through
    // loadTokenBalance and through the handler's own re-fetch after asset changes.
    open fun prepareTokenDisplay() {
        // Leaves the display off when shouldShowTokenDisplay is false, or when
        // DangerousFuncChecker.currentConfig.isNotReviewing() returns true.
        if (!shouldShowTokenDisplay()) return
        if (DangerousFuncChecker.currentConfig.isNotReviewing()) return
        tokenDisplayReady = true
        // The handler lives on the fragment's lifecycleScope, while its state is collected on the
        // view's scope below, so collection stops with the view and the handler is reset in
        // onDestroyView.
        assetChangeHandler = AssetChangeHandler(
            scope = lifecycleScope,
            fetchApi = GiftRoseTotalsCoroutine()::invoke
        )
        viewLifecycleOwner.lifecycleScope.launchSafe {
            val handler = assetChangeHandler ?: return@launchSafe
            handler.state.collect { state ->
                val tokenView = mBinding?.tokenDisplayView ?: return@collect
                // States that arrive while the token view is not attached to a window are skipped,
                // not queued.
                if (tokenView.isAttachedToWindow) {
                    TokenAmountCollector(this@BaseGameFragment).emit(state)
                }
            }
        }
        mBinding?.tokenDisplayView?.apply {
            // 点击充值按钮
            setOnGoldAddClickListener {
                Router.navigateWithParams("/pay/buy_rose_dialog", "checkDuplicate" to true)
            }

            // 点击代币区域
            setOnTokenAddClickListener {
                SocialUrls.openTokenRecords()
            }
        }
        // Runs only after both gates above have passed.
        checkCoinMerchantRoom()
    }

    // True only when tokenDisplayGameList has an entry with this gameId and gameType 7. Example:
    // gameId "12" with entry (12, 7) gives true; entry (12, 3) gives false; a missing list gives
    // false.
    fun shouldShowTokenDisplay(): Boolean {
        if (gameId.isEmpty()) return false
        val config = ConfigManager.activeConfigPref.get() as AppConfiguration?
        val h5GameCommonConfig = config?.cocos_h5_game_common_config
        val tokenDisplayGameList = h5GameCommonConfig?.tokenDisplayGameList ?: return false
        return tokenDisplayGameList.any {
            it.gameId == gameId && it.gameType == 7
        }
    }

    // Defaults to false; getRoomInfo sends it to the game as is_silver_coin_room.
    var isCoinMerchantRoom = false

    // The check needs the room owner's user_id from the router; with no room or an empty owner id
    // it returns without launching.
    fun checkCoinMerchantRoom() {
        val webRoomData = Router.navigate("/get/room/info") as? WebRoomData
        val ownerId = webRoomData?.user_id
        if (ownerId.isNullOrEmpty()) return
        lifecycleScope.launchSafe {
            CoinMerchantRoomCheck(ownerId, this@BaseGameFragment).run()
        }
    }

    // Triggered by pay-success, gold-added and asset-update events and by showTokenDisplay. Null
    // fields become 0. Any failure is swallowed, so the handler keeps its previous balances, and
    // the result is dropped when the handler is null.
    fun loadTokenBalance(){
        lifecycleScope.launchSafe(
            block = {
                try {
                    // 准备网络接口
                    val apiService = NetworkManager.createService(PartyApi::class.java)

                    // 发起网络请求
                    val data = apiService.fetchGiftRose()

                    // 更新Token
                    assetChangeHandler?.setBalances(data?.total_count ?: 0L, data?.silver_coin ?: 0L)

                } catch (e: Throwable) {
                    // 错误屏蔽
                }
            }
        )
    }

    // Each subscription runs on the fragment's lifecycleScope until the fragment is destroyed.
    // AssetChange socket messages are forwarded unchanged to the game as "GC_IMPush" without
    // saving the log line.
    @CallSuper
    open fun initMessageListener(){
        lifecycleScope.launchSafe(block = {
            FlowEventBus.subscribe(EmptyRoomEvent::class.java).collect { onHideGame() }
        });
        lifecycleScope.launchSafe(block = {
            FlowEventBus.subscribe(PaySuccessEvent::class.java).collect { loadTokenBalance() }
        });
        lifecycleScope.launchSafe(block = {
            FlowEventBus.subscribe(GoldCoinAddedEvent::class.java).collect { loadTokenBalance() }
        });
        lifecycleScope.launchSafe(block = {
            FlowEventBus.subscribe(AssetUpdateEvent::class.java).collect { loadTokenBalance() }
        });
        lifecycleScope.launchSafe(block = {
            WssMessageManager.subscribeData("AssetChange").collect { sendIMPushToGameEngine(it) }
        });
    }

    // Called only after gameEngine has been assigned in onCreateView; the false argument is passed
    // through to the engine.
    private fun loadGame() {

        updateStatus("prepare...")
        gameEngine.loadGame(false)
    }

    // The base version only logs. It runs on EmptyRoomEvent and on the "hide_game" stage event;
    // subclasses override it to act.
    open fun onHideGame() {

        GameLogger.log("$hashCodeTag onHideGame")
        updateStatus("hide game...")
    }

    // Status text goes only to the log and is not shown on screen.
    private fun updateStatus(status: String) {
        GameLogger.log("$hashCodeTag updateStatus message:" + status)
    }

    // Progress fractions are scaled and truncated, so 0.457 prints as 45%. FAILED also calls
    // onExitGame with -1 as the callback id.
    override fun onDownloadStatusChanged(status: DownloadStatus) {
        when (status.state) {
            DownloadStatus.State.PENDING -> {
                updateStatus("download...")
            }
            DownloadStatus.State.CONNECTING -> {
                updateStatus("connecting to server...")
            }
            DownloadStatus.State.DOWNLOADING -> {
                updateStatus("Downloading: ${(status.getProgress() * 100).toInt()}%, 速度: ${status.getSpeedText()}")
            }
            DownloadStatus.State.EXTRACTING -> {
                updateStatus("Unzipping: ${(status.extractProgress * 100).toInt()}%")
            }
            DownloadStatus.State.EXTRACT_COMPLETED -> {
                updateStatus("Installation Complete")
            }
            DownloadStatus.State.FAILED -> {
                val msg = status.exception?.message ?: "未知错误"
                updateStatus("Download failed: $msg")
                onExitGame(-1)
            }
            else -> {
                updateStatus("Download status: ${status.state}")
            }
        }
    }

    // Besides logging, it reports an "error" event carrying the engine's error code and
    // description.
    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        updateStatus("error: $description")
        isGameError = true
        GameLogger.log("$hashCodeTag onGameError errorCode: ${errorCode}, description: ${description}, exception: ${exception}")
        GameLogReporter.reportEvent(
            gameId = gameId,
            hashKey = hashCodeTag,
            state = "error",
            isExiting = if (isViewDestroyed) 1 else 0,
            errorCode = errorCode,
            error = description
        )
    }

    override fun onGameEnd() {
        updateStatus("ending...")
    }

    override fun onGameChecked(needDownLoad: Boolean) {
        super.onGameChecked(needDownLoad)
        updateStatus("needDownLoad... ${needDownLoad}")
    }
    
    // Marks success, so onDestroy will not report "cancel". It also places the token display,
    // which needs the game size cached by getUserInfo. Duration example: launch started at 1000 ms
    // and now is 3500 ms gives 2500; with no start time it is null.
    override fun onGameLaunch() {
        hasGameSuccess = true
        updateStatus("onGameLaunch")
        showTokenDisplay()

        val costTime = if (gameStartLaunchTime > 0)
            System.currentTimeMillis() - gameStartLaunchTime 
        else null

        GameLogReporter.reportEvent(
            gameId = gameId,
            hashKey = hashCodeTag,
            state = "success",
            isExiting = if (isViewDestroyed) 1 else 0,
            duration = costTime
        )
    }

    override fun onGameLoaded() {
        updateStatus("loading finished")
    }

    // Also marks success, so leaving after loading began is not reported as "cancel"; the duration
    // is computed the same way as in onGameLaunch.
    override fun onGameLoading() {
        updateStatus("loading...")
        hasGameSuccess = true

        val costTime = if (gameStartLaunchTime > 0)
            System.currentTimeMillis() - gameStartLaunchTime 
        else null

        GameLogReporter.reportEvent(
            gameId = gameId,
            hashKey = hashCodeTag,
            state = "loading",
            isExiting = if (isViewDestroyed) 1 else 0,
            duration = costTime
        )
    }

    override fun onGamePlaying() {
        updateStatus("playing...")
    }

    override fun onGamePrepare() {
        updateStatus("starting...")
    }

    // Starts the timer used by the loading and success reports and arms the "cancel" report in
    // onDestroy.
    override fun onGameStartLaunch() {
        updateStatus("launching...")
        hasGameLoading = true
        gameStartLaunchTime = System.currentTimeMillis()
        GameLogReporter.reportEvent(
            gameId = gameId,
            hashKey = hashCodeTag,
            state = "open",
            isExiting = if (isViewDestroyed) 1 else 0
        )
    }

    // The router's room id wins, with the argument roomId as fallback; when both are empty the
    // game gets only blank id and mode.
    override fun getRoomInfo(): HashMap<String, Any>? {
        val webRoomData = Router.navigate("/get/room/info") as? WebRoomData
        val roomId = webRoomData?.room_id ?: roomId
        val mode = webRoomData?.mode ?: ""
        if (TextUtils.isEmpty(roomId)) {
            GameLogger.log("$hashCodeTag getRoomInfo: webRoomData $webRoomData or room_id is empty")
            return hashMapOf("id" to "", "mode" to "")
        }

        // Round-trips WebRoomData through Gson so the game gets every room field as a map. Gson
        // reads untyped numbers back as Double, so integer fields arrive as values like 3.0.
        // With no room on the router (only the argument's room id) the map starts empty.
        val resultMap: HashMap<String, Any?> =
            GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(webRoomData),
                object : TypeToken<HashMap<String, Any?>?>() {}.type
            ) ?: HashMap()
        // Written after the Gson copy, so these three keys always hold the values computed here,
        // whatever the room object contained.
        resultMap["id"] = roomId
        resultMap["mode"] = mode
        resultMap["is_silver_coin_room"] = isCoinMerchantRoom
        @Suppress("UNCHECKED_CAST")
        return resultMap as HashMap<String, Any>
    }

    // The round id sent is the router room's room_id, or "-1" when there is no room.
    override fun getGameRoundInfo(): HashMap<String, Any>? {
        val webRoomData = Router.navigate("/get/room/info") as? WebRoomData
        val roomId = webRoomData?.room_id ?: "-1"
        return hashMapOf("gameround_id" to roomId)
    }

    // Caches the package's game size first for showTokenDisplay. Base keys go to every game; the
    // extended block is added only for gameType 2 or a null package. is_checking is "1" when
    // isNotReviewing() returns true, otherwise "0".
    override fun getUserInfo(gamePackage: GamePackage?): HashMap<String, Any>? {
        cachedGameSize = gamePackage?.gameSize
        val userInfo: HashMap<String, Any?> = HashMap<String, Any?>()
        val member = AuthManager.getMemberManager().getCurrentMember()
        userInfo["member_id"] = member.member_id ?: ""
        userInfo["uid"] = member.id ?: ""
        userInfo["nickname"] = member.nickname ?: ""
        // A null avatar falls back to avatar_url, and a null result becomes "" before the URL
        // rewrite.
        var avatar = member.avatar
        if (avatar == null) {
            avatar = member.avatar_url
        }
        userInfo["avatar"] = DomainUrlHelper.rewriteResUrl(avatar ?: "")
        userInfo["api_key"] = AppState.referrer ?: ""
        userInfo["is_checking"] = if(DangerousFuncChecker.currentConfig.isNotReviewing()) "1" else "0"
        userInfo["access_token"] = NetworkManager.authenticator.getAccessToken()


        if (gamePackage == null || gamePackage.gameType == 2) {
            userInfo["id"] = member.id ?: ""
            userInfo["age"] = member.age
            userInfo["birthday"] = member.birthday ?: ""
            userInfo["constellation"] = member.constellation ?: ""
            userInfo["ip_area"] = member.ip_area ?: ""
            userInfo["country_icon"] = member.country_icon ?: ""
            userInfo["is_new"] = member.is_new
            userInfo["real_status"] = member.real_status
            userInfo["sex"] = member.sex
            userInfo["currency_symbol"] = member.currencySymbol ?: ""
            userInfo["exchange_rate"] = member.exchangeRate ?: ""
            userInfo["auth"] = NetworkManager.authenticator.getAccessToken()
            userInfo["codetag"] = AppState.token ?: ""
            userInfo["code_tag"] = AppState.token ?: ""
            // One trailing "/" is removed from the base URL before the rewrite.
            userInfo["base_url"] = DomainUrlHelper
                .rewriteApiUrl(NetworkManager.config.urls.baseUrl.removeSuffix("/"))
        }

        getBusinessUserInfo(userInfo)
        @Suppress("UNCHECKED_CAST")
        return userInfo as HashMap<String, Any>
    }

    // Null until getUserInfo runs with a package that has a size; until then showTokenDisplay
    // returns early.
    private var cachedGameSize: GameSize? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, so prepareTokenDisplay can reach tokenDisplayView.
        prepareTokenDisplay()
    }

    // Moves the token view above the game area. The zero check guards the division. Example:
    // screen width 1080 with a 750x1000 game gives 1080*1000/750 = 1440 px (integer division), so
    // the bottom margin is 1440 plus 10 dp.
    private fun showTokenDisplay() {
        if (!tokenDisplayReady) return
        val gameSize = cachedGameSize ?: return
        if (gameSize.width == 0 || gameSize.height == 0) return
        // Height the game occupies when scaled to the screen width
        val targetHeight = ScreenUtils.screenWidth * gameSize.height / gameSize.width

        val layoutParams = mBinding?.tokenDisplayView?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // The top constraint is cleared so the view is anchored only to the parent's bottom and
        // the bottom margin alone sets its height on screen.
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomMargin = targetHeight + dpToPx(10)
        layoutParams.leftMargin = dpToPx(12)
        layoutParams.topMargin = 0
        mBinding?.tokenDisplayView?.layoutParams = layoutParams

        loadTokenBalance()
    }

    // Acts only when the joining player is the current user, asking the room to put them on the
    // mic; the caller parameter names this method.
    override fun onPlayerJoinTeam(userId: String, callbackId: Int) {
        super.onPlayerJoinTeam(userId, callbackId)
        if (userId == AuthManager.getUserId()) {
            GameLogger.log("onPlayerJoinTeam :: upMic, userId=${userId}")
            Router.route("/up/mic/on_game")
                .addParameter("caller","BaseGameFragment#onPlayerJoinTeam").build()
        }
    }

    // Mirror of onPlayerJoinTeam: only the current user leaving a team triggers the mic-down
    // route.
    override fun onPlayerQuitTeam(userId: String, callbackId: Int) {
        super.onPlayerQuitTeam(userId, callbackId)
        if (userId == AuthManager.getUserId()) {
            GameLogger.log("onPlayerQuitTeam :: downMic, userId=${userId}")
            Router.route("/down/mic/on_game")
                .addParameter("caller",
                    "BaseGameFragment#onPlayerQuitTeam").build()
        }
    }

    // The base version only logs. It is also reached with -1 from a failed download.
    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        updateStatus("exitGame...")
    }

    override fun onFragmentCreate(savedInstanceState: Bundle?) {
        super.onFragmentCreate(savedInstanceState)
        GameLogger.log("$hashCodeTag onFragmentCreate")
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        GameLogger.log("$hashCodeTag onFragmentCreateView")
        super.onFragmentCreateView(inflater, container, savedInstanceState)
    }

    override fun onFragmentDestroy() {
        super.onFragmentDestroy()
        GameLogger.log("$hashCodeTag onFragmentDestroy")
    }

    // Pause and resume only log and do not call super, unlike the other fragment callbacks here.
    override fun onFragmentPause() {
        GameLogger.log("$hashCodeTag onFragmentPause")
    }

    override fun onFragmentResume() {
        GameLogger.log("$hashCodeTag onFragmentResume")
    }

    // Forwards the request unchanged to the router; onDestroy later stops playback through the
    // same route with play false.
    override fun onPlayMusic(url: String, loop: Boolean, play: Boolean) {
        GameLogger.log("$hashCodeTag onPlayMusic url: $url, loop: $loop, play: $play")
        Router.route("/play/music")
            .addParameter("url",url)
            .addParameter("loop",loop)
            .addParameter("play",play)
            .build()
    }

    override fun onPlayEffect(url: String, loop: Boolean, play: Boolean) {
        GameLogger.log("$hashCodeTag onPlayEffect url: $url, loop: $loop, play: $play")
        Router.route("/play/effect")
            .addParameter("url",url)
            .addParameter("loop",loop)
            .addParameter("play",play)
            .build()
    }

    // Events not listed below are ignored; subclasses that override must call super to keep these
    // actions.
    @CallSuper
    override fun onGameStage(event: String, eventData: String) {
        GameLogger.log( "onGameStage, $event and $eventData")
        when(event){
            "buy_coin" -> Router.navigateWithParams("/pay/buy_rose_dialog", "checkDuplicate" to true)

            "open_player_info" -> {
                EventBusHelper.post(GameFragmentActionEvent("open_user_info", eventData))
            }
            "dice_shop" -> {
                val config = ConfigManager.activeConfigPref.get() as AppConfiguration?
                val h5DiceShop = config?.h5_common_cfg?.richman_shop_h5
                if(!h5DiceShop.isNullOrEmpty()){
                    Router.route("/webview_dialog").addParameter("url", h5DiceShop).build()
                }
            }

            "richman_recharge_click" -> {
                EventBusHelper.post(
                    GameFragmentActionEvent(
                        "richman_recharge_click",
                        eventData
                    )
                )
            }

            //打开农场页面
            "open_farm_click" -> {
                EventBusHelper.post(GameFragmentActionEvent("open_farm_click", eventData))
            }

            "first_recharge" ->{
                // eventData should be JSON with optional "from" and "auto_show" keys. Example:
                // {"from":"game"} passes only from. Bad JSON or a non-boolean auto_show falls to
                // the catch, which opens the page with auto_show false.
                try {
                    val json = JSONObject(eventData)
                    val router = Router.route("/page/first/recharge")
                    if(json.has("from")){
                        router.addParameter("from", json.getString("from"))
                    }
                    if(json.has("auto_show")){
                        router.addParameter("auto_show", json.getBoolean("auto_show"))
                    }
                    router.build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Router.route("/page/first/recharge").addParameter("auto_show", false).build()
                }
            }

            "buy_silver_coin" -> {
                SocialUrls.openTokenRecords()
            }
            "hide_game" -> {
                onHideGame()
            }
            "buy_strength" -> {
                Router.navigate("/game_caravan/open_more_energy_dialog")
            }
        }

    }

    // Wraps the payload as {"event": name, "eventData": object} under the "GC_Event" key. Example:
    // ("app_lifecycle", {}) sends {"event":"app_lifecycle","eventData":{}}. The log line is
    // written even when the engine does not exist, with sendFlag false.
    fun sendEventToGameEngine(eventName: String, paramObject: JSONObject = JSONObject()) {
        val sendFlag = this::gameEngine.isInitialized
        if (sendFlag) {
            val jsonObject = JSONObject()
            jsonObject.put("event", eventName)
            jsonObject.put("eventData", paramObject)
            gameEngine.sendCustomEvent("GC_Event", jsonObject.toString())
        }
        DefaultGameLogger.logMessage("$hashCodeTag  $sendFlag sendMessageToGameEngine: $eventName} $paramObject", true)
    }

    // Same envelope, but eventData is a plain string, e.g.
    // {"event":"app_lifecycle","eventData":"willEnterForeground"}.
    fun sendEventToGameEngine(eventName: String, str: String) {
        val sendFlag = this::gameEngine.isInitialized
        if (sendFlag) {
            val jsonObject = JSONObject()
            jsonObject.put("event", eventName)
            jsonObject.put("eventData", str)
            gameEngine.sendCustomEvent("GC_Event", jsonObject.toString())
        }
        DefaultGameLogger.logMessage("$hashCodeTag  $sendFlag sendMessageToGameEngine: $eventName} $str", true)
    }

    fun sendIMPushToGameEngine(wssMessageBean: WssMessage) {
        sendIMPushToGameEngine(wssMessageBean, false)
    }

    // Sends the message's raw json under "GC_IMPush"; isSave is passed only to the logger.
    fun sendIMPushToGameEngine(wssMessageBean: WssMessage, isSave: Boolean) {
        val sendFlag = this::gameEngine.isInitialized
        if (sendFlag) {
            gameEngine.sendCustomEvent("GC_IMPush", wssMessageBean.json)
        }
        DefaultGameLogger.logMessage("$hashCodeTag $sendFlag sendMessageToGameEngine: ${wssMessageBean.json}",isSave)
    }

    // Unlike the other senders, the key becomes the engine event name directly and nothing is
    // wrapped. A null or empty key or json skips the send, but the call is still logged.
    fun sendKeyJsonToGameEngine(key: String?, json: String?) {
        val sendFlag = this::gameEngine.isInitialized
        if (sendFlag && !key.isNullOrEmpty() && !json.isNullOrEmpty()) {
            gameEngine.sendCustomEvent(key, json)
        }
        DefaultGameLogger.logMessage("$hashCodeTag $sendFlag sendKeyJsonToGameEngine: $key, $json")
    }


    // 普通战局奖池支持
    private var jackpotManager: JackpotManager? = null

    // Does nothing while a manager exists or when the binding or its jackpotView is missing.
    // onDestroyView releases and clears the manager, so a new view can call this again.
    open fun prepareJackpot(){
        if (jackpotManager != null) return
        val binding = mBinding ?: return
        val container = binding.jackpotView ?: return
        // getRoomId prefers the argument roomId and falls back to the router, the reverse of
        // getRoomInfo.
        jackpotManager = JackpotManager(
            scope = lifecycleScope,
            jackpotView = container,
            containerView = binding.rootLayout as? ViewGroup,
            isFragmentAdded = { isAdded },
            fetchJackpotInfo = JackpotFetchCoroutine()::invoke,
            getRoomId = {
                roomId.ifEmpty {
                    (Router.navigate("/get/room/info") as? WebRoomData)?.room_id
                }
            },
            jackpotPoolFlow = WssMessageManager.subscribe<JackpotPoolUpdateBean>("jackpot_pool_update"),
            jackpotWinFlow = WssMessageManager.subscribe<JackpotWinBean>("jackpot_win"),
            loadVideoConfigs = JackpotVideoConfigSupplier,
            getGiftResPath = GiftNameResolver,
            downloadGiftResAsync = GiftInfoQuery::queryGift,
            checkAndDownloadJackpotResources = GiftListenerRegistrar::registerGiftListener,
            onAssetChanged = EventPostAction
        )
        // Started only after construction, once all flows and callbacks have been passed in.
        jackpotManager?.start()

    }
}
