/*
 * Describes one agent entry mapped from snake_case JSON keys, plus itemViewType, whose two named
 * values are the constants in the companion object.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class CAgentBean : JsonBean() {
    @SerializedName("agent_avatar")
    var agentAvatar: String? = null

    @SerializedName("agent_id")
    var agentId: Long = 0L

    @SerializedName("agent_level")
    var agentLevel: Int = 0

    @SerializedName("agent_name")
    var agentName: String? = null

    @SerializedName("agent_online")
    var agentOnline: Boolean = false

    @SerializedName("country_icon")
    var countryIcon: String? = null

    @SerializedName("gold_coin")
    var goldCoin: Long = 0L

    @SerializedName("order_people_count")
    var orderPeopleCount: Long = 0L

    /**
     * memberId is a nullable String while agentId is a Long, so the two identifiers use different
     * types.
     */
    @SerializedName("member_id")
    var memberId: String? = null

    var itemViewType: Int = 0

    @SerializedName("score")
    var score:Int = 0

   @SerializedName("league_name")
   var leagueName:String? = null

    companion object {
        const val ITEM_TYPE_AGENT = 0
        const val ITEM_TYPE_NO_MORE = 1
    }


}
