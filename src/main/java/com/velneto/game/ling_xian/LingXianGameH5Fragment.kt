/*
 * Hosts the LingXian H5 game in a WebView, using a GameInfoBean passed in through newInstance
 * arguments. The first onCreateView inflates the binding and configures the WebView and its
 * LingxianAndroid JavaScript bridge. It then starts the game load after a short delay, and
 * LingXianGame reports back through the GameViewCallback methods. For games listed in config, a
 * gold and silver token display is driven by an AssetChangeHandler, which is fed by balance
 * fetches and AssetChange socket messages. In rooms whose owner has a positive agent_id, a
 * JackpotManager is built from socket flows and the provider functions in this package. onDestroy
 * releases both helpers and tears down the WebView.
 */
package com.velneto.game.ling_xian

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.party.PartyApi
import bridge.LingXianJsBridge
import callback.GameViewCallback
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.reflect.TypeToken
import com.cydanix.DangerousFuncChecker
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.live.WebRoomData
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.lingxian.databinding.FragmentGameLingXianH5Binding
import com.velneto.ui.res.jackpot.AssetChangeHandler
import com.velneto.ui.res.jackpot.JackpotInfoBean
import com.velneto.ui.res.jackpot.JackpotManager
import com.velneto.ui.res.jackpot.JackpotWinBean
import app.common2.AppState
import config.isNotReviewing
import app.config2.ConfigManager
import app.gamematch.GmManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.locale2.LocaleManager
import app.client.NetworkManager
import res.StringRes
import app.router2.Router
import app.ui.SocialUrls
import app.util5.JsonUtils
import screen.ScreenUtils
import web.GameWebViewClient
import app.wss2.WssMessageManager
import java.lang.reflect.Type

class LingXianGameH5Fragment : Fragment(), GameViewCallback {

    /**
     * Created on the first onCreateView and reused if the view is created again.
     */
    private var mBinding: FragmentGameLingXianH5Binding? = null
    /**
     * Built at most once by prepareJackpot, then released and set to null in onDestroy.
     */
    private var jackpotManager: JackpotManager? = null
    /**
     * Game controller used to load the page and send close events; the JavaScript bridge is also
     * built around it.
     */
    private val lingXianGame = LingXianGame()
    /**
     * Read from arguments in onCreate. It stays null if the key is missing or holds another type,
     * and then the token display stays off.
     */
    private var gameBean: GameInfoBean? = null
    /**
     * Set by prepareTokenDisplay once its checks pass; until then loadTokenBalance returns at
     * once.
     */
    private var tokenDisplayReady = false
    /**
     * Holds the gold and silver balances behind the token display; it stays null when the display
     * is not enabled.
     */
    private var assetChangeHandler: AssetChangeHandler? = null

