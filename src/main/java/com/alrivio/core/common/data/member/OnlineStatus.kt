/*
 * Holds a numeric online status with its text, and maps the number to one of three string
 * constants.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * 用户在线状态 -> 在线 // 挂起 // 离线
 */
class OnlineStatus : JsonBean() {

    @JvmField
    var status: Int = 0
    @JvmField
    var text: String? = null

    /**
     * Codes 1, 2 and 3 map to online, leave and offline; any other code, including the default 0,
     * maps to the empty UNKNOWN string. This gives the same result as statusValue.
     */
    val onlineStr: String
        get() {
            return when (status) {
                1 -> {
                    ONLINE
                }
                2 -> {
                    LEAVE
                }
                3 -> {
                    OFFLINE
                }
                else -> {
                    UNKNOWN
                }
            }
        }

    val statusValue:String
    get() {
        return statusText(status)
    }

    companion object {
        const val ONLINE = "online"
        const val LEAVE = "leave"
        const val OFFLINE = "offline"
        const val UNKNOWN = ""

        /**
         * Gives the same mapping without an instance; for example, statusText(2) returns leave.
         */
        fun statusText(status: Int): String {
            return when (status) {
                1 -> ONLINE
                2 -> LEAVE
                3 -> OFFLINE
                else -> UNKNOWN
            }
        }
    }
}
