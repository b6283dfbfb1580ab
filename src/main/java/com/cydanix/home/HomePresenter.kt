/*
 * Builds and refreshes the home screen's tab bar for a HomeTabView and starts background work the
 * home screen needs. setup fills the internal tab list, which refreshTabs later relabels and the
 * update*Tab methods patch one tab at a time by rebuilding it from HomeTabFactory with the stored
 * country skin. initWssClient reads the remote module config asynchronously, turns it into a
 * WssConfig and starts the shared WssClient, retrying with a fresh token after an auth failure.
 * The remaining methods fire one-off network requests whose results either drive a dialog or tip
 * on the view or are ignored.
 */
package com.cydanix.home

import analytics.Analytics
import android.content.Context
import api.RecommendApi
import app.auth5.AuthManager
import app.badge2.ChatParams
import app.badge2.MsgPullQueue
import chat.ui.MsgListCallback
import chat.ui.PageCallback as MsgPageCallback
import app.client.NetworkManager
import com.cydanix.BooleanConstants
import com.cydanix.DeviceIds
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.core.common.api.request
import com.alrivio.core.wss.bean.WssConfig
import com.alrivio.core.wss.bean.WssRecordConfig
import com.alrivio.feature.config.bean.LanteTecConfig
import com.alrivio.language.I18NDynamicUpdater
import app.common2.AppState
import app.config2.ConfigManager
import app.log2.LogFacade
import okhttp3.Response
import relation.RelationApi
import retrofit2.Call
import retrofit2.Callback
import api.RoomApi
import startup.StartupApi
import app.storage.mmkv.StorageManager
import tab.TabConfig
import app.network.NetworkManager as TokenManager
import app.text.isNullish
import wss.ConnectListener
import wss.WssClient

class HomePresenter(val view: HomeTabView) {
    private val TAG = HomePresenter::class.java.simpleName

    /**
     * Filled only by setup and returned as-is by refreshTabs, so callers receive this same mutable
     * list, not a copy.
     */
    private val tabs = mutableListOf<TabConfig>()
    /**
     * Kept from setup so later badge updates rebuild tabs with the same skin; stays null until
     * setup runs.
     */
    private var countrySkin: LanteTecConfig.CountrySkinItem? = null

    /**
     * Rewrites each tab's label in place from its id, so labels follow a language change without
     * rebuilding the tabs.
     */
    fun refreshTabs(): List<TabConfig> {
        for (tab in tabs) {
            tab.name = HomeTabFactory.getTabLabel(tab.id)
        }
        return tabs
    }

