package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 用户资产
 */
class Asset(

    @SerializedName("id")
    var id:String? = null,
    @SerializedName("member_id")
    var memberId:String? = null,
    @SerializedName("nick_name")
    var nickName:String? = null,
    @SerializedName("receiver_coin_num")
    var receiverCoinNum: Int? = 0,
    @SerializedName("receiver_intimacy_score")
    var receiverIntimacyScore: Int? = 0,
    @SerializedName("charm_value")
    var charmValue: Int? = 0,
    @SerializedName("sender_diamod_num")
    var senderDiamondNum: Int? = 0,

    var giftList: List<Gift>? = null
) : JsonBean()
