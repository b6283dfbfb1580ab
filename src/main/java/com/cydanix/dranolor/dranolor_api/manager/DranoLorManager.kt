package com.cydanix.dranolor.dranolor_api.manager

import android.content.Context
import live.bgm.LiveBgmPlayer
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event7.MemberActionEvent
import app.dranolor.floatview.AiAudioRecorder
import app.dranolor.floatview.RedPacketCountDown
import app.dranolor.floatview.SpeakerCache
import app.live.model.ErrorMessages
import app.live.model.SeatRole
import app.log2.LogFacade
import music.MusicPlayer
import app.queue.ThreadUtils
import app.rtc.RtcEventSink
import app.song.event.ProgressEvent
import app.dranolor.LiveRoomManager
import app.dranolor.DranoLorApi as IRoomDataStorage
import app.dranolor.model.SocketInitializer
import app.dranolor.state.DranoLorState
import app.auth5.AuthManager
import app.config2.ConfigManager
import com.cydanix.dranolor.dranolor_api.EnterChannelCallback
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.alrivio.core.common.data.live.RoomExpMsgBean
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.rtc.RtcService
import com.alrivio.core.rtc.service.IRtcService
import app.date.TimeUtils
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.text.isNullish
import dranolor.room.callback.DranoLorRoomCallback
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.utils.DranoLorReportUtil
import com.alrivio.core.wss.bean.WssParams
import app.common2.AppState
import wss.WssClient
import com.alrivio.feature.config.bean.AppConfiguration
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoUser
import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo
import io.agora.rtc.IRtcEngineEventHandler.LastmileProbeResult
import io.agora.rtc.IRtcEngineEventHandler.LocalVideoStats
import io.agora.rtc.IRtcEngineEventHandler.RemoteAudioStats
import io.agora.rtc.IRtcEngineEventHandler.RemoteVideoStats
import io.agora.rtc.IRtcEngineEventHandler.RtcStats
import mask.MaskRenderer
import mask.MaskState

class DranoLorManager() {

    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    var roomView: DranoLorRoomCallback? = null
    var roomStore: LiveRoomManager = LiveRoomManager()
    val memberIds : MutableSet<Int> = HashSet()
    private val longStates = hashMapOf<String, Long>()
    private val intStates = hashMapOf<String, Int>()

    internal val logTag = "DranoLorManager"

    var currentRoom: DranoLorRoom? = null

    /** The cp game id of a mode-100 room (DranoLorModule.getCpGameId reads it). */
    var mode: Int = 0

    /**
     * Null when there is no user. Speaking-time and recording checks then never match the local
     * user.
     */
    val selfMemberId : String?
        get() {
            return AuthManager.getUserId()
        }

    var context : Context? = null

    /** The engine of the room's RTC provider, as RtcService holds it (null before one was made). */
    val rtcService : IRtcService?
        get() {
            return RtcService.getSharedInstance()
        }
    /** Records the local voice in AI rooms. */
    val taskManager : AiAudioRecorder = AiAudioRecorder()
    /** The room's shared music player, made on first use with the room's engine. */
    private var musicPlayer: MusicPlayer? = null
    val roomHelper : MusicPlayer?
        get() {
            return musicPlayer ?: MusicPlayer(rtcService).also { musicPlayer = it }
        }

    val appConfiguration : AppConfiguration?
        get() {
            return ConfigManager.getModuleConfig().get()
        }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val rtcEventListener = RtcEventListener()
    private var listenersRegistered = false
    private var enterTime = 0L
    private var buffStartTime = 0L

    /** True while the local user holds a seat of the current room. */
    val isSelfOnMic: Boolean
        get() {
            val self = selfMemberId ?: return false
            return currentRoom?.getMicMemberById(self) != null
        }
        
