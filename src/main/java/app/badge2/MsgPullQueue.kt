/*
 * Keeps a single background thread that turns queued pull requests into paged message sync with
 * the server and stores each page locally. addRequest enqueues a ChatParams and starts the thread
 * if needed. runQueueLoop takes requests one at a time, and processRequest pages through the pull
 * API until the server reports the end. Each page goes through insertMessages inside a database
 * transaction: control messages patch stored messages through handleConversation, other messages
 * update conversation unread counts through updateUnreadConversation, and then conversations,
 * members, messages and the stored last message id are saved. A stored sync flag tells the first
 * full sync apart from later ones and decides when a request ends.
 */
package app.badge2

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.auth5.AuthManager
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.common2.AppState
import app.data.ConversationRef
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.msg.event.MsgListEvent
import app.msg.event.TypedMsgEvent
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.locale2.LocaleManager
import app.text.isNullish
import app.text.parseLong
import app.util5.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.database.bean.SyncResultBean
import com.cydanix.msg.msg_common.msg.bean.ControlMsg
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.UnreadCountBean
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * All state here is shared by every caller, but request processing and the database work run only
 * on the single pull thread.
 */
object MsgPullQueue {
    private val TAG = MsgPullQueue::class.java.simpleName
    /**
     * Unbounded FIFO of pending requests; runQueueLoop trims it to MAX_QUEUE_SIZE after each
     * processed request.
     */
    private var requestQueue: LinkedBlockingDeque<ChatParams> = LinkedBlockingDeque()
    /**
     * Used only by postUiRunnable, so the conversation refresh event is posted from the main
     * thread even though pulls run on the background thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Identity of the current pull thread; runQueueLoop keeps looping only while this is null or
     * is the thread itself, so an old thread exits after stop() and a restart.
     */
    @Volatile
    private var pullThread: Thread? = null
    /**
     * Set by stop() and cleared by startQueueThread; both are synchronized, and the loop reads the
     * flag without the lock.
     */
    @Volatile
    private var stopped: Boolean = false

    /**
     * Value of the stored sync flag, and the default when none is stored, that marks the first
     * full sync; processRequest then does one more round after the server reports the end.
     */
    private const val FIRST_FLAG = 1
    /**
     * Written by resetSyncResult once the server reports the end, so every later round reads a
     * non-first flag and a request can finish.
     */
    private const val RESET_FIRST = -1
    /**
     * Largest number of requests left waiting after one is processed; older extras are dropped and
     * told so through a null result.
     */
    private const val MAX_QUEUE_SIZE = 3
    /**
     * True while some thread is inside runQueueLoop; startQueueThread checks it so it does not
     * start a second loop while one is live.
     */
    private val running = AtomicBoolean(false)

    /**
     * Written at the start of each round on the pull thread and read only for the duration logs.
     */
    private var roundStartTime: Long = 0L

    /**
     * Wraps insertMessages as a Runnable so it can run inside runInTransaction; the Ref holders
     * let it write maxMsg and dbStartTime back into the caller's round.
     */
    private class InsertMessagesTask(
        private val msgs: Ref.ObjectRef<MutableList<MsgBean>?>,
        private val loopCount: Ref.IntRef,
        private val isFirst: Ref.IntRef,
        private val lastId: Ref.ObjectRef<String?>,
        private val conversationMap: HashMap<String?, ConversationBean>,
        private val userMap: HashMap<String, MessageMemberBean>,
        private val maxMsg: Ref.ObjectRef<MsgBean?>,
        private val dbStartTime: Ref.LongRef,
        private val selfId: String?
    ) : Runnable {
        override fun run() {
            insertMessages(
                msgs,
                loopCount,
                isFirst,
                lastId,
                conversationMap,
                userMap,
                maxMsg,
                dbStartTime,
                selfId
            )
        }
    }

    /**
     * Runs inside a transaction at the start of each round, so the last message id and the sync
     * flag are read together. It reads the last id for chat "0" (or "0" if none is stored) and the
     * stored sync flag, which falls back to FIRST_FLAG when no sync result row exists.
     */
    fun prepareRound(
        lastId: Ref.ObjectRef<String?>,
        isFirst: Ref.IntRef,
        loopCount: Ref.IntRef
    ) {
        lastId.element = getLastMsgId()
        val syncResult = AppDatabase.getDatabase(AppState.getContext()).lastMsgIdDao.getSyncResult()
        isFirst.element = syncResult?.first ?: FIRST_FLAG
        MsgApiModule2.logger.info(
            TAG,
            "REQUEST#" + loopCount.element + " -> search first=" + isFirst.element +
                "/lstId=" + lastId.element
        )
    }

