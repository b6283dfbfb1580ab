package com.velneto.member.face_auth

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class AliCertifyBean : JsonBean() {
    @c_2("protocol")
    var protocol: String? = null

    /**
     * success stays false unless it is set from the response.
     */
    @c_2("success")
    var success = false

    @c_2("transaction_id")
    var transactionId: String? = null
}
