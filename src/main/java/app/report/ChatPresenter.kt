/*
 * Connects a chat screen's view to ChatRepository: most methods pass their arguments through and
 * send the results back to the view, to EventBusHelper or to the local AppDatabase. Every outgoing
 * send (text, image, image files, audio) is wrapped as a task on one RunnableQueue that is also
 * given to the repository, and each send method calls runNext after enqueuing. Construction reads
 * two stored dialog flags, and when the prologue dialog flag is false it asks for the prologue
 * switch. Several callbacks switch to the main thread through ThreadUtils.runOnMainDelayed before
 * they touch the view or removeChatObserverUser.
 */
package app.report

import android.text.TextUtils
import api.callbacks.ChatRepository
import app.badge2.RunnableQueue
import app.chat.RiskHintManager
import app.common2.AppState
import app.locale2.LocaleManager
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.log2.LogFacade
import app.msg.event.ContentEvent
import app.msg.event.ConversationCreatedEvent
import app.msg.event.MsgEvent
import app.msgapi.MsgApiModule2
import app.msgapi.StringResIds
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.JsonUtils
import chat.ui.ChatView
import chat.ui.MessageSender
import chatbubble.ChatBubbleManager
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.data.msg.UserTaskBean
import com.velneto.ca.bean.CaAskBean
import java.io.File

/**
 * Implements MessageSender through sendMessageText; mView receives every UI update made here.
 */
class ChatPresenter(private val mView: ChatView) : MessageSender {

    /**
     * user_id of the current conversation's database row; getConversationMsg loads it only while
     * it is nullish, and it is assigned on the main thread.
     */
    var removeChatObserverUser: String? = null
    private val repository: ChatRepository = ChatRepository()
    private val TAG = ChatPresenter::class.java.simpleName
    /**
     * Keeps its false default unless the init-time switchPrologue callback sets it.
     */
    var prologueSwitch: Boolean? = false
    /**
     * Both dialog flags are read from default storage once at construction, defaulting to false
     * when absent.
     */
    var isShownOpenPrologueDialog: Boolean? = false
    var isShownDeleteConversationDialog: Boolean? = false
    var removeChatObserverMsg: Boolean? = false
    /**
     * The same instance is given to the repository in init, so queued sends and the repository
     * share one queue.
     */
    private var messageQueue: RunnableQueue? = null

    init {
        messageQueue = RunnableQueue()
        repository.messageQueue = this.messageQueue
        isShownOpenPrologueDialog = StorageManager.getDefault().get("is_shown_open_prologue_dialog", false)
        isShownDeleteConversationDialog = StorageManager.getDefault().get("is_shown_delete_conversation_dialog", false)
        // Uses act 0 with no scene value; when the prologue dialog flag is already true, no
        // request is made and prologueSwitch stays false.
        if (isShownOpenPrologueDialog == false) {
            switchPrologue(0, null) { this.prologueSwitch = it }
        }
    }

    /**
     * Passes the self and target chat frames from a read response to the view.
     */
    private fun bindChatBubble(read: ReadMsgBean) {
        mView.onBindChatBubble(read.self_chat_frame, read.target_chat_frame)
    }

    fun getCpTaskInfo(nextAction: (data: CpTaskInfoBean?) -> Unit) {
        repository.getCpTaskInfo(nextAction)
    }

    fun switchPrologue(act: Int, sceneValue: Int?, nextAction: (trace: Boolean) -> Unit) {
        repository.switchPrologue(act, sceneValue, nextAction)
    }

    /**
     * Marks messages read, then binds the chat bubbles, writes the returned rank, read time and
     * online state into the database, and posts the ReadMsgBean itself on the event bus.
     */
    fun readMsg(conversationId: String?, targetId: String?, readType: Int) {
        LogFacade.error(TAG, "presenter readMsg ::")
        ChatBubbleManager.logMessage("-> readMsg start")
        repository.markMessagesRead(conversationId, readType) {
            bindChatBubble(it)
            AppDatabase.execute { db ->
                db.msgDao.updateRank(conversationId, it.rank, it.target_read_at)
                db.memberDao.updateOnline(targetId, it.online)
                // The profile is written only when both avatar URL and nickname are present, so a
                // half-filled profile never overwrites stored values.
                if (!it.target_avatar_url.isNullish && !it.target_nickname.isNullish) {
                    db.memberDao.updateProfile(targetId, it.target_avatar_url, it.target_nickname)
                }
            }
            LogFacade.error(TAG, "presenter readMsg:${JsonUtils.toJson(it)}")
            EventBusHelper.post2(it)
        }
    }