    /**
     * Handles one fetched page inside the caller's transaction. Messages are folded into the
     * per-round conversation and member maps, then conversations with an id, all collected members
     * and the storable messages are saved. Finally the stored last id is moved to the highest
     * seq_id seen.
     */
    fun insertMessages(
        msgs: Ref.ObjectRef<MutableList<MsgBean>?>,
        loopCount: Ref.IntRef,
        isFirst: Ref.IntRef,
        lastId: Ref.ObjectRef<String?>,
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean>,
        maxMsg: Ref.ObjectRef<MsgBean?>,
        dbStartTime: Ref.LongRef,
        selfId: String?
    ) {
        if (msgs.element != null) {
            for (it in msgs.element!!) {
                // Messages without a conversation skip max tracking and conversation updates, but
                // they can still be saved by the message filter below.
                val conversationBean = it.conversation ?: continue
                // Tracks the message with the highest numeric seq_id on this page; it becomes the
                // candidate for the new stored last id.
                if (isNewerMsgId(it.seq_id, maxMsg.element?.seq_id)) {
                    maxMsg.element = it
                }
                if (!(conversationBean?.id.isNullOrEmpty())) {
                    it.conversation_id = conversationBean?.id
                }
                // Copies the nested user's id into user_id; when that user is the logged-in
                // account, an experiment tracking call is made.
                if (!TextUtils.isEmpty(conversationBean?.user?.id)) {
                    conversationBean?.user_id = conversationBean?.user?.id ?: ""
                    if (AuthManager.getUserId() == conversationBean?.user?.id) {
                        MsgApiModule2.logExpTrack(
                            conversationBean?.id,
                            conversationBean?.user
                                ?.member_id
                                .toString(),
                            "MsgPullRequestQueue",
                            "MsgPullRequestQueue",
                            "MsgPullRequestQueue"
                        )
                    }
                }

                // Control commands are not saved as messages: they change other stored messages or
                // the conversation. Every other type goes through unread counting.
                if (it.meta_type == "ControlCommandMsgDef") {
                    dbStartTime.element = System.currentTimeMillis()
                    handleConversation(
                        conversationMap,
                        userMap,
                        conversationBean,
                        it,
                        msgs.element
                    )
                    MsgApiModule2.logger.info(
                        TAG,
                        "QUEUE -> 处理控制消息的时间" + "  " + (System.currentTimeMillis() - dbStartTime.element)
                    )
                } else {
                    updateUnreadConversation(
                        conversationMap,
                        userMap,
                        selfId,
                        conversationBean,
                        it
                    )
                }
            }
        }

        MsgApiModule2.logger.info(
            TAG,
            "REQUEST#" + loopCount.element + " -> insert first=" + isFirst.element +
                "/lstId=" + lastId.element
        )

        var timeStampe = System.currentTimeMillis()
        // Conversations without an id are never saved, even though they may sit in the map under a
        // null or empty key.
        val filterList = conversationMap.values.filter { !TextUtils.isEmpty(it.id) }
        ChatDbManager.saveConversations(filterList)
        MsgApiModule2.logger.info(
            TAG,
            "QUEUE -> filter conversaiton_time" + "  " + (System.currentTimeMillis() - timeStampe)
        )

        timeStampe = System.currentTimeMillis()
        ChatDbManager.saveMessageMembers(userMap.values.toList())
        MsgApiModule2.logger.info(
            TAG,
            "QUEUE -> save member time" + "  " + (System.currentTimeMillis() - timeStampe)
        )

        timeStampe = System.currentTimeMillis()
        // Only real chat messages are stored: those with an empty id or id "0", control commands
        // and "Empty" placeholders are left out.
        ChatDbManager.saveMessages(
            msgs.element?.filter {
                !TextUtils.isEmpty(it.id) &&
                    it.id != "0" &&
                    it.meta_type != "ControlCommandMsgDef" &&
                    it.meta_type != "Empty"
            }
        )
        timeStampe = System.currentTimeMillis()
        // Runs after the saves in the same transaction, so the next round's prepareRound reads the
        // advanced id together with the saved messages.
        updateLastMsgId(
            "0",
            maxMsg.element,
            loopCount.element
        )
    }

