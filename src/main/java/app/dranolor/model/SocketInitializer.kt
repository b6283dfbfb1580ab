package app.dranolor.model

import app.wss2.WssMessageManager

/**
 * Readies the room's socket messages before a screen subscribes to them, and names the room
 * broadcast types that the room views switch on (each value is the socket msgType of the same name).
 */
object SocketInitializer {
    val BLIND_BOX_GIFT_BROADCAST = "BLIND_BOX_GIFT_BROADCAST"
    val SEND_RING_WORLD_MSG = "SEND_RING_WORLD_MSG"
    val SMASHING_GOLDEN_PIG = "SMASHING_GOLDEN_PIG"
    val ENTER_ROOM_EFFECT = "ENTER_ROOM_EFFECT"
    val RED_PACKET_RAIN_BOSS = "RED_PACKET_RAIN_BOSS"
    val MAGIC_CAT_LOTTERY_BROADCAST = "MAGIC_CAT_LOTTERY_BROADCAST"
    val FAMILY_MEMBER_MANAGE = "FAMILY_MEMBER_MANAGE"
    val SEND_GIFT_RECEIVE_COIN = "SEND_GIFT_RECEIVE_COIN"
    /** A line of the room's chat (in chatMsg), and another room's PK invite (pk_invite_*). */
    val ROOM_CHAT_MSG = "ROOM_CHAT_MSG"
    val PK_INVITE = "PK_INVITE"

    @JvmStatic
    fun getInstance(): SocketInitializer = this

    /**
     * Loads WssMessageManager, whose first use registers its observers on the socket client, so
     * that messages reach the per-type flows the caller subscribes to next. Calling it again does nothing more.
     */
    fun initialize() {
        WssMessageManager.isDebugEnabled()
    }

    /** The same as [initialize]: the socket itself is started and kept by WssClient. */
    fun connect() {
        initialize()
    }
}
