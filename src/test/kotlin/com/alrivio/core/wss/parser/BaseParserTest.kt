/*
 * Tests BaseParser, which turns a protobuf Envelope frame into a message. A chat frame keeps its
 * type, unique id, raw payload and receive time. A JoinRoom frame yields its room id as data, and
 * a heartbeat becomes PONG. An envelope of another package type gives null, as does a frame built
 * from raw bytes rather than an envelope.
 */
package com.alrivio.core.wss.parser

import app.wss.TimedMessage
import com.google.protobuf.ByteString
import game.proto.GameProto.Envelope
import game.proto.GameProto.JoinRoomRs
import game.proto.GameProto.PackageType
import game.proto.GameProto.SendMsgRq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Jobs Q1/X11: socket frames (protobuf envelopes) become the app's WssResponseMessage. */
class BaseParserTest {

    private val parser = BaseParser()

    /**
     * Wraps the encoded envelope with a fixed 5000 timestamp, so the receive time can be checked.
     */
    private fun frame(envelope: Envelope) = TimedMessage(envelope.toByteArray(), 5_000L)

    @Test
    fun chatMessageFrameKeepsTypeIdAndPayload() {
        val rq = SendMsgRq.newBuilder().setMsgType("ChatMsg").setUniqueId("u-1")
            .setData(ByteString.copyFromUtf8("{\"text\":\"hi\"}")).build()
        val msg = parser.parseRawMessage(frame(Envelope.newBuilder().setPackageType(PackageType.S2C_SendMsg).setSendMsgRq(rq).build()))!!

        assertEquals("ChatMsg", msg.type)
        assertEquals("u-1", msg.uniqueId)
        // The payload stays a byte array, not decoded into an object.
        assertEquals("{\"text\":\"hi\"}", String(msg.data as ByteArray))
        // The frame's timestamp is copied unchanged into receive_timestrap.
        assertEquals(5_000L, msg.receive_timestrap)
    }

    @Test
    fun roomAckHeartbeatAndUnknownFrames() {
        val join = parser.parseRawMessage(frame(Envelope.newBuilder().setPackageType(PackageType.JoinRoom)
            .setJoinRoomRs(JoinRoomRs.newBuilder().setRoomId("88").setUniqueId("j-1")).build()))!!
        assertEquals("JoinRoom", join.type)
        assertEquals("j-1", join.uniqueId)
        // For JoinRoom the data is the room id string itself.
        assertEquals("88", join.data)

        assertEquals("PONG", parser.parseRawMessage(frame(Envelope.newBuilder().setPackageType(PackageType.HeartBeat).build()))?.type)
        // JoinGame is a package type the parser yields null for.
        assertNull(parser.parseRawMessage(frame(Envelope.newBuilder().setPackageType(PackageType.JoinGame).build())))
        // A frame of raw bytes that was not built as an envelope must also yield null, not throw.
        assertNull(parser.parseRawMessage(TimedMessage(byteArrayOf(0x0a, 0x7f, 0x01), 1L)))
    }
}
