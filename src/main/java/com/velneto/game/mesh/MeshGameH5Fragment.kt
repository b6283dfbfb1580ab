/*
 * Hosts an H5 mesh game in a WebView and overlays native token, jackpot and loading views on it.
 * newInstance stores the game bean in the arguments, onCreate reads it back, and the first
 * onCreateView inflates the binding, configures the WebView with a JavaScript bridge to meshGame
 * and starts the game after a short delay. When the game is configured for a token display, a
 * balance handler is fed both by direct API calls and by "AssetChange" socket messages. A
 * coin-merchant member check on the room owner then builds a JackpotManager driven by two cached
 * socket flows. MeshGame reports download progress and loading-view changes back through the
 * MeshGameLoadView callbacks, and onDestroy tears down the jackpot, the handler and the WebView.
 */
package com.velneto.game.mesh

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.reflect.TypeToken
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mesh.databinding.FragmentGameMeshH5Binding
import com.velneto.ui.res.jackpot.AssetChangeHandler
import com.velneto.ui.res.jackpot.JackpotInfoBean
import com.velneto.ui.res.jackpot.JackpotManager
import com.velneto.ui.res.jackpot.JackpotVideoConfigLoader
import com.velneto.ui.res.jackpot.JackpotWinBean
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.event.PlainEvent
import app.game.api.MeshGameApi
import gift.download.GiftResDownloadModule
import app.gift8.GiftResourceUtil
import app.gamematch.GmManager
import java.lang.reflect.Type
import jsbridge.MeshJsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.locale2.LocaleManager
import app.mesh.game.MeshGameLoadView
import meshgame.MeshGameTexts
import app.client.NetworkManager
import review.isNotReviewing
import app.router2.Router
import app.ui.SocialUrls
import app.util5.JsonUtils
import app.util5.ScreenUtils2
import webclient.MeshWebViewClient
import app.wss2.WssMessageManager

class MeshGameH5Fragment : Fragment(), MeshGameLoadView {

    /**
     * Kept for the life of the fragment, not just the view, so a recreated view reuses the same
     * inflated layout and WebView.
     */
    internal var mBinding: FragmentGameMeshH5Binding? = null
    /**
     * Game controller shared with the JavaScript bridge and the loading callbacks; its start call
     * receives this fragment as the load view.
     */
    internal val meshGame = MeshGame()
    private var assetChangeHandler: AssetChangeHandler? = null
    private var jackpotManager: JackpotManager? = null
    private var gameBean: MeshGameBean? = null