    fun initWssClient() {
        // Skips setup when the service is already running with a usable URL, so repeated calls do
        // not open a second connection.
        if (WssClient.isServiceStarted && !WssClient.config.wssUrl.isNullish()) {
            return
        }
        val url = if (AppState.isTestEnv()) {
            "wss://wss-test.voicechat.example/wss"
        } else {
            "wss://wss.voicechat.example/wss"
        }

        trackWssState("initWssClient", url, "initWssClient")

        // Everything below runs in the config callback, so the client starts only after the module
        // config has been fetched; a null config falls back to every default shown.
        ConfigManager.getModuleConfig().getAsync { configuration ->
            val enableWssRoomOpRetry =
                configuration?.tt_enable_list?.enableWssRoomOpRetry ?: false
            trackWssState(
                "initWssClient",
                url,
                "after getConfig Async,enableWssRoomOpRetry:$enableWssRoomOpRetry"
            )
            val wsClient = WssClient
            val context: Context = AppState.context
            val uid = AuthManager.getUserId()
            val wssConfig = WssConfig().also {
                it.wssUrl = url
                it.enableWssRoomOpRetry =
                    configuration?.tt_enable_list?.enableWssRoomOpRetry ?: false
                it.auth = TokenManager.getToken()
                // Reads the current member three times, once for each of uid, memberId and
                // appPartition.
                it.uid = AuthManager.getMemberManager().getCurrentMember().id
                it.memberId = AuthManager.getMemberManager().getCurrentMember().member_id
                it.bk = 2
                it.codeTag = "voicechat-6.6.902"
                it.deviceId = DeviceIds.getDeviceId()
                it.enableSensor = configuration?.wss_sensor_switch == 1
                it.enableNewQueue =
                    configuration?.tt_enable_list?.enableNewWssMessageQueue ?: false
                // Copies the four remote record settings field by field; when the remote block is
                // absent each field is set to null rather than left at its default.
                val remoteWssRecord = configuration?.tt_ab_switch?.ab_wss_record
                it.ab_wss_record = WssRecordConfig().also { cfg ->
                    cfg.is_switch_on = remoteWssRecord?.is_switch_on
                    cfg.report_interval = remoteWssRecord?.report_interval
                    cfg.record_keep_time = remoteWssRecord?.record_keep_time
                    cfg.last_id_number_array = remoteWssRecord?.last_id_number_array
                }
                // The elvis binds before ==, so a missing setting counts as 1 and enables the
                // receiver; only an explicit value other than 1 disables it.
                it.enableMsgReceiver =
                    configuration?.wss_remote_setting?.use_msg_receiver ?: 1 == 1
                it.enableWssStateShow = !BooleanConstants.TOURIST_BUILD
                it.appPartition = AuthManager.getMemberManager().getCurrentMember().appPartition
            }
            wsClient.initialize(
                context,
                uid,
                wssConfig,
                object : ConnectListener {
                    override fun onOpen() {
                        LogFacade.info(TAG, "WssClient open ::")
                    }

                    override fun onFailure(response: Response?, t: Throwable) {
                        LogFacade.info(
                            TAG,
                            """WssClient onFail :: response?.heades:${response?.headers()}, authError:${response?.header("auth_error")}"""
                        )
                        // 进行鉴权重试
                        if (response?.header("auth_error").isNullOrEmpty()) {
                            return
                        }
                        // Fetches a new token, stores it in the shared client config and recreates
                        // the socket, so the next handshake sends the fresh auth.
                        TokenManager.fetchToken("MainPresenter") { auth ->
                            WssClient.config.auth = auth
                            WssClient.recreateSocket(AppState.context)
                        }
                    }

                    override fun onClosed(code: Int, reason: String) {
                        LogFacade.info(TAG, "WssClient onClose ::")
                    }

                    override fun onReconnecting(count: Int) {
                        LogFacade.info(TAG, "WssClient onReconnect ::$count")
                    }
                }
            )
        }
    }


    private fun trackWssState(state: String, wssUrl: String?, message: String?) {
        // Sends an event whose path ends with the given state; a null URL becomes an empty
        // base_url.
        Analytics.getInstance().track("/core/wss/state/$state") {
            put("base_url", wssUrl ?: "")
            // The message field is added only when the message is not nullish, so empty messages
            // produce no key.
            if (!message.isNullish()) {
                put("message", message ?: "")
            }
        }
    }

    /**
     * Replaces any previous tabs, so calling it again does not duplicate entries.
     */
    fun setup(context: Context, lanteTecConfig: LanteTecConfig.CountrySkinItem?) {
        this.countrySkin = lanteTecConfig
        this.tabs.clear()
        this.tabs.add(HomeTabFactory.createMessageTab(context, lanteTecConfig))
        this.tabs.add(HomeTabFactory.createPlaymateMiniGameTab(context, lanteTecConfig))
        this.tabs.add(HomeTabFactory.createHiFamiTab(context, lanteTecConfig))
        this.tabs.add(HomeTabFactory.createRoomTab(context, lanteTecConfig))
        this.tabs.add(HomeTabFactory.createMineTab(context, lanteTecConfig))
        // With five tabs always added the sort always runs; display order comes from ascending id,
        // not from the order of the add calls.
        if (this.tabs.size > 1) {
            this.tabs.sortWith(compareBy { it.id })
        }

        I18NDynamicUpdater.logDebug("I18NDynamicUpdater setUp tabs")
        view.updateTabs(this.tabs)
    }

    fun onResume() {
    }