    /**
     * Stores a sync result with first = RESET_FIRST. It is called inside a transaction once the
     * server says the backlog is over, so later rounds and later requests are treated as
     * non-first.
     */
    fun resetSyncResult() {
        val syncResult = SyncResultBean()
        syncResult.first = RESET_FIRST
        AppDatabase.getDatabase(AppState.getContext()).lastMsgIdDao.insertSyncResult(syncResult)
    }

    /**
     * Body of the pull thread. It processes one request at a time, drops backlog beyond
     * MAX_QUEUE_SIZE, and pauses 200 ms between requests. Any exception is logged and the loop
     * goes on. Interrupts from stop() land here or inside processRequest, and the loop condition
     * then ends the thread.
     */
    fun runQueueLoop() {
        running.set(true)
        // The identity check lets a thread that was replaced by a restart exit even though stopped
        // has been cleared again.
        while (!stopped && (pullThread == null || pullThread === Thread.currentThread())) {
            try {
                // Blocks until a request arrives; an interrupt from stop() throws here and is
                // caught below, after which the condition is checked again.
                val request = requestQueue.take()
                processRequest(request)
                val queueSize = requestQueue.size
                // Polls from the head, so the oldest waiting requests are dropped. Example: with 5
                // waiting, 2 are removed and each gets onMessagesLoaded(null), leaving the newest
                // 3.
                if (queueSize > MAX_QUEUE_SIZE) {
                    val removeCount = queueSize - MAX_QUEUE_SIZE
                    for (i in 0 until removeCount) {
                        requestQueue.poll()?.endCallback?.onMessagesLoaded(null)
                    }
                }
                Thread.sleep(200L)
            } catch (e: Exception) {
                Log.i(TAG, "QUEUE -> exception " + e.message)
                e.printStackTrace()
            }
        }
        // Cleared only when the loop exits, so startQueueThread can start a new loop after stop().
        running.set(false)
    }

    /**
     * Posts an empty ConversationRef so listeners reload the conversation list.
     */
    fun postDefaultEvent() {
        EventBusHelper.post2(ConversationRef())
    }

    /**
     * Null requests are ignored and do not start the thread. Otherwise the request is queued, and
     * the thread is started if no live loop exists.
     */
    fun addRequest(pullMsgRequest: ChatParams?) {
        MsgApiModule2.logger.info(TAG, "QUEUE -> add from " + pullMsgRequest?.from)
        if (pullMsgRequest == null) {
            return
        }
        requestQueue.add(pullMsgRequest)
        startQueueThread()
    }

