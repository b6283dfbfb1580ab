package com.telnolio.playlink.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import playlink.callbacks.FragmentLifecycleListener
import playlink.callbacks.GameCallback
import playlink.callbacks.WebRequestHandler
import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.telnolio.playlink.R
import com.telnolio.playlink.core.GameStyleConfig
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.utils.LanguageConverter
import com.telnolio.playlink.utils.AutoLifecycleTimer
import com.telnolio.playlink.utils.LifecycleCountDownTimer
import com.telnolio.playlink.widget.GameLoadingProgressbar
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import sdk.GameCallbackRegistry
import app.storage.PlayLinkSDK
import analytics4.EventTracker
import analytics4.AnalyticsEvent
import analytics4.GuideTask
import app.util7.DeviceInfo
import app.util7.JsonUtils
import screen.ScreenUtils
import app.util7.SpHelper
import app.util7.VibrationHelper
import validation.GameIdParser

/**
 * GameFragment：通过 WebView 承载游戏，负责游戏下载、加载、JS 桥接与事件上报。
 */
class GameFragment : Fragment() {
    /**
     * Resolved on first access, so the SDK singleton must exist before any member below touches
     * it; logger, storageManager and downloadManager are taken from it lazily in the same way.
     */
    private val sdk by lazy { PlayLinkSDK.getInstance() }
    private val logger by lazy { sdk.logger }

    /**
     * Supplies the on-disk game directory (getGameDirectoryPath) and the installed check, both
     * keyed by the GamePackage.
     */
    private val gameRepository by lazy { sdk.storageManager }
    private val downloadManager by lazy { sdk.downloadManager }

    // Analytics for the current game session
    private var tracker: GuideTask? = null

    // 已下载游戏的本地路径
    private var downloadedGamePath: String? = null

    // 日期格式化
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Set on page start only while it is still >= 0; onPageLoadFinished sets it to -1. So only the
     * first start/finish pair gives a non-zero PageFinishEvent duration, and later navigations
     * report 0.
     */
    private var pageStartTime: Long = 0 // 页面开始加载时间

    /**
     * Kept across view recreation: once the game has been shown, onCreateView returns this same
     * hierarchy, WebView included, instead of inflating a new one.
     */
    private lateinit var rootView: View
    private lateinit var clInner: ConstraintLayout
    /**
     * Null before onCreateView creates it, if WebView creation failed, and after onDestroy;
     * sendMessageToJs, evaluateJavascript and launchGame check for null before use.
     */
    var webView: WebView? = null
        private set
    private lateinit var progressBar: GameLoadingProgressbar
    private lateinit var ivGameLogo: ImageView
    private lateinit var flGameShadow: FrameLayout
    private lateinit var tvHint: TextView
    private lateinit var tvLoading: TextView

    private lateinit var viewBg: View

    // 游戏最小化按钮
    private lateinit var ivMinify: View

    /**
     * Assigned in onCreate. reportError and all three bridges post through it, so reportError must
     * not run before onCreate, or the lateinit access throws.
     */
    private lateinit var mainHandler: Handler

    // 传递参数
    private var gameId: String = ""

    // 渠道id
    private var appId: String = ""
    /**
     * Goes into the game URL query and picks the loading label from LanguageConverter by exact
     * match.
     */
    private var language: String = DeviceInfo.getDefaultLanguage()

    /**
     * Passed to GameInfoLoader together with gameListJson and overseas to resolve the GamePackage.
     */
    private var gameListUrl: String? = ""

    // 游戏入口
    private var gameNavPlayer: Boolean = false

    // 游戏最小化按钮
    private var showMinify: Boolean = false

    // 是否是海外包
    private var overseas: Boolean = false

    /**
     * Holds the enum name from the config. Empty means the container is shown at once and
     * applyGameLayout adds no rule; "TOP" and "BOTTOM" pick parent alignment, and any other value
     * centers.
     */
    private var gameAlign: String = ""

    /**
     * Parsed from the string argument in onCreate; malformed JSON leaves it null instead of
     * failing creation.
     */
    private var gameListJson: JSONObject? = null

    /**
     * Empty disables forwarding of page console messages; a PL_CollectLog event with a non-empty
     * tag sets it, and no handler here resets it.
     */
    private var consoleTag: String = ""

    /**
     * Read in onCreate as a serialized argument; only backgroundMarginRect is used, as margins for
     * viewBg.
     */
    private var gameStyleConfig: GameStyleConfig? = null

    // 是否启用短加载超时
    private var shortLoading: Boolean = false

    // 游戏提示语
    private var loadingText: String = ""

    /**
     * Mirrors the last setUserVisibleHint value; it is not read anywhere else in this class.
     */
    var userVisible: Boolean = false

    /**
     * True between onResume and onPause, and handed to the lifecycle listener as the
     * user-interaction flag.
     */
    private var resumed: Boolean = false
    /**
     * Set only after setupWebView has installed the clients, settings and bridges; launchGame
     * refuses to load without it.
     */
    private var webConfigured: Boolean = false // WebView 是否已配置

    /**
     * Set by hideLoadingOverlay. It gates the show_game/hide_game page events in onStart/onStop
     * and the reuse of rootView in onCreateView.
     */
    private var hasShownGame: Boolean = false // 是否已显示游戏（收到 PL_Launch 之后）

    /**
     * Created in launchGame with a 90 s duration and cleared by hideLoadingOverlay once the game
     * is shown.
     */
    private var longLoadTimer: LifecycleCountDownTimer? = null // 长超时

    /**
     * Created in launchGame with a 30 s duration; onPageStarted stops and drops it, as does
     * hideLoadingOverlay.
     */
    private var shortLoadTimer: LifecycleCountDownTimer? = null // 短超时

    companion object {
        private const val TAG = "GameFragment"

        /**
         * Argument keys; each one written in newInstance is read back under the same key in
         * onCreate.
         */
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_API_KEY = "api_key"
        private const val ARG_APP_ID = "app_id"
        private const val ARG_APP_LANGUAGE = "app_language"
        private const val ARG_GAME_LIST_URL = "game_list_url"
        private const val ARG_GAME_NAV_PLAYER = "game_nav_player"
        private const val ARG_GAME_SHOW_MINIFY = "game_show_minify"
        private const val ARG_IS_OVERSEAS = "is_overseas"
        private const val ARG_GAME_ALIGN = "game_align"
        private const val ARG_GAME_LIST_JSON = "game_list_json"
        private const val ARG_GAME_STYLE_CONFIG = "game_style_config"
        private const val ARG_SHORT_LOADING = "short_loading"
        private const val ARG_LOADING_TEXT = "loading_text"

        /**
         * With config null, showMinify, overseas and shortLoading default to false and gameAlign,
         * gameListJson and loadingText are stored as null; onCreate turns null strings back into
         * "" or its defaults.
         */
        fun newInstance(
            gameId: String,
            apiKey: String,
            appId: String,
            language: String,
            gameListUrl: String?,
            gameNavPlayer: Boolean,
            config: PlayLinkConfig? = null,
        ): GameFragment {
            val fragment = GameFragment()
            val args = Bundle().apply {
                putString(ARG_GAME_ID, gameId)
                putString(ARG_API_KEY, apiKey)
                putString(ARG_APP_ID, appId)
                putString(ARG_APP_LANGUAGE, language)
                putString(ARG_GAME_LIST_URL, gameListUrl)
                putBoolean(ARG_GAME_NAV_PLAYER, gameNavPlayer)
                putBoolean(ARG_GAME_SHOW_MINIFY, config?.showMinifyButton ?: false)
                putBoolean(ARG_IS_OVERSEAS, config?.isOverseas ?: false) // 是否是海外包
                // Stores the enum constant's name, e.g. TOP becomes "TOP", which applyGameLayout
                // later compares as a string.
                putString(ARG_GAME_ALIGN, config?.gameAlign?.name)
                putString(ARG_GAME_LIST_JSON, config?.gameListJson?.toString())
                // GameStyleConfig travels as a Serializable; onCreate reads it back with a safe
                // cast, so any other type becomes null.
                putSerializable(ARG_GAME_STYLE_CONFIG, config?.gameStyleConfig)
                putBoolean(ARG_SHORT_LOADING, config?.shortLoading ?: false) // 是否启用短加载超时
                putString(ARG_LOADING_TEXT, config?.loadingText)
            }
            fragment.arguments = args
            return fragment
        }

        @Keep
        object NativeResponse {
            const val EXIT_GAME_BACK = "GC_ExitGameBack"
            const val GC_PAGE_EVENT = "GC_PageEvent"
            const val GET_GAMEROUND_INFO_BACK = "GC_GetGameRoundInfoBack"
            const val GET_ROOM_INFO_BACK = "GC_GetRoomInfoBack"
            const val GET_USER_INFO_BACK = "GC_GetUserInfoBack"
            const val NATIVE_EXIT_GAME = "GC_ExitGame"
            const val PLAYER_JOIN_TEAM_BACK = "GC_PlayerJoinTeamBack"
            const val PLAYER_QUIT_TEAM_BACK = "GC_PlayerQuitTeamBack"
            const val REMATCH_GAME_BACK = "GC_RematchGameBack"
            const val SHOW_RTC_EFFECT = "GC_ShowRTCEffect"
        }
    }

    // Own JVM name: the lazy logger property already has the JVM getter getLogger().
    @JvmName("getPlayLinkLogger")
    private fun getLogger() = logger

