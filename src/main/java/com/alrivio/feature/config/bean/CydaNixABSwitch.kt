/*
 * Holds the server-delivered feature switches and experiment configs for the app, filled by Gson
 * from one JSON object in which each field's @SerializedName gives its key. The class has a
 * no-argument constructor, so the field initializers run first and Gson then overwrites only the
 * keys that are present. A missing key therefore leaves the initializer's value: null for the
 * nested config beans, and the stated true or false for the flags. Callers read the fields after
 * parsing, and most fields can also be changed from code.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class CydaNixABSwitch : JsonBean() {
    /**
     * 直播内置游戏测试
     */
    @SerializedName("ab_test_farm_game")
    var abTestFarmGame: ABTestFarmGame? = null

    /**
     * 年会红包：发红包&引导抢红包入口
     */
    @SerializedName("ab_mic_red_packet")
    var ab_mic_red_packet: MicRedPacketConfig? = null

    /**
     * 红包版本控制
     */
    @SerializedName("ab_male_red_package")
    var ab_male_red_package: ABMaleRedPackage? = null

    /**
     * Stays null when the response has no "ab_live_pk" key, so readers must handle the missing
     * case.
     */
    @SerializedName("ab_live_pk")
    var ab_live_pk: ABLivePK? = null

    /**
     * 挂件列表全屏样式开关
     */
    @SerializedName("ab_widget")
    var ab_widget: ABWidget? = null

    /**
     * 拍摄视频的样式参数
     */
    @SerializedName("ab_take_video")
    var ab_take_video: ABTakeVideo? = null

    /**
     * Null unless "ab_im_init" is present in the JSON.
     */
    @SerializedName("ab_im_init")
    var ab_im_init: ABImInit? = null

    /**
     * The type is inferred as a non-null Boolean, and the flag stays true when the key is absent,
     * unlike most flags here, which default to false.
     */
    @SerializedName("ab_live_use_new_fsm")
    var ab_live_use_new_fsm = true

    // 灰度活动配置
    @SerializedName("gray_activity_config")
    var gray_activity_config: GrayActivityConfig? = null

    /**
     * 弹窗优化ab实验开关
     */
    @SerializedName("popup_switch")
    var popup_switch: ABDialogQueue? = null

    /**
     * False unless the server sends true for this key.
     */
    @SerializedName("emoji_collection_switch")
    var emoji_collection_switch: Boolean = false

    /**
     * Read-only for Kotlin callers; the value changes only when Gson writes the field by
     * reflection during parsing.
     */
    @SerializedName("gold_pass_activity_switch")
    var goldPassActivitySwitch: Boolean = false
        /**
         * Because the setter is private, only deserialization can switch this flag on.
         */
        private set

    /**
     * Null when the key is missing; the nested bean's fields are parsed from the same JSON object.
     */
    @SerializedName("douyin_channel_config")
    var douyin_channel_config: ABDouYinChannel? = null

    /**
     * Null unless the response carries "ab_ttlog".
     */
    @SerializedName("ab_ttlog")
    var ab_ttlog: ABTTLogSwitch? = null

    /**
     * False when the key is absent.
     */
    @SerializedName("top_up_bonus_countdown_switch")
    var topUpBonusCountdownSwitch: Boolean = false

    /**
     * False by default; it is stored separately from chat_3_config, which may be null even when
     * this flag is true.
     */
    @SerializedName("chat_3_switch")
    var chat_3_switch: Boolean = false

    /**
     * False by default; the server must send true to turn it on.
     */
    @SerializedName("show_superstar_web_rank_switch")
    var show_superstar_web_rank_switch: Boolean = false

    /**
     * False unless "show_diamonds_web_switch" is true in the payload.
     */
    @SerializedName("show_diamonds_web_switch")
    var show_diamonds_web_switch: Boolean = false

    /**
     * Null when "chat_3_config" is missing, whatever chat_3_switch says.
     */
    @SerializedName("chat_3_config")
    var chat_3_config: Chat3ConfigBean? = null

    /**
     * Stays null when "mount_cfg" is missing.
     */
    @SerializedName("mount_cfg")
    var mount_cfg: MountConfig? = null

    /**
     * Gson builds a LinkedHashSet for a Set field, so repeated strings in the JSON array collapse
     * into one entry while first-seen order is kept; the value is null when the key is absent.
     */
    @SerializedName("burying_point_upload_filter")
    var buryingPointUploadFilter: Set<String>? = null
        /**
         * Only reflection during parsing can assign the set; Kotlin callers can read it but not
         * replace it.
         */
        private set

    // 【专属天幕】使用专属天幕流的配置开关
    @SerializedName("ab_rtc_record")
    var ab_rtc_record: ABRtcRecord? = null

    // 【WSS日志】
    @SerializedName("ab_wss_record")
    var ab_wss_record: ABWssRecord? = null

    // Bitmap监控配置
    @SerializedName("ab_swith_bitmap_watch")
    var ab_swith_bitmap_watch: ABSwitchBitmapWatchConfig? = null

    // 上传头像文件大小限制
    @SerializedName("upload_avatar_size_limit")
    var uploadAvatarSizeLimit: Long = 5L * 1024 * 1024;

    // 房间内主播认证下线
    @SerializedName("setting_host_certification")
    var setting_host_certification: HostCertification? = null

    // 控制视线引导开关
    @SerializedName("ab_camera_guidance")
    var ab_camera_guidance: ABCameraGuidance? = null

    // 模拟器城市
    @SerializedName("emulator")
    var emulator: EmulatorBean = EmulatorBean()

    // 颜色&校验优化实验
    @SerializedName("ab_cp_space_switch")
    var ab_cp_space_switch: ABCpSwitch? = null

    // 存储空间检测配置
    @SerializedName("storageCheckCfg")
    var storageCheckCfg: StorageCheckBean? = null

    // 开启云信
    @SerializedName("yun_xin_nim_switch")
    var yun_xin_nim_switch: Boolean? = false

    // Android端im音频消息优化无损压缩
    @SerializedName("msg_audio_use_m4a")
    var msg_audio_use_m4a: Boolean? = true

    // 用户设置-消息免打扰开关
    @SerializedName("msg_do_not_disturb_switch")
    var msg_do_not_disturb_switch: Boolean = false

    // 邀请好友配置
    @SerializedName("invite_friend_out_cydanix_switch")
    var invite_friend_out_cydanix_switch: Boolean? = false

    // 语音房交互表情
    @SerializedName("ab_emoji_interact")
    var ab_emoji_interact: ABEmojiInteract? = null

    // 提交中推用户信息反馈开关
    @SerializedName("ab_feed_back_switch")
    var ab_feed_back_switch: ABFeedbackSwitch? = null

    // 同城
    @SerializedName("same_city_switch")
    var same_city_switch: Boolean?= false

    // 同城人推荐下线
    @SerializedName("same_city_people_recommend_switch2")
    var same_city_people_recommend_switch2: Boolean = false

    // 女嘉宾找女
    @SerializedName("six_room_find_female_switch")
    var six_room_find_female_switch: Boolean = false

    // 邀请入会活动下线
    @SerializedName("invite_league_switch")
    var invite_league_switch: Boolean = true

    // 会务助手下线
    @SerializedName("league_assistant_switch")
    var league_assistant_switch: Boolean = true

    // cagent下线
    @SerializedName("cagent_switch")
    var cagent_switch: Boolean = true

    // 注册需要选择性别
    @SerializedName("register_need_select_sex")
    var register_need_select_sex: Boolean = true

    // 家族规则
    @SerializedName("family_rules_v3_open")
    var family_rules_v3_open: Boolean = true

    // 中秋活动试点
    @SerializedName("mid_autumn_switch")
    var mid_autumn_switch: Boolean = false

    // 打开CP空间页面，默认全屏展示礼物比例界面
    @SerializedName("cp_space_fullscreen_switch")
    var cp_space_fullscreen_switch: Boolean = true

    // 礼物-关系-盲盒 屏蔽换音箱功能
    @SerializedName("ab_gift_relation_blind_switch")
    var ab_gift_relation_blind_switch: ABGiftRelationBlindSwitch? = null

    // 我的收益
    @SerializedName("anchor_settlement_set")
    var anchor_settlement_set: AnchorSettlementSet? = null

    // xLog功能开关
    @SerializedName("i18n_xlog_switch")
    var i18n_xlog_switch: Boolean = true
}