    /**
     * Polls the room on the single-thread executor and always queues the next run in finally, even
     * if the fetch throws. The finally runs when fetchDranoLorRoom returns, which may be before
     * its callback fires.
     */
    val timerUpdateRoomInfo = object : Runnable {
        override fun run() {
            // destroy() shut the executor down: the loop ends there.
            if (executor.isShutdown) return
            executor.execute {
                try {
                    val body = DranoLorRoomBody(room_id = currentRoom?.id?.toIntOrNull())
                    roomStore.createRoom(body, JoinRoomResultHandler(this@DranoLorManager, body))
                } catch (e: Exception) {
                    LogFacade.warn(logTag, e.toString())
                } finally {
                    scheduleUpdate(4000)
                }
            }
        }
    }

    fun init(context: Context) {
        this.context = context
    }

    /**
     * Removing the pending run first keeps at most one refresh queued, so a call made while the
     * 4000 ms loop is waiting restarts the countdown instead of adding a second loop.
     */
    fun scheduleUpdate(delay: Long) {
        ThreadUtils.removeCallbacks(timerUpdateRoomInfo)
        ThreadUtils.runOnMainDelayed(delay, timerUpdateRoomInfo)
    }

    fun handlePublicLiveRoomMsg(roomMsg: DranoLorRoomMsg, s: String) {
        LogFacade.info(
            logTag,
            "RtcEventListener.onBroadcastMessageReceived: msg ${roomMsg.ty} $s "
        )
        // Every message is published to the member-action subscribers; one without a member is
        // dropped there.
        RoomMsgPublishAction(roomMsg)
        // The room screen shows a chat line in its chat and a PK invite in its invite dialog.
        when (roomMsg.msgType) {
            SocketInitializer.ROOM_CHAT_MSG -> roomMsg.chatMsg?.let { roomView?.showChatMessage(it) }
            SocketInitializer.PK_INVITE -> roomView?.onReceivePkInvite(roomMsg.pk_invite_target_leaders?.any { it.id == selfMemberId } == true,
                roomMsg.pk_invite_id, roomMsg.pk_invite_deadline, roomMsg.pk_room?.title_theme)
        }
    }

    private fun getUserIdString(uid: Int) = uid.toString()



