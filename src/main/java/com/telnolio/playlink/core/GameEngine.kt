/*
 * GameEngine puts a GameFragment into a container inside a host Fragment's child fragment manager,
 * and it routes WebView navigation, script calls and game info through that fragment. Construction
 * initializes PlayLinkSDK, observes the host's lifecycle and validates the config. Only a valid
 * config sets up analytics and SDK logging and registers the config's listeners in
 * GameCallbackRegistry under the game id. Callers must call loadGame after create before any game
 * is shown. Until then, the delegating methods do nothing or return null or false. When the host
 * is destroyed, the engine unregisters those listeners and drops its references; the companion's
 * download and install entry points work without an engine instance.
 */
package com.telnolio.playlink.core

import analytics4.AnalyticsEvent
import analytics4.GuideTask
import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.storage.PlayLinkSDK
import app.storage.getUserId
import app.util7.CountryDetector
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.GameFragment
import com.telnolio.playlink.ui.fragment.GameInfoLoader
import kotlinx.coroutines.launch
import validation.GameIdParser
import sdk.GameCallbackRegistry
import sdk.logging.SdkInitializer
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 游戏引擎核心类
 * 对外提供统一的游戏调用接口，包含WebView、事件监听等功能
 */
@Keep
class GameEngine private constructor(
    context: Context,
    private val fragmentRef: WeakReference<Fragment>,
    @IdRes private val containerId: Int,
    private val config: PlayLinkConfig
) : DefaultLifecycleObserver {

    @Keep
    companion object {
        private const val TAG = "GameEngine"

        /**
         * 创建游戏引擎实例
         * @param context Context 上下文
         * @param fragment Fragment 宿主Fragment
         * @param containerId Int 游戏容器的资源ID
         * @param config PlayLinkConfig 游戏配置
         */
        fun create(
            context: Context,
            fragment: Fragment,
            @IdRes containerId: Int,
            config: PlayLinkConfig
        ): GameEngine {
            // The host fragment is held only weakly, so every method that needs it reads
            // fragmentRef again and returns early once the fragment has been collected.
            return GameEngine(context, WeakReference(fragment), containerId, config)
        }

        /**
         * 获取版本名称
         * @return String 版本名称
         */
        fun getVersionName(): String = "1.3.5.8"

        /**
         * 预下载游戏资源
         * 
         * @param context Android上下文
         * @param gameIds 要下载的游戏ID列表
         * @param appId 应用ID
         * @param apiKey API密钥
         * @param isTestEnv 是否使用测试环境
         */
        fun preDownloadGame(
            context: Context,
            gameIds: List<String>,
            appId: String,
            apiKey: String,
            isTestEnv: Boolean = false,
            gameListJson: JSONObject? = null,
            gameListUrl: String? = null,
            isOverseas: Boolean = false // 默认为国内环境
        ) {
            // This path has no GameEngine instance, so it initializes the SDK itself before
            // getInstance() supplies the logger and the coroutine scope.
            PlayLinkSDK.init2(context, isTestEnv)
            // Analytics is keyed by the first game id, or by an empty id when the list is empty,
            // and the user id is set to "0" rather than read from a PlayLinkConfig.
            GuideTask.forContext(context, appId, gameIds.firstOrNull() ?: "")
                .setUserId("0")
            val logger = PlayLinkSDK.getInstance().logger
            logger.debug(TAG, "preDownloadGame")
            // An empty list returns here, after SDK and analytics setup have already run, so no
            // download coroutine is launched.
            if (gameIds.isEmpty()) {
                logger.error(
                    TAG,
                    "empty gameIds set"
                )
                return
            }
            // 启动协程进行批量下载
            PlayLinkSDK.getInstance().getScope().launch {
                // The coroutine runs after preDownloadGame has returned, so any failure is caught
                // and logged here and never reaches the caller.
                try {
                    // Ids that GameIdParser cannot resolve are dropped silently, so fewer games
                    // than requested may be pre-downloaded.
                    val gameInfos = gameIds.mapNotNull { gameId ->
                        GameIdParser.parse(gameId)
                    }
                    // loadGamePackages yields a Result: packages reach the download manager only
                    // on success, and a failure is only logged.
                    GameInfoLoader.loadGamePackages(gameInfos, gameListJson, gameListUrl, isOverseas)
                        .onSuccess { v ->
                            PlayLinkSDK.getInstance().downloadManager.preDownloadGames(v)
                        }.onFailure { e ->
                            logger.error(TAG, "Failed to get game info: ${e.message}")
                        }
                } catch (e: Exception) {
                    logger.errorWithThrowable(
                        TAG,
                        "preDownloadGame fail",
                        e
                    )
                }
            }
        }
        fun installGameBundle(
            context: Context,
            gameBundles: List<GameBundleInfo>,
            appId: String,
            isTestEnv: Boolean = false
        ) {
            // This uses the same self-initialization as preDownloadGame, but installation runs in
            // a launched coroutine without a try block, so the call returns before any bundle is
            // installed.
            PlayLinkSDK.init2(context, isTestEnv)
            GuideTask.forContext(context, appId, gameBundles.firstOrNull()?.gameId ?: "").setUserId("0")
            PlayLinkSDK.getInstance().getScope().launch {
                PlayLinkSDK.getInstance().storageManager.installGameBundle(gameBundles)
            }
        }


    }

    /**
     * loadGame sets this field, and closeGame and release clear it; while it is null, canGoBack,
     * refresh, sendCustomEvent, sendMessage and getGamePackage do nothing or return false or null.
     */
    private var gameFragment: GameFragment? = null

    init {
        PlayLinkSDK.init2(context, config.isTestEnv)
        // 绑定 Fragment 生命周期
        // 检查 Fragment 是否存活
        val fragment = fragmentRef.get()
        // With no host fragment, a test environment throws out of the constructor, so create
        // fails. Otherwise the error goes only to the error listener, because onAppError cannot
        // reach a context for analytics, and construction continues without a lifecycle observer.
        if (fragment == null) {
            if (config.isTestEnv) {
                throw IllegalArgumentException("App Fragment is null")
            } else {
                onAppError(GlobalErrorStatus.ERROR_ANDROID_CONTEXT, IllegalArgumentException("App Fragment is null"))
            }
        }
        fragment?.lifecycle?.addObserver(this)
        // With an invalid config, analytics, SdkInitializer and listener registration are all
        // skipped, and loadGame will keep returning false because it revalidates.
        if (checkPlayLinkConfigValid(config)) {
            val applicationContext = context.applicationContext
            // The region is cached before the analytics context is built, and the same
            // config.region is passed to that context just below.
            CountryDetector.setCachedCountryIso(config.region)
            GuideTask
                .forContext(applicationContext, config.appId, config.gameId).apply {
                    setUserId(config.getUserId())
                    setRegionAndLanguage(config.region, config.language)
                }
            // 初始化sdk
            SdkInitializer.init(applicationContext)
            // 注册相关回调监听器
            registerListeners()
        }
    }

    /**
     * 检查fragment会用到的游戏启动参数是否合法
     * @return Boolean true表示合法
     */
    private fun checkPlayLinkConfigValid(config: PlayLinkConfig): Boolean {
        // The game id must be exactly 12 characters, all digits: "123456789012" passes, while
        // "12345678901" (11 digits) and "12345678901a" fail.
        val isGameIdValid =
            if (config.gameId.isNotEmpty() && config.gameId.length == 12 && config.gameId.all { it.isDigit() }) {
                true
            } else false
        // 用户信息中的必填字段不能为null或空白字符串，且必须有有效的gameround_id
        val isOtherParamsValid =
            if (isGameIdValid && config.apiKey.isNotEmpty() && config.appId.isNotEmpty() && config.gameProviderListener
                    .getUserInfo()?.takeIf { userInfo ->
                        val requiredKeys = listOf("member_id", "uid", "nickname", "avatar", "api_key")
                        // The user info map must be non-empty, must contain all five required
                        // keys, and each required value must be non-null and not blank. A nickname
                        // of "  " fails, and extra keys are not checked.
                        !userInfo.isEmpty() && userInfo.keys.containsAll(requiredKeys) && userInfo.all { entry ->
                            entry.key !in requiredKeys || entry.value.let { value ->
                                value != null && !(value is String && value.trim().isEmpty())
                            }
                        }
                    } != null && config.gameProviderListener
                    .getGameRoundInfo()
                    ?.takeIf {
                        // The round info must hold a gameround_id that is non-null and, if it is a
                        // String, not blank; a non-String value such as a number passes.
                        !it.isEmpty() && it.containsKey("gameround_id") && it["gameround_id"].let { roundId ->
                            roundId != null && !(roundId is String && roundId.trim().isEmpty())
                        }
                    } != null
            ) true else false
        val valid = isGameIdValid && isOtherParamsValid
        // 配置校验
        if (!valid) {
            // A test environment throws, while production reports ERROR_SDK_INIT_PARAM and returns
            // false. This check runs from init and again on every loadGame call, so each failed
            // production load reports the error again.
            if (config.isTestEnv) {
                throw IllegalArgumentException("PlayLinkConfig is invalid")
            } else {
                onAppError(GlobalErrorStatus.ERROR_SDK_INIT_PARAM, IllegalArgumentException("PlayLinkConfig is invalid"))
            }
        }
        return valid
    }

    /**
     * 加载游戏
     * 打开一个fragment容器游戏加载游戏
     * @param addToBackStack Boolean 是否加入返回栈，默认false
     * @return Boolean 是否加载成功
     */
    fun loadGame(addToBackStack: Boolean = false): Boolean {
        // Validation is repeated on every load, so the listener's current user info and round info
        // decide whether the game opens.
        if (!checkPlayLinkConfigValid(config)) return false
        // A collected host gives false with no error reported.
        val fragment = fragmentRef.get() ?: return false

        return try {
            // Each call builds a new fragment and overwrites the previous reference.
            gameFragment = GameFragment.newInstance(
                gameId = config.gameId,
                apiKey = config.apiKey,
                appId = config.appId,
                language = config.language,
                gameListUrl = config.gameListUrl,
                gameNavPlayer = config.useNavPlayer,
                config = config
            )

            val fragmentManager = fragment.childFragmentManager
            // replace removes whatever the container held before. The fragment is tagged "game_"
            // plus the game id, e.g. "game_123456789012".
            val transaction = fragmentManager.beginTransaction()
                .replace(containerId, gameFragment!!, "game_${config.gameId}")

            if (addToBackStack) {
                // When the load goes on the back stack, closeGame later pops that entry instead of
                // removing the fragment directly.
                transaction.addToBackStack(null)
            }

            // commit only schedules the transaction, so true means scheduled, not attached. An
            // IllegalStateException from committing after the host saved its state is caught
            // below.
            transaction.commit()
            // If no GuideTask instance exists yet, the start event is not tracked.
            GuideTask.getInstance()
                ?.track(AnalyticsEvent.EnginStartEvent(config.gameId))
            true
        } catch (e: Exception) {
            PlayLinkSDK.getInstance().logger.errorWithThrowable(TAG, "打开Fragment失败", e)
            // A failure here reaches both the error listener and analytics through onAppError, and
            // loadGame then returns false.
            onAppError(GlobalErrorStatus.ERROR_OPEN_FRAGMENT, e)
            false
        }
    }


    /**
     * 加载游戏（带动画效果）
     * @param enterAnim Int 进入动画资源ID
     * @param exitAnim Int 退出动画资源ID
     * @param popEnterAnim Int 返回时进入动画资源ID
     * @param popExitAnim Int 返回时退出动画资源ID
     * @param addToBackStack Boolean 是否加入返回栈，默认false
     * @return Boolean 是否加载成功
     */
    private fun loadGameWithAnimation(
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
        addToBackStack: Boolean = false
    ): Boolean {
        val fragment = fragmentRef.get() ?: return false
        return try {
            gameFragment = GameFragment.newInstance(
                gameId = config.gameId,
                apiKey = config.apiKey,
                appId = config.appId,
                language = config.language,
                gameListUrl = config.gameListUrl,
                gameNavPlayer = config.useNavPlayer
            )
            
            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerId, gameFragment!!, "game_${config.gameId}")
            
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }
            
            transaction.commit()
            GuideTask.getInstance()
                ?.track(AnalyticsEvent.EnginStartEvent(config.gameId))
            true
        } catch (e: Exception) {
            PlayLinkSDK.getInstance().logger.errorWithThrowable(TAG, "加载游戏失败", e)
            config.gameErrorEventListener?.onGameError(
                -1, "加载游戏失败: ${e.message}", PlayLinkException("加载游戏失败", e)
            )
            false
        }
    }

    /**
     * 获取游戏Fragment
     * @return GameFragment?
     */
    fun getGameFragment(): GameFragment? {
        return gameFragment
    }

    /**
     * 获取WebView
     * @return WebView?
     */
    private fun getWebView(): WebView? {
        return gameFragment?.webView
    }

    /**
     * 是否可以返回
     * @return Boolean 是否可以返回
     */
    fun canGoBack(): Boolean {
        // This returns false when no game is loaded, when the fragment has no WebView, or when the
        // WebView has no history.
        return gameFragment?.webView?.canGoBack() ?: false
    }

    /**
     * 返回上一页
     * @return Boolean 是否执行了返回操作
     */
    fun goBack(): Boolean {
        // True means a history step was taken, and false leaves the back action to the caller.
        if (canGoBack()) {
            if (gameFragment?.webView?.canGoBack() == true) {
                gameFragment?.webView?.goBack()
            }
            return true
        }
        return false
    }

    /**
     * 关闭游戏
     * 移除Fragment并清理资源
     * @return Boolean 是否关闭成功
     */
    fun closeGame(): Boolean {
        val fragment = fragmentRef.get() ?: return false
        return try {
            val fragmentManager = fragment.childFragmentManager
            // With back-stack entries present, the most recent entry is popped asynchronously,
            // which undoes a load made with addToBackStack.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                // With no game fragment and an empty back stack, nothing is removed, yet the
                // method still returns true.
                gameFragment?.let {
                    fragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                }
            }
            // The reference is cleared at once, even though the pop or remove transaction runs
            // later.
            gameFragment = null
            true
        } catch (e: Exception) {
            PlayLinkSDK.getInstance().logger.errorWithThrowable(TAG, "关闭游戏失败", e)
            false
        }
    }

    /**
     * 刷新游戏
     */
    fun refresh() {
        gameFragment?.webView?.reload()
    }

    /**
     * 发送自定义事件到游戏（与客户端约定的方式）
     * @param type String 事件类型
     * @param data String? 事件数据
     * @param callbackId Int 回调ID
     */
    fun sendCustomEvent(type: String, data: String? = null, callbackId: Int = 0) {
        // A callbackId of 0 is the default when the caller passes none.
        gameFragment?.sendMessageToJs(callbackId, type, data)
    }

    /**
     * 发送脚本到游戏
     * @param script String 脚本内容
     * @param resultCallback ValueCallback<String>? 回调函数
     */
    fun sendMessage(script: String, resultCallback: ValueCallback<String>? = null) {
        // With no game loaded, the script is not run and resultCallback is never invoked.
        gameFragment?.evaluateJavascript(script, resultCallback)
    }

    /**
     * 获取游戏包信息
     * @return GamePackage?
     */
    fun getGamePackage(): GamePackage? {
        return gameFragment?.gamePackage
    }

    /**
     * 处理生命周期事件 - 确保资源正确释放
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // release clears fragmentRef, so any engine call after the host is destroyed returns false
        // or does nothing.
        release()
        // 移除生命周期监听器
        owner.lifecycle.removeObserver(this)
    }


    /**
     * 释放所有资源
     * 包括Fragment引用、事件监听器等
     */
    private fun release() {
        // All five listener kinds are unregistered for the game id, whether or not each was
        // registered.
        unregisterListeners()
        gameFragment = null
        fragmentRef.clear()
    }

    /**
     * 注册所有监听器
     */
    private fun registerListeners() {
        // Registrations are keyed only by game id, so they are tied to config.gameId rather than
        // to this engine instance.
        val gameId = config.gameId

        // 将监听器存储到ListenerRegistry
        val registry = GameCallbackRegistry
        // Only listeners that are non-null in the config are registered.
        config.gameProviderListener?.let { registry.registerGameProvider(gameId, it) }
        config.gameEventListener?.let { registry.registerGameEventListener(gameId, it) }
        config.gameDownloadListener?.let { registry.registerGameDownloadListener(gameId, it) }
        config.gameLifeCycleListener?.let { registry.registerGameLifeCycleListener(gameId, it) }
        config.gameErrorEventListener?.let { registry.registerGameErrorEventListener(gameId, it) }
    }

    /**
     * 注销所有监听器
     */
    private fun unregisterListeners() {
        val gameId = config.gameId
        val registry = GameCallbackRegistry

        // 移除注册的监听器
        registry.unregisterGameProvider(gameId)
        registry.unregisterGameEventListener(gameId)
        registry.unregisterGameDownloadListener(gameId)
        registry.unregisterGameLifeCycleListener(gameId)
        registry.unregisterGameErrorEventListener(gameId)
    }


    /**
     * These lifecycle overrides only call super; onDestroy is the only callback with behavior.
     */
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

    /**
     * 处理物理返回键
     * @return Boolean 如果GameEngine处理了返回事件则返回true，否则返回false
     */
    fun handleBackPressed(): Boolean {
        // WebView history is consumed first. When none remains, the game is closed, and false,
        // returned if no game is loaded or the host fragment is gone, leaves the back press to the host.
        val handled = if (canGoBack()) {
            goBack()
            true
        } else {
            // With no game loaded, closeGame is not called and false is returned; if the host is
            // gone, closeGame itself returns false.
            gameFragment != null && closeGame()
        }
        return handled
    }

    private fun onAppError(glesErr: GlobalErrorStatus, e: Throwable) {
        // The listener message appends the config's string form to the status message. The
        // exception message falls back to the status message when the throwable has none.
        config.gameErrorEventListener?.onGameError(
            glesErr.code,
            glesErr.message + " - config = $config", PlayLinkException(
                e.message ?: glesErr.message, e
            )
        )
        // 错误上报
        fragmentRef.get()?.context?.applicationContext?.let {
            // Analytics is reported only while the host fragment is attached to a context.
            GuideTask.forContext(it, config.appId, config.gameId)
                .track(
                    AnalyticsEvent.GameErrorEvent(
                        glesErr.code,
                        glesErr.message,
                        e,
                        config.gameId,
                        "null"
                    )
                )
        }
    }
}
