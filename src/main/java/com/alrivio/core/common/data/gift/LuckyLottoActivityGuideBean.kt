/*
 * Immutable data class for a lucky lotto activity guide; every field has a default, and gift_id
 * defaults to null.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean

data class LuckyLottoActivityGuideBean(
    val start_day: String? = "",
    val end_day: String? = "",
    val coin_num: Int = 0,
    val room_id: Int = 0,
    val lucky_gift_icon: String? = "",
    val lucky_name: String? = "",
    val gift_id: Int? = null
): JsonBean()