    /**
     * Pulls pages for one request until it can finish. Each round reads the last id and sync flag,
     * calls the API synchronously on this thread, and stores the page in a transaction. A page
     * whose is_over is not true leads to a pause and another round. Once is_over is true, the flag
     * is reset and the request ends unless this was the first sync, which gets one more round.
     * Every exit reports to endCallback: the stored list on success, null on a null response,
     * error or exception.
     */
    fun processRequest(request: ChatParams?) {
        if (!TextUtils.isEmpty(request?.from)) {
            request?.from
        }
        // 全部umm拉取结束之后的回调
        var pullMsgListener = request?.endCallback
        // 每次分页接口拉取结束的回调
        var pullMsgPageListener = request?.pageCallback
        // The round counter lives across rounds and appears only in logs and in the per-page
        // updates.
        val loopCount = Ref.IntRef()
        val conversationMap = HashMap<String?, ConversationBean>()
        val userMap = HashMap<String, MessageMemberBean>()
        try {
            // Ends only through the returns below or an exception.
            while (true) {
                val lastId = Ref.ObjectRef<String?>()
                val isFirst = Ref.IntRef()
                isFirst.element = FIRST_FLAG
                val maxMsg = Ref.ObjectRef<MsgBean?>()
                // The maps hold only the current page's merged state; conversations not yet in the
                // map are read fresh from the database in the next round.
                conversationMap.clear()
                userMap.clear()

                roundStartTime = System.currentTimeMillis()

                val db = AppDatabase.getDatabase(AppState.getContext())
                // Reads lastId and isFirst into the Refs for this round.
                db.runInTransaction(Runnable {
                    prepareRound(lastId, isFirst, loopCount)
                })
                val loopCountSnapshot = loopCount.element
                val isFirstSnapshot = isFirst.element
                val lastMsgIdSnapshot = lastId.element
                var timeStamp = System.currentTimeMillis()
                MsgApiModule2.logger.info(
                    TAG,
                    "REQUEST# $loopCountSnapshot -> network request first=$isFirstSnapshot" +
                        "/lstId=$lastMsgIdSnapshot" + "   ->take from database lastmsgid花费的时间: " + (timeStamp - roundStartTime)
                )
                timeStamp = System.currentTimeMillis()

                // A blocking call on the pull thread; lastId is the highest seq_id stored so far
                // and isFirst is the stored sync flag.
                val response = NetworkManager.createService(ChatApi::class.java).pullMsg(
                    lastId.element,
                    isFirst.element
                )?.execute()

                MsgApiModule2.logger.info(
                    TAG,
                    "QUEUE -> request network cost" + "   " + (System.currentTimeMillis() - timeStamp)
                )
                timeStamp = System.currentTimeMillis()

                // A null response ends the request with a null result and still refreshes the
                // conversation list.
                if (response == null) {
                    MsgApiModule2.logger.info(
                        TAG,
                        "REQUEST#" + loopCount.element + " -> api empty response"
                    )
                    pullMsgListener?.onMessagesLoaded(null)
                    postUiRunnable()
                    return
                }

                // Only a successful response is stored; any other status falls through to the
                // error handling after this block.
                if (response.isSuccessful) {
                    MsgApiModule2.logger.info(TAG, "REQUEST#${loopCount.element} api success")
                    val base = response.body()
                    val data = base?.data

                    val msgs: MutableList<MsgBean>? = data?.msg_list?.toMutableList()
                    val needSaveMsg = Ref.ObjectRef<MutableList<MsgBean>?>()
                    needSaveMsg.element = msgs
                    val selfId = AuthManager.getUserId()
                    val dbStartTime = Ref.LongRef()
                    dbStartTime.element = System.currentTimeMillis()
                    // The whole page, its conversations, its members and the last id advance are
                    // written in one transaction.
                    AppDatabase.getDatabase(AppState.getContext()).runInTransaction(
                        InsertMessagesTask(
                            needSaveMsg,
                            loopCount,
                            isFirst,
                            lastId,
                            conversationMap,
                            userMap,
                            maxMsg,
                            dbStartTime,
                            selfId
                        )
                    )

                    // A missing data object counts as "not over", so the loop pulls again after
                    // the pause.
                    if (data == null || data.is_over != true) {
                        val delay = ChatDbManager.cacheTimeout
                        loopCount.element++
                        timeStamp = System.currentTimeMillis()

                        // Posted only when the request asked for auto refresh, so lists update
                        // page by page during a long sync.
                        if (needSaveMsg.element != null &&
                            request != null && request.needAutoRefresh == true
                        ) {
                            // 每次分页的接口拉取也要刷新列表
                            EventBusHelper.post2(MsgListEvent(needSaveMsg.element!!))
                        }
                        MsgApiModule2.logger.debug(
                            TAG,
                            "REQUEST#" + loopCount.element + " currentDelay=" + delay +
                                "     处理ui的时间" + (System.currentTimeMillis() - timeStamp)
                        )
                        MsgApiModule2.logger.info(
                            TAG,
                            "REQUEST#" + loopCount.element + " -> end ROUND duration = " +
                                (System.currentTimeMillis() - roundStartTime) + "ms"
                        )
                        // Pause between pages, taken from ChatDbManager.cacheTimeout. An interrupt
                        // from stop() throws here and ends the request through the catch with a
                        // null result.
                        Thread.sleep(delay)
                        continue
                    } else {
                        // is_over is true: the stored flag becomes RESET_FIRST before deciding
                        // whether this request ends.
                        val db = AppDatabase.getDatabase(AppState.getContext())
                        db.runInTransaction(Runnable { resetSyncResult() })
                    }
                    // isFirst was read at the start of this round. Example of a fresh sync: no
                    // stored row gives 1 for every page until is_over, then -1 is stored and one
                    // more round runs with -1. That round ends the request when its page is also
                    // over.
                    if (isFirst.element != FIRST_FLAG) {
                        MsgApiModule2.logger.info(
                            TAG,
                            "REQUEST#" + loopCount.element + " -> end ALL duration = " +
                                (System.currentTimeMillis() - roundStartTime) + "ms"
                        )

                        // Reports the last page's list, which may be null or empty, not everything
                        // pulled during the request.
                        pullMsgListener?.onMessagesLoaded(needSaveMsg.element)
                        postUiRunnable()
                        // Unlike the paging event, this final event is skipped for an empty page.
                        if (needSaveMsg.element != null && needSaveMsg.element!!.isNotEmpty() &&
                            request != null && request.needAutoRefresh == true
                        ) {
                            EventBusHelper.post2(MsgListEvent(needSaveMsg.element!!))
                        }
                        return
                    }
                    // First sync just reached the end: instead of returning, the loop runs again
                    // with the flag now stored as RESET_FIRST.
                    MsgApiModule2.logger.info(
                        TAG,
                        "REQUEST#" + loopCount.element + " -> end ROUND first duration = " +
                            (System.currentTimeMillis() - roundStartTime) + "ms"
                    )
                    // 首轮同步结束时发送粘性刷新事件
                    if (needSaveMsg.element != null &&
                        request != null && request.needAutoRefresh == true
                    ) {
                        // Sticky, so a list screen that subscribes after the first sync still
                        // receives the page.
                        EventBusHelper.postSticky2(MsgListEvent(needSaveMsg.element!!))
                    }
                    loopCount.element++
                    continue
                }
                // Non-successful HTTP status: reports null, refreshes the UI, then hands the
                // response to the shared error handler.
                pullMsgListener?.onMessagesLoaded(null)
                postUiRunnable()
                ApiErrorHandler.handleResponse(AppState.getContext(), response)
                return
            }
        } catch (e: Exception) {
            MsgApiModule2.logger.info(
                TAG,
                "REQUEST#" + loopCount.element + " -> main step exception: " + e.message
            )
            e.printStackTrace()
            // The UI refresh is not posted on this path, only the null result.
            pullMsgListener?.onMessagesLoaded(null)
        }
    }