    /**
     * Shows the too-many-unread dialog only when the response body exists and its show_alert is
     * true; errors and failures change nothing.
     */
    fun checkRecommendChatUnread() {
        val service = NetworkManager.createService(RecommendApi::class.java)
        val call = service.getUnreplyChatCount()
        call.request {
            onSuccess = { _, bean ->
                if (bean != null && bean.show_alert) {
                    (this@HomePresenter).view.showRecommendChatUnReadTooMoreDialog()
                }
            }
            onError = {_, _ ->
                // ignore any error
                Unit
            }
            onFailure = {_, _ ->
                // ignore any failure
                Unit
            }
        }
    }

    fun requestPlaymateList() {
        val service = NetworkManager.createService(RelationApi::class.java)
        val call = service.getPlaymateList(0, true)
        call.request {
            onSuccess = { _, bean ->
                view.showWeakGuideStealPlaymateTip(bean?.pepperStealCount ?: 0)
            }
            onError = { _, _ ->
                // ignore error
                Unit
            }
            onFailure = {_, _ ->
                // ignore failure
                Unit
            }
        }
    }

    fun requestPretendMatch() {
        val service = NetworkManager.createService(RoomApi::class.java)
        val call =
            service.pretendMatch(AuthManager.getMemberManager().getCurrentMember()?.id)
        call.request {
            onSuccess = {_, _ ->
                // ignore success
                Unit
            }
        }
    }

    /**
     * Exceptions from the factory or view are captured in the returned Result; when the view has
     * no context, nothing is updated and the result holds null.
     */
    fun updateBadgeTab(count: Int): Result<Unit?> {
        return kotlin.runCatching {
            view.getViewContext()?.let { context ->
                val originTab = HomeTabFactory.createMessageTab(context, countrySkin)
                view.updateTab(
                    originTab.id,
                    originTab.copy(
                        showBadge = count > 0,
                        badge = if (count > 99) {
                            "\u22ef"
                        } else {
                            count.toString()
                        }
                    )
                )
            }
        }
    }

    /**
     * Patches the tab built by createMineTab with a plain dot badge: the text badge is cleared and
     * only visibility follows isShow.
     */
    fun updateMatchTab(isShow: Boolean): Result<Unit?> {
        return kotlin.runCatching {
            view.getViewContext()?.let { context ->
                val originTab = HomeTabFactory.createMineTab(context, countrySkin)
                view.updateTab(originTab.id, originTab.copy(
                    showBadge = isShow,
                    badge = null
                ))
            }
        }
    }

    /**
     * Same pattern as updateMatchTab, applied to the tab built by createPlaymateMiniGameTab.
     */
    fun updateChatTab(isShow: Boolean): Result<Unit?> {
        return kotlin.runCatching {
            view.getViewContext()?.let { context ->
                val  originTab = HomeTabFactory.createPlaymateMiniGameTab(context, countrySkin)
                view.updateTab(originTab.id, originTab.copy(
                    showBadge = isShow,
                    badge = null
                ))
            }
        }
    }

    fun sendPageMessage(
        endCallback: MsgListCallback? = null,
        pageMsgCallback: MsgPageCallback? = null,
    ) {
        // Queues the page request with MsgPullQueue instead of sending it directly; both callbacks
        // may be null.
        MsgPullQueue.addRequest(
            ChatParams(
                "0", "",
                endCallback,
                pageMsgCallback
            )
        )
    }

    fun fetchRecommendationSwitch() {
        // Sends the locally stored switch value, or 1 when nothing is stored, to the server; the
        // response is ignored either way.
        val defaultValue = StorageManager.getFallbackStorage()
            .getInt("tourist_app_recommendation_switch", 1)

        NetworkManager.createService(StartupApi::class.java).fetchUserDefineConfig(
            1, "switch_personalized_recommendation", defaultValue
        ).enqueue(object : Callback<ResponseWrapper<Any>?> {
            override fun onResponse(
                call: Call<ResponseWrapper<Any>?>,
                response: retrofit2.Response<ResponseWrapper<Any>?>
            ) {
                // ignore success
            }

            override fun onFailure(call: Call<ResponseWrapper<Any>?>, t: Throwable) {
                // ignore failure
            }
        })

    }
}
