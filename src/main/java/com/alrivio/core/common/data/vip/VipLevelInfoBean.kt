package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 描述：vip的等级经验值等
 */
data class VipLevelInfoBean(
    /**
     * 当前层的进度比例
     */
    @SerializedName("current_progress")
    var currentProgress: Float = 0f,

    @SerializedName("vip_level")
    var vip_level: Int = 0,         //当前等级

    @SerializedName("unlocked")
    var unlocked: Boolean = false,  //是否已解锁

    @SerializedName("need_vip_point")
    var need_vip_point: Long = 0,   //当前层升级需要的经验值

    @SerializedName("current_vip_point")
    var current_vip_point: Long = 0,   //当前经验值

    @SerializedName("current_recharge_cents")
    var currentRechargeAmount: Long = 0,   //当前充值金额（分）

    @SerializedName("vip_trial_end_time")
    var vip1ExpireTime: Long = 0,  //vip体验结束时间

    @SerializedName("total_recharge_cents")
    var rechargeAmount: Long = 0,  //自己充值的总和（分）

    @SerializedName("bg_url")
    var bgUrl: String? = null,  //背景图

    @SerializedName("card_url")
    var cardUrl: String? = null,  //特权卡图

    @SerializedName("unlock_card_icon_url")
    var lockCardIconUrl: String? = null,  //未解锁的特权卡图标

    @SerializedName("up_tips_url")
    var upTipsUrl: String? = null,  //升级提示图

    @SerializedName("unlock_url")
    var lockUrl: String? = null,  //未解锁图

    @SerializedName("card_icon_url")
    var cardIconUrl: String? = null,  //特权卡图标

    @SerializedName("title_url")
    var vipLevelUrl: String? = null,  //等级标题图

    @SerializedName("self_privilege_bg_url")
    var selfPrivilegeBgUrl: String? = null //自己的特权背景图
) : JsonBean()