    /**
     * Marks every RoomModeCard in the current page that belongs to the same conversation as msg as
     * closed. It decrypts each card's content, parses it, sets is_close and replaces the content
     * with the serialized card. Cards whose content is null or fails decryption are left as they
     * are.
     */
    fun updateRoomModeCards(msg: MsgBean, msgs: MutableList<MsgBean>?) {
        msgs?.filter { it.meta_type == "RoomModeCard" }
            ?.forEach {
                val content = it.content ?: return@forEach
                val decrypt = MsgContentCrypto.decryptContent(content) ?: return@forEach
                val intimateRoomCard = JsonUtils.fromJson(
                    decrypt,
                    IntimateRoomCard::class.java
                )
                if (it.conversation?.id ==
                    msg.conversation?.id
                ) {
                    intimateRoomCard?.is_close = true
                    it.content = JsonUtils.toJson(intimateRoomCard)
                }
            }
    }

    /**
     * Applies one control command to the local store and to the page's conversation map. It
     * carries last_msg_time forward from the map or the database, takes the control message's
     * preview, decrypts the content and dispatches on its type. Notification-like conversations
     * get their unread count straight from the content. Other conversations read a ControlMsg that
     * updates one earlier stored message by msg_id.
     */
    fun handleConversation(
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean>,
        requestConversation: ConversationBean,
        msg: MsgBean,
        msgs: MutableList<MsgBean>?
    ) {

        var timeStampe = System.currentTimeMillis()
        // The first control message for a conversation in this page reads the stored row; later
        // ones reuse the map entry, which already carries the updated time.
        val conversationBean = conversationMap[requestConversation.id]
        val newMsg = msg.newMsg()
        if (conversationBean == null) {
            val bean = AppDatabase.getDatabase(AppState.getContext())
                .msgDao
                .getConversation(requestConversation.id)
            requestConversation.last_msg_time = bean?.last_msg_time
            MsgApiModule2.logger.info(
                TAG,
                "QUEUE -> first get old msg_time" + "  " + (System.currentTimeMillis() - timeStampe)
            )
        } else {
            requestConversation.last_msg_time = conversationBean.last_msg_time
        }
        // 最后一条消息
        if (msg.created_at.parseLong() >
            requestConversation.last_msg_time.parseLong()
        ) {
            // Example: stored time 1000 and message time 1200 give 1200; a message time of 900
            // leaves 1000, so out-of-order commands never move the time back.
            requestConversation.last_msg_time = msg.created_at
        }
        MsgApiModule2.logger.info(
            TAG,
            "QUEUE -> 转换消息比较消息创建的时间" + "  " +
                (System.currentTimeMillis() - timeStampe)
        )
        requestConversation.msg_preview = msg.msg_preview
        val decryptedString = msg.content?.let {
            MsgContentCrypto.decryptContent(it)
        }
        var msgType = msg.conversation?.conversation_type
        // These conversation types carry a count instead of a command; the unread count is
        // replaced, not added to, and is left unchanged if the content does not parse.
        when (msgType) {
            "RecentVisitor",
            "Notification",
            "FamilyEntranceType",
            "ActivityNotify",
            "FriendNotification",
            "LeaguePushNotify" -> {
                val decryptedContent = JsonUtils.fromJson(
                    decryptedString,
                    UnreadCountBean::class.java
                )
                if (decryptedContent != null) {
                    requestConversation.unreadCount = decryptedContent.unread_count
                }
            }

            else -> {
                var controlMsgContent =
                    JsonUtils.fromJson<ControlMsg>(decryptedString, ControlMsg::class.java)
                controlMsgContent?.isNewChat()
                // Recall: the target message is updated with the value -3 and listeners get a
                // "type_retreat" event. The preview changes only when the recalled message is the
                // conversation's latest stored message, with different text for the current member
                // as sender.
                if (controlMsgContent?.isRecall() == true) {
                    ChatDbManager.updateMsgLock(-3, controlMsgContent.msg_id)
                    EventBusHelper.post2(TypedMsgEvent(controlMsgContent.msg_id, "type_retreat"))
                    val dbMsg = AppDatabase.getDatabase(AppState.getContext())
                        .syncDao
                        .getLatestMessage(newMsg.conversationId)
                    val me = AuthManager.getMemberManager().getCurrentMember()
                    if (dbMsg != null && dbMsg.id == controlMsgContent.msg_id) {
                        if (msg.member_id == me.id) {
                            requestConversation.msg_preview = LocaleManager.getString2(StringResIds.msg_recalled_by_me)
                        } else {
                            requestConversation.msg_preview = LocaleManager.getString2(StringResIds.msg_recalled_by_other)
                        }
                    }
                } else if (controlMsgContent?.isUpdateVoiceConnect() == true) {
                    // If the target stored message is itself a room mode card, it is closed in the
                    // database; otherwise the matching cards in the current page are closed before
                    // the page is saved.
                    val dbMsg = AppDatabase.getDatabase(AppState.getContext())
                        .syncDao
                        .getMessage(controlMsgContent.msg_id)
                    val newDbMsg = dbMsg?.newMsg()
                    if (newDbMsg?.msgType == "RoomModeCard") {
                        ChatDbManager.updateIntimateRoomClose(controlMsgContent.msg_id, true)
                    } else {
                        updateRoomModeCards(
                            msg,
                            msgs
                        )
                    }
                    // 公会邀请通知
                } else if (controlMsgContent?.isUpdateContent() == true) {
                    MsgApiModule2.logger.info(
                        TAG, "controlMsgContent?.isUpdateContent()::$controlMsgContent"
                    )
                    val dbMsg = AppDatabase.getDatabase(AppState.getContext())
                        .syncDao
                        .getMessage(controlMsgContent.msg_id)
                    val newDbMsg = dbMsg?.newMsg()
                    // Group invite card: copies accept_type from the update map when it is present
                    // and not empty.
                    if (newDbMsg?.msgType == "MemberGroupJoinCardDef") {
                        val value = controlMsgContent.update_field_map?.get("accept_type")
                        MsgApiModule2.logger.info(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::accept_type=" + value
                        )
                        if (!value.isNullOrEmpty()) {
                            ChatDbManager.updateGroupInviteAcceptType(
                                controlMsgContent.msg_id,
                                value
                            )
                        }
                    }
                    // Family chat card: copies the status string the same way; a target matching
                    // neither card type is left unchanged.
                    if (newDbMsg?.msgType == "FamilyChatCard") {
                        val value = controlMsgContent.update_field_map?.get("status")
                        MsgApiModule2.logger.info(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::status=" + value
                        )
                        if (!value.isNullOrEmpty()) {
                            ChatDbManager.updateMsgStatus(
                                controlMsgContent.msg_id,
                                value
                            )
                        }
                    }
                }
                /* 更新币转游状态和进度*/
                else if (controlMsgContent?.isUpdateCoinAgent() == true) {
                    val dbMsg = AppDatabase.getDatabase(AppState.getContext())
                        .syncDao
                        .getMessage(controlMsgContent.msg_id)
                    val newDbMsg = dbMsg?.newMsg()
                    // Only these message types take status and progress updates; each is applied
                    // only if it parses as an Int, so a non-numeric value skips that field.
                    if (listOf(
                            "CaInvite",
                            "CaBcPmt",
                            "CaBcSendC",
                            "CaBcPmtV2",
                            "SilverTokenTransfer"
                        ).contains(newDbMsg?.msgType)
                    ) {
                        val status = controlMsgContent.update_field_map?.get("status")?.let {
                            it.toIntOrNull()
                        }
                        val progress = controlMsgContent.update_field_map?.get("progress")?.let {
                            it.toIntOrNull()
                        }
                        if (status != null) {
                            ChatDbManager.updateCaOrderStatus(controlMsgContent.msg_id, status)
                        }
                        if (progress != null) {
                            ChatDbManager.updateCaOrderProgress(
                                controlMsgContent.msg_id,
                                progress
                            )
                        }
                    }
                } else if (controlMsgContent?.isUpdateIntegral() == true) {
                    val point =
                        controlMsgContent.update_field_map?.get("add_integral")
                    // Applies add_integral unless msg_id is nullish or the value is "-2"; a
                    // missing value is passed on as null.
                    if (!controlMsgContent.msg_id.isNullish() && point != "-2") {
                        ChatDbManager.updateAddIntegral(
                            controlMsgContent.msg_id,
                            point
                        )
                    }
                } else if (controlMsgContent?.isUserTask() == true) {
                    // Missing or non-numeric fields become -1. The update runs when at least one
                    // is non-negative; example: task_status "2" with no completed_times passes
                    // status 2 and process -1.
                    val status =
                        controlMsgContent.update_field_map?.get("task_status")?.let {
                            it.toIntOrNull()
                        } ?: -1
                    val process = controlMsgContent.update_field_map?.get("completed_times")?.let {
                        it.toIntOrNull()
                    } ?: -1
                    if (!controlMsgContent.msg_id.isNullish() &&
                        (status >= 0 || process >= 0)
                    ) {
                        ChatDbManager.updateUserTaskStatus(
                            controlMsgContent.msg_id,
                            process,
                            status,
                            msgs
                        )
                    }
                }
            }
        }
        // This object becomes the map entry for the conversation; its user is recorded for saving
        // when it has an id.
        conversationMap[requestConversation.id] = requestConversation
        if (!TextUtils.isEmpty(requestConversation.user?.id)) {
            userMap[requestConversation.user?.id ?: ""] = requestConversation.user!!
        }
        MsgApiModule2.logger.info(
            TAG,
            "QUEUE -> all cost" + "  " +
                (System.currentTimeMillis() - timeStampe)
        )
    }

