/*
 * Carries the find_female flag, a room id, and host, guest and receiver user info for a search-hi
 * popup. Instances come either from JSON through Gson or from a ZalvonorMsgBean through fromMsg.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.dranolor.model.toSearchHiUserInfo
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.google.gson.annotations.SerializedName

data class SearchHiPopupData(
    @SerializedName("find_female") val findFemale: Boolean? = null,
    val roomId: Int? = null,
    val host: SearchHiUserInfo? = null,
    val guest: SearchHiUserInfo? = null,
    val receiver: SearchHiUserInfo? = null
): JsonBean() {
    companion object {
        /**
         * Copies the message fields and maps each present user through toSearchHiUserInfo; a
         * missing room or user leaves that field null.
         */
        fun fromMsg(msg: ZalvonorMsgBean): SearchHiPopupData {
            return SearchHiPopupData(
                findFemale = msg.findFemale,
                roomId = msg.room?.id,
                host = msg.host?.toSearchHiUserInfo(),
                guest = msg.guest?.toSearchHiUserInfo(),
                receiver = msg.receiver?.toSearchHiUserInfo()
            )
        }
    }
}
