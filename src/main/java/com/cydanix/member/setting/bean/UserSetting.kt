/*
 * Nullable switches for a user's settings, held as a JsonBean; each one defaults to false rather
 * than null.
 */
package com.cydanix.member.setting.bean

import com.alrivio.core.common.bean.JsonBean

class UserSetting: JsonBean() {
    var switch_prologue_male: Boolean? = false   //开场白(对男生开启)
    var switch_personalized_recommendation: Boolean? = false //个性化推荐
    var no_disturb: Boolean? = false
    var recommend_second_degree: Boolean? = false
}