    fun sendAudioMessage(memberId: String?, file: File, audioDuration: String?, conversationType: String?) {
        MsgApiModule2.logger.info(
            TAG,
            "memberId = $memberId , audioDuration = $audioDuration , conversationType = $conversationType"
        )
        // Missing arguments end the call quietly; unlike the image and text sends, the send button
        // is not re-enabled here.
        if (memberId == null || conversationType == null) return
        messageQueue?.enqueue {
            repository.sendAudioMessage(memberId, file, conversationType, audioDuration) { msg, _ ->
                if (msg != null) EventBusHelper.post2(
                    MsgEvent(
                        msg.newMsg()
                    )
                )
            }
        }
        // runNext is called after enqueue so the newly added task can start.
        messageQueue?.runNext()
    }

    fun sendImageMessage(memberId: String?, content: String?, conversationType: String?) {
        MsgApiModule2.logger.info(
            TAG,
            "memberId = $memberId , content = $content , conversationType = $conversationType"
        )
        // Re-enables the send button on bad input so the UI is not left disabled.
        if (memberId == null || content == null || conversationType == null) {
            mView.sendButtonEnable(true)
            return
        }
        messageQueue?.enqueue {
            repository.sendImageMessage(memberId, content, conversationType) { msg, _ ->
                mView.sendButtonEnable(true)
                if (msg != null) {
                    EventBusHelper.post2(MsgEvent(msg.newMsg()))
                    mView.clearMessageInput()
                }
            }
        }
        messageQueue?.runNext()
    }

    fun sendImageFiles(memberId: String?, filePath: List<String>, conversationType: String?) {
        MsgApiModule2.logger.info(
            TAG,
            "memberId = $memberId , conversationType = $conversationType"
        )
        if (memberId == null || conversationType == null) return
        // Each path becomes its own queued task, and one runNext follows the loop; for example,
        // three paths enqueue three uploads. An empty list enqueues nothing but still calls
        // runNext.
        filePath.map { File(it) }.forEach {
            messageQueue?.enqueue {
                repository.sendImageFile(
                    memberId,
                    it,
                    conversationType
                ) { msg, _ ->
                    if (msg != null) EventBusHelper.post2(MsgEvent(msg.newMsg()))
                }
            }
        }
        messageQueue?.runNext()
    }

    fun updateMemberAvatar(memberId: String, avatarUrl: String) {
        AppDatabase.execute {
            it.memberDao.updateAvatar(memberId, avatarUrl)
        }
    }

    fun getHintCard(targetId: String?, nextAction: ((models: HintCardApiResult?) -> Unit)) {
        repository.getHintCard(targetId, nextAction)
    }

    override fun sendMessageText(
        memberId: String?,
        content: String?,
        conversationType: String?,
        risk_type: String?,
        conversationId: String?
    ) {
        // Local copy so the risk type can be overridden without changing the parameter.
        var risk_type2 = risk_type
        MsgApiModule2.logger.info(
            TAG,
            "memberId = $memberId , content = $content , conversationType = $conversationType"
        )
        if (memberId == null || content == null || conversationType == null) {
            mView.sendButtonEnable(true)
            return
        }
        // The type becomes "force" only when the caller passed null or an empty risk type, a
        // conversation id exists and that conversation's risk hint flag equals 1.
        if (TextUtils.isEmpty(risk_type2) && conversationId != null && RiskHintManager.getRiskHintFlag(
                conversationId
            ) == 1
        ) {
            risk_type2 = "force"
        }
        messageQueue?.enqueue {
            repository.sendTextMessage(
                memberId,
                content,
                conversationType,
                risk_type2
            ) { msg, _ ->
                if (msg?.code != 20200) {
                    mView.sendButtonEnable(true)
                    if (msg != null) {
                        EventBusHelper.post2(MsgEvent(msg.newMsg()))
                        mView.clearMessageInput()
                    }
                } else {
                    // For code 20200 no message is posted; the original text goes out as a
                    // ContentEvent and the input is kept.
                    mView.sendButtonEnable(true)
                    EventBusHelper.post2(ContentEvent(content))
                }
            }
        }
        messageQueue?.runNext()
    }

    fun requestCaAsk(agentId: Long, nextAction: (askBean: CaAskBean?) -> Unit) {
        repository.requestCaAsk(agentId, nextAction)
    }

    fun sendConversationAction(
        action: String,
        targetId: String?,
        callback: (success: Boolean) -> Unit
    ) {
        repository.handleRatingClick(action, targetId, callback)
    }

    fun getBothAudioInvite(targetId: String, cb: (model: BothAudioInviteBean?) -> Unit) {
        repository.getBothAudioInvite(targetId, cb)
    }

    fun getMemberRelation(targetId: String?) {
        repository.getMemberRelation(targetId) {
            mView.updateMemberRelation(it)
        }
    }

    fun checkMemberBlocked(targetId: String?, nextAction: (blocked: Boolean) -> Unit) {
        repository.checkMemberBlocked(targetId, nextAction)
    }