    /**
     * Merges a normal message into the page's conversation map. The first message for a
     * conversation starts from the stored row, and later ones build on the map entry. Example:
     * stored unread 4 and two unread messages in one page give 5, then 6. last_msg_time only moves
     * forward, and the preview follows the message unless it is an "Empty" placeholder.
     */
    fun updateUnreadConversation(
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean>,
        selfId: String?,
        requestConversation: ConversationBean,
        msg: MsgBean
    ) {
        val conversationBean = conversationMap[requestConversation.id]
        if (conversationBean == null) {
            val bean = AppDatabase.getDatabase(AppState.getContext())
                .msgDao
                .getConversation(requestConversation.id)
            // With no stored row, an unread message starts the count at 1. A read message leaves
            // the count that arrived on the conversation.
            if (isUnreadMsg(msg, requestConversation.member_read_at, selfId)) {
                if (bean == null) {
                    requestConversation.unreadCount = 1
                } else {
                    requestConversation.unreadCount = bean.unreadCount + 1
                }
            } else {
                if (bean != null) {
                    requestConversation.unreadCount = bean.unreadCount
                }
            }
            requestConversation.last_msg_time = bean?.last_msg_time
        } else {
            if (isUnreadMsg(msg, conversationBean.member_read_at, selfId)) {
                requestConversation.unreadCount = conversationBean.unreadCount + 1
            } else {
                requestConversation.unreadCount = conversationBean.unreadCount
            }
            requestConversation.last_msg_time = conversationBean.last_msg_time
        }

        // 最后一条消息
        if (msg.created_at.parseLong() >
            requestConversation.last_msg_time.parseLong()
        ) {
            requestConversation.last_msg_time = msg.created_at
        }
        if (!"Empty".equals(msg.meta_type)) {
            requestConversation.msg_preview = msg.msg_preview
        }

        // When called from insertMessages, msg.conversation is requestConversation itself, so this
        // keeps the value and only turns null into 0.
        requestConversation.valid_rounds = msg.conversation?.valid_rounds ?: 0
        conversationMap[requestConversation.id] = requestConversation
        if (!TextUtils.isEmpty(requestConversation.user?.id)) {
            userMap[requestConversation.user?.id ?: ""] = requestConversation.user!!
        }
    }

