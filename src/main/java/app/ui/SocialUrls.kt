/*
 * Builds addresses of social H5 pages by appending fixed paths to the base URL that
 * ApiHostProvider returns for the current test or live environment. Each method asks for the host
 * on every call, so an environment switch shows up in later calls. openTokenRecords assembles one
 * such address and hands it to openWebUrl, which opens it through the router's /webview route.
 */
package app.ui

import app.auth5.AuthManager
import app.common2.AppState
import app.config2.ConfigManager
import app.router2.Router
import app.util5.ApiHostProvider

/**
 * H5界面映射地址
 */
object SocialUrls {
    //获取任务界面URL
    fun getMissionUrl(tab: Int? = 1): String {
        // The default only covers an omitted argument; an explicit null also falls back to 1.
        val tab = tab ?: 1
        val suffix = "webview/page/social/view/mission/index.html?tab=$tab&showTopBar=0"
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/" + suffix
    }

    fun getIntegralTaskUrl(): String {
        val suffix = "webview/page/social/view/integral_task/detail/index.html?type=1"
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/" + suffix
    }

    fun getFamilyTaskUrl(familyId: String?): String {
        // A missing family role becomes 0 and a null familyId becomes an empty value.
        val suffix = "webview/page/social/view/family/task_new/index.html?role=${AuthManager.getMemberManager().getMemberInfo().family_role ?: 0}&member_id=${AuthManager.getUserId()}&family_id=${familyId ?: ""}"
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/" + suffix
    }

    fun getMasterDataUrl(): String {
        val suffix = "webview/page/social/view/master_data/index.html"
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/" + suffix
    }

    fun getMissionUrlForTab(tab: Int): String {
        // Same page as getMissionUrl, but the tab must be given.
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/webview/page/social/view/mission/index.html?tab=$tab&showTopBar=0"
    }


    /**
     * 会员说明
     */
    fun getVipRulesUrl(): String {
        return ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/webview/page/social/view/rules/VIP/index.html"
    }

    fun openTokenRecords() {
        // This default is replaced only by a non-blank tokenRecordUrl from the active config.
        var url = ApiHostProvider.getBaseUrl(AppState.isTestEnv()) + "/webview/page/social/view/freeLiveServer/silver_coin_records/index.html?showTopBar=0"
        ConfigManager.getActiveConfigPref().get()?.let { configuration ->
            val customUrl = configuration.h5_common_cfg?.tokenRecordUrl
            if (customUrl != null && !customUrl.isBlank()) {
                url = customUrl
            }
        }
        val agentId = AuthManager.getMemberManager().getMemberInfo().agent_id
        // Only positive agent ids are added; the separator depends on an existing query, so
        // "...index.html?showTopBar=0" with id 7 becomes "...?showTopBar=0&agent_id=7".
        if (agentId > 0) {
            val symbol = if (url.contains("?")) "&" else "?"
            url = url + symbol + "agent_id=" + agentId
        }
        openWebUrl(url)
    }

    fun openWebUrl(url: String) {
        // The address travels as the "url" parameter of the /webview route.
        Router.route("/webview")
            .addParameter("url", url)
            .build()
    }
}
