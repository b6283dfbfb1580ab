/*
 * Holds the H5 page URLs and web-page flags for the app's remote config, mapped from server JSON
 * by Gson through the @SerializedName keys. Many URL fields start with a default built at
 * construction time, where AppState.isTestEnv() picks the test host or the production host. A
 * value parsed from JSON replaces that default, and a key missing from the JSON leaves the default
 * in place. Fields without a built-in URL start as null. The companion object holds the lucky-gift
 * rule URLs as fixed test and production constants.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import app.common2.AppState

@Keep
class H5CommonConfigBean : JsonBean() {
    /**
     * The default is worked out once for each new instance. For example, in a test environment
     * this starts as the h5-test withdraw_packets URL and keeps that value unless the config JSON
     * has "guide_wd_url". The environment check is not repeated later, so a bean built before the
     * environment is known keeps whichever host was chosen then.
     */
    @SerializedName("guide_wd_url")
    var guideWithdrawUrl: String? =
        if (AppState.isTestEnv())"https://h5-test.social-site.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"
        else "https://h5.social-site.example/webview/page/social/view/withdraw_packets/account/index.html?score=0.1&level_name=&isHalf=true"

    /**
     * Preloading is on by default, so it stays true unless the config explicitly sends false for
     * "is_preload_h5".
     */
    @SerializedName("is_preload_h5")
    var isPreloadH5: Boolean = true

    @SerializedName("test_route")
    var test_route: String? = null

    /**
     * The Kotlin name is unrelated to the JSON key "first_recharge_h5". This field is separate
     * from first_recharge_url further down, which has no default and starts as null.
     */
    @SerializedName("first_recharge_h5")
    var garteViaPayH5: String =
        if (AppState.isTestEnv())
            "https://h5-test.social-site.example/webview/page/social/view/freeLiveServer/first_half_pay/index.html"
        else "https://h5.social-site.example/webview/page/social/view/freeLiveServer/first_half_pay/index.html"

    @SerializedName("star_anchor_task_url")
    var starAnchorTaskUrl: String =
        if (AppState.isTestEnv())
            "https://h5-test.social-site.example/webview/page/social/view/activity/talent_auth/new_star_task/index.html"
        else "https://h5.social-site.example/webview/page/social/view/activity/talent_auth/new_star_task/index.html"

    @SerializedName("star_anchor_apply_url")
    var starAnchorApplyUrl: String =
        if (AppState.isTestEnv())
            "https://h5-test.social-site.example/webview/page/social/view/activity/talent_auth/apply/index.html"
        else "https://h5.social-site.example/webview/page/social/view/activity/talent_auth/apply/index.html"

    /**
     * The showTopBar=0 query is part of the default URL itself. If the server sends a replacement
     * URL, it must include that query if the parameter is still wanted.
     */
    @SerializedName("superstar_apply_url")
    var superstarApplyUrl: String =
        if (AppState.isTestEnv())
            "https://h5-test.social-site.example/webview/page/social/view/activity/superstar_sign/index.html?showTopBar=0"
        else "https://h5.alt-site.example/webview/page/social/view/activity/superstar_sign/index.html?showTopBar=0"


    @SerializedName("operations_watch_data_url")
    var operations_watch_data_url: String? = null

    /**
     * Starts as null rather than an empty list when the key is absent, so readers have to handle
     * both null and empty.
     */
    @SerializedName("test_browser_user_list")
    var test_browser_user_list: ArrayList<String>? = null

    @SerializedName("buy_coin_user_protocol")
    var buy_coin_user_protocol: String? = null

    @SerializedName("buy_coin_online_service")
    var buy_coin_online_service: String? = null

    @SerializedName("wd_bind_pm_account_url")
    var wd_bind_pm_account_url: String? = null

    @SerializedName("rank_list_help_url")
    var rank_list_help_url: String? = null

    @SerializedName("cp_jump_url")
    var cp_jump_url: String? = null

    @SerializedName("cp_rank_help_url")
    var cp_rank_help_url: String? = null

    @SerializedName("game_match_url")
    var game_match_url: String? = null

    @SerializedName("league_invite_url")
    var league_invite_url: String? = null

    /**
     * A list of protocol strings from the key "support_open_app_protocol". It stays null when the
     * config does not send the key.
     */
    @SerializedName("support_open_app_protocol")
    var h5SupportOpenAppProtocol: List<String>? = null

    /**
     * Like the protocol list, this list of URL strings has no default and stays null when
     * "safe_url" is missing.
     */
    @SerializedName("safe_url")
    var safeUrl: List<String>? = null

    @SerializedName("bingo_h5")
    var bingoH5: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/games/bingo-game/index.html"
        else "https://h5.social-site.example/webview/page/social/view/games/bingo-game/index.html"

    @SerializedName("elf_enter_h5")
    var elfEnterH5: String? = null

    @SerializedName("jackpot_help_url")
    var jackpotHelpUrl: String? = null

    @SerializedName("rank_list_url")
    var rank_list_url: String? = null

    @SerializedName("get_piggy_url")
    var get_piggy_url: String? = null

    @SerializedName("first_recharge_url")
    var first_recharge_url: String? = null

    @SerializedName("family_assets_url")
    var familyAssetsUrl: String? = null // 家族财产

    @SerializedName("my_equip_url")
    var myEquipUrl: String? = null // 背包

    @SerializedName("gift_wall_url")
    var gift_wall_url: String? = null

    /**
     * The Kotlin name differs from the JSON key "mentorship_h5". The default depends on the
     * environment and includes showTopBar=0, like superstarApplyUrl.
     */
    @SerializedName("mentorship_h5")
    var mentorUrl: String? = if (AppState.isTestEnv())
        "https://h5-test.social-site.example/webview/page/social/view/activity/talent_auth/mentor/index.html?showTopBar=0"
    else "https://h5.social-site.example/webview/page/social/view/activity/talent_auth/mentor/index.html?showTopBar=0"

    @SerializedName("token_record_url")
    var tokenRecordUrl: String? = null

    @SerializedName("coin_agent_enter_url")
    var coinAgentEnterUrl: String? = null

    /**
     * Defaults to false, so it only becomes true when the config sends true for
     * "coin_agent_web_show_bar".
     */
    @SerializedName("coin_agent_web_show_bar")
    var coinAgentWebShowBar: Boolean = false

    @SerializedName("guard_wall_url")
    var guard_wall_url: String? = null

    @SerializedName("hour_rank_h5")
    var hourRankH5: String? = null

    @SerializedName("room_level_home_url")
    var roomLevelPageUrl: String? = null // 房间魅力等级主页

    @SerializedName("superstar_task_url")
    var superStarTaskUrl: String? = null // 超级明星任务

    /** The star rank page that the star rank entry (mentor StarRankEnterView) opens. */
    @SerializedName("star_rank_url")
    var starRankUrl: String? = null

    @SerializedName("my_red_packet_url")
    var myRedPacketUrl: String? = null // 我的红包列表

    @SerializedName("create_activity_url")
    var createActivityUrl: String? = null

    @SerializedName("invite_friend_url")
    var inviteFriendUrl: String? = null // 邀请好友url

    @SerializedName("invite_friend_shared_url")
    var inviteFriendSharedUrl: String? = null // 分享成功后跳转url

    @SerializedName("invite_code_url")
    var inviteCodeUrl: String? = null

    @SerializedName("activity_notify_url")
    var activity_notify_url: String? = null // 活动通知列表url


    @SerializedName("bff_rank_url")
    var bffRankUrl: String? = null // bff星等级url

    @SerializedName("cp_close_friend_url")
    var cpCloseFriendUrl: String? = null // cp关系绑定二级url

    /**
     * The withdraw main page and the records page below use the same path prefix and differ only
     * in their last folder, main or records. Each picks its host independently, in the same way.
     */
    @SerializedName("wallet_withdraw_url")
    var walletWithdrawUrl: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/withdraw/main/index.html"
        else "https://h5.social-site.example/webview/page/social/view/withdraw/main/index.html"

    @SerializedName("wallet_withdraw_records_url")
    var walletWithdrawRecordsUrl: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/withdraw/records/index.html"
        else "https://h5.social-site.example/webview/page/social/view/withdraw/records/index.html"

    @SerializedName("badge_help_url")
    var badge_help_url: String? = null // 徽章帮助链接

    @SerializedName("gold_pass_h5")
    var gold_pass_h5: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/activity/gold_rush/index.html?showTopBar=0" else "https://h5.social-site.example/webview/page/social/view/activity/gold_rush/index.html?showTopBar=0"

    @SerializedName("survey_h5")
    var survey_h5: String? = null //问卷H5地址

    /**
     * The Kotlin name differs from the JSON key "richman_recharge_h5". The other richman_* fields
     * below keep their key names as property names.
     */
    @SerializedName("richman_recharge_h5")
    var monopolyRechargeH5: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/dafuweng_py/index.html "
        else "https://h5.social-site.example/webview/page/social/view/dafuweng_py/index.html "

    @SerializedName("richman_desc_h5")
    var richman_desc_h5: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/monopoly/rule/index.html"
        else "https://h5.alt-site.example/webview/page/social/view/monopoly/rule/index.html"

    @SerializedName("richman_shop_h5")
    var richman_shop_h5: String? =
        if (AppState.isTestEnv()) "https://h5-test.social-site.example/webview/page/social/view/monopoly/shop/index.html"
        else "https://h5.alt-site.example/webview/page/social/view/monopoly/shop/index.html"

    /**
     * Unlike the other environment-dependent fields, this one has no built-in default and starts
     * as null. The matching test and production URLs are kept as constants in the companion object
     * instead.
     */
    @SerializedName("lucky_gift_rule_url")
    var luckyGiftRuleUrl: String? = null


    @SerializedName("become_star_url")
    var becomeStarUrl: String? = null

    /**
     * These const vals are compile-time constants and AppState does not choose between them. Any
     * code that uses them has to pick the test or production constant itself.
     */
    companion object {
        // 幸运礼物规则独立
        const val LUCKY_GIFT_RULE_URL_TEST =
            "https://h5-test.social-site.example/webview/page/social/view/activity/lucky_gift_rule/index.html"
        /**
         * Same path as the test constant above, but on the production host.
         */
        const val LUCKY_GIFT_RULE_URL_PROD =
            "https://h5.social-site.example/webview/page/social/view/activity/lucky_gift_rule/index.html"
    }
}