    inner class RtcEventListener : RtcEventSink {
        override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
            LogFacade.info(logTag, "onAudioMixingStateChanged :: state $state  errorCode $errorCode")
            // Error 723 is treated as the end of the current track: the next song is requested and
            // the BGM listener is told playback finished.
            if (errorCode == 723) {
                roomHelper?.playNext()
                LiveBgmPlayer.listener?.onPlayOver()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            LogFacade.info(logTag, "onUserJoined :: uid $uid")
            ThreadUtils.runOnMainDelayed {}
        }

        override fun onUserOffline(uid: Int, reason: Int) {

        }

        override fun onNetworkTypeChanged() {
            ThreadUtils.runOnMainDelayed {
                LogFacade.info(logTag, "onRequestToken::")
                trackAppEvent("rtc_service", "onRequestToken", "")
                val room = currentRoom
                // The token is renewed only on a successful fetch that returns a non-empty
                // access_token. Otherwise the old token stays in use.
                roomStore.fetchRoomSettings(room?.id) { success, data ->
                    if (success) {
                        val newToken = (data as? DranoLorToken)?.room?.access_token
                        LogFacade.info(logTag, "onRequestToken::fetchDranoLorRoom::newToken=$newToken")
                        if (!newToken.isNullOrEmpty()) {
                            rtcService?.renewToken(newToken)
                            trackAppEvent("rtc_service", "renewToken", "")
                        }
                    }
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            LogFacade.info(logTag, "onJoinChannelSuccess :: channel $channel ,uid $uid")
            ThreadUtils.runOnMainDelayed {
                rtcService?.resetHeadSet()
                rtcService?.setChannelJoined(true)
            }
        }

        override fun onAudioRouteChangedTo(route: Int) {
            super.onAudioRouteChangedTo(route)
        }

        override fun onLastmileQuality(quality: Int) {
            super.onLastmileQuality(quality)
        }

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
            ThreadUtils.runOnMainDelayed {
                val userIds = arrayListOf<String>()
                if (speakers != null && speakers.size != 0) {
                    for (i in speakers.indices) {
                        val speaker = speakers[i]

                        // Volumes outside 0..255 are skipped entirely, so they count neither as
                        // speech nor for recording.
                        if (speaker.volume < 0 || speaker.volume >= 256) continue

                        val userId = getUserIdString(speaker.uid)
                        // A user counts as speaking only above volume 40.
                        if (!isNullish(userId) && speaker.volume > 40) {
                            userIds.add(userId)
                            //更新实际说话时长
                            updateSpeakDuration(userId)
                        }
                        val currentRoom = currentRoom
                        if (currentRoom != null && currentRoom.isAiScene()) {
                            if (isNullish(userId)) continue
                            val volume = speaker.volume
                            // The recording threshold comes from config and falls back to 40. Only
                            // the local user's voice starts a recording.
                            val recordVolume = appConfiguration?.live_room_ai_config?.android_record_volume_divider ?: 40
                            if (volume > recordVolume && userId == selfMemberId) {
                                taskManager.startRecording(context, rtcService)
                                taskManager.setRecordStartTime(System.currentTimeMillis())
                            }
                        }
                    }
                }
                if (userIds.isNotEmpty()) {
                    roomView?.notifyUserSpeakChanged(userIds)
                    // SpeakerCache is updated only when someone crossed the speaking threshold. An
                    // all-quiet report leaves the last speakers in place.
                    if (speakers != null) {
                        SpeakerCache.updateSpeakers(userIds)
                    }
                }
            }
            // Reporting runs on the callback thread right away, not inside the queued main-thread
            // block, and gets the raw speaker array including skipped volumes.
            if (speakers != null) {
                DranoLorReportUtil.recordSpeakers(speakers)
            }
        }

        override fun onRtmpStreamingStateChanged(url: String?, state: Int, errorCode: Int) {
            super.onRtmpStreamingStateChanged(url, state, errorCode)
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            LogFacade.info(logTag, "onRejoinChannelSuccess :: channel $channel ,uid $uid")
            trackAppEvent("rtc_service", "rtc_reconnected", "")
            // A zero delay refreshes the room right after reconnecting and restarts the polling
            // loop.
            scheduleUpdate(0L)
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            LogFacade.info(logTag, "onLeaveChannel :: stats $stats")
        }

        override fun onRoleUpdated(oldRole: Int, newRole: Int) {
            super.onRoleUpdated(oldRole, newRole)
        }

        override fun onLocalVideoStats(stats: LocalVideoStats?) {
            super.onLocalVideoStats(stats)
        }

        override fun onRemoteVideoStats(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            LogFacade.info(logTag, "onRemoteAudioStateChanged :: uid $uid state$state reason $reason")
        }

        override fun onMediaPlayerPlayingProgress(millisecond: Long) {
            LogFacade.info(logTag, "onMediaPlayerPlayingProgress :: millisecond $millisecond")
            EventBusHelper.post(ProgressEvent(millisecond))
            LiveBgmPlayer.listener?.onProgress(millisecond)
        }

        override fun onRtmpStreamingStarted(url: String?) {
            super.onRtmpStreamingStarted(url)
        }

        override fun onRemoteAudioStatsReport(stats: RemoteAudioStats?) {
            super.onRemoteAudioStatsReport(stats)
        }

        override fun onRemoteVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
            super.onRemoteVideoSizeChanged(uid, width, height, rotation)
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            LogFacade.info( logTag, "onRemoteVideoStateChanged :: uid $uid state$state reason $reason")
            ThreadUtils.runOnMainDelayed {
                val id  = getUserIdString(uid)
                val member = currentRoom?.getMemberById(id)
                member?.let { member ->
                    val  cameraState = if (state == 0) 10 else 11
                    member.camera_state = cameraState
                }
                if (state == 0) memberIds.add(uid) else memberIds.remove(uid)
                roomView?.notifyMemberListChanged()
            }
        }

        override fun onRtcError(errorType: Int) {
            super.onRtcError(errorType)
            // Either of these error types stops screen capture on both the RTC service and the
            // room view.
            if (errorType == 4 || errorType == 101) {
                rtcService?.stopScreenCapture()
                roomView?.stopShareScreen()
            }
        }

        override fun onLastmileProbeResult(result: LastmileProbeResult?) {
            super.onLastmileProbeResult(result)
        }

        override fun onLastmileNetworkQuality(a: Int, b: Int, c: Int) {
            super.onLastmileNetworkQuality(a, b, c)
        }

        override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
            super.onLocalVideoStateChanged(localVideoState, error)
            LogFacade.info(logTag, "onLocalVideoStateChanged :: localVideoState $localVideoState")
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            LogFacade.info(logTag, "onClientRoleChanged :: oldRole: $oldRole  newRole: $newRole")
            ThreadUtils.runOnMainDelayed {

            }
        }