    /**
     * viewLifecycleOwner throws when no view exists, so this falls back to the fragment itself.
     * Timers and the initGame coroutine bind to whichever owner this returns at the moment they
     * are created.
     */
    private val lifecycleOwnerSafe: LifecycleOwner
        get() = try {
            viewLifecycleOwner
        } catch (_: Throwable) {
            this
        }

    /**
     * Like the other lifecycle overrides, this forwards to the listener looked up by gameId at
     * call time; with none registered the call does nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleListener?.onFragmentActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleListener?.onFragmentAttach(context)
    }

    /**
     * Bundle.getString with a default also returns that default when the stored value is null,
     * which is how the nullable newInstance arguments end up as "" here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            gameId = it.getString(ARG_GAME_ID, "")
            it.getString(ARG_API_KEY, "")
            appId = it.getString(ARG_APP_ID, "")
            language = it.getString(ARG_APP_LANGUAGE, DeviceInfo.getDefaultLanguage())
            gameListUrl = it.getString(ARG_GAME_LIST_URL, "")
            gameNavPlayer = it.getBoolean(ARG_GAME_NAV_PLAYER, false)
            showMinify = it.getBoolean(ARG_GAME_SHOW_MINIFY, false)
            overseas = it.getBoolean(ARG_IS_OVERSEAS, false)
            gameAlign = it.getString(ARG_GAME_ALIGN, "")
            // runCatching turns a JSONException from malformed text into a null gameListJson.
            gameListJson = it.getString(ARG_GAME_LIST_JSON, null)?.let { json ->
                runCatching { JSONObject(json) }.getOrNull()
            }
            gameStyleConfig = it.getSerializable(ARG_GAME_STYLE_CONFIG) as? GameStyleConfig
            shortLoading = it.getBoolean(ARG_SHORT_LOADING, false)
            loadingText = it.getString(ARG_LOADING_TEXT, "")
        }

        // Initialize Analytics manager for this game session
        context?.let {
            // The session tracker is built from the application context and used for page and game
            // events; EventTracker's extra params are copied from the provider only once, here.
            tracker = GuideTask.forContext(it.applicationContext, appId, gameId)
            EventTracker.getInstance(it).extraParams = gameProvider?.getTrackParams()
        }

        // Bound to the main looper, so anything posted through it, from bridge or network threads,
        // runs on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())
        // Called after the arguments are read and the tracker exists, so the listener sees a
        // configured fragment.
        lifecycleListener?.onFragmentCreate(savedInstanceState)
        // 处理返回键
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Walks WebView history first. With no history it disables itself and
                // re-dispatches, so the next callback or the activity default handles back; it
                // stays disabled afterwards, so later presses no longer step back through WebView
                // history. It is registered with the fragment as owner and is removed when the
                // fragment is destroyed.
                override fun handleOnBackPressed() {
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                    } else {
                        isEnabled = false
                        // 直接触发系统默认退出逻辑
                        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            },
        )

        // A non-null saved state means the fragment is being recreated; only that fact is
        // reported, and nothing is restored from the bundle.
        if (savedInstanceState != null) {
            // 上报 Fragment 重建事件
            tracker?.track(
                AnalyticsEvent.GameStatusEvent(
                    "onCreate",
                    "savedInstanceState",
                    gameId,
                    gamePackage?.versionName ?: "",
                ),
                null,
                null
            )
        }
    }

    /**
     * Two paths: once the game has been shown and rootView exists, it reports the reuse and
     * returns the existing hierarchy so the running game is kept; otherwise it inflates, creates a
     * new WebView and starts initGame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (hasShownGame && this::rootView.isInitialized) {
            tracker?.track(
                AnalyticsEvent.GameStatusEvent(
                    "onCreateView",
                    "RootView",
                    gameId,
                    gamePackage?.versionName ?: "",
                ),
                null,
                null
            )
            lifecycleListener?.onFragmentCreateView(inflater, container, savedInstanceState)
            return rootView
        }

        rootView = inflater.inflate(R.layout.fragment_game, container, false)
        clInner = rootView.findViewById(R.id.cl_inner)
        // With no alignment the container appears immediately, otherwise after one second;
        // applyGameLayout may make it visible sooner.
        showLayoutDelayed(clInner)

        flGameShadow = rootView.findViewById(R.id.fl_game_shadow)
        progressBar = rootView.findViewById(R.id.game_progress)
        tvLoading = rootView.findViewById(R.id.tv_loading)
        tvHint = rootView.findViewById(R.id.tv_hint)
        ivGameLogo = rootView.findViewById(R.id.iv_game_logo)
        ivMinify = rootView.findViewById(R.id.iv_game_minify)
        viewBg = rootView.findViewById(R.id.view_bg)

        // Margins are applied only when viewBg sits in a ConstraintLayout; other layout params are
        // left untouched.
        gameStyleConfig?.backgroundMarginRect?.let { rect ->
            (viewBg.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
        }

        // 初始化UI控件可见性
        flGameShadow.visibility = View.GONE
        // The overlay starts hidden; initGame or launchGame decide which parts to show once it is
        // known whether a download is needed.
        progressBar.visibility = View.GONE
        tvLoading.visibility = View.GONE
        tvHint.visibility = View.GONE

        // Exact language match against LanguageConverter, for example a language with no entry
        // falls back to "Loading...".
        tvLoading.text = LanguageConverter.values().firstOrNull { it.language == language }?.converter ?: "Loading..."

        // Any failure while creating or configuring the WebView, or starting initGame, is reported
        // as WEB_VIEW_CREATE; the view is still returned, and webView may be null.
        runCatching {
            // A WebView from an earlier onCreateView, before the game was shown, is detached and
            // destroyed so only one instance lives in the container.
            webView?.run {
                (parent as? ViewGroup)?.removeView(this)
                destroy()
            }
            // Hidden until launchGame and transparent, so the loading overlay is what the user
            // sees during download.
            webView = WebView(requireContext()).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                visibility = View.GONE
                // 防止初始白屏
                setBackgroundColor(Color.TRANSPARENT)
                background?.alpha = 0
            }
            // Index 0 puts the WebView below the overlay views in drawing order, so the overlay
            // covers it until hidden.
            clInner.addView(webView, 0)
            // Must come before initGame: launchGame, reachable from initGame, checks
            // webConfigured.
            setupWebView()
            initGame()
        }.onFailure { e ->
            reportError(
                GlobalErrorStatus.WEB_VIEW_CREATE, e
            )
        }

        lifecycleListener?.onFragmentCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * The close event goes through GuideTask.getInstance rather than the session tracker. The
     * WebView is stopped and cleared, then detached from its parent before destroy().
     */
    override fun onDestroy() {
        GuideTask.getInstance()?.track(
            AnalyticsEvent.GameCloseEvent(
                gameId,
                gamePackage?.versionName ?: ""
            ),
            null,
            null
        )
        webView?.run {
            stopLoading()          // 停止加载
            clearHistory()         // 清除历史
            clearCache(true)       // 清除缓存
            (parent as? ViewGroup)?.removeView(this)
            removeAllViews()       // 移除所有子视图
            destroy()              // 销毁 WebView
        }
        webView = null            // 置空引用
        lifecycleListener?.onFragmentDestroy()
        super.onDestroy()
    }

