/*
 * Runs an H5 game inside a WebView and connects it to the app's account, payment, room and
 * navigation services. startLoadGame must come first: it stores the lifecycle, view, UI callback
 * and game info, registers for lifecycle events, and subscribes to payment successes. Until then
 * every `scope?.launchSafe` call does nothing. The start sequence checks the game info, shows the
 * loading view, builds a launch URL carrying user id, token, language and room id, and loads it.
 * The game later calls back through the public on* methods. runScript pushes JavaScript into the
 * page, and onDestroy drops the view and UI references so later work skips them.
 */
package com.velneto.game.ling_xian

import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import events.CloseGameEvent
import app.event7.PaySuccessEvent
import app.gamematch.GmManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.text.isNullish
import app.util5.JsonUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNew
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragmentNew
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import gamefiles.GameFilePaths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.log2.LogFacade
import callback.GameViewCallback
import app.game.api.MeshGameApi
import app.party.PartyApi
import resources.MeshGameStrings

class LingXianGame : DefaultLifecycleObserver {
    private var webView: WebView? = null
    private var lifecycle: Lifecycle? = null
    private var scope: CoroutineScope? = null
    private var gameUI: GameViewCallback? = null
    private var gameInfo: GameInfoBean? = null
    /**
     * Time in milliseconds of the last accepted recharge request, used by onPay's throttle.
     * Starting at 0 means the first request always passes.
     */
    private var lastPayTime = 0L

    fun startLoadGame(
        lifecycle: Lifecycle,
        webView: WebView?,
        gameUI: GameViewCallback?,
        gameInfo: GameInfoBean?
    ) {
        this.webView = webView
        this.lifecycle = lifecycle
        // The lifecycle's coroutine scope is cancelled when the lifecycle is destroyed. That
        // cancellation ends the payment subscription and any pending start or update work.
        this.scope = lifecycle.coroutineScope
        this.gameUI = gameUI
        this.gameInfo = gameInfo
        // Also kept in the companion object, so the value outlives this instance.
        sharedGameInfo = gameInfo
        lifecycle.addObserver(this)
        // The collection suspends for as long as the scope lives. Each PaySuccessEvent triggers
        // one balance fetch and push.
        scope?.launchSafe {
            // refresh the coin balance shown in the game after every successful payment
            FlowEventBus.subscribe(PaySuccessEvent::class.java).collect {
                onCoinsUpdate()
            }
        }
        tryStartGame()
    }

