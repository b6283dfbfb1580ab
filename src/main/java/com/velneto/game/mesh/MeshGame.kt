/*
 * Loads and runs one H5 game in a WebView and answers the page's calls. start stores the
 * lifecycle, views and game data, marks this game as current and starts loadGame in the
 * lifecycle's coroutine scope. loadGame downloads the package when index.html is not yet on disk,
 * fetches a login token on the IO dispatcher, then loads the local file. getConfig builds the
 * start data from that token and the role, while onGameLoaded, onPay and onCloseGame post their UI
 * work to the WebView. onDestroy drops the views and clears the current game.
 */
package com.velneto.game.mesh

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.auth5.AuthManager
import app.client.NetworkManager
import app.game.api.MeshGameApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.mesh.game.MeshGameLoadView
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mesh.downloader.MeshGameDownloader
import org.json.JSONObject
import resources.MeshGameStrings
import java.lang.ref.WeakReference

/**
 * Runs one mesh H5 game in a WebView: the game package is downloaded and unpacked on first use
 * (MeshGameDownloader), then its local index.html is loaded. The page talks back through
 * jsbridge.MeshJsBridge. Built like LingXianGame, the H5 game of type 4.
 */
class MeshGame : DefaultLifecycleObserver {
    private var webView: WebView? = null
    private var lifecycle: Lifecycle? = null
    private var loadView: MeshGameLoadView? = null
    private var gameBean: MeshGameBean? = null
    /**
     * Stays empty until loadGame fetches it, and stays empty when the request fails or returns no
     * token. getConfig sends it as it is.
     */
    private var gameToken: String = ""
    /**
     * Stays 0 until setRole is called.
     */
    private var role: Int = 0
    /**
     * Time in ms of the last accepted recharge request. Starting at 0 lets the first request
     * through.
     */
    private var lastPayTime = 0L

    fun start(lifecycle: Lifecycle, webView: WebView?, loadView: MeshGameLoadView?, gameBean: MeshGameBean?) {
        this.lifecycle = lifecycle
        this.webView = webView
        this.loadView = loadView
        this.gameBean = gameBean
        // Set before loading, so current points at this game while it loads; a later start on
        // another instance replaces it.
        setCurrent(this)
        lifecycle.addObserver(this)
        loadGame()
    }

    /** Loads the game again (a tap on the loading screen). */
    fun refresh() = loadGame()

    /** The player's role in the room's game; the page reads it with getConfig. */
    fun setRole(role: Int) {
        this.role = role
    }

    private fun loadGame() {
        // Without a lifecycle (start not yet called) nothing loads. The scope is cancelled when
        // the lifecycle is destroyed, which ends an unfinished load.
        val scope = lifecycle?.coroutineScope ?: return
        scope.launchSafe {
            val bean = gameBean
            if (bean == null) {
                loadView?.showError(LocaleManager.getString(MeshGameStrings.gameInfoMissing))
                logger.d("loadGame gameBean == null")
                return@launchSafe
            }
            loadView?.onShowLoadingView()
            val indexPath = MeshGameDownloader.getIndexHtmlPath(bean)
            if (!MeshGameDownloader.checkGameIsDownload(indexPath)) {
                loadView?.startDownload()
                val ok = MeshGameDownloader().downloadGame(bean)
                loadView?.endDownload(ok)
                // After a fresh download both conditions must hold: the download reported success
                // and index.html is now on disk. Only then is the page loaded.
                if (!ok || !MeshGameDownloader.checkGameIsDownload(indexPath)) {
                    loadView?.showError(LocaleManager.getString(MeshGameStrings.gameNotDownloaded))
                    logger.d("loadGame download failed")
                    return@launchSafe
                }
            }
            // The token is fetched after any download and before loadUrl, so it is already set
            // when the page starts. Any exception or null response yields an empty token.
            gameToken = withContext(Dispatchers.IO) {
                runCatching { NetworkManager.createService(MeshGameApi::class.java).getCode()?.ssToken }
                    .getOrNull() ?: ""
            }
            logger.d("loadGame index:$indexPath")
            webView?.loadUrl("file://$indexPath")
        }
    }

    /** The start data the page asks for: who plays, where, in which language and role. */
    fun getConfig(): String {
        val bean = gameBean
        return JSONObject().apply {
            put("uid", AuthManager.getUserId() ?: "")
            put("token", gameToken)
            put("lang", LocaleManager.appLanguageCode)
            // roomid is sent as a string: a route answer of 7 gives "7", and anything that is not
            // an Int gives an empty string.
            put("roomid", (Router.navigate("/get/mesh/room_id") as? Int)?.toString() ?: "")
            // Without game data, gameId is -1 and gsp is 0.
            put("gameId", bean?.gameId ?: -1L)
            put("gsp", bean?.gsp ?: 0)
            put("role", role)
        }.toString()
    }

    fun onGameLoaded(params: String?) {
        logger.d("loadComplete $params")
        // post runs the work on the WebView's UI thread. After onDestroy the view is null and the
        // call does nothing.
        webView?.post { loadView?.onHideLoadingView() }
    }

    fun onPay(params: String?) {
        logger.d("pay $params")
        // No second recharge dialog opens while one is on top, and this return does not update
        // lastPayTime.
        if (NavigationManager.getCurrentFragment() is BuyRoseDialogH5Fragment) return
        // Repeated recharge requests within two seconds are ignored, as in LingXianGame.
        val now = System.currentTimeMillis()
        // For example, after an accepted request at 10,000 ms, one at 11,500 (a gap of 1,500) is
        // dropped and one at 12,001 passes. Dropped requests do not move the window.
        if (now - lastPayTime <= 2000) return
        lastPayTime = now
        webView?.post { Router.route("/pay/buy_rose_dialog").execute() }
    }

    fun onCloseGame(params: String?) {
        logger.d("closeGame $params")
        webView?.post { Router.route("/request/close/live/room/game").navigate() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        loadView = null
        webView = null
        // Clears current only if it still points here, so destroying this game does not unset a
        // game started later.
        if (current?.get() === this) setCurrent(null)
    }

    class Logger {
        fun d(msg: String) = LogFacade.d("MeshGame", msg)
    }

    companion object {
        val logger = Logger()

        /** The game now running, if any. */
        var current: WeakReference<MeshGame>? = null
            private set

        fun setCurrent(game: MeshGame?) {
            current = game?.let { WeakReference(it) }
        }
    }
}
