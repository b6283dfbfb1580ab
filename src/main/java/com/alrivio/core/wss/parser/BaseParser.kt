/*
 * Converts incoming websocket payloads into WssResponseMessage objects, either from JSON text
 * through the shared Gson instance or from a protobuf Envelope. parseRawMessage maps the
 * envelope's package type onto type, uniqueId and data, and returns null for any other package
 * type. For SendMsg and S2C_SendMsg it also passes the send-to-receive delay to reportLatency, and
 * to reportMessageSensor when WssClient.config.enableSensor is set. Each parse method catches
 * every exception and returns null instead of throwing.
 */
package com.alrivio.core.wss.parser

import analytics.AnalyticsApi
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.core.wss.bean.WssMessageReportBean
import com.alrivio.core.wss.bean.WssResponseMessage
import com.alrivio.core.wss.utils.MessageReportUtil
import app.wss.TimedMessage
import game.proto.GameProto.Envelope
import game.proto.GameProto.PackageType
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.text.isNullish
import analytics.Analytics
import wss.WssClient

class BaseParser {

  fun reportLatency(msgData : WssResponseMessage) {
    // The delay is the receive time minus the sender's timestamp; for example, sent at 1000 and
    // received at 1250 gives 250.
    val duration = msgData.receive_timestrap - msgData.send_timestrap
    // A receive time earlier than the send time is never reported.
    if (duration < 0) return
    // A zero send timestamp or a zero delay also skips the report.
    if (msgData.send_timestrap > 0 && duration > 0) {
      try {
        // The collection config can veto each report, and any exception from it or from the
        // tracker is swallowed so parsing carries on.
        if (!Analytics.config.collect.wssMsgLatencyConfig.shouldReport()) return
        Analytics.tracker().track("/core/wss/msg") {
          put("msg_type", msgData.type ?: "")
          put("send_duration", duration.toString())
          put("send_time", msgData.send_timestrap.toString())
          put("receive_time", msgData.receive_timestrap.toString())
          if (msgData.uniqueId.isNullish() == false) {
            put("unique_id", msgData.uniqueId ?: "")
          }
        }
      } catch (e: Exception) {

      }
    }
  }

  fun parse(text: String): WssResponseMessage? {
    try {
      // The anonymous TypeToken subclass keeps the full generic type for Gson.
      val type = object : TypeToken<WssResponseMessage>() {
      }.type
      return GsonFactory.getSingletonGson().fromJson<WssResponseMessage>(text, type)
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }

  fun parseRawMessage(originalMessage : TimedMessage<ByteArray>) : WssResponseMessage? {
    try {
      // Malformed bytes throw here and end in the catch block, which returns null.
      val pb = Envelope.parseFrom(originalMessage.msg)

      val data = WssResponseMessage()

      data.pb_type_name = pb.packageType.name
      data.pb_type_value = pb.packageType.number

      // Only these five package types produce a message.
      when(pb.packageType) {
        // A heartbeat carries no payload and is exposed only as the "PONG" type.
        PackageType.HeartBeat-> data.type = "PONG"
        PackageType.JoinRoom -> {
          data.type = pb.packageType.name
          data.uniqueId = pb.joinRoomRs.uniqueId
          data.data = pb.joinRoomRs.roomId
        }
        PackageType.LeaveRoom ->{
          data.type = pb.packageType.name
          data.uniqueId = pb.leaveRoomRs.uniqueId
          data.data = pb.leaveRoomRs.roomId
        }
        // The client-send and server-to-client types share one layout and are both read from
        // sendMsgRq.
        PackageType.SendMsg, PackageType.S2C_SendMsg -> {
          val msg = pb.sendMsgRq
          data.type = msg.msgType
          data.uniqueId = msg.uniqueId
          data.data = msg.data.toByteArray()
          data.send_timestrap = msg.timestampMils
          // The receive time is set before reporting because both report methods compute the delay
          // from it.
          data.receive_timestrap = originalMessage.receiveTime
          if (WssClient.config.enableSensor ) {
            reportMessageSensor(data)
          }
          reportLatency(data)
        }
        else -> return null
      }

      data.receive_timestrap = originalMessage.receiveTime
      return data
    } catch (e : Exception) {
      e.printStackTrace()
      return null
    }
  }

  /**
   * Sends the delay to the AnalyticsApi plugin if one is registered, then queues a record in
   * MessageReportUtil whether or not the plugin exists.
   */
  fun reportMessageSensor(msgData: WssResponseMessage) {
    val duration = msgData.receive_timestrap - msgData.send_timestrap
    if (msgData.send_timestrap > 0 && duration > 0) {
      var event: BaseEvent
      AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.let { plugin ->
        event = BaseEvent("wss_event")
        event.put("msg_type", msgData.type
        )
        event.put("send_duration", duration
        )
        event.put("send_time", msgData.send_timestrap
        )
        event.put("receive_time", msgData.receive_timestrap
        )
        if (!msgData.uniqueId.isNullish()) {
          event.put("unique_id", msgData.uniqueId)
        }
        plugin.handleEvent(event)
      }


      // MessageReportUtil keeps this record only while recording is enabled and its worker handler
      // exists.
      val reportBean = WssMessageReportBean()
      reportBean.msgType = msgData.type
      reportBean.sendDuration = duration
      reportBean.sendTime = msgData.send_timestrap
      reportBean.receiveTime = msgData.receive_timestrap
      MessageReportUtil.report(reportBean)
    }
  }

  companion object {

  }

}
