/*
 * Receives engine callbacks that carry Agora and Zego entity types, writes a log line for most of
 * them through RtcLogger, and replays each call unchanged to the RtcEventSink objects in
 * listeners, in insertion order. Handlers join and leave through addEventHandler,
 * removeEventHandler and clearEventHandlers, or by editing the public list directly.
 * onJoinChannelSuccess also records an analytics event before fanning out, and onRtmpStatus runs
 * the base-class handling first. Most statistics and volume reports are logged at trace level,
 * other events at debug and onErrorOccurred at error.
 */
package app.rtc

import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo
import io.agora.rtc.IRtcEngineEventHandler.LastmileProbeResult
import io.agora.rtc.IRtcEngineEventHandler.LocalVideoStats
import io.agora.rtc.IRtcEngineEventHandler.RemoteAudioStats
import io.agora.rtc.IRtcEngineEventHandler.RemoteVideoStats
import io.agora.rtc.IRtcEngineEventHandler.RtcStats
import com.alrivio.core.rtc.RtcService
import rtc.log.RtcLogger
import analytics.Analytics
import mask.MaskRenderer
import mask.MaskState

// Logs engine events and passes them on to every registered handler.
class EngineEventDispatcher : ChannelEventLogger() {
	/**
	 * Turns one speaker into "uid:volume" for the log line in onAudioVolumeIndication;
	 * joinToString separates entries with ", ", so uid 7 at volume 120 and uid 3 at volume 0 log
	 * as "7:120, 3:0".
	 */
	private object AudioVolumeFormatter : (AudioVolumeInfo) -> CharSequence {
		override fun invoke(info: AudioVolumeInfo): CharSequence {
			return "${info.uid}:${info.volume}"
		}
	}

	/**
	 * Exposed to Java as a plain field with no getter, so other code can change the list directly.
	 * It is an unsynchronized ArrayList walked with forEach: adding or removing a handler from
	 * inside a callback, or from another thread during delivery, can throw
	 * ConcurrentModificationException. A handler that throws stops delivery to the handlers after
	 * it, and the exception propagates to whoever raised the event.
	 */
	@JvmField
	val listeners = ArrayList<RtcEventSink>()
	/**
	 * Like most methods here, this one logs before delivering, so the line appears even when no
	 * handler is registered; a null stats object is passed on as it is.
	 */
	override fun onLeaveChannel(stats: RtcStats?) {
		RtcLogger.getLogger().debug(TAG, "onLeaveChannel ::")
		listeners.forEach {
			it.onLeaveChannel(stats)
		}
	}

	override fun onRemoteVideoSizeChanged(uid: Int, width: Int, height: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onFirstRemoteVideoFrame :: uid = $uid, width = $width, " + "height = $height, elapsed = $elapsed")
		listeners.forEach {
			it.onRemoteVideoSizeChanged(uid, width, height, elapsed)
		}
	}

