/*
 * Holds the app's remote configuration as a single object whose constructor properties each map
 * one snake_case JSON key, named in @SerializedName, to a feature-specific bean, list, map,
 * primitive or raw JSONObject. Gson reads the annotation value, not the Kotlin name, so keys such
 * as voice_match_cfg, first_recharge_cfg and home_skin_config fill properties with unrelated
 * Kotlin names. Renaming a property leaves its parsed key unchanged, while editing the annotation
 * string changes which JSON field it reads. Every property is a var, so code holding the parsed
 * instance can overwrite any value after deserialization.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.cydanix.feature.common.bean.bean.MonopolyCfgBean
import com.alrivio.base.network.legacy.bean.HrConfig
import com.alrivio.core.common.bean.config.ApmConfig
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import config.AiCustomerServiceBean
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
class AppConfiguration(

    /**
     * 注销时是否显示账号协议提示框
     */
    @SerializedName("is_show_account_agreement")
    var is_show_account_agreement: Boolean = false,

    /**
     * 移动端铁铁相关功能是否开启的配置项
     */
    @SerializedName("tt_enable_list")
    var tt_enable_list: CydaNixEnableConfig? = null,

    /**
     * 铁铁AB开关配置
     */
    @SerializedName("tt_ab_switch")
    var tt_ab_switch: CydaNixABSwitch? = null,
    /**
     * 铁铁网络配置
     */
    @SerializedName("tt_network_config")
    var tt_network_config: TTNetworkConfig? = null,

    /**
     * 铁币相关配置
     */
    @SerializedName("coin_config")
    var coin_config: CoinConfig? = null,

    /**
     * 铁铁资源下载配置
     */
    @SerializedName("tt_res_config")
    var tt_res_config: CydanixResConfig? = null,

    /**
     * 铁铁铁币，礼物等配置
     */
    @SerializedName("tt_gift_config")
    var tt_gift_config: CydanixGiftConfig? = null,

    /**
     * 红包雨配置
     */
    @SerializedName("red_packet_rain_cfg")
    var red_packet_rain_cfg: RedPacketRainConfig? = null,

    /**
     * 家族APP配置
     */
    @SerializedName("family_app_config")
    var family_app_config: FamilyAppConfig? = null,

    /**
     * 点赞emoji配置
     */
    @SerializedName("moment_like_emoji")
    var moment_like_emoji: List<MomentLikeEmojiBean>? = null,

    /**
     * 铁铁信息流风控配置
     */
    @SerializedName("information_flow_risk_control_new")
    var information_flow_risk_control_new: TtRiskConfigBean? = null,

    /**
     * 铁铁更多tab
     */
    @SerializedName("tt_card_classify_tabs")
    var tt_card_classify_tabs: List<TtWallCategoryBean>,


    /**
     * 发帖卡片标签选项
     */
    @SerializedName("interest_cards_create_options_v1")
    var interest_cards_create_options_v1: ArrayList<TtCreateCardTag>,

    /**
     * 房间场景Tab配置
     */
    @SerializedName("room_scene_tag_tabs")
    var room_scene_tag_tabs: RoomSceneTabTags,

    /**
     * Android启动引导配置
     */
    @SerializedName("app_start_config")
    var app_start_config: AppStartConfigBean? = null,

    /**
     * 推荐位配置
     */
    @SerializedName("recommend_function")
    var recommend_function: RecommendFunction? = null,

    /**
     * WebSocket主动/按需请求控制
     */
    @SerializedName("wss_sensor_switch")
    var wss_sensor_switch: Int = 0,

    /**
     * 房间内话题开关
     */
    @SerializedName("live_room_setting")
    var live_room_setting: LiveRoomSettings? = null,

    /**
     * 自定义房间类型及入口配置
     */
    @SerializedName("room_multi_type_entrance")
    var room_multi_type_entrance: RoomEntranceSettings? = null,

    /**
     * 增加推荐页是否弹窗房间的逻辑开关
     */
    @SerializedName("recommend_room_pop_setting")
    var recommend_room_pop_setting: RoomPopSetting? = null,

    /**
     * 男性铁铁tab开关
     */
    @SerializedName("male_cydanix_tab_setting")
    var male_cydanix_tab_setting: Int? = null,

    /**
     * 市场审核相关风控
     */
    @SerializedName("market_risk_config")
    var market_risk_config: MarketRiskConfig? = null,
    /**
     * 盲盒基础配置
     */
    @SerializedName("blind_box_base_config")
    var blind_box_base_config: BlindBoxBaseConfig? = null,
    /**
     * 金币盲盒基础配置
     */
    @SerializedName("coin_reward_blind_box_config")
    var coin_reward_blind_box_config: BlindBoxBaseConfig? = null,

    /**
     * 幸运盲盒基础配置
     */
    @SerializedName("lucky_blind_box_base_config")
    var lucky_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * cp盲盒基础配置
     */
    @SerializedName("cp_blind_box_base_config")
    var cp_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * friend盲盒基础配置
     */
    @SerializedName("friend_blind_box_base_config")
    var friend_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * 二次破冰活动配置
     */
    @SerializedName("tryst2_activity_config")
    var tryst2_activity_config: Tryst2ActivityConfig? = null,

    /**
     *  三人房配置
     */
    @SerializedName("audio_tryst_triadic_config")
    var audio_tryst_triadic_config: AudioTrystTriadicConfig? = null,

    /**
     * 默认Tab页（发现页）
     */
    @SerializedName("switch_default_tab_on_find")
    var switch_default_tab_on_find: Int? = null,

    /**
     * SUD游戏配置
     */
    @SerializedName("sud_config")
    var sud_config: SudConfigBean? = null,

    /**
     * 付费金额多少进入极速配对
     */
    @SerializedName("pay_speed_match_price")
    var pay_speed_match_price: Int? = null,

    /**
     * 情投极速配对费用
     */
    @SerializedName("cp_speed_match_price")
    var cp_speed_match_price: Int? = null,

    /**
     * 房间跑马灯配置
     */
    @SerializedName("announcement_effect_cfg")
    var announcement_effect_cfg: AnnouncementEffectBean? = null,

    /**
     * 直播间AI配置
     */
    @SerializedName("live_room_ai_config")
    var live_room_ai_config: LiveRoomAiConfig? = null,

    /**
     * rtc房间内专用配置
     */
    @SerializedName("rtc_opt_config")
    var rtc_opt_config: RtcOptConfig? = null,

    /**
     * 悄悄话玩法引导配置
     */
    @SerializedName("private_chat_rule")
    var private_chat_rule: PrivateChatRuleBean? = null,

    /**
     * 每日任务配置
     */
    @SerializedName("daily_task_setting")
    var daily_task_setting: DailyTaskRuleBean? = null,

    /**
     * 指定房间开房配置
     */
    @SerializedName("room_convene_config")
    var room_convene_config: RoomConveneConfigBean? = null,

    /**
     * 抢麦/上麦红包配置
     */
    @SerializedName("sign_mic_red_packet_config")
    var sign_mic_red_packet_config: OnMicRpkConfigBean? = null,

    /**
     * WSS远程日志开关上报配置
     */
    @SerializedName("wss_remote_setting")
    var wss_remote_setting: WssRemoteSetting? = null,

    /**
     * 家族红包配置
     */
    @SerializedName("family_red_packet_cfg")
    var family_red_packet_cfg: FamilyRpkConfigBean? = null,

    /**
     * UI适配配置
     */
    @SerializedName("ui_adapter_cfg")
    var ui_adapter_cfg: UIAdapterCfgBean? = null,

    /**
     * 技术配置开关
     */
    @SerializedName("tech_switch_config")
    var tech_switch_config: TechSwitchConfig? = null,

    /**
     * 分享截屏开关
     */
    @SerializedName("share_screen_switch")
    var share_screen_switch: Int? = null,

    /**
     * 多人房间CP空间开关
     */
    @SerializedName("cp_space_cfg")
    var cp_space_cfg: CpSpaceCfgBean? = null,

    /**
     * 三人房任务配置
     */
    @SerializedName("three_mic_task_cfg")
    var three_mic_task_cfg: ThreeMicTaskConfigBean? = null,

    /**
     * H5内统一配置
     */
    @SerializedName("h5_common_cfg")
    var h5_common_cfg: H5CommonConfigBean? = null,

    /**
     * 运营专区金刚位配置
     */
    @SerializedName("yunying_list_config")
    var yunying_list_config: YunYingConfig? = null,

    /**
     * 房间游戏模块配置
     */
    @SerializedName("live_game_config")
    var live_game_config: LiveGameConfig? = null,

    /**
     * 房间技能模块配置
     */
    @SerializedName("skill_cfg")
    var skill_cfg: SkillConfig? = null,

    /**
     * 恋间BOSS挑战配置
     */
    @SerializedName("room_boss_cfg")
    var room_boss_cfg: RoomGarviRia? = null,

    /**
     * 家族BOSS挑战配置
     */
    @SerializedName("family_boss_cfg")
    var family_boss_cfg: FamilyGarviRia? = null,

    /**
     * cocos游戏h5的配置，包含业务数据
     */
    @SerializedName("cocos_h5_game_config")
    var cocos_h5_game_config: JSONObject? = null,

    /**
     * cocos游戏h5的配置，包含通用数据
     */
    @SerializedName("cocos_h5_game_common_config")
    var cocos_h5_game_common_config: H5GameCommonConfig? = null,

    /**
     * 直播间异常配置
     */
    @SerializedName("live_exception_config")
    var live_exception_config: LiveExceptionConfig? = null,

    /**
     * 主播任务信息红点角标开关
     */
    @SerializedName("live_host_task_info_switch")
    var live_host_task_info_switch: Int = 0,

    /**
     * 发现页 配置
     */
    @SerializedName("discover_cfg")
    var discover_cfg: DiscoverConfig? = null,

    /**
     * 网页特殊按钮事件配置
     */
    @SerializedName("webpage_special_btn_click")
    var webpage_special_btn_click: WebPageSpecialBtnClick? = null,

    /**
     * Android配置
     */
    @SerializedName("android_client_text")
    var android_client_text: AndroidClientText? = null,

    /**
     * 支持付费语音和付费游戏玩法的配置
     */
    @SerializedName("pay_play_games")
    var pay_play_games: PayPlayGamesConfig? = null,

    /**
     * 乐算、密麦对战的配置
     */
    @SerializedName("game_match_client_cfg")
    var game_match_client_cfg: GmClientConfig? = null,

    /**
     * 双方开麦价格最低值
     */
    @SerializedName("both_audio_price_min")
    var both_audio_price_min: Int? = 0,

    /**
     * 榜单配置
     */
    @SerializedName("rank_cfg")
    var rank_cfg: RankConfig? = null,

    /**
     * 语音匹配配置
     */
    @SerializedName("voice_match_cfg")
    var lorsaFenCfg: LorsaFenConfig? = null,

    /**
     * 房间退房挽留理由
     */
    @SerializedName("live_room_reasons_config")
    var live_room_reasons_config: LiveRoomReasons? = null,

    /**
     * 主播管理列表屏蔽成员
     */
    @SerializedName("room_hidden_members")
    var room_hidden_members: RoomHiddenMembers? = null,

    /**
     * 人脸认证配置
     */
    @SerializedName("face_auth_cfg")
    var faceAuthCfg: FaceAuthCfg? = null,

    /**
     * 挖矿游戏配置
     */
    @SerializedName("mining_game_cfg")
    var miningGameCfg: MiningGameConfig? = null,

    /**
     * 登录注册方式与找回密码方式配置
     */
    @SerializedName("login_type_config")
    var login_type_config: LoginTypeConfig? = null,

    /**
     * 切游再直播- 背景音乐开关
     */
    @SerializedName("live_bgm_switch")
    var liveBgmSwitch: LiveBgmSwitchConfig? = null,

    /**
     * 基建组件服务请求拦截配置
     */
    @SerializedName("need_intercept_exception_config")
    var needInterceptExceptionConfig: Map<String, NeedInterceptExceptionConfig>? = null,

    /**
     * 算法舞台的轮播配置
     */
    @SerializedName("mesh_game_cfg")
    var meshGameConfig: MeshGameCfg? = null,

    /**
     * 首次充值配置
     */
    @SerializedName("first_recharge_cfg")
    var garteViaConfig: GarteViaCfgBean? = null,

    /**
     * 打包到应用内的页面配置
     */
    @SerializedName("client_local_html_config")
    var clientLocalHtmlConfig: ClientLocalHtmlConfigBean? = null,

    /**
     * 实验室功能配置
     */
    @SerializedName("product_lab")
    var productLab: ProductLabCfg? = null,

    /**
     * 语言配置
     */
    @SerializedName("language_cfg")
    var languageCfg: LanguageCfgBean? = null,

    /**
     * 云翻译配置
     */
    @SerializedName("online_translate_cfg")
    var translateCfg:TranslateConfigBean?=null,

    /**
     * 首充奖励配置
     */
    @SerializedName("fr_reward_cfg")
    var frRewardCfg: GarteViaRewardCfgBean?=null,

    /**
     * 智能助手配置
     */
    @SerializedName("ai_customer_service")
    var aiCustomerService: AiCustomerServiceBean?=null,

    /**
     * 货币配置
     */
    @SerializedName("currency_cfg")
    var currencyCfg: CurrencyCfgBean?=null,

    /**
     * 功能开关
     */
    @SerializedName("func_cfg")
    var funcCfg: FuncCfgBean?=null,

    /**
     * 首页皮肤配置
     */
    @SerializedName("home_skin_config")
    var lanteTecConfig: LanteTecConfig? = null,

    /**
     * 打地鼠配置
     */
    @SerializedName("whack_mole_config")
    var whackMoleCfg: WhackMoleCfg? = null,

    /**
     * 铁铁大富翁配置
     */
    @SerializedName("monopoly_config")
    var monopolyConfig: MonopolyCfgBean? = null,

    /**
     * 阿里云服务相关配置
     */
    @SerializedName("aliyun_config")
    var aliyunConfig: AliyunConfig? = null,
    /**
     * 域名备份相关配置
     */
    @SerializedName("app_domain_backup")
    var domainConfig: AppDomainConfig?=null,
    /**
     * apm模块相关配置
     */
    @SerializedName("apm_config")
    var apmConfig: ApmConfig? = null,

    /**
     * HR配置
     */
    @SerializedName("hr_config")
    var hr_config:HrConfig? = null,

    /**
     * 游戏动画背景
     */
    @SerializedName("token_anim_video_cfg")
    var tokenAnimVideoCfg: JSONObject? = null,

    )