    private fun tryStartGame() {
        // Runs on IO. Each UI callback is switched to Main, because gameUI drives views.
        scope?.launchSafe(Dispatchers.IO) {
            if (gameInfo == null) {
                withContext(Dispatchers.Main) {
                    gameUI?.showError(LocaleManager.getString(MeshGameStrings.gameInfoMissing))
                }
                logDebug("tryStartGame gameInfo == null")
                // A missing game info is treated as fatal: after the error is shown, the game is
                // asked to close.
                postCloseEvent()
                return@launchSafe
            }
            withContext(Dispatchers.Main) {
                gameUI?.onShowLoadingView()
            }
            realStartGame()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing these makes later runScript posts and UI callbacks no-ops through their null
        // checks.
        gameUI = null
        webView = null
    }

    private fun runScript(script: String) {
        // Posting moves the call onto the view's UI thread. The field is read again inside the
        // runnable, so a view cleared by onDestroy before the runnable runs is skipped.
        webView?.post {
            webView?.let {
                // The javascript: scheme runs the script in the currently loaded page rather than
                // navigating away.
                val javaScript = "javascript:$script"
                JSHookAop.loadUrl(it, javaScript)
                it.loadUrl(javaScript)
            }
        }
        logDebug("callJavaScript:$script")
    }

    /**
     * Maps the app language code to the tag the game expects by matching prefixes. For example,
     * "zh-TW" becomes "zh-CN" and "en-GB" becomes "en-US". A code with no listed prefix, such as
     * "fr", is returned unchanged.
     */
    private fun getLocale(): String {
        var appLanguage = LocaleManager.appLanguageCode
        if (appLanguage.startsWith("zh")) {
            appLanguage = "zh-CN"
        } else if (appLanguage.startsWith("en")) {
            appLanguage = "en-US"
        } else if (appLanguage.startsWith("ja")) {
            appLanguage = "ja-JP"
        } else if (appLanguage.startsWith("vi")) {
            appLanguage = "vi-VN"
        } else if (appLanguage.startsWith("th")) {
            appLanguage = "th-TH"
        } else if (appLanguage.startsWith("ms")) {
            appLanguage = "ms-MY"
        } else if (appLanguage.startsWith("hi")) {
            appLanguage = "hi-IN"
        } else if (appLanguage.startsWith("in")
            || appLanguage.startsWith("id")
        ) {
            appLanguage = "id-ID"
        } else if (appLanguage.startsWith("ar")) {
            appLanguage = "ar-EG"
        } else if (appLanguage.startsWith("pt")) {
            appLanguage = "pt-PT"
        } else if (appLanguage.startsWith("es")) {
            appLanguage = "es-ES"
        } else if (appLanguage.startsWith("tr")) {
            appLanguage = "tr-TR"
        } else if (appLanguage.startsWith("fil")) {
            appLanguage = "ph"
        }
        return appLanguage
    }

    fun postCloseEvent() {
        EventBusHelper.post(CloseGameEvent())
    }

    fun getLiveRoomId(): String {
        val obj =
            Router.navigate("/get/mesh/room_id") as? Int
        logDebug("getLiveRoomId :: mesh game room_id : $obj")
        return obj.toString()
    }

    /**
     * Returns an empty string when the response or its ssToken is null, and the URL is then built
     * with "token=" empty.
     */
    suspend fun getGameToken(): String {
        return withContext(Dispatchers.IO) {
            val apiService = NetworkManager.createService(MeshGameApi::class.java)
            val gameToken = apiService.getCode()
            gameToken?.ssToken ?: ""
        }
    }

    private fun onCoinsUpdate() {
        scope?.launchSafe {
            val giftRose =
                NetworkManager.createService(PartyApi::class.java).fetchGiftRose()
            val hashMap = HashMap<String, String>()
            // The value sent under this key is the rose total. A null response sends "0"; a total
            // of 120 produces {"userId":"120"} for updateCoin.
            hashMap["userId"] = (giftRose?.total_count ?: 0L).toString()
            val json = JsonUtils.toJson(hashMap)
            logDebug("onCoinsUpdate, coin assets: ${giftRose?.total_count}")
            runScript("updateCoin($json)")
        }
    }

    fun onLingXianGameLoaded(params: String) {
        logDebug("loadComplete()")
        scope?.launchSafe {
            gameUI?.onHideLoadingView()

            val obj = Router.route("/is/playing/gm/game").execute()
            // Only a literal Boolean true counts; null or any other type is treated as false.
            if ((obj as? Boolean) ?: false) {
                GmManager.onGameLoadFinished()
            }
        }
    }

    fun onPay(params: String) {
        logDebug("pay()")
        // A recharge screen that is already showing makes the request a no-op.
        if (NavigationManager.getCurrentFragment() is BuyRoseDialogH5Fragment) {
            return
        }
        if (NavigationManager.getCurrentFragment() is BuyRoseFragmentNew) {
            return
        }
        if (NavigationManager.getCurrentFragment() is BuyRoseDialogFragmentNew) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // ignore repeated recharge requests within two seconds
        if (System.currentTimeMillis() - this.lastPayTime <= 2000) {
            logDebug("onMeshGameRequestRecharge too busy")
            return
        }
        this.lastPayTime = currentTimeMillis
        Router.route("/pay/buy_rose_dialog").execute()
    }

    fun onCloseGame(params: String?) {
        logDebug("closeGame()")
        postCloseEvent()
    }

    private suspend fun realStartGame() {
        val url = gameInfo?.gameInfo?.gameUrl
        if (url.isNullish()) {
            val res = MeshGameStrings.gameNotDownloaded
            withContext(Dispatchers.Main) {
                ToastUtils.showResToast(res)
                gameUI?.showError(LocaleManager.getString(res))
            }
            logDebug("realStartGame not download")
            postCloseEvent()
            return
        }
        val gM_GAME_STATUS_TAG = (Router.route("/is/playing/gm/game").execute() is Boolean)
        // Game files are prepared before the token and URL are built, so the page only loads after
        // this step returns.
        GameFilePaths.ensureFiles(gameInfo)
        val gameToken = getGameToken()
        val userId = AuthManager.getUserId()
        val locale = getLocale()
        val str = if (url != null && url.contains("?")) "$url&" else "$url?"
        val liveRoomId = getLiveRoomId()
        val loadUrl = "$str" +
                "uid=$userId&" +
                "token=$gameToken&" +
                "lang=$locale&" +
                "roomid=$liveRoomId"

        withContext(Dispatchers.Main) {
            webView?.let {
                JSHookAop.loadUrl(it, loadUrl)
                it.loadUrl(loadUrl)
            }
        }
        // The token is masked before logging, so the full launch URL never reaches the log with
        // its credential.
        logDebug("realStartGame loadUrl:" + loadUrl.replace("token=$gameToken", "token=***"))
        // The loading view is hidden after a fixed 2 s, whether or not the page has loaded.
        // onLingXianGameLoaded may hide it earlier.
        delay(2000)
        withContext(Dispatchers.Main) {
            gameUI?.onHideLoadingView()
        }
    }

    companion object {
        private var sharedGameInfo: GameInfoBean? = null

        /**
         * Logging never throws: any failure is swallowed. Logcat output at error level is added
         * only when AppState.isFirstLaunch is false.
         */
        fun logDebug(message: String) {
            try {
                LogFacade.info("LingXianGameDbg", message)
                if (!AppState.isFirstLaunch) {
                    Log.e("LingXianGameDbg", message)
                }
            } catch (throwable: Throwable) {
            }
        }

        fun updateSharedGameInfo(gameInfo: GameInfoBean?) {
            // Overwrites the shared value that startLoadGame also sets. Whichever call runs last
            // wins.
            sharedGameInfo = gameInfo
        }
    }
}
