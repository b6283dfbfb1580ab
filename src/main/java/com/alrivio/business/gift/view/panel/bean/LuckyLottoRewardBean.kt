/*
 * Holds one lucky reward entry: the winning user, lucky number, gift icon and name, link and gift
 * count.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean

data class LuckyLottoRewardBean(
        var user: SimpleUser? = null,
        var lucky_num: Int? =0,
        var lucky_gift_icon: String? ="",
        var lucky_name: String? ="",
        var jump_url: String? ="",
        var gift_num: String? =""
) : JsonBean()
