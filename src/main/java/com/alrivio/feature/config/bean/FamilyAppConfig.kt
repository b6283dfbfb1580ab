/*
 * Gson-parsed family settings that join a FamilyH5 link set, a join reward and
 * FamilyFightingLevelRes entries.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class FamilyAppConfig : JsonBean() {

    @SerializedName("family_h5")
    var family_h5: FamilyH5? = null

    @SerializedName("family_join_reward")
    var family_join_reward: Long? = null

    /**
     * Keyed by the JSON object's property names, and null if the key is absent.
     */
    @SerializedName("family_fighting_level_res")
    var family_fighting_level_res: HashMap<String, FamilyFightingLevelRes>?=null

}