    /**
     * Looks up the room owner through the router. If the member info shows a positive agent_id, it
     * shows the coin icons allowed by the permission config, shows the merchant toast and starts
     * the jackpot. Failures are caught and ignored, so the display stays as it was.
     */
    private fun checkCoinMerchantRoom() {
        val roomInfo = Router.navigate2("/get/room/info") as? WebRoomData
        // Without room info or with an empty user_id there is no owner to check, so nothing is
        // launched.
        val uid = roomInfo?.user_id?.takeIf { it.isNotEmpty() } ?: return
        lifecycleScope.launchSafe {
            try {
                val member = NetworkManager.createService(PartyApi::class.java).fetchMemberInfo(uid)
                if (member != null && member.agent_id > 0L) {
                    val config = DangerousFuncChecker.getPersistedConfig()
                    // Each icon defaults to shown when there is no persisted config or no
                    // permission entry for it.
                    val showGold = config?.let { it.identityPermission?.permissions?.getCoinIcon(it) } ?: true
                    val showSilver = config?.let { it.identityPermission?.permissions?.getSilverCoinIcon(it) } ?: true
                    mBinding?.gameTokenDisplay?.show(showGold, showSilver)
                    mBinding?.gameTokenDisplay?.showCoinMerchantToast()
                    // prepareJackpot returns early once a manager exists, so a repeated check
                    // never builds a second one.
                    prepareJackpot()
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun initView() {
        // Taps on the container are sent to the game as a close event.
        mBinding?.containerLayout?.setOnNoDoubleClickListener {
            lingXianGame.postCloseEvent()
        }

        // Loading waits 300 ms. Nothing here awaits the settings coroutine launched in
        // initWebViewSetting, so this delay is the only ordering between the two.
        lifecycle.coroutineScope.launchSafe {
            delay(300)
            lingXianGame.startLoadGame(this@LingXianGameH5Fragment.lifecycle, mBinding?.h5WebView, this@LingXianGameH5Fragment, gameBean)
        }
        // Token display setup comes before the AssetChange subscription. While assetChangeHandler
        // is null, the safe call in the subscription drops each message.
        prepareTokenDisplay()
        subscribeAssetRefresh()
    }

    /**
     * Returns early without a context or a WebView. Otherwise one lifecycle coroutine resizes the
     * view, sets the client and the settings, and exposes the bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting() {
        LingXianGame.logDebug("initWebViewSetting.." + context)
        val ctx = context ?: return

        mBinding?.root?.setBackgroundColor(Color.TRANSPARENT)

        val webView = mBinding?.h5WebView ?: return

        lifecycleScope.launchSafe {
            // Runs as a child coroutine, so the 200 ms resize wait runs alongside the files-path
            // lookup instead of delaying it.
            launchSafe {
                delay(200)

                val layoutParams = webView.layoutParams
                layoutParams?.let {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Height comes from screen width divided by the fixed ratio, e.g. a width of
                    // 1080 gives 1080 / 0.7183908 ≈ 1503 px.
                    it.height = (ScreenUtils.screenWidth / 0.7183908f).toInt()
                    webView.layoutParams = it
                }
            }

            // The files directory path is read on IO and used below as the database path.
            val filePath = withContext(Dispatchers.IO) {
                ctx.getFilesDir().getAbsolutePath()
            }

            // The client is installed only when a game bean exists.
            gameBean?.let { webView.webViewClient = GameWebViewClient(it) }

            // Web contents debugging is turned on only in the test environment.
            if (AppState.isTestEnv()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
            webView.setBackgroundColor(Color.TRANSPARENT)
            // File and content access are on, and file URLs may read other file URLs but not
            // content from any origin. DOM storage and the database are enabled for the page.
            webView.settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                allowFileAccess = true
                allowContentAccess = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                databasePath = filePath
            }
            webView.settings.apply {
                setSupportZoom(true)
                useWideViewPort = true
                setMediaPlaybackRequiresUserGesture(true)
            }
            // Mixed HTTP content is never loaded into an HTTPS page.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            val mJsCueCard = LingXianJsBridge(lingXianGame)
            // The bridge is built around lingXianGame and exposed to page scripts under the name
            // LingxianAndroid.
            webView.addJavascriptInterface(mJsCueCard, "LingxianAndroid")
        }
    }

    /**
     * Fetches the current totals and pushes them into assetChangeHandler; it is called when the
     * loading view hides. Missing fields count as 0 and errors are ignored.
     */
    private fun loadTokenBalance() {
        // Without the token display there is nothing to update.
        if (!tokenDisplayReady) return
        lifecycleScope.launchSafe {
            try {
                val res = NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
                assetChangeHandler?.setBalances(res?.total_count ?: 0L, res?.silver_coin ?: 0L)
            } catch (e: Throwable) {}
        }
    }
    /**
     * Builds and starts one JackpotManager. It is bound to this fragment's lifecycle scope, the
     * jackpot view and container, socket flows for pool updates and wins, and this package's
     * provider functions.
     */
    private fun prepareJackpot() {
        // A second call returns here, so repeated merchant checks never start two managers.
        if (jackpotManager != null) return
        val jackpotView = mBinding?.jackpotView ?: return
        val jackpotScope = lifecycleScope
        val jackpotRoot = mBinding?.containerLayout
        val fragment = this

        // 优先使用消息内已解析的缓存，否则加锁解析并写回缓存
        val infoType: Type = object : TypeToken<JackpotInfoBean>() {}.type
        val infoLock = WssMessageManager.getLock("jackpot_pool_update")
        val infoFlow = WssMessageManager.subscribeRawData("jackpot_pool_update")
            .map { msg ->
                val cached = msg.unboxingDataMap?.get(infoType)
                if (cached != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: \u547d\u4e2d\u7f13\u5b58-1\uff0c\u7c7b\u578btype=$infoType, msgType=jackpot_pool_update"
                    }
                    cached as JackpotInfoBean
                } else synchronized(infoLock) {
                    val lockedCached = msg.unboxingDataMap?.get(infoType)
                    if (lockedCached != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: \u547d\u4e2d\u7f13\u5b58-2\uff0c\u7c7b\u578btype=$infoType, msgType=jackpot_pool_update"
                        }
                        lockedCached as JackpotInfoBean
                    } else {
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: \u89e3\u6790\uff0c\u7c7b\u578btype=$infoType, msgType=jackpot_pool_update")
                        }
                        // The parse may return null. Then the map is still replaced but has no
                        // entry for this type, so the next read parses again, and null is emitted
                        // downstream.
                        val parsed = JsonUtils.fromJson<JackpotInfoBean>(msg.json, infoType)
                        // The existing map is copied, extended and assigned back instead of being
                        // changed in place, so a reader holding the old map outside the lock is
                        // not affected.
                        val cache = (msg.unboxingDataMap ?: emptyMap()).toMutableMap()
                        if (parsed != null) cache[infoType] = parsed
                        msg.unboxingDataMap = cache
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: \u89e3\u6790\u7ed3\u679c\uff0cmap-keys=" + msg.unboxingDataMap?.keys?.joinToString())
                        }
                        parsed
                    }
                }
            }
            .flowOn(Dispatchers.Default)
        // The same cache-or-parse pipeline as above, for win messages, with their own type and
        // lock.
        val winType: Type = object : TypeToken<JackpotWinBean>() {}.type
        val winLock = WssMessageManager.getLock("jackpot_win")
        val winFlow = WssMessageManager.subscribeRawData("jackpot_win")
            .map { msg ->
                val cached = msg.unboxingDataMap?.get(winType)
                if (cached != null) {
                    if (WssMessageManager.isDebugEnabled()) {
                        "subscribe: \u547d\u4e2d\u7f13\u5b58-1\uff0c\u7c7b\u578btype=$winType, msgType=jackpot_win"
                    }
                    cached as JackpotWinBean
                } else synchronized(winLock) {
                    val lockedCached = msg.unboxingDataMap?.get(winType)
                    if (lockedCached != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            "subscribe: \u547d\u4e2d\u7f13\u5b58-2\uff0c\u7c7b\u578btype=$winType, msgType=jackpot_win"
                        }
                        lockedCached as JackpotWinBean
                    } else {
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: \u89e3\u6790\uff0c\u7c7b\u578btype=$winType, msgType=jackpot_win")
                        }
                        val parsed = JsonUtils.fromJson<JackpotWinBean>(msg.json, winType)
                        val cache = (msg.unboxingDataMap ?: emptyMap()).toMutableMap()
                        if (parsed != null) cache[winType] = parsed
                        msg.unboxingDataMap = cache
                        if (WssMessageManager.isDebugEnabled()) {
                            Log.w("TAG-wss", "subscribe: \u89e3\u6790\u7ed3\u679c\uff0cmap-keys=" + msg.unboxingDataMap?.keys?.joinToString())
                        }
                        parsed
                    }
                }
            }
            .flowOn(Dispatchers.Default)
        // Besides scope, view and root, the manager gets a check that the fragment is still added,
        // a jackpot info fetch by room id, both socket flows, and the package providers.
        val jm = JackpotManager(
            jackpotScope,
            jackpotView,
            jackpotRoot,
            { fragment.isAdded },
            { roomId: String ->
                NetworkManager.createService(PartyApi::class.java).fetchJackpotInfo(roomId)
            },
            RoomIdProvider,
            infoFlow,
            winFlow,
            JackpotVideoConfigProvider,
            GiftIconUrlProvider,
            GiftCoinQuery,
            GiftCoinListener,
            JackpotReset,
        )
        // The field is assigned only after start, so if start throws, jackpotManager stays null
        // and a later call can try again.
        jm.start()
        jackpotManager = jm
    }

    /**
     * Enables the gold and silver display only for configured games. It creates the handler with a
     * refresh that fetches fresh totals, collects its state into the view, wires the add buttons
     * and finishes with the coin-merchant check.
     */
    private fun prepareTokenDisplay() {
        if (!shouldShowTokenDisplay()) return
        // The rest runs only when isNotReviewing() reports false for the current config.
        if (DangerousFuncChecker.getCurrentConfig().isNotReviewing()) return

        // Must be set before any balance load, because loadTokenBalance checks it.
        tokenDisplayReady = true

        // 初始化金币/银币变化管理器
        assetChangeHandler = AssetChangeHandler(lifecycleScope) {
            // The refresh maps a missing response or missing fields to 0.
            val r = NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
            Pair(r?.total_count ?: 0L, r?.silver_coin ?: 0L)
        }

        // 收集资产状态，刷新金币/银币显示
        lifecycleScope.launchSafe {
            assetChangeHandler?.state?.collect { (gold, silver) ->
                if (gold >= 0) mBinding?.gameTokenDisplay?.setGoldCoinAmount(gold)
                if (silver >= 0) mBinding?.gameTokenDisplay?.setTokenAmount(silver)
            }
        }

        val assetDisplay = mBinding?.gameTokenDisplay

        assetDisplay?.setOnGoldAddClickListener { 
            Router.navigateWithParams("/pay/buy_rose_dialog", "checkDuplicate" to true)
        }

        assetDisplay?.setOnTokenAddClickListener {
            SocialUrls.openTokenRecords()
        }

        // Runs last, once the handler and click listeners exist, because the merchant path shows
        // the display and may start the jackpot.
        checkCoinMerchantRoom()
    }

    /**
     * Returns true only when the game id appears in tokenDisplayGameList with gameType exactly 4;
     * a missing bean, id, config or list gives false. E.g. an entry (id A, type 4) with bean id A
     * gives true, while (id A, type 3) gives false.
     */
    private fun shouldShowTokenDisplay(): Boolean {
        val bean = gameBean ?: return false
        val gameId = bean.gameId ?: return false
        val content = ConfigManager.getActiveConfigPref().get() ?: return false
        val gameConfig = content.cocos_h5_game_common_config ?: return false
        val list = gameConfig.tokenDisplayGameList ?: return false
        return list.any { it.gameId == gameId && it.gameType == 4 }
    }

    /**
     * Forwards raw AssetChange socket payloads to the handler for as long as the lifecycle scope
     * lives.
     */
    private fun subscribeAssetRefresh() {
        lifecycleScope.launchSafe {
            WssMessageManager.subscribeData("AssetChange")
                .collect { assetChangeHandler?.handleMessage(it.json) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects arguments set by newInstance; a missing key or another type leaves gameBean
        // null.
        gameBean = arguments?.getSerializable(KEY_GAME_BEAN) as? GameInfoBean
        LingXianGame.logDebug("onCreate..")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LingXianGame.logDebug("onCreateView.." + mBinding)
        // Setup runs only on the first inflate. A recreated view gets the same root and WebView
        // back without loading the game again.
        if (mBinding== null) {
            mBinding = FragmentGameLingXianH5Binding.inflate(inflater, container, false)
            // Settings failures are reported to Crashlytics and do not stop initView from starting
            // the load.
            try {
                initWebViewSetting()
            } catch (t: Throwable) {
                Firebase.crashlytics.recordException(t)
            }
            initView()
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LingXianGame.logDebug("onViewCreated.." + view.parent)

        // Only a Boolean true from the router counts; null or any other type is treated as not
        // playing.
        val isPlaying = Router.route("/is/playing/gm/game").navigation() as? Boolean
        if (isPlaying == true) {
            GmManager.onAddGameView()
        }
    }

    override fun startDownload() {
    }

    override fun endDownload(downloadSuccess: Boolean) {

    }

    /**
     * Balances are fetched once the game's loading view hides, so the display starts with current
     * totals.
     */
    override fun onHideLoadingView() {
        loadTokenBalance()
    }

    override fun onShowLoadingView() {

    }

    override fun showError(string: String) {

    }

    /**
     * Writes the percent into the status text, e.g. 45 is passed to loadingText as "45%". While a
     * game match is playing, it also forwards the value to GmManager.
     */
    override fun downloadProgress(progress: Int) {
        val binding = mBinding ?: return
        val isPlaying = Router.route("/is/playing/gm/game").navigation() as? Boolean
        if (isPlaying == true){
            GmManager.onGameLoadingProgress(0, 0, progress)
        }
        binding.statusText.text = LocaleManager.getFormattedString(StringRes.loadingText, "$progress%")
    }

    /**
     * Releases the jackpot and asset state first. It then clears the shared game info and tears
     * down the WebView: blank page, cleared history, detached from its parent, then destroyed.
     */
    override fun onDestroy() {
        jackpotManager?.release()
        jackpotManager = null
        assetChangeHandler?.reset()
        assetChangeHandler = null
        mBinding?.let {
            LingXianGame.updateSharedGameInfo(null)
            it.h5WebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.h5WebView.clearHistory()
            (it.h5WebView.parent as? ViewGroup)?.removeAllViews()
            it.h5WebView.destroy()
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_GAME_BEAN = "key_game_info_bean"

        /**
         * Stores the bean under KEY_GAME_BEAN, which is where onCreate reads it back.
         */
        fun newInstance(gameBean: GameInfoBean): LingXianGameH5Fragment {
            return LingXianGameH5Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_GAME_BEAN, gameBean)
                }
            }
        }
    }
}
