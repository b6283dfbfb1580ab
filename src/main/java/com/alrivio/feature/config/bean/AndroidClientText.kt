/*
 * Holds display strings sent by the server, each read from the JSON key named in its
 * SerializedName annotation. Any key missing from the payload leaves its property null, so each
 * caller needs its own fallback text. Renaming a Kotlin property is harmless, because the
 * annotation fixes the JSON key.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson fills
 * by reflection.
 */
@Keep
class AndroidClientText : JsonBean() {
    /**
     * 暂无可代付订单
     */
    @SerializedName("ca_empty_agent_list")
    var ca_empty_agent_list: String? = null

    /**
     * Has no description, and like every property here it stays null unless the payload carries
     * this exact key.
     */
    @SerializedName("ca_msg_btn_p_finished")
    var ca_msg_btn_p_finished: String? = null

    /**
     * 等待对方代付
     */
    @SerializedName("ca_msg_btn_waiting_peer_p")
    var ca_msg_btn_waiting_peer_p: String? = null

    /**
     * 邀请好友的说明
     */
    @SerializedName("ca_msg_invite_desc")
    var ca_msg_invite_desc: String? = null

    /**
     * 邀请朋友
     */
    @SerializedName("ca_msg_invite_title")
    var ca_msg_invite_title: String? = null

    /**
     * 选择付款方式
     */
    @SerializedName("ca_msg_method_title")
    var ca_msg_method_title: String? = null

    /**
     * 确认代付
     */
    @SerializedName("ca_msg_order_confirm_p")
    var ca_msg_order_confirm_p: String? = null

    /**
     * 代付超时 订单
     */
    @SerializedName("ca_msg_order_timeout_tip")
    var ca_msg_order_timeout_tip: String? = null

    /**
     * The key spelling ca_msg_pmt_desc must match the server exactly, or the value stays null.
     */
    @SerializedName("ca_msg_pmt_desc")
    var ca_msg_pmt_desc: String? = null

    /**
     * c宝资产赠送说明
     */
    @SerializedName("ca_msg_send_c_asset_desc")
    var ca_msg_send_c_asset_desc: String? = null

    /**
     * 代付备注信息
     */
    @SerializedName("ca_msg_t_p_remark")
    var ca_msg_t_p_remark: String? = null

    /**
     * c宝资产赠送
     */
    @SerializedName("ca_order_send_c_assets")
    var ca_order_send_c_assets: String? = null

    /**
     * The key is read as gm_rank_instro, spelled exactly this way.
     */
    @SerializedName("gm_rank_instro")
    var gm_rank_instro: String? = null
}
