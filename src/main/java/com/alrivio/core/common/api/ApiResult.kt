/*
 * Holds a parsed API result: status and code fields, message and error texts, and fields for
 * particular pages such as appeal and chat. errorDetail picks one message, and toString serializes
 * the result back to JSON.
 */
package com.alrivio.core.common.api

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean

class ApiResult : JsonBean() {

    var status: String? = null
    var mode: String? = null
    var info: String? = null
    var result: String? = null
    var toast: String? = null
    var token: String? = null
    var data: DataBean? = null
    var msg: String? = null
    var code = 0
    var ok = false
    var rank = 0
    var is_cupid = false
    var errcode: kotlin.Int = 0

    var errmsg: String? = null
    var error: String? = null

    val errorDetail: String?
        get() = when {
            // The fields are checked in the order toast, error, msg, errmsg. The first one that
            // isNullish rejects is returned, and null is returned when all four are rejected.
            !toast.isNullish() -> toast
            !error.isNullish() -> error
            !msg.isNullish() -> msg
            !errmsg.isNullish() -> errmsg
            else -> null
        }
    override fun toString(): String {
        return app.util5.JsonUtils.toJson(this)
    }

    /**
     * Unlike the other integer fields, this one defaults to -1 while no value has been parsed into
     * it.
     */
    var appeal_status = -1
    var appeal_title: String? = null
    var appeal_text: String? = null
    var url: String? = null
    var chat_id: String? = null

    var hint: String? = null

    var rose_count = 0

    var source = 0

    var scene: String? = null

    var is_appeal = false

    var vip_guide_pop_up = 0

    var decorate = false

    var face = false

    var fromPage: String? = null

    var unLockMoney:Int = 0
}
