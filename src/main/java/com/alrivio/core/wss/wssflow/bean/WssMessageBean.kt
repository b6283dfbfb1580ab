package com.alrivio.core.wss.wssflow.bean

/**
 * One socket message of [msgType] with its raw JSON body. [data] holds the body once a collector
 * has decoded it (collectors decode under the message type's lock, then reuse it).
 */
class WssMessageBean<T>(val msgType: String, val json: String?) {

    @Volatile
    var data: T? = null

    /** The raw JSON body, under the names some collectors use. */
    val content: String?
        get() = json

    val rawData: String?
        get() = json

    override fun toString(): String = "WssMessageBean(msgType=$msgType, json=$json, data=$data)"
}
