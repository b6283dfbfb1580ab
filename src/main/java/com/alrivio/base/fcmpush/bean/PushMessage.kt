/*
 * Holds one push message's fields, all mutable with defaults so an empty instance can be filled
 * later; @Keep stops shrinking from removing or renaming them.
 */
package com.alrivio.base.fcmpush.bean

import androidx.annotation.Keep

@Keep
data class PushMessage(
    var type: String? = null,

    var action: String? = null,

    /**
     * Push请求
     */
    var push_request_id: String? = null,

    /**
     * 通知ID
     */
    var notify_id: Int = 0,

    var intentType:String?=null,

    var title:String?=null,

    var content:String?=null,

    var image:String?=null,

    var url:String?=null,

    var logourl:String?=null,

    var timeStamp:Long = 0L,

    var tag:Int = 0,

    var top:Boolean = false
)
