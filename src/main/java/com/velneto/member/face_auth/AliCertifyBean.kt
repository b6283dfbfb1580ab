/*
 * Gson-mapped response with a protocol string, a transaction id and a success flag that stays
 * false when absent.
 */
package com.velneto.member.face_auth

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class AliCertifyBean : JsonBean() {
    @SerializedName("protocol")
    var protocol: String? = null

    @SerializedName("success")
    var success = false

    @SerializedName("transaction_id")
    var transactionId: String? = null
}
