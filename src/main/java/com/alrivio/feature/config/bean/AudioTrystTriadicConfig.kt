/*
 * Holds three gift ids, one for each request kind (cp, friends and other), and each is null when
 * the server omits it.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class AudioTrystTriadicConfig: JsonBean() {
    /**
     * Int? lets callers tell a missing id apart from an id of zero.
     */
    @SerializedName("request_cp_gift_id")
    var request_cp_gift_id : Int? = null

    @SerializedName("request_friends_gift_id")
    var request_friends_gift_id : Int? = null

    @SerializedName("request_other_gift_id")
    var request_other_gift_id : Int? = null
}
