/*
 * Holds wealth, coin and score counters as a JsonBean, each starting at zero until set.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class GiftRoseBean : JsonBean() {

    var wealth_value: Long = 0
    var wealth_class: Int = 0
    var wealth_lv: Long = 0
    var family_coin: Long = 0//家族币
    var silver_coin: Long = 0//银币
    var total_score: Long = 0
    var piglet_num: Long = 0
    /**
     * The only fractional field; the rest are whole-number counts.
     */
    var current_wealth_progress: Float = 0f
    var total_count: Long = 0
    var next_wealth_value: Long = 0


}