	override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
		RtcLogger.getLogger().debug(TAG, "onRtmpStreamingStateChanged :: url = $url, state = " + "$state, errCode =$errCode")
		listeners.forEach {
			it.onRtmpStreamingStateChanged(url, state, errCode)
		}
	}

	override fun onRtmpStreamingStarted(url: String?) {
		RtcLogger.getLogger().debug(TAG, "onStreamUnpublished :: url = $url")
		listeners.forEach {
			it.onRtmpStreamingStarted(url)
		}
	}

	override fun onLocalVideoStats(stats: LocalVideoStats?) {
		RtcLogger.getLogger().trace(TAG, "onLocalVideoStats ::")
		listeners.forEach {
			it.onLocalVideoStats(stats)
		}
	}

	override fun onNetworkQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
		RtcLogger.getLogger().trace(TAG, "onAudioQuality :: uid = $uid, quality = $quality, delay = " + "$delay, lost = $lost")
		listeners.forEach {
			it.onNetworkQuality(uid, quality, delay, lost)
		}
	}

	/**
	 * Forwards without any log line, unlike most events here.
	 */
	override fun onRtcError(errorType: Int) {
		listeners.forEach {
			it.onRtcError(errorType)
		}
	}

	override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
		RtcLogger.getLogger().debug(TAG, "onAudioMixingStateChanged :: state = $state, " + "errorCode = $errorCode")
		listeners.forEach {
			it.onAudioMixingStateChanged(state, errorCode)
		}
	}

	override fun onRtcStats(stats: RtcStats?) {
		RtcLogger.getLogger().trace(TAG, "onRtcStats :: stats = $stats")
		listeners.forEach {
			it.onRtcStats(stats)
		}
	}

	override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onRemoteVideoStateChanged :: uid = $uid, state = $state, " + "reason = $reason, elapsed = $elapsed")
		listeners.forEach {
			it.onRemoteVideoStateChanged(uid, state, reason, elapsed)
		}
	}

	override fun onRoleUpdated(oldRole: Int, newRole: Int) {
		RtcLogger.getLogger().debug(TAG, "onClientKtvRoleChanged :: oldRole = $oldRole, newRole = $newRole")
		listeners.forEach {
			it.onRoleUpdated(oldRole, newRole)
		}
	}

	/**
	 * Zego room messages are not logged; roomID and a null messageList reach handlers unchanged.
	 */
	override fun onBroadcastMessageReceived(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
		listeners.forEach {
			it.onBroadcastMessageReceived(roomID, messageList)
		}
	}

	override fun onUserOffline(uid: Int, reason: Int) {
		RtcLogger.getLogger().debug(TAG, "onUserOffline :: uid = $uid, reason = $reason")
		listeners.forEach {
			it.onUserOffline(uid, reason)
		}
	}

	override fun onUserJoined(uid: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onUserJoined :: uid = $uid, elapsed = $elapsed")
		listeners.forEach {
			it.onUserJoined(uid, elapsed)
		}
	}

	override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
		RtcLogger.getLogger().debug(TAG, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
		listeners.forEach {
			it.onClientRoleChanged(oldRole, newRole)
		}
	}

	override fun onLastmileQuality(quality: Int) {
		RtcLogger.getLogger().debug(TAG, "onLastmileQuality :: quality = $quality")
		listeners.forEach {
			it.onLastmileQuality(quality)
		}
	}

	override fun onRemoteVideoStats(uid: Int, state: Int, reason: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onRemoteAudioStateChanged :: uid = $uid, state = $state, " + "reason = $reason, elapsed = $elapsed")
		listeners.forEach {
			it.onRemoteVideoStats(uid, state, reason, elapsed)
		}
	}

	override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onFirstRemoteVideoDecoded :: uid = $uid, " + "width = $width, height = $height, elapsed = " + elapsed)
		listeners.forEach {
			it.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
		}
	}

	/**
	 * The analytics event is sent before any handler runs, however many handlers are registered.
	 * Every value is a string: uid 1234 becomes "1234". When RtcService has no shared instance, or
	 * its serviceType or liveMode is null, that field is "unknown". status is always "success"
	 * here.
	 */
	override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onJoinChannelSuccess :: channel = $channel, uid = $uid, " + "elapsed = $elapsed")
		Analytics.getInstance().track("/core/rtc/join_channel_success") {
			this["channel_id"] = channel
			this["uid"] = uid.toString()
			this["service_type"] = RtcService.getSharedInstance()?.serviceType?.value ?: "unknown"
			this["live_mode"] = RtcService.getSharedInstance()?.liveMode?.toString() ?: "unknown"
			this["elapsed"] = elapsed.toString()
			this["status"] = "success"
		}
		listeners.forEach {
			it.onJoinChannelSuccess(channel, uid, elapsed)
		}
	}

	override fun onRemoteAudioStatsReport(stats: RemoteAudioStats?) {
		RtcLogger.getLogger().trace(TAG, "onRemoteAudioStats ::")
		listeners.forEach {
			it.onRemoteAudioStatsReport(stats)
		}
	}

	override fun onMediaPlayerPlayingProgress(millisecond: Long) {
		RtcLogger.getLogger().debug(TAG, "onMediaPlayerPlayingProgress :: millisecond = $millisecond")
		listeners.forEach {
			it.onMediaPlayerPlayingProgress(millisecond)
		}
	}

	override fun onErrorOccurred(err: Int) {
		RtcLogger.getLogger().error(TAG, "onError :: err = $err")
		listeners.forEach {
			it.onErrorOccurred(err)
		}
	}

	override fun onLastmileNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
		RtcLogger.getLogger().trace(TAG, "onNetworkQuality :: uid = $uid, txQuality = $txQuality, " + "rxQuality = $rxQuality")
		listeners.forEach {
			it.onLastmileNetworkQuality(uid, txQuality, rxQuality)
		}
	}

	/**
	 * Only the payload length goes into the log, never its bytes; null data logs as "data = null".
	 */
	override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {
		RtcLogger.getLogger().debug(TAG, "onStreamMessage :: uid = $uid, streamId = $streamId, " + "data = ${data?.size}")
		listeners.forEach {
			it.onStreamMessage(uid, streamId, data)
		}
	}

	override fun onAudioRouteChangedTo(routing: Int) {
		RtcLogger.getLogger().debug(TAG, "onAudioRouteChanged :: routing = $routing")
		listeners.forEach {
			it.onAudioRouteChangedTo(routing)
		}
	}

	override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
		RtcLogger.getLogger().debug(TAG, "onLocalVideoStateChanged :: localVideoState = " + "$localVideoState, error = $error")
		listeners.forEach {
			it.onLocalVideoStateChanged(localVideoState, error)
		}
	}

	override fun onIMMessageReceived(roomID: String?, fromUser: ZegoUser?, command: String?) {
		listeners.forEach {
			it.onIMMessageReceived(roomID, fromUser, command)
		}
	}

	/**
	 * The four values are read only for the trace line, and each is null when stats is null;
	 * handlers still get the whole stats object. packetLossRate is printed with a % sign, so 5
	 * logs as "5%".
	 */
	override fun onRemoteVideoStatsUpdate(stats: RemoteVideoStats?) {
		val receiveBitrate = stats?.receivedBitrate
		val decodeFrameRate = stats?.decoderOutputFrameRate
		val renderFrameRate = stats?.rendererOutputFrameRate
		val packetLossRate = stats?.packetLossRate
		RtcLogger.getLogger().trace(TAG, "onRemoteVideoStats :: receiveBitrate = $receiveBitrate, " + "decodeFrameRate = $decodeFrameRate, renderFrameRate = " + "$renderFrameRate, packetLossRate = $packetLossRate%")
		listeners.forEach {
			it.onRemoteVideoStatsUpdate(stats)
		}
	} override fun onRtmpStatus(state: Int, code: Int) {
		super.onRtmpStatus(state, code)
		listeners.forEach {
			it.onRtmpStatus(state, code)
		}
	} override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
		// When speakers is null, string concatenation puts "null" in the log; handlers receive the
		// null array.
		RtcLogger.getLogger().trace(TAG, "onAudioVolumeIndication :: speakers = " + speakers?.joinToString(transform = AudioVolumeFormatter) + ", totalVolume = $totalVolume")
		listeners.forEach {
			it.onAudioVolumeIndication(speakers, totalVolume)
		}
	}

	/**
	 * There is no duplicate check: a handler added twice is called twice for every event and needs
	 * two removals.
	 */
	fun addEventHandler(handler: RtcEventSink) {
		listeners.add(handler)
	}

	override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, " + "elapsed = $elapsed")
		listeners.forEach {
			it.onRejoinChannelSuccess(channel, uid, elapsed)
		}
	}

	/**
	 * Drops every handler; later events are still logged but reach no one.
	 */
	fun clearEventHandlers() {
		listeners.clear()
	}

	override fun onNetworkTypeChanged() {
		RtcLogger.getLogger().debug(TAG, "onRequestToken ::")
		listeners.forEach {
			it.onNetworkTypeChanged()
		}
	}

	/**
	 * ArrayList.remove matches by equals and removes only the first occurrence; an unknown handler
	 * leaves the list unchanged.
	 */
	fun removeEventHandler(eventHandler: RtcEventSink) {
		if (listeners.contains(eventHandler)) {
			listeners.remove(eventHandler)
		}
	}

	override fun onLastmileProbeResult(result: LastmileProbeResult?) {
		RtcLogger.getLogger().debug(TAG, "onLastmileProbeResult ::")
		listeners.forEach {
			it.onLastmileProbeResult(result)
		}
	}

	/**
	 * This is not an engine override, so mask code must call it directly; handlers receive it as
	 * onStateMasksChanged. Each renderer is logged through its toString, joined with ", ".
	 */
	fun onMaskStateChange(state: MaskState, masks: List<MaskRenderer>) {
		val maskDesc = masks.joinToString()
		RtcLogger.getLogger().debug(TAG, "onMaskStateChange :: state = $state, masks = $maskDesc")
		listeners.forEach {
			it.onStateMasksChanged(state, masks)
		}
	}

	override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
		RtcLogger.getLogger().debug(TAG, "onFirstLocalVideoFrame :: width = $width, height = $height, " + "elapsed = $elapsed")
		listeners.forEach {
			it.onFirstLocalVideoFrame(width, height, elapsed)
		}
	}

	override fun onTranscodingStatus(url: String?, error: Int) {
		RtcLogger.getLogger().debug(TAG, "onStreamPublished :: url = $url, error = $error")
		listeners.forEach {
			it.onTranscodingStatus(url, error)
		}
	} override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
		RtcLogger.getLogger().debug(TAG, "onStreamMessageError :: uid = $uid, streamId = $streamId, " + "error = $error, missed = $missed, cached = $cached")
		listeners.forEach {
			it.onStreamMessageError(uid, streamId, error, missed, cached)
		}
	}
}