        override fun onErrorOccurred(err: Int) {
            ThreadUtils.runOnMainDelayed {
                val errMsg  = ErrorMessages.messageOf(err)
                // Errors 18, 17 and 1027 are logged without a toast. Every other code shows its
                // message.
                if (err != 18 && err != 17 && err != 1027) ToastUtils.showTextToast(errMsg)
                LogFacade.info(logTag, "onError :: error $errMsg")
            }
        }

        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(width, height, elapsed)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Short, level: Short) {
            super.onNetworkQuality(uid, txQuality, rxQuality, level)
        }

        override fun onIMMessageReceived(format: String?, sender: ZegoUser?, content: String?)
        {
            super.onIMMessageReceived(format, sender, content)
        }

        override fun onBroadcastMessageReceived(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {
            LogFacade.info(logTag, "onIMRecvBroadcastMessage roomId $roomID  mRoomInfo.id ${currentRoom?.id} size: ${messageList?.size} ")
                messageList?.forEach { message ->
                LogFacade.info(logTag, "message.message: ${message.message} ")
                val roomMsg = parseRoomMsg(message.message)
                // Messages go on only in public live rooms and only if they parse. Each one is
                // handed to the main thread separately, in list order.
                if (currentRoom?.isPublicLiveRoomType() == true && roomMsg != null) {
                    ThreadUtils.runOnMainDelayed {
                        handlePublicLiveRoomMsg(roomMsg, "zego")
                    }
                }
            }
        }

        //未在 5 秒内收到对方发送的数据包
        override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
            LogFacade.info(
                logTag,
                "未在 5 秒内收到对方发送的数据包-onStreamMessageError :: uid = ${uid}, streamId = ${streamId}, error = ${error}"
            )
        }

        override fun onStreamMessage(uid: Int, streamId: String, data: ByteArray?) {}

        override fun onStateMasksChanged(maskState: MaskState, masks: List<MaskRenderer>) {
            super.onStateMasksChanged(maskState, masks)
        }

        override fun onRemoteVideoStatsUpdate(stats: RemoteVideoStats?) {
            super.onRemoteVideoStatsUpdate(stats)
        }

        override fun onRtcStats(stats: RtcStats?) {
            super.onRtcStats(stats)
        }

        override fun onRtmpStatus(state: Int, code: Int) {
            super.onRtmpStatus(state, code)
        }

        override fun onTranscodingStatus(url: String?, error: Int) {
            ThreadUtils.runOnMainDelayed {
                rtcService?.setPushSuccess(false)
            }
        }

        // Counts speaking seconds for the local user only; other ids and a null self id return at
        // once. The first call just stores a timestamp.
        private fun updateSpeakDuration(memberID: String): Unit {
            if (memberID != selfMemberId) return
            //检查用户说话的时间间隔，1s间隔记录一次有效时长
            if (longStates[memberID] == null) {
                longStates[memberID] = System.currentTimeMillis()
                return
            }
            val recordTimePoint: Long = longStates[memberID]?: 0
            // A second counts when the clock crosses a whole-second boundary since the last
            // sample. For example, 10900 ms then 11050 ms gives 10 vs 11, so it counts; 11050 ms
            // then 11800 ms gives 11 vs 11, so it does not. A long silence still adds only one.
            if ((System.currentTimeMillis() / 1000) != (recordTimePoint / 1000)) {
                intStates[memberID] = (intStates[memberID] ?: 0)+1
            }
            longStates[memberID] = System.currentTimeMillis()
            roomView?.notifySelfSpeakDuration(intStates[selfMemberId] ?: 0)

        }

    }


    /** Binds the room screen (null while the room floats) and the context it runs in. */
    fun bindView(view: DranoLorRoomCallback?, context: Context?) {
        roomView = view
        if (context != null) this.context = context
        // The room floats: the on-seat red packet's count-down lets go of the room screen's callback.
        if (view == null) RedPacketCountDown.onRoomStateChanged(true)
    }

    /**
     * Makes the room current here and in DranoLorState; the first room also starts the enter
     * clock that trackGroupChatDuration and the find-cp buff duration count from.
     */
    fun applyRoomUpdate(room: DranoLorRoom) {
        // A room that becomes current joins its socket channel; the heartbeats carry its id.
        val id = room.id?.takeIf { it != currentRoom?.id }
        if (id != null) {
            WssClient.updateParams(RoomIdParamsSetter(id))
            WssClient.joinRoom(context ?: AppState.context, id)
        }
        currentRoom = room
        DranoLorState.currentRoom = room
        // ... and its voice channel through the room's engine, as a speaker on a seat and as audience
        // else; the manager hears the engine's events (speaking, token renewal, ...) from here on.
        if (id != null) {
            registerListeners()
            val role = seatRole
            rtcService?.joinChannel(room.access_token, room.push_url, room.channel_id, role, cb = EnterChannelCallback(room, room, role))
        }
        if (enterTime == 0L) {
            enterTime = TimeUtils.currentTimeMillis()
            buffStartTime = enterTime
        }
    }

    /**
     * The room fetch's members and seats replace those of the current room wholesale, not merged (the
     * room itself stays the one the screen holds). A change of one's own seat goes to the input bar
     * (the mic button), the room screen and the on-seat red packet's count-down.
     */
    fun applyMembersUpdate(room: DranoLorRoom) {
        val current = currentRoom ?: return
        val old = current.getMemberById(selfMemberId)
        val wasOnMic = isSelfOnMic
        current.parseMembersInfo(room.member_list, true)
        current.mic_areas = room.mic_areas
        roomView?.notifyLiveMembers()
        if (isSelfOnMic != wasOnMic) {
            val new = current.getMemberById(selfMemberId)
            roomView?.notifyInputView(current)
            roomView?.notifyMemberMicStateChange(old, new)
            RedPacketCountDown.onMicMemberChanged(old, new)
        }
    }

    /** Party rooms load the owner settings (permissions, wealth limits) on entry. */
    fun forwardRoomEntry(roomId: Long) {
        requestBuffInfo(roomId)
    }

    /**
     * Loads the room owner's settings into DranoLorState.sessionHolder and then runs callback on
     * the main thread. force, isSync and isClearWealth (the callers' names for the same wish) reload
     * settings that are already loaded; without any of them loaded settings are kept and only the
     * callback runs.
     */
    fun requestBuffInfo(
        roomId: Long,
        force: Boolean = false,
        isSync: Boolean = false,
        isClearWealth: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        if (DranoLorState.sessionHolder == null) DranoLorState.createSession()
        val holder = DranoLorState.sessionHolder
        val reload = force || isSync || isClearWealth
        if (holder?.isLoaded() == true && !reload) {
            callback?.invoke()
            return
        }
        holder?.setLoading(true)
        scope.launch(Dispatchers.IO) {
            refreshOwnerSettings(roomId, this@DranoLorManager, callback)
        }
    }

    /** The local user's RTC role follows the seat: a seat speaks, anyone else listens. */
    fun updateRtcState() {
        val rtc = rtcService ?: return
        val role = seatRole
        if (rtc.role != role) rtc.changeRole(role)
    }

    private val seatRole: SeatRole
        get() = if (isSelfOnMic) SeatRole.MIC_SPEAKER else SeatRole.AUDIENCE

    /** The heart task of a three-mic room: kept in DranoLorState and shown on the room screen. */
    fun applyHeartTaskInfo(msg: DranoLorRoomMsg?) {
        DranoLorState.taskInfo = msg?.task_info
        roomView?.notifyThreeMicTaskInfoChange(DranoLorState.taskInfo?.cur_progress ?: 0)
    }

    /** Room level/exp changes go to the subscribers of RoomExpMsgBean on the event bus. */
    fun forwardRoomExp(expMsg: RoomExpMsgBean) {
        EventBusHelper.post(expMsg)
    }

    /** Turns the voice changer off (closed = true) or leaves it as it is. */
    fun forwardVoiceChange(closed: Boolean) {
        if (closed) rtcService?.setVoiceChangerPreset(0)
    }

    /** True while the local user carries an unexpired mute buff (effect id -1). */
    fun hasSelfMuteBuff(): Boolean {
        val list = currentRoom?.getMemberById(selfMemberId)?.user_buff?.buff_list ?: return false
        val now = TimeUtils.currentTimeMillis() / 1000
        return list.any { it.effect_id == -1 && it.deadline_timestamp > now }
    }

    fun getBuffStartTime(): Long = buffStartTime

    /** Whole seconds from start to now, as text; "0" before a start was recorded. */
    fun formatDuration(start: Long): String {
        if (start <= 0L) return "0"
        return ((TimeUtils.currentTimeMillis() - start) / 1000).coerceAtLeast(0).toString()
    }

    fun forwardGameStatus(game: String, status: String, duration: String) {
        trackAppEvent(game, status, duration)
    }

    /** One "app_event_live" event; nothing when no AnalyticsApi plugin is registered. */
    fun trackAppEvent(eventType: String, contentType: String, message: String) {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java) ?: return
        val event = statistics.BaseEvent("app_event_live")
        event.put("event_type", eventType)
        event.put("content_type", contentType)
        event.put("room_id", currentRoom?.id)
        if (!isNullish(message)) event.put("message", message)
        analytics.handleEvent(event)
    }

    fun dispatchTagMessage(tag: String, message: String) {
        LogFacade.info(tag, message)
    }

    /** Reports the seconds spent in the room since entry, once; the clock then starts again. */
    fun trackGroupChatDuration() {
        if (enterTime == 0L) return
        trackAppEvent("group_chat", "duration", formatDuration(enterTime))
        enterTime = 0L
    }

    /** Hands this room's RTC events to the manager; registering twice adds nothing. */
    fun registerListeners() {
        if (listenersRegistered) return
        rtcService?.registerEventHandler(rtcEventListener)
        listenersRegistered = rtcService != null
    }

    /** Stops handing the room's RTC events to the manager, as leaving the room does. */
    fun unregisterListeners() {
        rtcService?.unRegisterEventHandler(rtcEventListener)
        listenersRegistered = false
    }

    /** Stops polling, drops the RTC listener, view and music player, and leaves DranoLorState. */
    fun destroy() {
        ThreadUtils.removeCallbacks(timerUpdateRoomInfo)
        rtcService?.unRegisterEventHandler(rtcEventListener)
        listenersRegistered = false
        scope.cancel()
        executor.shutdown()
        musicPlayer?.stop()
        roomView = null
        currentRoom = null
        WssClient.updateParams(WssRoomIdResetAction)
        if (DranoLorState.liveManager === this) DranoLorState.liveManager = null
    }

    private fun parseRoomMsg(json: String?): DranoLorRoomMsg? =
        try {
            app.util5.JsonUtils.fromJson<DranoLorRoomMsg>(json, DranoLorRoomMsg::class.java)
        } catch (e: Exception) {
            LogFacade.warn(logTag, "parseRoomMsg: ${e.message}")
            null
        }

    /**
     * Clears room_id on the given params.
     */
    private data object WssRoomIdResetAction : (WssParams) -> Unit {
        override fun invoke(arg: WssParams) {
            arg.room_id = null
        }
    }

    /**
     * Posts a member action only when the message carries a member. A null type is sent as an
     * empty string.
     */
    private data object RoomMsgPublishAction : (DranoLorRoomMsg) -> Unit {
        override fun invoke(arg: DranoLorRoomMsg) {
            val member = arg.member
            if (member != null) {
                EventBusHelper.post(MemberActionEvent(member, arg.ty ?: ""))
            }
        }
    }



}