    fun createConversation(
        targetId: String,
        chat_source: Int,
        needSyncMsg: Boolean,
    ) {
        // A null result or an empty conversation id shows a failure toast and, later on the main
        // thread, pops to the root only if the app is in the background.
        repository.createConversation(targetId, chat_source) {
            if (it == null || it.conversation_id.isNullish) {
                ToastUtils.show(LocaleManager.getString2(StringResIds.create_conversation_failed).toString())
                ThreadUtils.runOnMainDelayed {
                    if (AppState.isInBackground) {
                        NavigationManager.popToRoot()
                    }
                }
                return@createConversation
            }
            // On success the view gets the id first, then the conversation is loaded and a
            // ConversationCreatedEvent is posted.
            mView.setConversationId(it.conversation_id)
            getConversation(needSyncMsg, it.conversation_id)
            EventBusHelper.post2(ConversationCreatedEvent())
        }
    }

    /**
     * The loaded conversation reaches the view only on the main thread.
     */
    fun getConversation(needSyncMsg: Boolean?, conversationId: String?) {
        repository.loadConversation(needSyncMsg, conversationId) {
            ThreadUtils.runOnMainDelayed {
                mView.attachConversation(it)
            }
        }
    }

    fun getConversationMsg(
        conversationId: String?,
        lastMsgId: String?
    ) {
        // The load is asynchronous, so the observer user may not be set yet when the messages
        // arrive.
        if (removeChatObserverUser.isNullish) {
            loadRemoveChatObserverUser(conversationId)
        }
        repository.loadMessagesFromDatabase(conversationId, lastMsgId) {
            // Pauses 150 ms on the callback's thread before handing off to the main thread.
            Thread.sleep(150)
            ThreadUtils.runOnMainDelayed {
                // The flag is true only when lastMsgId is exactly "0"; null or any other id gives
                // false.
                mView.loadConversationMsg(lastMsgId == "0", it?.toMutableList())
            }
        }
    }

    fun getIntimacyInfo(
        targetId: String?,
        nextAction: (err: IntimacyInfoBean?) -> Unit
    ) {
        repository.getIntimacyInfo(targetId, nextAction)
    }

    fun getMemberInfo(memberId: String?) {
        // A nullish id skips the request entirely.
        if (memberId.isNullish) return
        repository.getMemberInfo(memberId) {
            // A null result leaves the view untouched; otherwise member info, the high-risk hint
            // and the member's language go to the view in that order.
            it?.run {
                mView.loadMemberInfo(this)
                mView.notifyHighRiskHint(this)
                mView.notifyTranslate(this.language)
            }
        }
    }

    fun getMemberStates(
        ids: List<String>?,
        nextAction: ((member_states: List<MemberStateExtModel>?) -> Unit)
    ) {
        repository.getMemberStates(ids, nextAction)
    }

    /**
     * Reads the conversation row on the database executor; when no row exists the field is set to
     * null.
     */
    fun loadRemoveChatObserverUser(conversationId: String?) {
        AppDatabase.execute {
            val value = it.msgDao.getConversation(conversationId)?.user_id
            ThreadUtils.runOnMainDelayed {
                removeChatObserverUser = value
            }
        }
    }

    fun translateMessage(
        msgId: String?,
        targetId: String?,
        content: String?,
        fromLanguage: String?,
        toLanguage: String?,
        translateTextCallBack: (content: String, lable: String?) -> Unit
    ) {
        // Forwards all arguments unchanged; the callback receives the translated content and a
        // label.
        repository.translateMessage(
            msgId,
            targetId,
            content,
            fromLanguage,
            toLanguage,
            translateTextCallBack
        )
    }

    fun getInRoomState(targetId: String?, nextAction: (msg: InRoomState?) -> Unit) {
        repository.getInRoomState(targetId, nextAction)
    }

    fun getUserTask(userId: String?, cb: (msg: UserTaskBean?) -> Unit) {
        repository.getUserTask(userId, cb)
    }

    fun handleInviteResponse(
        targetId: String?,
        msgId: String?,
        eventType: String?,
        isAgree: Boolean,
        nextAction: (success: Boolean) -> Unit
    ) {
        repository.handleInviteResponse(targetId, msgId, eventType, isAgree, nextAction)
    }

    fun processRoomEvent(
        roomId: Int,
        uniqueId: Int,
        type: Int,
        msg_id: String,
        nextAction: (isSuccess: Boolean, type: Int) -> Unit
    ) {
        repository.processRoomEvent(roomId, uniqueId, type, msg_id, nextAction)
    }

    fun inviteJoinRoom(inviteJoinRoomBody: InviteJoinRoomBody) {
        // The invite result goes to the view as is.
        repository.inviteJoinRoom(inviteJoinRoomBody) {
            mView.updateInviteState(it)
        }
    }
}
