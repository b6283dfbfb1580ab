/*
 * Wraps chat-related network calls and local database reads behind callback-style methods that
 * hand each outcome to a caller-supplied lambda. Each network method creates a ChatApi (or other)
 * service through NetworkManager, issues one call, and routes the result either through a
 * dedicated callback class passed to enqueue or through a request object applied inside the
 * `request` builder. Message sending goes through two private builders, one that uploads a file
 * and one that sends string content. Both assemble multipart text fields from the arguments and
 * from currentMember's nickname and avatar, then enqueue a MessageSendCallback bound to
 * messageQueue. loadConversation can first pull fresh messages through MsgPullQueue and only
 * afterwards read the conversation from the database.
 */
package api.callbacks

import app.agent.CaAgentApi
import app.auth5.AuthManager
import app.badge2.ChatParams
import app.badge2.MsgContentCrypto
import app.badge2.MsgPullQueue
import app.badge2.RunnableQueue
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.errorhandling.ApiResponseCallback
import app.locale2.LocaleManager
import app.messaging.MessageSendCallback
import app.msgapi.StringResIds
import app.text.isNullish
import chat.ui.MsgListCallback
import chat.ui.SendMsgCallback
import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.BothAudioInviteBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.intimacy.IntimacyInfoBean
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberRelation
import com.alrivio.core.common.data.member.MemberStateExtModel
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.ca.bean.CaAskBean
import member.api.UserSettingApi
import network.ApiCall
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ChatRepository : BaseRepository() {

    private val logTag: String = ChatRepository::class.java.simpleName
    /**
     * Evaluated once when the repository is constructed. Every later send reads nickname and
     * avatar from whatever Member this var then holds, so it must be reassigned if a different
     * member should appear as the sender.
     */
    var currentMember: Member = AuthManager.getMemberManager().getCurrentMember()

    fun markMessagesRead(conversationId: String?, readType: Int, action: (ReadMsgBean) -> Unit) {
        // readMsg may return null; the safe call then skips enqueue, so no request is made and
        // action is never invoked.
        NetworkManager.createService(ChatApi::class.java).readMsg(conversationId, readType)?.enqueue(ReadMsgCallback(action))
    }

    fun getMemberRelation(targetId: String?, result: (MemberRelation?) -> Unit) {
        // A null-ish target returns without calling result, so callers get no callback at all in
        // that case.
        if (targetId.isNullish()) {
            return
        }
        val moduleConfig: AppConfiguration? = ConfigManager.getModuleConfig().get()
        val privateChatRuleBean = moduleConfig?.private_chat_rule
        val rule = privateChatRuleBean?.rule
        // isFunOpen is true only when the module config, its private_chat_rule, its rule and the
        // fun_open_android2 flag are all present and true. A missing level at any depth leaves it
        // false and sends false to the server.
        var isFunOpen = false
        if (rule != null && rule.fun_open_android2) {
            isFunOpen = true
        }
        NetworkManager.createService(ChatApi::class.java).getMemberRelation(targetId, isFunOpen)
            .enqueue(MemberRelationCallback(result))
    }

    fun checkMemberBlocked(targetId: String?, nextAction: (Boolean) -> Unit) {
        // Issues checkGiftPop for the target and hands the Boolean outcome to nextAction through
        // ShowGiftDialogRequest applied to the request builder.
        NetworkManager.createService(ChatApi::class.java).checkGiftPop(targetId)
            .request { ShowGiftDialogRequest(nextAction).invoke(this) }
    }

    fun getBothAudioInvite(targetId: String, cb: (BothAudioInviteBean?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).bothAudioInvite(targetId)
            .request { BothAudioInviteRequest(cb).invoke(this) }
    }

    fun getMemberInfo(memberId: String?, action: (Member?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getMemberInfo(memberId).enqueue(MemberInfoCallback(action))
    }

    fun createConversation(targetId: String, chat_source: Int, nextAction: (CreateConversationBean?) -> Unit) {
        // chat_source is forwarded unchanged to meetToChat, and the created conversation (or null)
        // reaches nextAction via CreateConversationRequest.
        NetworkManager.createService(ChatApi::class.java).meetToChat(targetId, chat_source)
            .request { CreateConversationRequest(nextAction).invoke(this) }
    }

    fun getInRoomState(targetId: String?, nextAction: (InRoomState?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getTargetInRoomState(targetId)
            .enqueue(InRoomStateCallback(nextAction))
    }

    fun getHintCard(targetId: String?, nextAction: (HintCardApiResult?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getHintCard(targetId)
            .enqueue(HintCardCallback(nextAction))
    }

    fun getCpTaskInfo(nextAction: (CpTaskInfoBean?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getCpTaskInfo()
            .request { CpTaskInfoRequest(nextAction).invoke(this) }
    }

    fun processRoomEvent(
        roomId: Int,
        uniqueId: Int,
        type: Int,
        msg_id: String,
        nextAction: (Boolean, Int) -> Unit
    ) {
        // Sends answerFamilyJoin with all four identifiers as given, and delivers the (Boolean,
        // Int) pair to nextAction through UnreadCountRequest.
        NetworkManager.createService(ChatApi::class.java).answerFamilyJoin(roomId, uniqueId, type, msg_id)
            .request { UnreadCountRequest(nextAction).invoke(this) }
    }

    fun handleInviteResponse(
        targetId: String?,
        msgId: String?,
        eventType: String?,
        isAgree: Boolean,
        nextAction: (Boolean) -> Unit
    ) {
        // There are four routes: invite/agree, invite/refuse, join/agree and join/refuse, each
        // with its own request handler. Both refusals call refuseGroup and pass eventType through,
        // so the server receives which kind is refused; for example, "join" with isAgree false
        // sends refuseGroup(targetId, msgId, "join"). Any other eventType, including null, sends
        // nothing and nextAction is never called.
        if (eventType == "invite") {
            if (isAgree) {
                NetworkManager.createService(ChatApi::class.java).inviteGroup(targetId, msgId)
                    .request { ToggleRequest(nextAction).invoke(this) }
            } else {
                NetworkManager.createService(ChatApi::class.java).refuseGroup(targetId, msgId, eventType)
                    .request { ActionRequest(nextAction).invoke(this) }
            }
        } else if (eventType == "join") {
            if (isAgree) {
                NetworkManager.createService(ChatApi::class.java).joinGroup(targetId, msgId)
                    .request { RetryableActionRequest(nextAction).invoke(this) }
            } else {
                NetworkManager.createService(ChatApi::class.java).refuseGroup(targetId, msgId, eventType)
                    .request { RefuseJoinRequest(nextAction).invoke(this) }
            }
        }
    }

    fun translateMessage(
        msgId: String?,
        targetId: String?,
        content: String?,
        fromLanguage: String?,
        toLanguage: String?,
        cb: (String, String?) -> Unit
    ) {
        // msgId is not part of the request. It only goes to TranslateRequest, with null replaced
        // by an empty string, while the language codes are passed through as given.
        NetworkManager.createService(ChatApi::class.java).translateMsg(targetId, content, fromLanguage, toLanguage)
            .request { TranslateRequest(cb, msgId ?: "").invoke(this) }
    }

    fun getUserTask(targetId: String?, nextAction: (UserTaskBean?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getUserTask(targetId)
            .request { UserTaskRequest(nextAction).invoke(this) }
    }

    fun getRoomInfo(idNum: Int, nextAction: (Any?) -> Unit) {
        // Calls sendMissU with idNum and passes the untyped result to nextAction through
        // GenericRequest.
        NetworkManager.createService(ChatApi::class.java).sendMissU(idNum)
            .request { GenericRequest(nextAction).invoke(this) }
    }

    fun inviteJoinRoom(inviteJoinRoomBody: InviteJoinRoomBody, callback: (Boolean) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).inviteJoinRoom(inviteJoinRoomBody)
            .request { SwitchStatusRequest(callback).invoke(this) }
    }

    fun loadConversation(
        needSyncMsg: Boolean?,
        conversationId: String?,
        action: (conversation: ConversationBean?) -> Unit
    ) {
        // A null-ish id calls action(null) straight away on the caller's thread. A needSyncMsg of
        // null is treated like false and reads the database directly.
        if (conversationId.isNullish()) {
            action(null)
        } else if (needSyncMsg == true) {
            // Pull the latest messages first, then read the conversation from the database
            MsgPullQueue.addRequest(
                ChatParams(
                    conversationId,
                    logTag,
                    object : MsgListCallback {
                        // The pulled list is ignored, even when it is null; the conversation is
                        // always re-read from the database after the pull completes.
                        override fun onMessagesLoaded(messages: MutableList<MsgBean>?) {
                            queryConversation(conversationId, action)
                        }
                    }
                )
            )
        } else {
            queryConversation(conversationId, action)
        }
    }

    private fun queryConversation(conversationId: String?, action: (conversation: ConversationBean?) -> Unit) {
        // Null becomes an empty string here, although loadConversation has already filtered out
        // null-ish ids.
        AppDatabase.withDatabase(ConversationLoader(conversationId ?: "", action))
    }

    fun loadMessagesFromDatabase(conversationId: String?, msgId: String?, action: (List<MsgBeanImpl>?) -> Unit) {
        // Passes this repository into the task together with the optional anchor msgId.
        AppDatabase.withDatabase(SearchLocalMessagesTask(conversationId, msgId, this, action))
    }

    fun switchPrologue(act: Int?, sceneValue: Int?, nextAction: (success: Boolean) -> Unit) {
        // Always targets the fixed setting key "switch_prologue_male", with act and sceneValue
        // forwarded unchanged.
        NetworkManager.createService(UserSettingApi::class.java).updateUserSetting(act, "switch_prologue_male", sceneValue)
            .enqueue(UserSettingCallback(nextAction))
    }

    fun getMemberStates(ids: List<String?>?, nextAction: (List<MemberStateExtModel>?) -> Unit) {
        // The scene string is fixed to "intimate_room", and a null id list is sent as an empty
        // list rather than being skipped.
        NetworkManager.createService(ChatApi::class.java).getMemberStates("intimate_room", ids ?: listOf())
            .enqueue(MemberStateListCallback(nextAction))
    }

    fun getIntimacyInfo(targetId: String?, nextAction: (IntimacyInfoBean?) -> Unit) {
        NetworkManager.createService(ChatApi::class.java).getIntimacyInfo(targetId)
            .request { IntimacyInfoRequest(nextAction).invoke(this) }
    }

    fun handleRatingClick(action: String, targetId: String?, callback: (Boolean) -> Unit) {
        // A null-ish target returns without a request or a callback.
        if (targetId.isNullish()) {
            return
        }
        NetworkManager.createService(ChatApi::class.java).blockRelation(action, targetId)
            .enqueue(object : ApiResponseCallback<Any?>() {

                // Transport failures are swallowed: no toast is shown and callback is never
                // invoked.
                override fun onException(call: ApiCall<ResponseBaseBean<Any?>>, t: Throwable) {
                }

                override fun onError(call: ApiCall<ResponseBaseBean<Any?>>, errorResult: ApiResult?) {
                    // A server error shows its text only when the text is non-null, and callback
                    // is not invoked on this path.
                    val errorMessage = errorResult?.error
                    if (errorMessage != null) {
                        ToastUtils.showTextToast(errorMessage)
                    }
                }

                override fun onSuccess(call: ApiCall<ResponseBaseBean<Any?>>, responseBase: Any?) {
                    // Only the actions "block" and "cancel" produce a toast and a callback, true
                    // for block and false for cancel. A successful call with any other action
                    // string stays silent and calls nothing.
                    if (action == "block") {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.block_success).toString())
                        callback(true)
                    } else if (action == "cancel") {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.unblock_success).toString())
                        callback(false)
                    }
                }
            })
    }

    private fun sendFileMessage(
        memberId: String,
        file: File,
        metaType: String,
        conversationType: String,
        action: (message: MsgBean?, error: SendMsgError?) -> Unit,
        audioDuration: String? = null
    ) {
        // All scalar fields are sent as text/plain parts.
        val mediaTypeText = MediaType.parse("text/plain")
        val memberIdBody: RequestBody = RequestBody.create(mediaTypeText, memberId)
        val metaTypeBody: RequestBody = RequestBody.create(mediaTypeText, metaType)
        val conversationTypeBody: RequestBody = RequestBody.create(mediaTypeText, conversationType)
        // The duration part is built only for audio; for images it stays null and is passed as a
        // null argument to sendMsg.
        val audioDurationBody: RequestBody? = if (audioDuration != null) {
            RequestBody.create(mediaTypeText, audioDuration)
        } else {
            null
        }
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The file is uploaded under the form field "meta[content]" using its own file name, which
        // is the same field name that sendMessage uses for string content.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("meta[content]", file.getName(), requestBody)
        val nicknameType = MediaType.parse("text/plain")
        var nickname: String? = currentMember.nickname
        // A missing nickname or avatar is sent as an empty string, so both fields are always
        // present in the request.
        if (nickname == null) {
            nickname = ""
        }
        val nicknameBody: RequestBody = RequestBody.create(nicknameType, nickname)
        val avatarType = MediaType.parse("text/plain")
        val avatar = currentMember.avatar
        val avatarBody: RequestBody = RequestBody.create(avatarType, avatar ?: "")
        val service = NetworkManager.createService(ChatApi::class.java)
        // This overload takes seven parts with no risk field. sendMsg may return null, in which
        // case the safe call skips enqueue and action is never called.
        service.sendMsg(
            memberIdBody, metaTypeBody, part, audioDurationBody, conversationTypeBody, nicknameBody, avatarBody
        ).also { apiCall ->
            apiCall?.enqueue(
                MessageSendCallback(
                    this.messageQueue,
                    object : SendMsgCallback {
                        override fun onSendMsgResult(message: MsgBean?, error: SendMsgError?) {
                            action(message, error)
                        }
                    }
                )
            )
        }
    }

    /**
     * Handed to each MessageSendCallback when a send is enqueued, so it must be assigned before
     * sending for that send to use it.
     */
    var messageQueue: RunnableQueue? = null

    private fun sendMessage(
        memberId: String,
        content: String,
        metaType: String,
        conversationType: String,
        risk_type: String? = null,
        action: (message: MsgBean?, error: SendMsgError?) -> Unit
    ) {
        val mediaTypeText = MediaType.parse("text/plain")
        val memberIdBody: RequestBody = RequestBody.create(mediaTypeText, memberId)
        val metaTypeBody: RequestBody = RequestBody.create(mediaTypeText, metaType)
        val conversationTypeBody: RequestBody = RequestBody.create(mediaTypeText, conversationType)

        // Content goes as a plain form field rather than as a file part, and the duration argument
        // to sendMsg is always null.
        val contentPart: MultipartBody.Part = MultipartBody.Part.createFormData("meta[content]", content)
        val nicknameType = MediaType.parse("text/plain")

        var nickname: String? = currentMember.nickname
        if (nickname == null) {
            nickname = ""
        }
        val nicknameBody: RequestBody = RequestBody.create(nicknameType, nickname)
        val avatarType = MediaType.parse("text/plain")
        var avatar = currentMember.avatar
        if (avatar == null) {
            avatar = ""
        }

        val avatarBody: RequestBody = RequestBody.create(avatarType, avatar)

        // A null risk_type is sent as an empty string, so the risk field is always present in the
        // request.
        val riskBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), risk_type ?: "")

        val service = NetworkManager.createService(ChatApi::class.java)
        // A null ApiCall from sendMsg means nothing is sent and action is never called.
        service.sendMsg(
            memberIdBody, metaTypeBody, contentPart, null, conversationTypeBody, nicknameBody, avatarBody, riskBody
        )?.also { apiCall ->
            apiCall.enqueue(
                MessageSendCallback(
                    this.messageQueue,
                    object : SendMsgCallback {
                        override fun onSendMsgResult(message: MsgBean?, error: SendMsgError?) {
                            action(message, error)
                        }
                    }
                )
            )
        }
    }

    fun sendAudioMessage(
        memberId: String,
        file: File,
        conversationType: String,
        audioDuration: String?,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Sets the metaType to "AudioDef" and is the only path that forwards a duration.
        sendFileMessage(memberId, file, "AudioDef", conversationType, action, audioDuration)
    }

    fun requestCaAsk(agentId: Long, nextAction: (CaAskBean?) -> Unit) {
        NetworkManager.createService(CaAgentApi::class.java).memberCallAgent(agentId).request {
            // Failure and error both report null, exactly like a success with no data, so callers
            // cannot tell these three cases apart.
            setOnSuccess { call, data -> nextAction(data) }
            setOnFailure { call, t -> nextAction(null) }
            setOnError { call, error -> nextAction(null) }
        }
    }

    fun sendImageFile(
        memberId: String,
        file: File,
        conversationType: String,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Uploads the image bytes, whereas sendImageMessage sends a string under the same
        // "ImageDef" type without any upload.
        sendFileMessage(memberId, file, "ImageDef", conversationType, action)
    }

    fun sendImageMessage(
        memberId: String,
        content: String,
        conversationType: String,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Named arguments are needed here because risk_type, which has a default, sits before
        // action; it is left null and is sent as an empty string.
        sendMessage(
            memberId = memberId,
            content = content,
            metaType = "ImageDef",
            conversationType = conversationType,
            action = action
        )
    }

    fun sendTextMessage(
        memberId: String,
        content: String,
        conversationType: String,
        risk_type: String?,

        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // The server receives only the encrypted text in "meta[content]". If encryptContent
        // returns null, the method returns without sending and action is never called.
        val encryptedContent = MsgContentCrypto.encryptContent(content) ?: return
        sendMessage(memberId, encryptedContent, "TextDef", conversationType, action = action, risk_type = risk_type)
    }
}
