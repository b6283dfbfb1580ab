/*
 * Keeps the current user's pending chat game invites in two in-memory lists, one for invites sent
 * and one for invites received, mirrors them to per-user storage, and reports every change to
 * registered listeners. Invites enter through handleInviteMessage (pushed messages) or loadHistory
 * (disk). They leave when they expire, when a remove action arrives, or after a cancel, accept or
 * reject request. Those user actions post a GmChatParams with an operation code (1 send, 2 cancel,
 * 3 reject, 4 accept) and log a click through trackClick. Storage work runs on a background
 * thread, and the loaded lists are merged back through ThreadUtils.runOnMainDelayed.
 */
package com.velneto.game.match.manager

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.date.TimeUtils
import app.gamematch.GameInviteListener
import app.gamematch.GmManager
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.util5.JsonUtils
import com.google.gson.reflect.TypeToken
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.game_match.ChatInviteGameNotifyBean
import com.alrivio.core.common.data.game_match.GmGameRoomBean
import com.alrivio.core.common.data.game_match.GmMatchingBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.velneto.game.match.bean.GmChatParams
import gamematch2.GameMatchApi
import gameres.R
import java.util.concurrent.CopyOnWriteArraySet
import statistics.BaseEvent

/**
 * A process-wide singleton, so both lists and the listener set are shared by every screen that
 * uses it.
 */
object ChatInviteGameManager {

    /**
     * Copy-on-write, so a listener may add or remove listeners while a forEach over the set is
     * running, and registering the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<GameInviteListener>()
    /**
     * Invites whose fromMember.id equals the current user id. After sortList they are ordered by
     * expiry, latest first.
     */
    private val sentInvites = arrayListOf<ChatInviteGameNotifyBean>()
    /**
     * Invites whose invitedMember.id equals the current user id, kept in the same order as
     * sentInvites.
     */
    private val receivedInvites = arrayListOf<ChatInviteGameNotifyBean>()

    fun addListener(listener: GameInviteListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: GameInviteListener) {
        this.listeners.remove(listener)
    }

    fun log(msg: String) {
        GmManager.logDebug("[ChatInviteGameManager] $msg")
    }