    companion object {

        private const val KEY_GAME_BEAN = "key_game_bean"

        private const val KEY_IS_GM_GAME = "key_game_is_gm"
        /**
         * Only the bean is put in the arguments; KEY_IS_GM_GAME is never written here.
         */
        fun newInstance(gameBean: MeshGameBean): MeshGameH5Fragment {
            val fragment = MeshGameH5Fragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_GAME_BEAN, gameBean)
            fragment.arguments = bundle
            return fragment
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting() {
        // With no attached context the WebView is left unconfigured.
        val ctx = context ?: return

        mBinding?.root?.setBackgroundColor(Color.TRANSPARENT)

        mBinding?.webView?.let { webView ->
            lifecycleScope.launchSafe {
                // Child coroutine: after 200 ms it forces the WebView to fill its parent, while
                // the outer block carries on with the settings.
                launchSafe {
                    delay(200)
                    val lp = webView.layoutParams
                    lp?.let {
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        webView.layoutParams = it
                    }
                }
                // filesDir is read on the IO dispatcher and then used as the WebView database path
                // below.
                val databasePath = withContext(Dispatchers.IO) {
                    ctx.filesDir.absolutePath
                }
                webView.webViewClient = MeshWebViewClient()
                // Remote debugging of WebView contents is switched on only in the test
                // environment.
                if (AppState.isTestEnv()) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.settings.apply {
                    javaScriptEnabled = true
                    defaultTextEncodingName = "UTF-8"
                    allowFileAccess = true
                    allowUniversalAccessFromFileURLs = true
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    domStorageEnabled = true
                    databaseEnabled = true
                    setDatabasePath(databasePath)
                    setSupportZoom(true)
                    useWideViewPort = true
                    mediaPlaybackRequiresUserGesture = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                // Page scripts reach the native side through a global object named NativeBridge,
                // backed by meshGame.
                webView.addJavascriptInterface(MeshJsBridge(meshGame), "NativeBridge")
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun startDownload() {
    }


    override fun downloadProgress(progress: Int) {


        mBinding?.let {
            // The router answers whether a GM game is being played; only then is loading progress
            // also forwarded to GmManager.
            if (Router.route("/is/playing/gm/game").execute() as? Boolean == true) {
                GmManager.onGameLoadingProgress(0, 0, progress)
            }
            // Progress is shown as a percentage, for example 42 becomes "42%" inside the localized
            // format.
            it.titleView.text = LocaleManager.getFormattedString(
                MeshGameTexts.loadingProgressFormat,
                "$progress%",
            )
        }

    }



    override fun endDownload(downloadSuccess: Boolean) {
    }

    override fun showError(string: String) {

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-typed argument leaves gameBean null, which turns off the token
        // display and passes null to meshGame.start.
        gameBean = arguments?.getSerializable(KEY_GAME_BEAN) as? MeshGameBean
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup runs only on the first inflation; later calls return the cached root.
        if (mBinding == null) {
            mBinding = FragmentGameMeshH5Binding.inflate(inflater, container, false)
            // A failure while configuring the WebView is reported to Crashlytics, and initView
            // still runs.
            try {
                initWebViewSetting()
            } catch (err: Throwable) {
                Firebase.crashlytics.recordException(err)
            }
            initView()
        }
        return mBinding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Router.route("/is/playing/gm/game").execute() as? Boolean == true) {
            GmManager.onAddGameView()
        }
    }
    private fun initView() {

        val lifecycle = lifecycle
        lifecycle.coroutineScope.launchSafe {

            // The game starts 300 ms after view creation on the lifecycle scope, so it is skipped
            // if that scope is cancelled first.
            delay(300)
            meshGame.start(lifecycle,mBinding?.webView,this@MeshGameH5Fragment, gameBean)
        }

        // Load token balance for game display
        loadTokenBalance()

        // Subscribe to asset change messages
        subscribeAssetRefresh()

    }



    /**
     * Check if the current game should show the token/gold display
     */
    private fun shouldShowTokenDisplay(): Boolean {
        val bean = gameBean ?: return false
        // The numeric game id is compared as a string with the configured entries, and an entry
        // must also have gameType 3.
        val gameId = bean.gameId.toString()
        val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration? ?: return false
        val list = config.cocos_h5_game_common_config?.tokenDisplayGameList ?: return false
        return list.any { it.gameId == gameId && it.gameType == 3 }
    }

    /**
     * Load token balance for the game display overlay.
     * Only loads if this is a specific game configured for token display.
     * Does NOT affect other games.
     */
    private fun loadTokenBalance() {
        // Returns unless the game is listed for token display.
        if (!shouldShowTokenDisplay()) return

        // Returns when isNotReviewing reports true for the current config, so the overlay is built
        // only otherwise.
        if (isNotReviewing(DangerousFuncChecker.getCurrentConfig())) {
            return
        }

        val bean = gameBean ?: return

        val safeHeight = bean.safeHeight
        // A non-positive safeHeight skips the whole overlay, including the balance handler and the
        // merchant check.
        if (safeHeight <= 0) return
        // The loader returns a (gold, silver) pair taken from total_count and silver_coin, with 0
        // for a missing response or field.
        assetChangeHandler = AssetChangeHandler(lifecycleScope) {
            val response = NetworkManager.createService(MeshGameApi::class.java).getGiftRoseAsset()
            Pair(response?.total_count ?: 0L, response?.silver_coin ?: 0L)
        }
        
        lifecycleScope.launchSafe {
            val handler = assetChangeHandler ?: return@launchSafe
            // State pairs are (gold, silver), so they are swapped here to match the (silver, gold)
            // parameter order.
            handler.state.collect { (goldCoin, silverCoin) -> updateTokenDisplay(silverCoin, goldCoin)
            }
        }
        
        
        mBinding?.gameTokenDisplay?.setOnGoldAddClickListener {
            Router.navigateWithParams("/pay/buy_rose_dialog", "checkDuplicate" to true)
        }

        mBinding?.gameTokenDisplay?.setOnTokenAddClickListener {
            SocialUrls.openTokenRecords()
        }

        // Asks whether the room owner is a coin merchant, which may reveal the overlay and start
        // the jackpot.
        checkCoinMerchantRoom()

        // safeHeight is given on a 750-wide reference canvas; scale it to the screen width
        val realH = ScreenUtils2.screenWidth * safeHeight / 750
        mBinding?.let { binding ->
            binding.gameTokenDisplay?.let { tokenDisplay ->
                val params = tokenDisplay.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    ?: return

                // The display is re-anchored from the parent top to the parent bottom, so the
                // margin lifts it above the game area.
                params.topToTop = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                // Set bottom margin to position above the game area
                params.bottomMargin = realH + ViewUtils.dpToPx(10)
                tokenDisplay.layoutParams = params

                // Load initial token and gold balance
                lifecycleScope.launchSafe {
                    // Network or parse errors are swallowed, and the displayed balances then stay
                    // as they were.
                    runCatching {
                        val response = NetworkManager.createService(MeshGameApi::class.java).getGiftRoseAsset()
                        assetChangeHandler?.setBalances(
                            gold = response?.total_count ?: 0L,
                            silver = response?.silver_coin ?: 0L
                        )
                    }
                }
            }
        }

    }

    /**
     * Update token display with the given balances. A negative value skips that field.
     */
    private fun updateTokenDisplay(silverCoin: Long, goldCoin: Long) {
        // Each field is updated separately, so a negative value leaves only that field as it was.
        if (goldCoin >= 0) mBinding?.gameTokenDisplay?.setGoldCoinAmount(goldCoin)
        if (silverCoin >= 0) mBinding?.gameTokenDisplay?.setTokenAmount(silverCoin)
    }

    private fun subscribeAssetRefresh() {
        lifecycleScope.launchSafe {
            // Subscribes whether or not the overlay was set up; with no handler, messages are
            // dropped.
            WssMessageManager.subscribeData("AssetChange").collect { message ->
                assetChangeHandler?.handleMessage(message.json)
            }
        }
    }

    private fun checkCoinMerchantRoom() {
        // Room info comes from the router; a null or empty user_id means no check is made.
        val webRoomData = Router.navigate("/get/room/info") as? WebRoomData
        val userId = webRoomData?.user_id?.ifEmpty { null } ?: return
        lifecycleScope.launchSafe {
            runCatching {
                val memberInfo = NetworkManager.createService(MeshGameApi::class.java)
                    .getMemberInfo(userId)
                // Only members with a positive agent_id get the icons, the merchant toast and the
                // jackpot.
                if (memberInfo != null && memberInfo.agent_id > 0) {
                    val config = DangerousFuncChecker.getPersistedConfig()
                    // With no persisted config or permissions, both icons default to shown.
                    val showCoinIcon = config?.identityPermission?.permissions?.getCoinIcon(config) ?: true
                    val showSilverCoinIcon = config?.identityPermission?.permissions?.getSilverCoinIcon(config) ?: true
                    mBinding?.gameTokenDisplay?.show(showCoinIcon, showSilverCoinIcon)
                    mBinding?.gameTokenDisplay?.showCoinMerchantToast()
                    prepareJackpot()
                }
            }
        }
    }

    private fun prepareJackpot() {
        // Guard so that repeated merchant checks never create a second manager.
        if (jackpotManager != null) return
        val jackpotView = mBinding?.jackpotView ?: return
        val mgr = JackpotManager(
            scope = lifecycleScope,
            jackpotView = jackpotView,
            containerView = mBinding?.contentLayout,
            isFragmentAdded = { isAdded },
            fetchJackpotInfo = { giftId ->
                NetworkManager.createService(MeshGameApi::class.java).getJackpotInfo(giftId)
            },
            getRoomId = {
                val webRoomData = Router.navigate("/get/room/info") as? WebRoomData
                webRoomData?.room_id
            },
            jackpotPoolFlow = jackpotFlow<JackpotInfoBean>(
                type = object : TypeToken<JackpotInfoBean>() {}.type,
                msgType = "jackpot_pool_update",
                lock = WssMessageManager.getLock("jackpot_pool_update"),
            ).flowOn(Dispatchers.Default),
            jackpotWinFlow = jackpotFlow<JackpotWinBean>(
                type = object : TypeToken<JackpotWinBean>() {}.type,
                msgType = "jackpot_win",
                lock = WssMessageManager.getLock("jackpot_win"),
            ).flowOn(Dispatchers.Default),
            loadVideoConfigs = {
                val pref = ConfigManager.getActiveConfigPref()
                val appConfig = pref.get() as AppConfiguration?
                val rawJson = appConfig?.tokenAnimVideoCfg
                if (rawJson != null) {
                    // Video levels are parsed from the configured JSON for the current app
                    // language; without that config the map is empty.
                    JackpotVideoConfigLoader.parseLevels(rawJson, LocaleManager.appLanguageCode)
                } else emptyMap()
            },
            getGiftResPath = { giftId ->
                val path = GiftResDownloadModule.obtainDownloader().getGiftResPath(giftId)
                GiftResourceUtil.resolveExistingPath(AppState.context, path)
            },
            downloadGiftResAsync = { giftId, callback ->
                GiftResDownloadModule.obtainDownloader().downSingleGiftResById(giftId, cb = callback)
            },
            checkAndDownloadJackpotResources = { giftId, callback ->
                GiftResDownloadModule.obtainDownloader().downGiftResByIdAsync(giftId, callback)
            },
            onAssetChanged = { FlowEventBus.tryEmit(PlainEvent()) },
        )
        // Assigned only after start returns, so a failing start leaves jackpotManager null and a
        // later call may retry.
        mgr.start()
        jackpotManager = mgr
    }

    private inline fun <reified T : Any> jackpotFlow(
        type: Type,
        msgType: String,
        lock: Any,
    ): Flow<T?> = flow {
        // Every collector of the same socket message shares its parsed result through
        // unboxingDataMap, keyed by the target Type.
        WssMessageManager.subscribeRawData(msgType).collect { message ->
            val cached = message.unboxingDataMap?.get(type)
            // Fast path without locking: another subscriber has already parsed this message for
            // this type.
            if (cached != null) {
                if (WssMessageManager.isDebugEnabled()) {
                    "subscribe: 命中缓存-1，类型type=$type, msgType=$msgType"
                }
                emit(cached as T)
            } else {
                // Double-checked under the per-type lock so concurrent subscribers parse a given
                // message only once.
                val result = synchronized(lock) {
                    val cached2 = message.unboxingDataMap?.get(type)
                    if (cached2 != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: 命中缓存-2，类型type=$type, msgType=$msgType"
                        }
                        cached2 as T
                    } else {
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=$msgType")
                        }
                        val parsed = JsonUtils.fromJson<T>(message.json, type)
                        // A new map is built and swapped in rather than changing the old one, so
                        // lock-free readers see either the old or the new map.
                        val newMap = (message.unboxingDataMap ?: emptyMap()).toMutableMap()
                        // A failed parse is not cached, so it is attempted again for the next
                        // subscriber, and null is emitted.
                        if (parsed != null) {
                            newMap[type] = parsed
                        }
                        message.unboxingDataMap = newMap
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: 解析结果，map-keys=${message.unboxingDataMap?.keys?.joinToString()}")
                        }
                        parsed
                    }
                }
                emit(result)
            }
        }
    }

    override fun onShowLoadingView() {
        mBinding?.let { binding ->
            val layoutParams = binding.linearLayout.layoutParams
            val bean = gameBean
            // In game mode 2 the loading view covers only the game area, scaled like the token
            // display (safeHeight 400 on a 1080 px screen gives 576 px), or 500 dp when safeHeight
            // is not positive; other modes fill the screen.
            if (bean?.useGameMode == 2) {
                val safeHeight = bean?.safeHeight ?: 0
                layoutParams.height = if (safeHeight > 0) {
                    ScreenUtils2.screenWidth * safeHeight / 750
                } else {
                    ViewUtils.dpToPx(500)
                }
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.linearLayout.layoutParams = layoutParams
            ViewUtils.show(binding.linearLayout)
            binding.contentLayout.apply {
                // While loading, a tap on the content area outside the loading view reloads the
                // game.
                setOnNoDoubleClickListener {
                    meshGame.refresh()
                }
            }
            binding.linearLayout.apply {
                // An empty listener takes taps on the loading view, so they do not reload the
                // game.
                setOnNoDoubleClickListener {}
            }
        }
    }

    override fun onHideLoadingView() {
        mBinding?.let {
            ViewUtils.hide(it.linearLayout)
            // Once loading ends both listeners become no-ops, so a tap no longer reloads the game.
            it.contentLayout.apply {
                setOnNoDoubleClickListener {}
            }
            it.linearLayout.apply {
                setOnNoDoubleClickListener {}
            }
        }
    }

    override fun onDestroy() {

        // The jackpot and the balance handler are released before the WebView is torn down.
        jackpotManager?.release()
        jackpotManager = null
        assetChangeHandler?.reset()
        assetChangeHandler = null
        mBinding?.let {
            // The current game is cleared only when a binding exists.
            MeshGame.setCurrent(null)
            it.webView.apply {
                // Loads blank content and clears history, then removes every child of the
                // WebView's parent (not just the WebView) before destroy.
                it.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                it.webView.clearHistory()
                (it.webView.parent as? ViewGroup)?.removeAllViews()
                it.webView.destroy()
            }
        }
        super.onDestroy()
    }


    fun setSelfGameRole(role: Int){
        // Passes the role straight to the game controller.
        meshGame.setRole(role)
    }

    override fun onFootGameLoaded(bean: MeshGameBean) {
        mBinding?.let {
            it.gameCtlView.apply {
                // The control view gets this fragment's lifecycle before its data.
                setLifecycle(this@MeshGameH5Fragment.lifecycle)
                initData(bean)
            }
        }
    }
}
