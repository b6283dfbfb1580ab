/*
 * Gson-parsed family settings; each Kotlin initializer, such as inviteReward 5 or func_switch2
 * true, holds whenever its JSON key is missing.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class FamilyRpkConfigBean: JsonBean() {

    /**
     * 家族邀请新成员奖励
     */
    @SerializedName("invite_reward")
    var inviteReward: Int = 5

    @SerializedName("func_switch2")
    var func_switch2: Boolean = true

    //家族总资产门槛 默认一万
    @SerializedName("family_assets_limit")
    var family_assets_limit: Long = 10000
}