    /**
     * Both sides are in seconds. With now = 1000, an invite expiring at 1000 is dropped because
     * the test is <=, and one expiring at 1001 stays.
     */
    private fun removeExpired(data: ArrayList<ChatInviteGameNotifyBean>) {
        val now = TimeUtils.currentTimeMillis() / 1000
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.inviteExpireAt <= now) {
                log("filterExpiredNotify -> remove:${bean.fromMember?.member_id}")
                iterator.remove()
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes alters the manager's
     * state.
     */
    fun getReceivedInvites(): ArrayList<ChatInviteGameNotifyBean> {
        this.removeExpired(this.receivedInvites)
        return this.receivedInvites
    }

    /**
     * Compares the sender's member_id string with peerMemberId.toString(). A null peer becomes the
     * text "null" and matches only a member_id with exactly that text.
     */
    fun findReceivedInvite(peerMemberId: Int?): ChatInviteGameNotifyBean? {
        this.removeExpired(this.receivedInvites)
        return this.receivedInvites.firstOrNull { it.fromMember?.member_id == peerMemberId.toString() }
    }

    /**
     * Mirrors findReceivedInvite but matches on the invited member, because in a sent invite the
     * peer is the recipient.
     */
    fun findSentInvite(peerMemberId: Int?): ChatInviteGameNotifyBean? {
        this.removeExpired(this.sentInvites)
        return this.sentInvites.firstOrNull { it.invitedMember?.member_id == peerMemberId.toString() }
    }

    /*
        取消邀请
     */
    fun cancelInvite(gameType: Int?, peerMemberId: Int?, bean: ChatInviteGameNotifyBean?) {
        val ts = TimeUtils.currentTimeMillis() / 1000
        val memberId = AuthManager.getMemberManager().getMember().member_id
        // Click type 2 records the invite time as the start, now as the end, and the current user
        // as the sender.
        trackClick(2, bean?.isAi() ?: false, bean?.inviteTs, ts, memberId, peerMemberId?.toString(), gameType)

        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmChatParams().apply {
            this.gameTy = gameType
            this.targetId = peerMemberId
            this.operation = 2
        }
        // All three outcomes remove the entry locally and notify listeners, so the invite
        // disappears on this side whatever the server answers. None of these paths calls
        // saveHistory, so the stored copy changes only at the next save.
        api.inviteGame(params).enqueueApi {
            onSuccess { _, _ ->
                this@ChatInviteGameManager.removeInvite(bean)
                if (bean != null) {
                    this@ChatInviteGameManager.listeners.forEach { it.onRemoveSelfSendGameInvite(bean) }
                }
            }
            onError { _, _ ->
                this@ChatInviteGameManager.removeInvite(bean)
                if (bean != null) {
                    this@ChatInviteGameManager.listeners.forEach { it.onRemoveSelfSendGameInvite(bean) }
                }
            }
            onFailure { _, _ ->
                this@ChatInviteGameManager.removeInvite(bean)
                if (bean != null) {
                    this@ChatInviteGameManager.listeners.forEach { it.onRemoveSelfSendGameInvite(bean) }
                }
            }
        }
    }

    /*
        发邀请
     */
    fun sendInvite(gameType: Int, peerMemberId: Int?) {
        // Only an explicit true from the route stops the send. A null or non-Boolean result lets
        // the request go ahead.
        val isPlaying = Router.route("/is/playing/sud/game").build() as? Boolean
        if (isPlaying == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.alert_on_current_in_game))
            return
        }

        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmChatParams().apply {
            this.gameTy = gameType
            this.targetId = peerMemberId
            this.operation = 1
        }
        // Sending never adds to sentInvites. That list grows only in handleInviteMessage and
        // loadHistory.
        api.inviteGame(params).enqueueApi {
            onSuccess { _, bean ->
                val memberId = AuthManager.getMemberManager().getMember().member_id
                // The response's inviteTs is used as both the start and end time, with 0 when the
                // response carries none.
                trackClick(
                    1,
                    false,
                    bean?.inviteTs ?: 0L,
                    bean?.inviteTs ?: 0L,
                    memberId,
                    peerMemberId?.toString(),
                    gameType
                )
            }
            onError { _, _ ->
                // other error
            }
            onFailure { _, _ ->
                // other failure
            }
        }
    }

    fun loadHistory() {
        // When either list already has entries, memory wins and the disk is not read. Listeners
        // are notified at once.
        if (this.sentInvites.size > 0 || this.receivedInvites.size > 0) {
            this.log("loadHistory from memory")
            this.listeners.forEach { it.onHistoryNotifyLoaded() }
            return
        }

        ThreadUtils.executeAsync {
            try {
                this.log("loadHistory from disk")
                val typeOfT = object : TypeToken<ArrayList<ChatInviteGameNotifyBean>>() {}.type
                // Both storage keys end with the user id, so each account reads and writes its own
                // pair of lists.
                val sendList: ArrayList<ChatInviteGameNotifyBean>? =
                    JsonUtils.fromJson(StorageManager.getDefault().getString("KEY_CHAT_INVITE_GAME_SEND_LIST" + AuthManager.getUserId()), typeOfT)
                val receiveList: ArrayList<ChatInviteGameNotifyBean>? =
                    JsonUtils.fromJson(StorageManager.getDefault().getString("KEY_CHAT_INVITE_GAME_RECEIVE_LIST" + AuthManager.getUserId()), typeOfT)
                // When neither list is stored, the method returns without notifying listeners.
                if (sendList == null && receiveList == null) {
                    return@executeAsync
                }
                // The merge and the listener calls happen in the runOnMainDelayed callback.
                // Entries are appended to whatever the lists already hold, then expired ones are
                // dropped and the rest are sorted.
                ThreadUtils.runOnMainDelayed {
                    if (sendList != null && sendList.size > 0) {
                        this.sentInvites.addAll(sendList)
                    }
                    if (receiveList != null && receiveList.size > 0) {
                        this.receivedInvites.addAll(receiveList)
                    }
                    this.removeExpired(this.sentInvites)
                    this.removeExpired(this.receivedInvites)
                    this.sortList(this.sentInvites)
                    this.sortList(this.receivedInvites)
                    this.listeners.forEach { it.onHistoryNotifyLoaded() }
                }
            } catch (e: Throwable) {}
        }
    }

    fun handleInviteMessage(chatGameInviteInfo: ChatInviteGameNotifyBean) {
        val ts = TimeUtils.currentTimeMillis() / 1000
        log("onReceiveChatGameInviteMsg -> action:${chatGameInviteInfo.action},currentTs:$ts,expiredTs:${chatGameInviteInfo.inviteExpireAt}from:${chatGameInviteInfo.fromMember?.member_id},to:${chatGameInviteInfo.invitedMember?.member_id}")
        when (chatGameInviteInfo.action) {
            1 -> { // sent
                // Adds only invites that have not yet expired. With ts = 500 and inviteExpireAt =
                // 500 the invite is ignored.
                if (ts < chatGameInviteInfo.inviteExpireAt) {
                    // The direction comes from comparing id (not member_id) with
                    // AuthManager.getUserId(). The sender test runs first, so an invite from the
                    // user to themselves goes to sentInvites.
                    if (chatGameInviteInfo.fromMember?.id == AuthManager.getUserId()) {
                        this.sentInvites.add(chatGameInviteInfo)
                        this.sortList(sentInvites)
                        this.listeners.forEach { it.onSelfSendGameInvite(chatGameInviteInfo) }
                        log("add send to:${chatGameInviteInfo.invitedMember?.member_id}")
                    } else if (chatGameInviteInfo.invitedMember?.id == AuthManager.getUserId()) {
                        this.receivedInvites.add(chatGameInviteInfo)
                        this.sortList(receivedInvites)
                        this.listeners.forEach { it.onReceiveGameInvite(chatGameInviteInfo) }
                        log("add receive from:${chatGameInviteInfo.fromMember?.member_id}")
                    } else {
                        this.log("onReceiveChatGameInviteMsg -> error data")
                    }
                }
            }
            // Actions 2, 3 and 4 all remove the invite, whether or not it has expired, matching on
            // sender, recipient and game type.
            2, 3, 4 -> { // remove
                if (chatGameInviteInfo.fromMember?.id == AuthManager.getUserId()) {
                    this.removeMatching(this.sentInvites, chatGameInviteInfo)
                    this.sortList(sentInvites)
                    this.listeners.forEach { it.onRemoveSelfSendGameInvite(chatGameInviteInfo) }
                    log("remove send to:${chatGameInviteInfo.invitedMember?.member_id}")
                } else if (chatGameInviteInfo.invitedMember?.id == AuthManager.getUserId()) {
                    this.removeMatching(this.receivedInvites, chatGameInviteInfo)
                    this.sortList(receivedInvites)
                    this.listeners.forEach { it.onRemoveReceiveGameInvite(chatGameInviteInfo) }
                    log("remove receive from:${chatGameInviteInfo.fromMember?.member_id}")
                } else {
                    this.log("onReceiveChatGameInviteMsg -> error data")
                }
            }
        }
        // Saves after every message, including unknown actions and messages that changed nothing.
        this.saveHistory {
            // nothing
        }
    }

    /*
        接受邀请
     */
    fun acceptInvite(gameType: Int?, peerMemberId: Int?, bean: ChatInviteGameNotifyBean?) {
        val isPlaying = Router.route("/is/playing/sud/game").build() as? Boolean
        if (isPlaying == true) {
            ToastUtils.showTextToast(LocaleManager.getString2(R.string.alert_on_current_in_game))
            return
        }

        val ts = TimeUtils.currentTimeMillis() / 1000
        val memberId = AuthManager.getMemberManager().getMember().member_id
        // Here the peer is the sender and the current user the recipient, the reverse of
        // cancelInvite's order.
        trackClick(3, bean?.isAi() ?: false, bean?.inviteTs, ts, peerMemberId?.toString(), memberId, gameType)

        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmChatParams().apply {
            this.gameTy = gameType
            this.targetId = peerMemberId
            this.operation = 4
        }
        // Accept and reject go through gameInviteAction, not inviteGame. Only a successful
        // response removes the entry, so after an error or failure the invite stays listed.
        api.gameInviteAction(params).enqueueApi {
            onSuccess { _, _ ->
                this@ChatInviteGameManager.removeInvite(bean)
                if (bean != null) {
                    this@ChatInviteGameManager.listeners.forEach { it.onRemoveReceiveGameInvite(bean) }
                }
            }
            onError { _, _ ->
                // other error
            }
            onFailure { _, _ ->
                // other failure
            }
        }
    }

    /*
        拒绝邀请
     */
    fun rejectInvite(gameType: Int?, peerMemberId: Int?, bean: ChatInviteGameNotifyBean?, removed: Boolean = true) {
        val ts = TimeUtils.currentTimeMillis() / 1000
        val memberId = AuthManager.getMemberManager().getMember().member_id
        trackClick(4, bean?.isAi() ?: false, bean?.inviteTs, ts, peerMemberId?.toString(), memberId, gameType)

        val api = NetworkManager.createService(GameMatchApi::class.java)
        val params = GmChatParams().apply {
            this.gameTy = gameType
            this.targetId = peerMemberId
            this.operation = 3
        }
        api.gameInviteAction(params).enqueueApi {
            onSuccess { _, _ ->
                if (removed) {
                    this@ChatInviteGameManager.removeInvite(bean)
                    if (bean != null) {
                        this@ChatInviteGameManager.listeners.forEach { it.onRemoveReceiveGameInvite(bean) }
                    }
                }
            }
            onError { _, _ ->
                // other error
            }
            onFailure { _, _ ->
                // other failure
            }
        }
    }

    /**
     * Matches on sender id, invited member id and game type. Every matching entry is
     * removed, duplicates included.
     */
    private fun removeMatching(data: ArrayList<ChatInviteGameNotifyBean>, bean: ChatInviteGameNotifyBean) {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (bean.fromMember?.id == item.fromMember?.id && bean.invitedMember?.id == item.invitedMember?.id && bean.gameTy == item.gameTy) {
                log("removeData: from:${bean.fromMember?.member_id} to:${bean.invitedMember?.member_id}")
                iterator.remove()
            }
        }
    }

    /**
     * Tries both lists because the bean passed in may be either a sent or a received invite.
     */
    private fun removeInvite(bean: ChatInviteGameNotifyBean?) {
        if (bean == null) return
        this.removeMatching(this.receivedInvites, bean)
        this.removeMatching(this.sentInvites, bean)
    }

    /**
     * Listeners get onHiddenAll as soon as the save has been started, before the lists are
     * cleared. The clear waits for the save callback, so the lists are written first and
     * loadHistory can restore them. If the save throws, the callback never runs and the lists
     * stay.
     */
    fun hideAll() {
        ThreadUtils.runOnMainDelayed {
            this.saveHistory {
                if (it) {
                    this.sentInvites.clear()
                    this.receivedInvites.clear()
                }
            }
            this.listeners.forEach { it.onHiddenAll() }
        }
    }

    fun onReceiveGameStartEvent(roomInfo: GmGameRoomBean, matchingInfo: GmMatchingBean) {
        this.log("onReceiveGameStartEvent -> $roomInfo")

        matchingInfo.roomBean = roomInfo
        // Opens the live room only when GmManager.onChatInviteGameStart returns true for the
        // matching info with the room attached.
        if (GmManager.onChatInviteGameStart(matchingInfo)) {
            Router.route("/friend/live")
                .addParameter(
                    "live_params",
                    LiveParamsBean().apply {
                        room_id = roomInfo.roomId
                        n_type = 1
                        // Inside apply, room_type is read from the LiveParamsBean being built, not
                        // from roomInfo.
                        if (room_type == 50001) {
                            come_from = "entry_rec"
                        }
                        enter_type = "quick_enter"
                    }
                )
                .build()
        }
    }

    /**
     * Reads and writes the same two per-user keys as loadHistory. The callback runs only after
     * both writes succeed, and only ever with true.
     */
    private fun saveHistory(cb: (Boolean) -> Unit) {
        val sentSnapshot = ArrayList(sentInvites)
        val receivedSnapshot = ArrayList(receivedInvites)
        ThreadUtils.executeAsync {
            try {
                // Snapshots of the lists, taken on the calling thread, are serialized on the
                // background thread.
                val sendListStr = JsonUtils.toJson(sentSnapshot)
                val receiveListStr = JsonUtils.toJson(receivedSnapshot)
                StorageManager.getDefault().putString("KEY_CHAT_INVITE_GAME_SEND_LIST" + AuthManager.getUserId(), sendListStr)
                StorageManager.getDefault().putString("KEY_CHAT_INVITE_GAME_RECEIVE_LIST" + AuthManager.getUserId(), receiveListStr)
                ThreadUtils.runOnMainDelayed {
                    cb(true)
                }
            } catch (e: Throwable) {}
        }
    }

    /**
     * Click types from the callers: 1 send, 2 cancel, 3 accept, 4 reject. Missing values are
     * replaced with 0 for startTs, an empty string for member ids and -1 for gameType. If no
     * AnalyticsApi plugin is found, nothing is tracked.
     */
    fun trackClick(
        type: Int,
        isAi: Boolean,
        startTs: Long?,
        ensTs: Long,
        fromMemberId: String?,
        toMemberId: String?,
        gameType: Int?
    ) {
        val event = BaseEvent("alrivio_mutual_click")
        event.put("title", "chat_invite_game")
        event.put("element_content", type)
        event.put("mutual_click_is_success", isAi)
        event.put("mutual_object_id", startTs ?: 0L)
        event.put("attachment_id", ensTs)
        event.put("element_content_a", fromMemberId ?: "")
        event.put("element_content_b", toMemberId ?: "")
        event.put("element_content_c", gameType ?: -1)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
    }

    /**
     * Drops expired entries, then refills the list in place ordered by inviteExpireAt, latest
     * first. For example, expiries 300, 100 and 200 end up as 300, 200, 100. Refilling in place
     * keeps the same list object that getReceivedInvites hands out.
     */
    private fun sortList(list: ArrayList<ChatInviteGameNotifyBean>) {
        this.removeExpired(list)
        val sort = list.sortedByDescending { it.inviteExpireAt }
        list.clear()
        if (sort.isNotEmpty()) {
            list.addAll(sort)
        } else {
            this.log("sortList empty")
        }
    }
}
