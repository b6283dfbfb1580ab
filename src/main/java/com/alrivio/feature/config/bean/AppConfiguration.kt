package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.cydanix.feature.common.bean.bean.MonopolyCfgBean
import com.alrivio.base.network.legacy.bean.HrConfig
import com.alrivio.core.common.bean.config.ApmConfig
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import config.AiCustomerServiceBean
import k9.c_2
import org.json.JSONObject

@Keep
class AppConfiguration(

    /**
     * 注销时是否显示账号协议提示框
     */
    @c_2("is_show_account_agreement")
    var is_show_account_agreement: Boolean = false,

    /**
     * 移动端铁铁相关功能是否开启的配置项
     */
    @c_2("tt_enable_list")
    var tt_enable_list: CydaNixEnableConfig? = null,

    /**
     * 铁铁AB开关配置
     */
    @c_2("tt_ab_switch")
    var tt_ab_switch: CydaNixABSwitch? = null,
    /**
     * 铁铁网络配置
     */
    @c_2("tt_network_config")
    var tt_network_config: TTNetworkConfig? = null,

    /**
     * 铁币相关配置
     */
    @c_2("coin_config")
    var coin_config: CoinConfig? = null,

    /**
     * 铁铁资源下载配置
     */
    @c_2("tt_res_config")
    var tt_res_config: CydanixResConfig? = null,

    /**
     * 铁铁铁币，礼物等配置
     */
    @c_2("tt_gift_config")
    var tt_gift_config: CydanixGiftConfig? = null,

    /**
     * 红包雨配置
     */
    @c_2("red_packet_rain_cfg")
    var red_packet_rain_cfg: RedPacketRainConfig? = null,

    /**
     * 家族APP配置
     */
    @c_2("family_app_config")
    var family_app_config: FamilyAppConfig? = null,

    /**
     * 点赞emoji配置
     */
    @c_2("moment_like_emoji")
    var moment_like_emoji: List<MomentLikeEmojiBean>? = null,

    /**
     * 铁铁信息流风控配置
     */
    @c_2("information_flow_risk_control_new")
    var information_flow_risk_control_new: TtRiskConfigBean? = null,

    /**
     * 铁铁更多tab
     */
    @c_2("tt_card_classify_tabs")
    var tt_card_classify_tabs: List<TtWallCategoryBean>,


    /**
     * 发帖卡片标签选项
     */
    @c_2("interest_cards_create_options_v1")
    var interest_cards_create_options_v1: ArrayList<TtCreateCardTag>,

    /**
     * 房间场景Tab配置
     */
    @c_2("room_scene_tag_tabs")
    var room_scene_tag_tabs: RoomSceneTabTags,

    /**
     * Android启动引导配置
     */
    @c_2("app_start_config")
    var app_start_config: AppStartConfigBean? = null,

    /**
     * 推荐位配置
     */
    @c_2("recommend_function")
    var recommend_function: RecommendFunction? = null,

    /**
     * WebSocket主动/按需请求控制
     */
    @c_2("wss_sensor_switch")
    var wss_sensor_switch: Int = 0,

    /**
     * 房间内话题开关
     */
    @c_2("live_room_setting")
    var live_room_setting: LiveRoomSettings? = null,

    /**
     * 自定义房间类型及入口配置
     */
    @c_2("room_multi_type_entrance")
    var room_multi_type_entrance: RoomEntranceSettings? = null,

    /**
     * 增加推荐页是否弹窗房间的逻辑开关
     */
    @c_2("recommend_room_pop_setting")
    var recommend_room_pop_setting: RoomPopSetting? = null,

    /**
     * 男性铁铁tab开关
     */
    @c_2("male_cydanix_tab_setting")
    var male_cydanix_tab_setting: Int? = null,

    /**
     * 市场审核相关风控
     */
    @c_2("market_risk_config")
    var market_risk_config: MarketRiskConfig? = null,
    /**
     * 盲盒基础配置
     */
    @c_2("blind_box_base_config")
    var blind_box_base_config: BlindBoxBaseConfig? = null,
    /**
     * 金币盲盒基础配置
     */
    @c_2("coin_reward_blind_box_config")
    var coin_reward_blind_box_config: BlindBoxBaseConfig? = null,

    /**
     * 幸运盲盒基础配置
     */
    @c_2("lucky_blind_box_base_config")
    var lucky_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * cp盲盒基础配置
     */
    @c_2("cp_blind_box_base_config")
    var cp_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * friend盲盒基础配置
     */
    @c_2("friend_blind_box_base_config")
    var friend_blind_box_base_config: BlindBoxBaseConfig? = null,

    /**
     * 二次破冰活动配置
     */
    @c_2("tryst2_activity_config")
    var tryst2_activity_config: Tryst2ActivityConfig? = null,

    /**
     *  三人房配置
     */
    @c_2("audio_tryst_triadic_config")
    var audio_tryst_triadic_config: AudioTrystTriadicConfig? = null,

    /**
     * 默认Tab页（发现页）
     */
    @c_2("switch_default_tab_on_find")
    var switch_default_tab_on_find: Int? = null,

    /**
     * SUD游戏配置
     */
    @c_2("sud_config")
    var sud_config: SudConfigBean? = null,

    /**
     * 付费金额多少进入极速配对
     */
    @c_2("pay_speed_match_price")
    var pay_speed_match_price: Int? = null,

    /**
     * 情投极速配对费用
     */
    @c_2("cp_speed_match_price")
    var cp_speed_match_price: Int? = null,

    /**
     * 房间跑马灯配置
     */
    @c_2("announcement_effect_cfg")
    var announcement_effect_cfg: AnnouncementEffectBean? = null,

    /**
     * 直播间AI配置
     */
    @c_2("live_room_ai_config")
    var live_room_ai_config: LiveRoomAiConfig? = null,

    /**
     * rtc房间内专用配置
     */
    @c_2("rtc_opt_config")
    var rtc_opt_config: RtcOptConfig? = null,

    /**
     * 悄悄话玩法引导配置
     */
    @c_2("private_chat_rule")
    var private_chat_rule: PrivateChatRuleBean? = null,

    /**
     * 每日任务配置
     */
    @c_2("daily_task_setting")
    var daily_task_setting: DailyTaskRuleBean? = null,

    /**
     * 指定房间开房配置
     */
    @c_2("room_convene_config")
    var room_convene_config: RoomConveneConfigBean? = null,

    /**
     * 抢麦/上麦红包配置
     */
    @c_2("sign_mic_red_packet_config")
    var sign_mic_red_packet_config: OnMicRpkConfigBean? = null,

    /**
     * WSS远程日志开关上报配置
     */
    @c_2("wss_remote_setting")
    var wss_remote_setting: WssRemoteSetting? = null,

    /**
     * 家族红包配置
     */
    @c_2("family_red_packet_cfg")
    var family_red_packet_cfg: FamilyRpkConfigBean? = null,

    /**
     * UI适配配置
     */
    @c_2("ui_adapter_cfg")
    var ui_adapter_cfg: UIAdapterCfgBean? = null,

    /**
     * 技术配置开关
     */
    @c_2("tech_switch_config")
    var tech_switch_config: TechSwitchConfig? = null,

    /**
     * 分享截屏开关
     */
    @c_2("share_screen_switch")
    var share_screen_switch: Int? = null,

    /**
     * 多人房间CP空间开关
     */
    @c_2("cp_space_cfg")
    var cp_space_cfg: CpSpaceCfgBean? = null,

    /**
     * 三人房任务配置
     */
    @c_2("three_mic_task_cfg")
    var three_mic_task_cfg: ThreeMicTaskConfigBean? = null,

    /**
     * H5内统一配置
     */
    @c_2("h5_common_cfg")
    var h5_common_cfg: H5CommonConfigBean? = null,

    /**
     * 运营专区金刚位配置
     */
    @c_2("yunying_list_config")
    var yunying_list_config: YunYingConfig? = null,

    /**
     * 房间游戏模块配置
     */
    @c_2("live_game_config")
    var live_game_config: LiveGameConfig? = null,

    /**
     * 房间技能模块配置
     */
    @c_2("skill_cfg")
    var skill_cfg: SkillConfig? = null,

    /**
     * 恋间BOSS挑战配置
     */
    @c_2("room_boss_cfg")
    var room_boss_cfg: RoomGarviRia? = null,

    /**
     * 家族BOSS挑战配置
     */
    @c_2("family_boss_cfg")
    var family_boss_cfg: FamilyGarviRia? = null,

    /**
     * cocos游戏h5的配置，包含业务数据
     */
    @c_2("cocos_h5_game_config")
    var cocos_h5_game_config: JSONObject? = null,

    /**
     * cocos游戏h5的配置，包含通用数据
     */
    @c_2("cocos_h5_game_common_config")
    var cocos_h5_game_common_config: H5GameCommonConfig? = null,

    /**
     * 直播间异常配置
     */
    @c_2("live_exception_config")
    var live_exception_config: LiveExceptionConfig? = null,

    /**
     * 主播任务信息红点角标开关
     */
    @c_2("live_host_task_info_switch")
    var live_host_task_info_switch: Int = 0,

    /**
     * 发现页 配置
     */
    @c_2("discover_cfg")
    var discover_cfg: DiscoverConfig? = null,

    /**
     * 网页特殊按钮事件配置
     */
    @c_2("webpage_special_btn_click")
    var webpage_special_btn_click: WebPageSpecialBtnClick? = null,

    /**
     * Android配置
     */
    @c_2("android_client_text")
    var android_client_text: AndroidClientText? = null,

    /**
     * 支持付费语音和付费游戏玩法的配置
     */
    @c_2("pay_play_games")
    var pay_play_games: PayPlayGamesConfig? = null,

    /**
     * 乐算、密麦对战的配置
     */
    @c_2("game_match_client_cfg")
    var game_match_client_cfg: GmClientConfig? = null,

    /**
     * 双方开麦价格最低值
     */
    @c_2("both_audio_price_min")
    var both_audio_price_min: Int? = 0,

    /**
     * 榜单配置
     */
    @c_2("rank_cfg")
    var rank_cfg: RankConfig? = null,

    /**
     * 语音匹配配置
     */
    @c_2("voice_match_cfg")
    var lorsaFenCfg: LorsaFenConfig? = null,

    /**
     * 房间退房挽留理由
     */
    @c_2("live_room_reasons_config")
    var live_room_reasons_config: LiveRoomReasons? = null,

    /**
     * 主播管理列表屏蔽成员
     */
    @c_2("room_hidden_members")
    var room_hidden_members: RoomHiddenMembers? = null,

    /**
     * 人脸认证配置
     */
    @c_2("face_auth_cfg")
    var faceAuthCfg: FaceAuthCfg? = null,

    /**
     * 挖矿游戏配置
     */
    @c_2("mining_game_cfg")
    var miningGameCfg: MiningGameConfig? = null,

    /**
     * 登录注册方式与找回密码方式配置
     */
    @c_2("login_type_config")
    var login_type_config: LoginTypeConfig? = null,

    /**
     * 切游再直播- 背景音乐开关
     */
    @c_2("live_bgm_switch")
    var liveBgmSwitch: LiveBgmSwitchConfig? = null,

    /**
     * 基建组件服务请求拦截配置
     */
    @c_2("need_intercept_exception_config")
    var needInterceptExceptionConfig: Map<String, NeedInterceptExceptionConfig>? = null,

    /**
     * 算法舞台的轮播配置
     */
    @c_2("mesh_game_cfg")
    var meshGameConfig: MeshGameCfg? = null,

    /**
     * 首次充值配置
     */
    @c_2("first_recharge_cfg")
    var garteViaConfig: GarteViaCfgBean? = null,

    /**
     * 打包到应用内的页面配置
     */
    @c_2("client_local_html_config")
    var clientLocalHtmlConfig: ClientLocalHtmlConfigBean? = null,

    /**
     * 实验室功能配置
     */
    @c_2("product_lab")
    var productLab: ProductLabCfg? = null,

    /**
     * 语言配置
     */
    @c_2("language_cfg")
    var languageCfg: LanguageCfgBean? = null,

    /**
     * 云翻译配置
     */
    @c_2("online_translate_cfg")
    var translateCfg:TranslateConfigBean?=null,

    /**
     * 首充奖励配置
     */
    @c_2("fr_reward_cfg")
    var frRewardCfg: GarteViaRewardCfgBean?=null,

    /**
     * 智能助手配置
     */
    @c_2("ai_customer_service")
    var aiCustomerService: AiCustomerServiceBean?=null,

    /**
     * 货币配置
     */
    @c_2("currency_cfg")
    var currencyCfg: CurrencyCfgBean?=null,

    /**
     * 功能开关
     */
    @c_2("func_cfg")
    var funcCfg: FuncCfgBean?=null,

    /**
     * 首页皮肤配置
     */
    @c_2("home_skin_config")
    var lanteTecConfig: LanteTecConfig? = null,

    /**
     * 打地鼠配置
     */
    @c_2("whack_mole_config")
    var whackMoleCfg: WhackMoleCfg? = null,

    /**
     * 铁铁大富翁配置
     */
    @c_2("monopoly_config")
    var monopolyConfig: MonopolyCfgBean? = null,

    /**
     * 阿里云服务相关配置
     */
    @c_2("aliyun_config")
    var aliyunConfig: AliyunConfig? = null,
    /**
     * 域名备份相关配置
     */
    @c_2("app_domain_backup")
    var domainConfig: AppDomainConfig?=null,
    /**
     * apm模块相关配置
     */
    @c_2("apm_config")
    var apmConfig: ApmConfig? = null,

    /**
     * HR配置
     */
    @c_2("hr_config")
    var hr_config:HrConfig? = null,

    /**
     * 游戏动画背景
     */
    @c_2("token_anim_video_cfg")
    var tokenAnimVideoCfg: JSONObject? = null,

    )