    /**
     * Compares ids as numbers, not strings: "10" is newer than "9" although it sorts before it as
     * text.
     */
    fun isNewerMsgId(newMsgId: String?, maxMsgId: String?): Boolean {
        return newMsgId.parseLong() > maxMsgId.parseLong()
    }

    /**
     * A message counts as unread only if it is newer than the member's read time and not already
     * stored. This keeps a re-pulled message from being counted twice. Hint, hobby hint and
     * prologue cards, and the user's own messages, never count.
     */
    fun isUnreadMsg(
        msg: MsgBean,
        memberReadAt: String?, selfId: String?
    ): Boolean {
        return msg.created_at.parseLong() >
            memberReadAt.parseLong() &&
            !ChatDbManager.existsMsg(msg.id) &&
            msg.meta_type != "HintDef" &&
            msg.meta_type != "HintHobby" &&
            msg.meta_type != "PrologueCard" &&
            !ChatDbManager.isSelfMsg(msg, selfId)
    }

    /**
     * Source of the lastId sent to the pull API; chat "0" is the only key used here, and a missing
     * row or empty id gives "0".
     */
    fun getLastMsgId(): String? {
        val bean = AppDatabase.getDatabase(AppState.getContext())
            .chatDao
            .getLastMsgId("0")
        return if (bean != null && !TextUtils.isEmpty(bean.lastId)) {
            bean.lastId
        } else {
            "0"
        }
    }

