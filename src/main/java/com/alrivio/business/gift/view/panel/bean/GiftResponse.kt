/*
 * A gift list payload with two separate gift lists, item_list and gift, plus the free gift timing
 * values.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.google.gson.annotations.SerializedName

class GiftResponse : JsonBean() {

    var item_list: List<Gift>? = null

    var gift: List<Gift>? = null

    @SerializedName("free_send_count_down")
    var freeSendCountDown: Long = 0//免费礼物倒计时

    /**
     * 420 remains when the response omits free_send_interval; the countdown falls back to 0
     * instead.
     */
    @SerializedName("free_send_interval")
    var freeSendInterval: Long = 420//免费礼物间隔

}