    /**
     * Forwarded after the framework has torn down the view; rootView is kept in the field for
     * possible reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleListener?.onFragmentDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleListener?.onFragmentDetach()
    }

    /**
     * Forwards the hidden state to the analytics auto-track helper only; the lifecycle listener is
     * not told.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * resumed is cleared before notifying, so the listener receives false.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        lifecycleListener?.onFragmentPause()
        lifecycleListener?.onFragmentUserInteractionChanged(resumed)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Set before the notifications so onFragmentUserInteractionChanged receives true.
        resumed = true
        lifecycleListener?.onFragmentResume()
        lifecycleListener?.onFragmentUserInteractionChanged(resumed)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleListener?.onFragmentSaveInstanceState(outState)
    }

    /**
     * Only after PL_Launch (or the short-loading page finish) does the page get a show_game
     * GC_PageEvent, sent with callbackId 0 because no page request is being answered.
     */
    override fun onStart() {
        super.onStart()
        if (hasShownGame) {
            // 通知 JS 侧：隐藏态转为显示
            try {
                val msg = JSONObject().apply { put("event", "show_game") }
                sendMessageToJs(0, "GC_PageEvent", msg.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
        lifecycleListener?.onFragmentStart()
    }

    /**
     * Mirror of onStart: sends hide_game only when the game has been shown, so a page still
     * loading gets neither event.
     */
    override fun onStop() {
        super.onStop()
        if (hasShownGame) {
            // 通知 JS 侧：页面隐藏/后台
            try {
                val msg = JSONObject().apply { put("event", "hide_game") }
                sendMessageToJs(0, "GC_PageEvent", msg.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
        lifecycleListener?.onFragmentStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleListener?.onFragmentViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        lifecycleListener?.onFragmentViewStateRestored(savedInstanceState)
    }

    /**
     * userVisible is updated even before the fragment is added; the listener is only notified once
     * it is added.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isAdded) {
            lifecycleListener?.onFragmentVisibilityChanged(userVisible)
        }
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 创建游戏查询参数字符串
     * @return 包含游戏ID、应用ID、语言和原生播放器设置的查询字符串，各参数通过&连接
     */
    private fun buildGameQuery(): String =
        "?gameId=$gameId&appId=$appId&language=$language&useNativePlayer=$gameNavPlayer"

    /**
     * Looked up on each access, so a provider registered, swapped or removed later is picked up on
     * the next call.
     */
    private val gameProvider: WebRequestHandler? get() = GameCallbackRegistry.providerListeners[gameId]

    /**
     * Same lookup-per-call rule as gameProvider; every lifecycle override reads it fresh.
     */
    private val lifecycleListener: FragmentLifecycleListener? get() = GameCallbackRegistry.lifecycleListeners[gameId]

    /**
     * 请求代理
     * @param request 请求
     */
    private fun proxyRequest(request: WebResourceRequest): WebResourceResponse? {
        // Fetches an OSS request natively instead of letting WebView load it. The connection is
        // wrapped with Firebase Performance instrumentation, and the method, filtered headers and
        // a fixed User-Agent are applied with 10 s connect and read timeouts. A 200 returns the
        // live stream with CORS headers; anything else, or an exception, returns an HTML error
        // page.
        val url = request.url.toString()
        try {
            val connection = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).apply {
                requestMethod = request.method
                connectTimeout = 10000
                readTimeout = 10000

                // 复制请求头
                request.requestHeaders.forEach { (key, value) ->
                    // 排除可能导致问题的头信息
                    if (key.lowercase() !in listOf("referer", "origin", "accept-encoding")) {
                        setRequestProperty(key, value)
                    }
                }

                // 添加User-Agent
                setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android 10; Generic) " +
                            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Mobile Safari/537.36"
                )

                connect()
            }

            val responseCode = connection.responseCode
            // Only exactly 200 is passed through; any other status, such as 206 or 404, becomes an
            // error page with that code.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                val contentType = connection.contentType ?: "application/octet-stream"
                // For "text/javascript; charset=utf-8" this yields "utf-8"; with no charset
                // parameter it falls back to "UTF-8". The full content type, parameters included,
                // is passed as the MIME type.
                val encoding = contentType.substringAfter("charset=", "UTF-8").substringBefore(";").trim()

                // 添加CORS头
                val headers = mapOf(
                    "Access-Control-Allow-Origin" to "*",
                    "Access-Control-Allow-Methods" to "GET, POST, OPTIONS",
                    "Access-Control-Allow-Headers" to "Content-Type, Authorization"
                )

                // The open input stream goes to WebView, which reads the body from it; the
                // connection is not disconnected on this path.
                return WebResourceResponse(
                    contentType,
                    encoding,
                    responseCode,
                    "OK",
                    headers,
                    inputStream
                )
            } else {
                getLogger().warn(TAG, "代理请求失败: $url, 状态码: $responseCode")
                // On failure the error stream is closed and the connection dropped, because no
                // body is forwarded.
                runCatching { connection.errorStream?.close() }
                connection.disconnect()
                return errorResponse("代理请求失败", responseCode)
            }
        } catch (e: Exception) {
            getLogger().errorWithThrowable("GameFragment", "代理请求异常: $url", e)
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_PROXY, e)
            // Exceptions such as timeouts become a 500 page carrying the exception message, after
            // being logged and reported.
            return errorResponse(e.message ?: "未知错误", 500)
        }
    }

    /**
     * 生成错误页面响应
     * @param message 错误信息
     * @param statusCode 状态码
     */
    private fun errorResponse(message: String, statusCode: Int): WebResourceResponse {
        // Builds a small HTML page in UTF-8. The status code must stay within 100–599 and the
        // reason phrase must be non-empty, or the WebResourceResponse constructor throws.
        val bytes = "<html><body><h1>Error $statusCode</h1><p>$message</p></body></html>".toByteArray(Charsets.UTF_8)
        return WebResourceResponse(
            "text/html",
            "UTF-8",
            statusCode,
            "Error",
            HashMap<String, String>(),
            ByteArrayInputStream(bytes)
        )
    }

    /**
     * 加载下载的资源
     * @param path 资源路径
     */
    private fun loadDownloadedResource(path: String): WebResourceResponse? {
        try {
            logger.info("GameFragment", "请求下载资源: $path, downloadedGamePath: $downloadedGamePath")

            // 检查 downloadedGamePath 是否为空
            if (downloadedGamePath == null) {
                logger.warn("GameFragment", "下载游戏路径为空")
                reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("下载游戏路径为空"))
                return null
            }

            // 确保路径正确 - 解析后的文件必须位于 downloadedGamePath 目录内
            val baseDir = File(downloadedGamePath).canonicalFile
            val file = File(baseDir, path).canonicalFile
            if (!file.path.startsWith(baseDir.path + File.separator)) {
                logger.warn("GameFragment", "下载资源路径超出游戏目录: $path")
                return null
            }

            // Only an existing regular file is served; a directory or missing file is reported as
            // ERROR_SDK_LOAD_RESOURCE and yields null.
            if (file.exists() && file.isFile) {
                logger.info("GameFragment", "成功加载下载资源: $path")
                val mimeType = resolveMimeType(path)
                val inputStream = FileInputStream(file)
                // The stream is left open for WebView to read; every file is labelled UTF-8
                // regardless of type.
                return WebResourceResponse(mimeType, "UTF-8", inputStream)
            } else {
                // 如果文件不存在，记录错误并返回null
                val e = PlayLinkException("加载下载资源失败: $path")
                reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
                logger.warn("GameFragment", "下载资源不存在: $path, 尝试查找的文件路径: ${file.absolutePath}")
            }
        } catch (e: IOException) {
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
            logger.errorWithThrowable(TAG, "加载下载资源失败: ${path}", e)
        } catch (e: Exception) {
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
        }
        return null
    }

    /**
     * 加载Assets资源
     * @param path 资源路径
     */
    private fun loadAssetResource(path: String): WebResourceResponse? {
        return try {
            logger.info("GameFragment", "尝试加载assets资源: $path")
            val inputStream = requireContext().assets.open(path)
            val mimeType = resolveMimeType(path)
            logger.info("GameFragment", "成功加载assets资源: $path, MIME类型: $mimeType")
            WebResourceResponse(mimeType, "UTF-8", inputStream)
        } catch (e: IOException) {
            logger.errorWithThrowable("GameFragment", "加载assets资源失败: $path", e)
            null
        }
    }

    /**
     * WebView加载页面事件
     * @param url 加载地址
     */
    private fun onPageStarted(url: String?) {
        // Stopping and dropping the short timer here means it only runs until the first page
        // begins loading, while the long timer keeps running until the overlay is hidden.
        logger.info("GameFragment", "页面开始加载: $url")
        shortLoadTimer?.stop()
        shortLoadTimer = null
        // The >= 0 guard keeps the first page start time once loading has finished (pageStartTime
        // -1), so later navigations do not restart the measurement.
        if (pageStartTime >= 0) pageStartTime = System.currentTimeMillis()
        // 发送页面开始事件
        tracker?.track(AnalyticsEvent.PageStartEvent(url ?: "null", gameId, gamePackage?.versionName ?: ""))

    }

    /**
     * WebView加载页面标题事件
     * @param title 页面标题
     */
    private fun onPageTitleReceived(title: String?) {
        logger.info("GameFragment", "页面标题: $title")
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // With no WebView the whole setup is skipped and webConfigured stays false, so launchGame
        // later reports "WebView未配置".
        webView?.let { webView ->
            // 启用调试模式
            WebView.setWebContentsDebuggingEnabled(PlayLinkSDK.getInstance().debug)

            // 设置WebView客户端
            webView.webViewClient = object : WebViewClient() {
                // Forwards to the fragment's onPageStarted for timing and the PageStartEvent.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    this@GameFragment.onPageStarted(url)
                }

                // Runs on a WebView worker thread. Order of checks: favicon goes to default
                // handling; host downloaded-game reads from disk; assets-game reads from APK
                // assets; OSS hosts go to proxyRequest without consulting the provider; everything
                // else gets default handling and then the provider.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    request?.url?.let { uri ->
                        getLogger().info("GameFragment", "拦截请求: $uri")

                        // 处理特殊请求（如favicon.ico）
                        if (uri.path?.endsWith("/favicon.ico") == true) {
                            // Default handling normally returns null here, which gives the
                            // provider a chance to answer the favicon request.
                            return shouldInterceptRequest2(request, super.shouldInterceptRequest(view, request))
                        }

                        // 处理下载资源请求
                        if (uri.host == "downloaded-game") {
                            // A null path, possible only for a URI without one, skips to the
                            // checks below.
                            val path = uri.path?.removePrefix("/")
                            if (path != null) {
                                return shouldInterceptRequest2(request, loadDownloadedResource(path))
                            }
                        }

                        if (uri.host == "assets-game") {
                            val path = uri.path?.removePrefix("/")
                            if (path != null) {
                                return shouldInterceptRequest2(request, loadAssetResource(path))
                            }
                        }

                        // 代理资源请求
                        if (uri.host?.contains("oss-ap-southeast") == true
                            || uri.toString().contains("agent-storage.oss-ap")
                        ) {
                            // Proxied responses are returned directly; the host provider is never
                            // asked about OSS URLs.
                            getLogger().info(TAG, "代理OSS请求: $uri")
                            return proxyRequest(request)
                        }
                    }

                    // 默认处理
                    return shouldInterceptRequest2(request, super.shouldInterceptRequest(view, request))
                }

