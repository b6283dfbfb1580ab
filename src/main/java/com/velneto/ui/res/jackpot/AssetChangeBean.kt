package com.velneto.ui.res.jackpot

import com.google.gson.annotations.SerializedName

/**
 * 资产变动消息 — 用户实时收到金币/银币增减数据
 */
data class AssetChangeBean(
    /**
     * 资产类型：rose(玫瑰金币), silver_coin（银币）
     */
    @SerializedName(value = "asset_type")
    val assetType: String? = null,
    /**
     * 变动值（正为加，负为减）
     */
    @SerializedName(value = "change_value")
    val changeValue: Long = 0,
    /**
     * 变动后总数
     */
    @SerializedName(value = "final_value")
    val finalValue: Long? = null,
    /**
     * 消息业务类型
     */
    @SerializedName(value = "msgType")
    val msgType: String? = null,
    /**
     * 消息唯一ID，用于去重
     */
    @SerializedName(value = "uniq_msg_id")
    val uniqMsgId: String? = null,
)