    /**
     * 更新友信最后的消息id 只能 0
     * */
    fun updateLastMsgId(chatId: String, newMsgBean: MsgBean?, loopCount: Int) {
        // Nothing changes when the page had no message with a conversation.
        if (newMsgBean == null) return
        val dao = AppDatabase.getDatabase(AppState.getContext())
            .chatDao
        val oldLastMsgBean = dao.getLastMsgId(chatId)
        val oldLastId = oldLastMsgBean.let { it?.lastId } ?: "0"
        val oldLongId = oldLastId.parseLong()
        val newLongId = newMsgBean.seq_id.parseLong()
        // The stored id only moves forward. Example: stored "120" and new seq_id 150 stores "150";
        // a new seq_id of 100 is logged and ignored.
        if (newLongId > oldLongId) {
            ChatDbManager.updateLastMsgId(chatId, newLongId.toString())
            MsgApiModule2.logger.info(
                TAG,
                "REQUEST#" + loopCount + " -> lstId update to " + newLongId + " (chatId=" + chatId + ")"
            )
        } else MsgApiModule2.logger.info(
            TAG,
            "REQUEST#" + loopCount + " -> lstId update ignore, because " +
                newLongId + " < " + oldLongId + " (chatId=" + chatId + ")"
        )
    }

    /** Ends the pull loop after its current request; the next request starts it again. */
    @Synchronized
    fun stop() {
        stopped = true
        // Interrupting breaks a blocking take() or a pause inside processRequest; clearing
        // pullThread lets the next startQueueThread create a new thread.
        pullThread?.interrupt()
        pullThread = null
    }

    /**
     * Starts a pull thread unless a live one exists. A loop that is still running but has been
     * stopped does not block a restart: the new thread replaces pullThread, and the old thread
     * exits on its identity check.
     */
    @Synchronized
    fun startQueueThread() {
        // Without stop(), a running loop or an existing thread means queued requests will already
        // be picked up.
        if (running.get() && !stopped) return
        if (pullThread != null && !stopped) return
        stopped = false
        val thread = Thread { runQueueLoop() }
        pullThread = thread
        thread.start()
    }

    /**
     * Called from the pull thread at the end of a request, so the default refresh event is always
     * posted on the main looper.
     */
    fun postUiRunnable() {
        mainHandler.post {
            postDefaultEvent()
        }
    }
}