                // The provider is consulted only when nothing has answered yet, and only if it
                // returns true from shouldInterceptRequest; getResponseByProxy may still return
                // null, leaving the load to WebView.
                private fun shouldInterceptRequest2(
                    request: WebResourceRequest?,
                    webRequest: WebResourceResponse?
                ): WebResourceResponse? {
                    var response = webRequest

                    // 如果没有拦截到响应，则检查是否需要代理
                    if (response == null && gameProvider != null && gameProvider?.shouldInterceptRequest(request) == true) {
                        // 调用接口，让外部选择是否代理
                        response = gameProvider?.getResponseByProxy(request)
                    }

                    return response
                }

                // With shortLoading the overlay is hidden at page finish instead of waiting for
                // PL_Launch, which also sets hasShownGame; the finish timing and event are handled
                // either way.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // 如果短加载超时已启用，立即隐藏加载UI
                    if (shortLoading) {
                        // 隐藏加载UI，显示游戏内容
                        hideLoadingOverlay()
                    }

                    onPageLoadFinished(url)

                }

                // Each reported load error is passed to onWebViewLoadError, which logs it and
                // reports ERROR_SDK_CONTAINER_LOAD_ERROR with the code, description and URL.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    onWebViewLoadError(errorCode, description, failingUrl)
                }

                // Returning false keeps every navigation inside this WebView.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return false
                }

            }

            // 设置WebChromeClient
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    title?.let { this@GameFragment.onPageTitleReceived(it) }
                }

                // Console output is forwarded to the logger, under the tag from PL_CollectLog,
                // only after that event has set one.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if (consoleTag.isNotEmpty() && consoleMessage != null) {
                        getLogger().info(this@GameFragment.consoleTag, consoleMessage.message())
                    }
                    return super.onConsoleMessage(consoleMessage)
                }

            }

            // 配置WebView设置
            webView.settings.apply {
                // JavaScript is required for the game itself and for the three bridges added
                // below.
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"

                // 配置User-Agent以包含渠道ID
                val userAgent = userAgentString
                // Appends " App/<appId>/<host versionName> PlayLink/…" to the default User-Agent,
                // so page requests carry the channel id. proxyRequest sets its own User-Agent and
                // does not use this one.
                userAgentString = "$userAgent App/${appId}/${
                    DeviceInfo.getVersionName(webView.context)
                } PlayLink/1.3.5.8"

                // 启用必要的 WebView 功能
                allowFileAccess = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
                domStorageEnabled = true
                useWideViewPort = true
                setSupportZoom(true)
                loadWithOverviewMode = true
                allowContentAccess = true
                // No HTTP caching, so each network resource is fetched again on every load; disk
                // and asset files come through interception.
                cacheMode = WebSettings.LOAD_NO_CACHE
                databaseEnabled = true
                databasePath = requireContext().filesDir.absolutePath
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // Lets game audio and video start without a user tap.
                mediaPlaybackRequiresUserGesture = false
            }

            // 添加 JavaScript 接口
            webView.addJavascriptInterface(WebCallbackGameStateBridge(), "GameState")
            // Exposed to the page as window.GameState, window.GameEvent and window.GameError; only
            // the @JavascriptInterface postMessage methods are callable, and they run on a
            // background bridge thread.
            webView.addJavascriptInterface(WebCallbackGameEventBridge(), "GameEvent")
            webView.addJavascriptInterface(WebCallbackGameErrorBridge(), "GameError")
            // Set last, so it is true only once the clients, settings and bridges are all
            // installed.
            webConfigured = true
        }
    }

    /**
     * 更新提示文本
     */
    private fun updateHintText() {
        // An empty loadingText hides the hint view entirely.
        if (loadingText.isNotEmpty()) {
            tvHint.visibility = View.VISIBLE
            tvHint.text = loadingText
        } else {
            tvHint.visibility = View.GONE
        }
    }

    /**
     * 上报游戏加载时间
     */
    private fun reportGameLoadTime() {
        // Runs the report only while gameLoadTimer runs, so a second PL_Launch, after the timer
        // was stopped, only logs a warning. progressTimer starts in initGame and includes any
        // download; gameLoadTimer starts in launchGame, so for example 12 000 ms and 3 000 ms mean
        // about 9 s went to fetching and installing.
        if (gameLoadTimer?.isRunning() == true) {
            gameLoadTimer?.stop()
            progressTimer?.stop()
            val r = progressTimer?.getElapsedTime() ?: 0
            val duration = gameLoadTimer?.getElapsedTime() ?: 0
            logger.info(TAG, "游戏加载时间: $duration ms")

            context?.let {
                // A separate tracker is created for this event; its onResult distinguishes
                // uploaded, filtered by sampling and failed.
                val trackerForReporting = GuideTask.forContext(
                    it.applicationContext,
                    appId,
                    gameId
                )
                trackerForReporting.track(
                    AnalyticsEvent.GameLaunchEvent(
                        JsonUtils.toSafeInt(duration),
                        JsonUtils.toSafeInt(r),
                        gameId,
                        gamePackage?.versionName ?: "",
                        appId
                    ), onResult = { result ->
                        result.onSuccess { success ->
                            if (success) {
                                logger.info("TrackerUploader", "Load event uploaded successfully")
                            } else {
                                logger.info("TrackerUploader", "Load event filtered by sampling")
                            }
                        }.onFailure { e ->
                            logger.errorWithThrowable("TrackerUploader", "Load event upload failed", e)
                        }
                    }
                )
            }
        } else {
            logger.warn(TAG, "游戏加载开始时间未记录")
        }
    }

    /**
     * 加载完成事件
     * @param url 加载地址
     */
    private fun onPageLoadFinished(url: String?) {
        // Reports the time since the first page start; when the start was already consumed
        // (pageStartTime -1), the event carries 0.
        logger.info("GameFragment", "页面加载完成: $url")
        // 计算页面加载时间
        var pageLoadDuration = 0
        if (pageStartTime >= 0) {
            // pageLoadEnd is kept for PL_Launch: a finish at 10 000 ms and a launch at 12 500 ms
            // give a GameInitEvent of 2 500 ms.
            pageLoadEnd = System.currentTimeMillis()
            pageLoadDuration = JsonUtils.toSafeInt(pageLoadEnd - pageStartTime)
        }
        // 发送页面加载完成事件
        tracker?.track(
            AnalyticsEvent.PageFinishEvent(
                url = url ?: "null",
                timeCost = pageLoadDuration,
                gameId = gameId,
                gameVersion = gamePackage?.versionName ?: ""
            )
        )
        // Marks the measurement as done; see pageStartTime.
        pageStartTime = -1
    }

    /**
     * 0 before the first page finish and -1 once GameInitEvent has been sent; PL_Launch reports
     * only while it is > 0, so at most one init event is sent per fragment.
     */
    private var pageLoadEnd: Long = 0L

    /**
     * 隐藏加载覆盖层
     */
    private fun hideLoadingOverlay() {
        // Safe to run more than once, as happens with shortLoading followed by PL_Launch. The
        // progress bar is not touched here; EXTRACT_COMPLETED or launchGame has already hidden it.
        flGameShadow.visibility = View.GONE
        ivGameLogo.visibility = View.GONE
        tvLoading.visibility = View.GONE
        tvHint.visibility = View.GONE
        viewBg.visibility = View.GONE

        // The minify button is shown and wired only when the config asked for it; otherwise its
        // listener is cleared as well.
        ivMinify.run {
            if (showMinify) {
                visibility = View.VISIBLE
                setOnClickListener {
                    toggleGameVisibility()
                }
            } else {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }
        // Both timers are stopped and dropped once the game is visible, so neither fires after
        // launch.
        longLoadTimer?.let { timer ->
            timer.stop()
        }
        longLoadTimer = null
        shortLoadTimer?.let { timer ->
            timer.stop()
        }
        shortLoadTimer = null

        hasShownGame = true
    }

    /**
     * 切换游戏可见性
     */
    private fun toggleGameVisibility() {
        // VISIBLE or INVISIBLE becomes GONE, and GONE becomes VISIBLE; the overlay is not shown
        // again.
        webView?.run {
            visibility = when (visibility) {
                View.GONE -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * progressTimer starts before any check, so it runs even when gameId is empty and nothing
     * loads.
     */
    private fun initGame() {
        progressTimer = AutoLifecycleTimer(lifecycleOwnerSafe, 1000L, null).also {
            it.start()
        }

        // 校验gameId
        if (gameId.isEmpty()) {
            // The early return leaves the overlay hidden and the WebView GONE; only the error is
            // reported.
            getLogger().warn("GameFragment", "GameId为空，无法初始化游戏，进入之前已经校验")
            reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("GameId为空，无法初始化游戏，进入之前已经校验"))
            return
        }

        // The coroutine is bound to lifecycleOwnerSafe and is cancelled when that lifecycle is
        // destroyed; CancellationException is caught and logged here.
        lifecycleOwnerSafe.lifecycleScope.launch {
            try {
                // An unparsable id is reported as ERROR_SDK_INIT_PARAM, and no package lookup
                // happens.
                val parsedGameId = GameIdParser.parse(gameId)
                if (parsedGameId == null) {
                    reportError(GlobalErrorStatus.ERROR_SDK_INIT_PARAM, PlayLinkException("gameId参数错误"))
                    return@launch
                }
                // 获取 GamePackage 对象
                val result = GameInfoLoader.loadGamePackage(
                    parsedGameId,
                    gameListJson,
                    gameListUrl,
                    overseas
                )
                // On success, the package is stored, the layout applied, the directory path and
                // logo set, and the download or launch path chosen.
                if (result.isSuccess) {
                    val gamePackage = result.getOrThrow()
                    // Stored before anything else so later events and callbacks can include
                    // versionName.
                    this@GameFragment.gamePackage = gamePackage
                    applyGameLayout(clInner, gamePackage)
                    logger.info(TAG, "Game name: ${gamePackage.name}, Download URL: ${gamePackage.downloadUrl}")
                    // Computed before the installed check; downloadAndInstallGame recomputes it
                    // after extraction.
                    downloadedGamePath = gameRepository.getGameDirectoryPath(gamePackage)
                    loadGameLogo()
                    // 检查游戏是否已安装
                    val isInstalled = checkGameInstalled()
                    // The flag passed is true when a download is about to start.
                    getCallback()?.onGameChecked(!isInstalled)
                    if (!isInstalled) {
                        // 游戏未安装，开始下载
                        flGameShadow.visibility = View.VISIBLE
                        // Download mode: shadow background and progress bar on, unlike launch
                        // mode, which clears the background and hides the bar.
                        flGameShadow.setBackgroundResource(R.drawable.bg_game_shadow)
                        progressBar.visibility = View.VISIBLE
                        tvLoading.visibility = View.VISIBLE
                        updateHintText()
                        viewBg.visibility = View.VISIBLE
                        tvLoading.text = LanguageConverter.values().firstOrNull { it.language == language }?.converter
                            ?: "Loading..."
                        logger.info(TAG, "游戏未安装，开始下载")
                        // Suspends while the download flow is collected, so launchGame for a fresh
                        // install runs inside this coroutine.
                        downloadAndInstallGame()
                    } else {
                        logger.info(TAG, "游戏已安装，直接加载")
                        launchGame()
                    }
                }
                // A failed result reports NoSuchElementException as ERROR_LOAD_GAMEID and any
                // other exception as ERROR_LOAD_CONFIG; a success has no exception, so nothing
                // runs.
                result.exceptionOrNull()?.let { e ->
                    reportError(
                        if (e is NoSuchElementException) GlobalErrorStatus.ERROR_LOAD_GAMEID
                        else GlobalErrorStatus.ERROR_LOAD_CONFIG,
                        e
                    )
                    getLogger().warn("GameFragment", "Failed to get game info: ${e.message}")
                }
            } catch (exception: CancellationException) {
                getLogger().errorWithThrowable("GameFragment", "正常取消", exception)
            } catch (exception: Exception) {
                getLogger().errorWithThrowable("GameFragment", "初始化游戏失败", exception)
                reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, exception)
            }
        }
    }

    /**
     * 检查游戏是否已安装
     */
    private suspend fun checkGameInstalled(): Boolean {
        // With no package yet it answers false, i.e. not installed.
        val gamePackage = gamePackage ?: return false
        return gameRepository.isGameInstalled(gamePackage)
    }

    /**
     * 加载游戏图标
     */
    private fun loadGameLogo() {
        // A null or empty logo URL uses the default drawable directly; otherwise Glide shows the
        // default while loading and on error.
        val gameLogo = gamePackage?.gameLogo
        if (!gameLogo.isNullOrEmpty()) {
            Glide.with(this)
                .load(gamePackage?.gameLogo)
                .placeholder(R.drawable.ic_game_logo_default)
                .error(R.drawable.ic_game_logo_default)
                .into(ivGameLogo)
        } else {
            ivGameLogo.setImageResource(R.drawable.ic_game_logo_default)
        }
    }

    /**
     * 根据对齐方式与游戏尺寸调整游戏容器布局
     */
    private fun applyGameLayout(layout: ConstraintLayout, gamePackage: GamePackage?) {
        // The container is made visible as soon as a package arrives, even if the delayed show
        // from showLayoutDelayed has not fired yet.
        layout.visibility = View.VISIBLE
        if (gameAlign.isEmpty() || gamePackage == null) return
        val gameSize = gamePackage.gameSize ?: return
        // Rules and height apply only when the container's parent uses RelativeLayout params;
        // otherwise nothing changes.
        val params = layout.layoutParams as? RelativeLayout.LayoutParams ?: return
        val rule = when (gameAlign) {
            "TOP" -> RelativeLayout.ALIGN_PARENT_TOP
            "BOTTOM" -> RelativeLayout.ALIGN_PARENT_BOTTOM
            else -> RelativeLayout.CENTER_IN_PARENT
        }
        params.addRule(rule, RelativeLayout.TRUE)
        if (context != null) {
            // Height sources in priority order: pixels, then dp, then aspect ratio. At density
            // 2.75, heightDp 200 gives 550 px; a 750x1334 game on a 1080 px wide screen gives
            // 1334*1080/750 = 1920 px with integer division.
            if (gameSize.heightPx > 0) {
                params.height = gameSize.heightPx
            } else if (gameSize.heightDp > 0) {
                // dp 转 px
                val metrics = DisplayMetrics()
                (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                params.height = (gameSize.heightDp.toFloat() * metrics.density).toInt()
            } else if (gameSize.height > 0 && gameSize.width > 0) {
                // 按屏幕宽度等比计算高度
                val screenWidth = ScreenUtils.getScreenWidth(requireContext())
                params.height = gameSize.height * screenWidth / gameSize.width
            }
        }
        // Reassigning the params makes the container pick up the added rule and height.
        layout.layoutParams = params
    }

    /**
     * 启动游戏
     */
    private fun launchGame() {
        // Needs a non-null WebView that setupWebView has configured; otherwise it reports
        // ERROR_SDK_UNKNOWN and loads nothing.
        val webView = webView
        if (webView == null) {
            getLogger().warn(TAG, "WebView未初始化")
            reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("WebView未初始化"))
            return
        }
        webView.run {
            // 检查所有必要组件是否就绪
            if (!webConfigured) {
                getLogger().warn(TAG, "WebView未配置")
                reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, PlayLinkException("WebView未配置"))
                return
            }
            // Measures from here to PL_Launch; reportGameLoadTime stops it, and only a running
            // timer is reported.
            gameLoadTimer = AutoLifecycleTimer(this@GameFragment.lifecycleOwnerSafe)
                .also { it.start() }
            logger.info(
                TAG,
                "记录游戏加载开始时间: ${System.currentTimeMillis()}"
            )

            // 游戏开始启动回调
            getCallback()?.onGameStartLaunch()

            // Launch mode: the shadow stays on without a background, the progress bar is hidden
            // and the loading text shown.
            flGameShadow.visibility = View.VISIBLE
            flGameShadow.setBackgroundResource(0)
            progressBar.visibility = View.GONE
            tvLoading.visibility = View.VISIBLE
            updateHintText()

            // The WebView becomes visible now, still below the overlay until hideLoadingOverlay.
            visibility = View.VISIBLE

            // 构建游戏查询参数
            val url =
                "http://downloaded-game/web-mobile/index.html" + this@GameFragment.buildGameQuery()
            // isWebViewAttached also reports an error when the WebView is not in a window, so a
            // detached load is recorded twice: as the attach flag here and as an error.
            this@GameFragment.tracker?.track(
                AnalyticsEvent.StartLoadEvent(
                    url,
                    downloadedGamePath ?: "",
                    this@GameFragment.isWebViewAttached(this),
                    gameId,
                    gamePackage?.versionName ?: ""
                )
            )

            JSHookAop.loadUrl(this, url)
            // The downloaded-game host never goes to the network: shouldInterceptRequest serves it
            // from downloadedGamePath, and the query carries gameId, appId, language and
            // useNativePlayer to the page.
            loadUrl(url)
            getLogger().info(TAG, "加载游戏: $url, 实际路径: $downloadedGamePath")

            // Both timers are bound to the lifecycle of lifecycleOwnerSafe; the short one (30 s)
            // is dropped in onPageStarted, and the long one (90 s) in hideLoadingOverlay.
            shortLoadTimer = LifecycleCountDownTimer(
                this@GameFragment.lifecycleOwnerSafe.lifecycle,
                30000L,
                this@GameFragment::shortLoadingTimeout
            )

            longLoadTimer = LifecycleCountDownTimer(
                this@GameFragment.lifecycleOwnerSafe.lifecycle,
                90000L,
                this@GameFragment::longLoadingTimeout
            )
        }
    }

    private fun shortLoadingTimeout() {
    }

    private fun longLoadingTimeout() {
    }

    /**
     * 检查 WebView 是否已挂载到窗口
     */
    private fun isWebViewAttached(view: WebView): Boolean {
        // All three checks must hold; a failure reports each flag, e.g. "WebView parent:true
        // handler:false attached:false".
        val attached = view.parent != null && view.handler != null && view.isAttachedToWindow
        if (!attached) {
            reportError(
                GlobalErrorStatus.ERROR_SDK_UNKNOWN,
                PlayLinkException(
                    "WebView parent:${view.parent != null} handler:${view.handler != null} attached:${view.isAttachedToWindow}"
                )
            )
        }
        return attached
    }

    /**
     * 记录每日用户
     * @param userId 用户 ID
     */
    private fun recordDailyRegulation(userId: String) {
        // Keeps one user per day under the key "REGU_" plus the date in yyyy-MM-dd form; a new
        // user on the same day overwrites it and reports again, so users A, B, A in one day
        // produce three RegisterUser events.
        if (userId.isEmpty()) return
        val today = dateFormat.format(Date())
        // 检查今日是否已记录该用户
        val key = "REGU_$today"
        val savedUserId = SpHelper.getString(key)
        if (userId != savedUserId) {
            SpHelper.putString(key, userId)
            // 上报当天用户
            GuideTask.getInstance()?.track(
                AnalyticsEvent.RegisterUser(
                    userId,
                    gameId,
                    gamePackage?.versionName ?: ""
                )
            )
        }
    }

    /**
     * 下载并安装游戏
     */
    private suspend fun downloadAndInstallGame() {
        // Returns silently without a package. Each status is reported before the EXTRACT_COMPLETED
        // check, so the UI is updated before launchGame runs inside the collect loop.
        val gamePackage = gamePackage ?: return
        try {
            downloadManager.downloadGame(gamePackage).collect { status ->
                reportDownloadStatus(status)
                if (status.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                    downloadedGamePath = gameRepository.getGameDirectoryPath(gamePackage)
                    launchGame()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation, for example when the view lifecycle ends mid-download, is only logged.
            logger.info(TAG, "正常取消")
        } catch (e: Exception) {
            logger.errorWithThrowable(TAG, "未知异常", e)
            // Other exceptions go straight to the error listener with code -1, bypassing
            // reportError, so no analytics error event is sent for them.
            GameCallbackRegistry.errorListeners[gameId]?.onGameError(
                -1, "未知异常: ${e.message}",
                PlayLinkException("未知异常: ${e.message}", e)
            )
        }
    }

    /**
     * Started in launchGame and stopped on PL_Launch; progressTimer, started in initGame, covers
     * lookup, download and load.
     */
    private var gameLoadTimer: AutoLifecycleTimer? = null
    private var progressTimer: AutoLifecycleTimer? = null

    /**
     * Publicly readable, null until GameInfoLoader succeeds; most events use it only for
     * versionName, falling back to "".
     */
    var gamePackage: GamePackage? = null
        private set
    /**
     * A lambda so each call reads the registry again; gameListener below is the same lookup.
     */
    private val getCallback: () -> GameCallback? = {
        GameCallbackRegistry.gameCallbacks[gameId]
    }

    /**
     * 上报下载状态
     * @param status 下载状态
     */
    private fun reportDownloadStatus(status: DownloadStatus) {
        // The download listener sees every state first; the when below handles only the states
        // that need UI or reporting.
        GameCallbackRegistry.downloadListeners[gameId]?.onDownloadStatusChanged(status)
        when (status.state) {
            DownloadStatus.State.DOWNLOADING,
            DownloadStatus.State.EXTRACTING,
                -> {
                // A combined progress of 0.425 becomes 42 on the bar, covering both downloading
                // and extracting.
                progressBar.setProgress((status.getCombinedProgress() * 100).toInt())
            }

            DownloadStatus.State.DOWNLOAD_COMPLETED -> {
                // Measured from the status's downloadStartTime; isPatchBaseLine is true whenever a
                // patch baseline directory is present.
                val duration = System.currentTimeMillis() - status.downloadStartTime
                val isUpdate = status.isUpdate
                val isPatchBaseLine = status.patchBaseLineDir != null
                context?.run {
                    val tracker = GuideTask.forContext(
                        applicationContext,
                        appId,
                        gameId
                    )
                    tracker.track(
                        AnalyticsEvent.GameDownloadEvent(
                            isUpdate,
                            isPatchBaseLine,
                            JsonUtils.toSafeInt(duration),
                            gameId,
                            gamePackage?.versionName ?: "",
                            appId,
                        ), onResult = {
                            it.onSuccess { success ->
                                if (success) {
                                    getLogger().info("TrackerUploader", "Event uploaded successfully")
                                } else {
                                    getLogger().info(
                                        "TrackerUploader",
                                        "Event filtered by sampling"
                                    )
                                }
                            }.onFailure { e ->
                                getLogger().errorWithThrowable(
                                    "TrackerUploader",
                                    "Event upload failed",
                                    e
                                )
                            }
                        }
                    )
                }

            }

            DownloadStatus.State.EXTRACT_COMPLETED -> {
                // Only UI changes here; downloadAndInstallGame reacts to the same state by setting
                // the path and calling launchGame.
                progressBar.visibility = View.GONE
                flGameShadow.setBackgroundResource(0)
            }

            DownloadStatus.State.FAILED -> {
                getLogger().warn(TAG, "下载失败: ${status.exception?.message}")
                // A missing exception is replaced with a generic "下载失败" PlayLinkException so the
                // listener always receives one.
                val exception = status.exception ?: PlayLinkException("下载失败")
                reportError(
                    GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, exception,
                )
            }

            // Cancellation is reported with the same ERROR_DOWNLOAD_FAIL status as a failure.
            DownloadStatus.State.CANCELLED -> {
                logger.info(TAG, "下载已取消")
                val e = PlayLinkException("下载已取消")
                reportError(GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, e)
            }

            DownloadStatus.State.EXTRACT_FAILED -> {
                // Extraction failures use their own status, ERROR_UNZIP_FAIL, with a fallback
                // exception when none is attached.
                val exception = status.exception ?: PlayLinkException("解压失败")
                reportError(GlobalErrorStatus.ERROR_UNZIP_FAIL, exception)
            }

            else -> {}
        }
    }

    /**
     * 通用错误上报方法
     */
    private fun reportError(status: GlobalErrorStatus, e: Throwable) {
        // The listener call is posted to the main thread, so this may be called from WebView or
        // network threads; the analytics event is tracked on the calling thread and only while the
        // fragment has a context.
        mainHandler.post {
            reportErrorOnMain(status, e)
        }
        context?.run {
            // 上报错误事件
            val tracker = GuideTask.forContext(applicationContext, appId, gameId)
            tracker.track(
                AnalyticsEvent.GameErrorEvent(
                    status.code,
                    status.message,
                    e,
                    gameId,
                    gamePackage?.versionName ?: ""
                ),
                null,
                null
            )
        }
    }

    private fun reportErrorOnMain(status: GlobalErrorStatus, e: Throwable) {
        GameCallbackRegistry.errorListeners[gameId]?.apply {
            // Wraps the cause in a PlayLinkException that uses the cause's message, or the status
            // message when it has none.
            onGameError(status.code, status.message, PlayLinkException(e.message ?: status.message, e))
        }
    }

    /**
     * The page calls window.GameState.postMessage with a JSON string carrying "type"; parsing
     * happens on the bridge thread and handling is posted to the main thread. A parse failure is
     * reported as ERROR_SDK_PARSE_MESSAGE.
     */
    @Keep
    inner class WebCallbackGameStateBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            getLogger().info(TAG, "GameState.postMessage: $message")
            try {
                val json = JSONObject(message)
                val type = json.optString("type", "")
                json.optJSONObject("data")

                mainHandler.post {
                    handleGameState(type, message)
                }
            } catch (e: Exception) {
                getLogger().errorWithThrowable(TAG, "解析GameState消息失败", e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }

        @SuppressLint("MissingPermission", "UnusedPrivateMethod")
        private fun handleGameState(type: String?, message: String) {
            // Each known state maps to one host callback; unknown or empty types are ignored. Only
            // PL_Loaderror uses the raw message, as the error text.
            when (type) {
                "PL_Loading" -> {
                    getLogger().info(TAG, "游戏加载中...")
                    tracker?.track(
                        AnalyticsEvent.GameLoadingEvent(
                            gameId,
                            gamePackage?.versionName ?: "",
                        ),
                        null,
                        null
                    )
                    getCallback()?.onGameLoading()
                }

                "PL_Gaming" -> {
                    getLogger().info(TAG, "游戏进行")
                    getCallback()?.onGamePlaying()
                }

                "PL_End" -> {
                    getLogger().info(TAG, "游戏结束")
                    getCallback()?.onGameEnd()
                }

                "PL_Launch" -> {
                    getLogger().info(TAG, "游戏启动")
                    // The overlay is hidden before the host hears of the launch; then the init
                    // time since page finish and the load time are reported, each at most once.
                    hideLoadingOverlay()
                    getCallback()?.onGameLaunch()
                    // 游戏启动事件：从页面加载完成到游戏启动的耗时
                    if (pageLoadEnd > 0) {
                        tracker?.track(
                            AnalyticsEvent.GameInitEvent(
                                JsonUtils.toSafeInt(System.currentTimeMillis() - pageLoadEnd),
                                gameId,
                                gamePackage?.versionName ?: ""
                            ),
                            null,
                            null
                        )
                        pageLoadEnd = -1
                    }
                    // 上报游戏加载时间
                    reportGameLoadTime()
                }

                "PL_Loaderror" -> {
                    // 游戏加载错误
                    onGameLoadError(message)
                }

                "PL_Loaded" -> {
                    getLogger().info(TAG, "游戏加载完成")
                    getCallback()?.onGameLoaded()
                }

                "PL_Prepare" -> {
                    getLogger().info(TAG, "游戏准备")
                    getCallback()?.onGamePrepare()
                }

                else -> {
                }
            }
        }

    }

    @Keep
    inner class WebCallbackGameEventBridge {
        /**
         * Before parsing, the host can take the raw message with onInterceptEvent on the bridge
         * thread; returning true stops all handling here. A missing callbackId defaults to 0, and
         * handling is posted to the main thread.
         */
        @JavascriptInterface
        fun postMessage(message: String) {
            getLogger().info(TAG, "GameEvent.postMessage: $message")
            // 允许宿主拦截，返回 true 表示已处理，SDK 不再处理
            if (getCallback()?.onInterceptEvent(message) == true) return
            try {
                val json = JSONObject(message)
                val type = json.optString("type", "")
                val data = json.optJSONObject("data")
                val callbackId = json.optInt("callbackId", 0)
                mainHandler.post {
                    handleGameEvent(type, callbackId, data)
                }
            } catch (e: Exception) {
                getLogger().errorWithThrowable(TAG, "解析GameEvent消息失败", e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }

        @SuppressLint("MissingPermission", "UnusedPrivateMethod")
        private fun handleGameEvent(type: String?, callbackId: Int, data: JSONObject?) {
            // Request-style types (user, room, round info, team, rematch, exit) answer the page
            // through sendMessageToJs using its callbackId; media, vibration, stage and log types
            // only call the host or log.
            when (type) {
                "PL_GetUserInfo" -> {
                    sendUserInfo(callbackId)
                }

                "PL_GetRoomInfo" -> {
                    sendRoomInfo(callbackId)
                }

                "PL_PlayerJoinTeam" -> {
                    // 优先使用 userId 字段，兼容 id 字段
                    val playerId = data?.optString("userId", "")
                    // The team id comes from "userId", then "id", otherwise ""; a blank value
                    // counts as missing.
                    if (playerId.isNullOrBlank().not()) {
                        sendPlayerJoinTeam(playerId!!, callbackId)
                    } else {
                        val id = data?.optString("id", "")?.takeIf { it.isNotBlank() } ?: ""
                        sendPlayerJoinTeam(id, callbackId)
                    }
                }

                "PL_RematchGame" -> {
                    sendRematchResult(callbackId)
                }

                "PL_PlayerQuitTeam" -> {
                    // 优先使用 userId 字段，兼容 id 字段
                    val playerId = data?.optString("userId", "")
                    if (playerId.isNullOrBlank().not()) {
                        sendPlayerQuitTeam(playerId!!, callbackId)
                    } else {
                        val id = data?.optString("id", "")?.takeIf { it.isNotBlank() } ?: ""
                        sendPlayerQuitTeam(id, callbackId)
                    }
                }

                "PL_ExitGame" -> {
                    exitGame(callbackId)
                }

                "PL_OpenPlayerInfo" -> {
                    val userId = data?.optString("userId", "")
                    // The player id comes from "userId", then "member.id", and "" is passed when
                    // neither is present.
                    if (userId.isNullOrBlank().not()) {
                        onOpenPlayerInfo(userId!!)
                        return
                    }
                    // 兼容处理
                    // 解析 member 对象
                    val id = data?.optJSONObject("member")?.optString("id", "")
                    if (id.isNullOrBlank().not()) {
                        onOpenPlayerInfo(id!!)
                    } else {
                        onOpenPlayerInfo("")
                    }
                }

                "PL_GetGameRoundInfo" -> {
                    sendGameRoundInfo(callbackId)
                }

                "PL_PlayMusic", "PL_StopMusic" -> {
                    // Paths resolve inside the game's web-mobile directory, e.g. url
                    // "audio/bgm.mp3" gives "<gameDir>/web-mobile/audio/bgm.mp3". optString turns
                    // a JSON boolean true into "true", and only that exact string enables looping;
                    // the last flag is true for play, false for stop.
                    val url = data?.optString("url", "") ?: ""
                    val loop = data?.optString("loop", "") ?: ""
                    gamePackage?.let { gp ->
                        val path = gameRepository.getGameDirectoryPath(gp) + "/web-mobile/" + url
                        getCallback()?.onPlayMusic(path, loop == "true", type == "PL_PlayMusic")
                    }
                }

                "PL_Vibrate" -> {
                    val duration = data?.optString("duration", "") ?: ""
                    val amplitude = data?.optString("amplitude", "") ?: ""
                    context?.also {
                        // Missing or non-numeric values fall back to 200 ms and amplitude 1; a
                        // JSON number 300 arrives as "300" and is used as-is.
                        val durationLong = duration.toLongOrNull() ?: 200L
                        val amplitudeInt = amplitude.toIntOrNull() ?: 1
                        VibrationHelper.vibrate(it, durationLong, amplitudeInt)
                    }
                }

                "PL_PlayEffect", "PL_StopEffect" -> {
                    // Same path and flag rules as the music case, sent to onPlayEffect.
                    val url = data?.optString("url", "") ?: ""
                    val loop = data?.optString("loop", "") ?: ""
                    gamePackage?.let { gp ->
                        val path = gameRepository.getGameDirectoryPath(gp) + "/web-mobile/" + url
                        getCallback()?.onPlayEffect(path, loop == "true", type == "PL_PlayEffect")
                    }
                }

                "PL_GameStage" -> {
                    // Both fields become "" when absent before being passed to the host.
                    val event = data?.optString("event", "") ?: ""
                    val eventData = data?.optString("eventData", "") ?: ""
                    sendGameStage(event, eventData)
                }

                "PL_Log" -> {
                    // 处理日志
                    val userId = data?.optString("userId", "") ?: ""
                    // Logged under the tag the page supplies; empty messages are dropped, and only
                    // logged messages record the daily user.
                    val tag = data?.optString("tag", "") ?: ""
                    val msg = data?.optString("message", "") ?: ""
                    if (msg.isNotEmpty()) {
                        getLogger().info(tag, msg)
                        recordDailyRegulation(userId)
                    }
                }

                "PL_CollectLog" -> {
                    // 设置控制台日志收集标签
                    val userId = data?.optString("userId", "") ?: ""
                    val tag = data?.optString("tag", "") ?: ""
                    // An empty tag is ignored, so console forwarding cannot be switched off from
                    // the page.
                    if (tag.isNotEmpty()) {
                        consoleTag = tag
                        recordDailyRegulation(userId)
                    }
                }

                "PL_NativeEvent" -> {
                    // 处理游戏内自定义事件
                    data?.run {
                        // Without an "event" key nothing is reported; otherwise every field of
                        // data goes into the analytics event with its value turned into a string.
                        if (!has("event")) return@run

                        // 转换为 Map 后上报
                        val dataMap = JsonUtils.jsonToMap(this)

                        if (dataMap != null) {
                            tracker?.track(
                                AnalyticsEvent.GameEvent(
                                    dataMap.mapValues { it.value.toString() },
                                    gameId,
                                    gamePackage?.versionName ?: ""
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Only PL_PlayerJoinTeamError is handled; its id, code (default 0), error text and optional
     * nested data are passed on. Other types are ignored.
     */
    @Keep
    inner class WebCallbackGameErrorBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            getLogger().info(TAG, "GameError.postMessage: $message")
            try {
                val json = JSONObject(message)
                val type = json.optString("type", "")
                val data = json.optJSONObject("data")
                mainHandler.post {
                    handleGameError(type, data)
                }
            } catch (e: Exception) {
                getLogger().errorWithThrowable(TAG, "解析GameError消息失败", e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }

        @SuppressLint("MissingPermission", "UnusedPrivateMethod")
        private fun handleGameError(type: String, data: JSONObject?) {
            when (type) {
                "PL_PlayerJoinTeamError" -> {
                    data?.let {
                        val userId = it.optString("id", "")
                        val code = it.optInt("code", 0)
                        val errorMsg = it.optString("error", "")
                        val detail = it.optJSONObject("data")?.toString()
                        onPlayerJoinTeamError(userId, code, errorMsg, detail)
                    }
                }
            }
        }
    }

    /**
     * 游戏状态相关
     * @param event 游戏事件
     * @param data 游戏数据
     */
    private fun sendGameStage(event: String, data: String?) {
        // A null data value is passed to the host as "".
        getCallback()?.onGameStage(event, data ?: "")
    }

    /**
     * Same per-call registry lookup as getCallback.
     */
    private val gameListener get() = getCallback()

    /**
     * 打开玩家信息
     */
    private fun onOpenPlayerInfo(userId: String) {
        logger.info(TAG, "打开玩家信息: $userId")
        gameListener?.onOpenPlayerInfo(userId)
    }

    /**
     * 游戏加载错误回调
     * @param error 错误信息
     */
    private fun onGameLoadError(error: String) {
        // The whole raw PL_Loaderror message becomes the exception text, reported as
        // ERROR_GAME_LOAD.
        logger.warn(TAG, "游戏加载错误: $error")
        reportError(
            GlobalErrorStatus.ERROR_GAME_LOAD,
            PlayLinkException(error)
        )
    }

    /**
     * 游戏退出
     */
    private fun exitGame(callbackId: Int) {
        // Order: the page gets a GC_ExitGameBack result of true, then the host is told, then the
        // fragment removes itself. A commit that throws, for example after state has been saved,
        // is only logged.
        logger.info(TAG, "退出游戏, 回调ID: $callbackId")
        try {
            val response = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, "GC_ExitGameBack", response.toString())
        } catch (e: JSONException) {
            logger.errorWithThrowable(TAG, "创建退出游戏响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 添加退出回调
        gameListener?.onExitGame(callbackId)
        // Remove this fragment from the container
        try {
            parentFragmentManager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
            logger.logFragmentError()
        }
    }

    /**
     * 发送消息到 JavaScript
     * @param callbackId 回调 ID
     * @param type 消息类型
     * @param data 消息数据
     */
    fun sendMessageToJs(callbackId: Int, type: String, data: String?) {
        // The script checks that window.nativeWebBridge.onNativeMsg exists, so pages without the
        // bridge ignore it. data is quoted as a JS string, so the page receives
        // "{\"result\":true}" as text rather than an object; a null data becomes an empty string.
        // type is inserted inside single quotes without escaping, and the script runs later on the
        // main thread against the WebView captured here.
        val webView = webView
        if (webView == null) {
            logger.verbose(TAG, "WebView未初始化，无法发送消息")
            return
        }

        val message = """
        window.nativeWebBridge && window.nativeWebBridge.onNativeMsg && window.nativeWebBridge.onNativeMsg({
            type: '$type',
            data: ${JSONObject.quote(data)},
            callbackId: $callbackId
        });
    """.trimIndent()

        logger.info(TAG, "发送消息到JS: $type")

        // 确保在主线程中执行 WebView 操作
        mainHandler.post {
            webView.evaluateJavascript(message, null)
        }
    }

    /**
     * 发送房间信息
     * @param callbackId 回调 ID
     */
    private fun sendRoomInfo(callbackId: Int) {
        logger.info(TAG, "请求房间信息, 回调ID: $callbackId")

        // Missing provider or empty room id is only logged. A reply is sent whenever the provider
        // returns a map, skipping null values; the host's onGetRoomInfo runs whether or not a
        // reply was sent.
        val roomInfo = gameProvider?.getRoomInfo()
        val roomId = roomInfo?.get("id") as? String ?: ""
        if (gameProvider == null) {
            logger.warn(TAG, "GameProviderListener未设置，无法获取房间信息")
        }
        // 验证房间ID
        if (roomId.isEmpty()) {
            logger.warn(TAG, "房间ID为空，无法获取房间信息")
        }
        if (roomInfo != null) {
            // 创建响应对象
            try {
                val response = JSONObject().apply {
                    roomInfo.forEach { (key, value) ->
                        value?.let { put(key, it) }
                    }
                }
                sendMessageToJs(callbackId, "GC_GetRoomInfoBack", response.toString())
            } catch (e: JSONException) {
                logger.errorWithThrowable(TAG, "创建房间信息JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }

        // 添加房间信息回调
        gameListener?.onGetRoomInfo(callbackId)
    }

    /**
     * 发送用户信息
     * @param callbackId 回调 ID
     */
    private fun sendUserInfo(callbackId: Int) {
        logger.info(TAG, "请求用户信息, 回调ID: $callbackId")
        // Null values become "" in the reply. A null map sends no reply to the page and goes
        // straight to the error listener with code -1; the host callback still runs afterwards.
        val userInfo = gameProvider?.getUserInfo(gamePackage)
        if (userInfo != null) {
            // 创建响应对象
            try {
                val response = JSONObject().apply {
                    userInfo.forEach { (key, value) ->
                        put(key, value ?: "")
                    }
                }
                sendMessageToJs(callbackId, "GC_GetUserInfoBack", response.toString())
            } catch (e: JSONException) {
                logger.errorWithThrowable(TAG, "创建用户信息JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        } else {
            logger.warn(TAG, "用户信息为空")
            GameCallbackRegistry.errorListeners[gameId]?.onGameError(
                -1, "用户信息为空",
                PlayLinkException("用户信息为空")
            )
        }

        // 添加用户信息回调
        gameListener?.onGetUserInfo(callbackId)
    }

    /**
     * 发送重新比赛结果
     * @param callbackId 回调 ID
     */
    private fun sendRematchResult(callbackId: Int) {
        logger.info(TAG, "重新比赛, 回调ID: $callbackId")
        // 创建响应对象
        try {
            // The page is told true at once; the host's onRematchGame runs afterwards and cannot
            // change that answer.
            val response = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, "GC_RematchGameBack", response.toString())
        } catch (e: JSONException) {
            logger.errorWithThrowable(TAG, "创建重新比赛响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 添加重新比赛回调
        gameListener?.onRematchGame(callbackId)
    }

    /**
     * 发送玩家加入团队
     * @param userId 玩家 ID
     * @param callbackId 回调 ID
     */
    private fun sendPlayerJoinTeam(userId: String, callbackId: Int) {
        logger.info(TAG, "玩家加入团队: $userId, 回调ID: $callbackId")

        // 创建响应对象
        try {
            // As with rematch, the page is told true before the host hears of the join; a failure
            // comes back from the page as PL_PlayerJoinTeamError.
            val response = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, "GC_PlayerJoinTeamBack", response.toString())
        } catch (e: JSONException) {
            logger.errorWithThrowable(TAG, "创建玩家加入团队响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 添加玩家加入团队回调
        gameListener?.onPlayerJoinTeam(userId, callbackId)
    }

    /**
     * 发送玩家离开团队
     * @param userId 玩家 ID
     * @param callbackId 回调 ID
     */
    private fun sendPlayerQuitTeam(userId: String, callbackId: Int) {
        logger.info(TAG, "玩家退出团队: $userId, 回调ID: $callbackId")

        // 创建响应对象
        try {
            // Same immediate true reply as the join path, followed by the host callback.
            val response = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, "GC_PlayerQuitTeamBack", response.toString())
        } catch (e: JSONException) {
            logger.errorWithThrowable(TAG, "创建玩家退出团队响应JSON时出错", e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 添加玩家离开团队回调
        gameListener?.onPlayerQuitTeam(userId, callbackId)
    }

    /**
     * 游戏轮次信息
     */
    private fun sendGameRoundInfo(callbackId: Int) {
        logger.info(TAG, "请求游戏对局信息, 回调ID: $callbackId")
        // Unlike the other request handlers, no host callback follows; a null map means the page
        // gets no reply.
        val roundInfo = gameProvider?.getGameRoundInfo()
        if (roundInfo != null) {
            try {
                val response = JSONObject().apply {
                    roundInfo.forEach { (key, value) ->
                        value?.let { put(key, it) }
                    }
                }
                sendMessageToJs(callbackId, "GC_GetGameRoundInfoBack", response.toString())
            } catch (e: JSONException) {
                logger.errorWithThrowable(TAG, "创建GameRoundInfo JSON时出错", e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
    }

    /**
     * 玩家加入团队错误
     * @param userId 玩家 ID
     * @param code 错误码
     * @param error 错误信息
     * @param data 错误数据
     */
    private fun onPlayerJoinTeamError(
        userId: String,
        code: Int,
        error: String,
        data: String?
    ) {
        // The game's own error code is passed to both the game listener and the error listener.
        logger.warn(TAG, "玩家加入团队错误: 用户ID=$userId, 错误码=$code, 错误=$error, 详情=$data")

        // 添加错误回调
        gameListener?.onPlayerJoinTeamError(userId, code, error, data)

        // 同时触发错误回调
        GameCallbackRegistry.errorListeners[gameId]?.onGameError(
            code, "玩家加入团队错误: $error",
            PlayLinkException("玩家加入团队错误: $error")
        )
    }

    /**
     * WebView 加载错误
     * @param errorCode 错误码
     * @param description 错误描述
     * @param failingUrl 失败的 URL
     */
    private fun onWebViewLoadError(errorCode: Int, description: String?, failingUrl: String?) {
        // Reported through reportError, so it reaches the error listener on the main thread and
        // analytics as ERROR_SDK_CONTAINER_LOAD_ERROR.
        logger.warn(TAG, "加载错误: $description ($errorCode), URL: $failingUrl")
        reportError(
            GlobalErrorStatus.ERROR_SDK_CONTAINER_LOAD_ERROR,
            PlayLinkException("加载错误: $description ($errorCode), URL: $failingUrl")
        )
    }

    /**
     * 在游戏 WebView 中执行脚本
     * @param script 脚本
     * @param callback 结果回调
     */
    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // Does nothing when no WebView exists, and then the callback is never invoked; like other
        // WebView calls it belongs on the main thread.
        webView?.evaluateJavascript(script, callback)
    }

    private fun showLayoutDelayed(view: View) {
        // gameAlign is already known here because onCreate ran first; the delayed show is not
        // cancelled and runs even after the view is gone.
        if (gameAlign.isEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                view.visibility = View.VISIBLE
            }, 1000)
        }
    }

    /**
     * 把任意路径/URL 解析成标准 MIME，找不到返回 application/octet-stream
     */
    private fun resolveMimeType(url: String): String {
        // The extension is taken after the last dot and matched case-sensitively: "js/main.js"
        // gives application/javascript. "IMG.PNG" falls through to MimeTypeMap with "PNG", a name
        // with no dot yields no type and ends as application/octet-stream, and "a.b/file" also
        // ends in the fallback.
        val ext = url.substringAfterLast(".", "")
        return when (ext) {
            // 文本 / 代码
            "html" -> "text/html"
            "css" -> "text/css"
            "js" -> "application/javascript"
            "json" -> "application/json"
            "xml" -> "application/xml"
            "txt" -> "text/plain"

            // 图片
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "svg" -> "image/svg+xml"
            "ico" -> "image/x-icon"

            // 媒体
            "mp3" -> "audio/mp3"
            "wav" -> "audio/wav"
            "ogg" -> "audio/ogg"
            "mp4" -> "video/mp4"
            "webm" -> "video/webm"

            // 字体
            "ttf" -> "font/ttf"
            "otf" -> "font/otf"
            "woff" -> "font/woff"
            "woff2" -> "font/woff2"

            // 其它
            "wasm" -> "application/wasm"
            "zip" -> "application/zip"
            "gz" -> "application/gzip"
            "bin" -> "application/octet-stream"

            // 兜底
            else -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(url.substringAfterLast(".", "")) ?: "application/octet-stream"
        }
    }

}
