package com.alrivio.core.wss.wssflow

import com.alrivio.core.wss.wssflow.bean.WssMessageBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.wss2.WssMessageManager as WssChannels

/**
 * The socket message flows in the form of [WssMessageBean]s: each message of a type arrives as a
 * bean whose data the collector decodes under the type's lock. The channels themselves are those
 * of app.wss2.WssMessageManager.
 */
object WssMessageManager {

    /** Whether collectors log their decoding steps. */
    val isDebug: Boolean
        @JvmName("isDebugValue") get() = WssChannels.debugEnabled

    @JvmStatic
    fun isDebug(): Boolean = WssChannels.debugEnabled

    @JvmStatic
    fun isLogEnabled(): Boolean = WssChannels.debugEnabled

    /** The lock that collectors of [msgType] share while decoding a message. */
    @JvmStatic
    fun getLock(msgType: String): Any = WssChannels.getLock(msgType)

    /** The same lock as [getLock], under the names some callers use. */
    @JvmStatic
    fun getMessageKey(msgType: String): Any = getLock(msgType)

    @JvmStatic
    fun getLastMessage(msgType: String): Any = getLock(msgType)

    /** The messages of [msgType] from now on; no earlier message is replayed. */
    @JvmStatic
    fun getFlow(msgType: String): Flow<WssMessageBean<Any?>> =
        WssChannels.subscribeRawData(msgType).map { WssMessageBean<Any?>(it.msgType, it.json) }

    @JvmStatic
    fun getMessageFlow(msgType: String): Flow<WssMessageBean<Any?>> = getFlow(msgType)

    @JvmStatic
    fun messageFlow(msgType: String): Flow<WssMessageBean<Any?>> = getFlow(msgType)
}
