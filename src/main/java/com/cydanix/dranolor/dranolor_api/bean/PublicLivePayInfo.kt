/*
 * Describes a room's payment: level, rose discount and counts, experience cards, the chosen
 * pay_type and nested rose level settings.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLivePayInfo : JsonBean() {
    var game_level: Int? = null
    var discount_rose: Int? = null
    var experience_card_count: Int? = null
    var rose_count: Int? = null
    var pay_type: Int? = null  //1:免费 2:玫瑰 3：体验卡
    var rose_setting: RoseSetting? = null

    class RoseSetting : JsonBean() {
        var first_level: Int? = null
        var second_level: Int? = null
    }

    /**
     * pay_type stores these value codes, so compare against value and not the ordinal, which
     * starts at 0.
     */
    enum class PayType(val value: Int) {
        //房间支付方式 1:免费 2:玫瑰 3：体验卡
        Free(1),
        Rose(2),
        ExperienceCard(3),
    }
}
