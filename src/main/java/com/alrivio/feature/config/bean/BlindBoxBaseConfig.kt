/*
 * Describes one blind box entry: its name, the text and jump target of a banner, a gift id, and a
 * list of reward strings.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class BlindBoxBaseConfig : JsonBean() {

    /**
     * banner_jump_url : xxx
     * banner_text : xxx
     * gift_id : 111
     * name : xxx
     * rewards : ["xxx","xxx"]
     */

    @SerializedName("banner_jump_url")
    var banner_jump_url: String? = null
    @SerializedName("banner_text")
    var banner_text: String? = null
    @SerializedName("gift_id")
    var gift_id: Int? = null
    @SerializedName("name")
    var name: String? = null
    /**
     * rewards comes from a JSON string array, and Gson builds the List. A missing key leaves null
     * rather than an empty list.
     */
    @SerializedName("rewards")
    var rewards: List<String>? = null


}
