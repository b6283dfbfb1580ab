/*
 * Wraps a MsgBean and exposes typed views of its JSON content. Each view is chosen by meta_type: a
 * getter returns the parsed object only when the type matches, and null otherwise. Every getter
 * parses content afresh, so edits to a returned object are not kept. To change a message, the
 * update methods re-read the matching view, change it and write it back as JSON into data.content.
 * Timestamps come from created_at read as epoch milliseconds, and compareTo orders messages newest
 * first. Conversation values fall back to empty or zero when no conversation is attached.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.util5.JsonUtils

import android.util.Log

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game_match.ChatInviteGameMsgBean
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.data.msg.UserTaskInfo
import com.velneto.ca.bean.CaMsgOrderBean
import com.velneto.ca.bean.SilverTransferMsgBean
import com.velneto.expert.bean.MentorInviterData

import data.Dated

import java.util.Date

class MsgBeanImpl(var data: MsgBean) : JsonBean(), Dated {

    /**
     * Turns a null content into an empty string so that JsonUtils.fromJson always gets a non-null
     * argument.
     */
    private fun strToJson(str: String?): String {
        return if (str == null) "" else str
    }

    fun isCaMsg(): Boolean {
        // True only for the four listed CA type names; a null meta_type matches none of them.
        return listOf("CaInvite","CaBcPmt","CaBcSendC", "CaBcPmtV2").contains(data.meta_type)
    }

    //魔豆转账
    fun isSilverTransferMsg(): Boolean {
        return listOf("SilverTokenTransfer").contains(data.meta_type)
    }

    val msgId: String
        get() = data.id

    /**
     * Falls back to an empty string when the message carries no member_id.
     */
    val selfMemberId: String
        get() = data.member_id ?: ""
    fun setSelfMemberId(member_id: String) {
        data.member_id = member_id
    }

    fun getMember(): MessageMemberBean? {
        return if (data.member == null) {
            null
        } else {
            data.member
        }
    }

    /**
     * The other party comes from the attached conversation's user, not from the message, and is
     * null when no conversation is attached.
     */
    val otherMember: MessageMemberBean?
        get() =  data.conversation?.user


    var addIntegral: String?
        get() = data.add_integral
        set(addIntegralValue) {
            data.add_integral = addIntegralValue
        }
    val tipText: TipText?
        get() {
            // msgType turns a null meta_type into "", so no typed getter matches a message with no
            // type.
            return if (msgType == "TipText") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    TipText::class.java
                )
            } else {
                null
            }
        }
    fun getGiftSend(): GiftSend? {
        // Logs on every call, including for messages that are not gifts.
        Log.i("getGiftSend", "gift: " + data.id)
        // Four type names share the GiftSend payload.
        return if ("ConsumeRecordDef" == msgType || "SendZalvonor" == msgType || "RingGift" == msgType
            || "ByeByeGift" == msgType
        ) {
            val contentObject = strToJson(data.content)
            JsonUtils.fromJson(
                contentObject,
                GiftSend::class.java
            )
        } else {
            null
        }
    }

    override val createdAt: Date
        get() {
            // A missing or non-numeric created_at gives 0, so the message dates to the epoch and
            // sorts as the oldest.
            val createAtVal = data.created_at?.toLongOrNull() ?: 0L
            return Date(createAtVal)
        }

    val text: Text?
        get() {
            return if (msgType == "TextDef") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    Text::class.java
                )
            } else {
                null
            }
        }

    val image: Image?
        get() {
            return if (msgType == "ImageDef") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    Image::class.java
                )
            } else {
                null
            }
        }

    val audio: Audio?
        get() {
            return if (msgType == "AudioDef") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    Audio::class.java
                )
            } else {
                null
            }
        }

    val hint: Hint?
        get() {
            return if (msgType == "HintDef") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    Hint::class.java
                )
            } else {
                null
            }
        }

    val hintCard: HintCard?
        get() {
            return if ("HintHobby" == msgType) {
                val json = strToJson(data.content)
                JsonUtils.fromJson(json, HintCard::class.java)
            } else {
                null
            }
        }

    val buletCardMsg: BulletCard?
        get() {
            // Reads meta_type directly. This matches msgType, because a null never equals the
            // literal.
            return if (data.meta_type == "EchoCard") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    BulletCard::class.java
                )
            } else {
                null
            }
        }

    val intimateRoomChatCardMsg: IntimateRoomCard?
        get() {
            // Two type names share this payload, and updateVoiceConnectStatus writes back through
            // this view.
            return if ("IntimateRoomChatCard" == msgType || "RoomModeCard" == msgType) {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    IntimateRoomCard::class.java
                )
            } else {
                null
            }
        }

    val inviteIntimacyFriendMsg: MsgInviteIntimacyFriend?
        get() {
            if (data.meta_type == "IntimacyRelationInvitationLetter") {
                val json = strToJson(data.content)
                return JsonUtils.fromJson(json, MsgInviteIntimacyFriend::class.java)
            }
            return null
        }

    val controlMsg: ControlMsg?
        get() {
            return if (data.meta_type == "ControlCommandMsgDef") {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    ControlMsg::class.java
                )
            } else {
                null
            }
        }

    val msgPreview: String
        get() = data.msg_preview ?: ""

    val validRounds: Int
        get() {
            // Zero when either the conversation or its valid_rounds is missing.
            return data.conversation?.valid_rounds?:0
        }

    /**
     * 聊天开场白卡片消息
     */
    val prologueCard: PrologueCard?
        get() {
            if ("PrologueCard" == msgType) {
                val contentObject = strToJson(data.content)
                return JsonUtils.fromJson(
                    contentObject,
                    PrologueCard::class.java
                )
            }else {
                return null
            }
        }

    /**
     * 群聊等通知卡片消息
     */
    val groupInviteCardMsg: GroupInviteCard?
        get() {
            if (data.meta_type == "MemberGroupJoinCardDef") {
                val json = strToJson(data.content)
                return JsonUtils.fromJson(json, GroupInviteCard::class.java)
            }
            return null
        }

    /**
     * 游戏匹配通知卡片消息 即从游戏里面邀请的
     */
    val chatGameInviteData: ChatInviteGameMsgBean?
        get() {
            if ("ChatGameInviteAction" == msgType) {
                val contentObject = strToJson(data.content)
                return JsonUtils.fromJson(contentObject, ChatInviteGameMsgBean::class.java)
            }
            return null
        }

    //游戏交友卡片邀请
    val familyInviteCardMsg: FamilyInviteCard?
        get() {
            if (data.meta_type == "FamilyChatCard") {
                val json = strToJson(data.content)
                return JsonUtils.fromJson(
                    json,
                    FamilyInviteCard::class.java
                )
            }
            return null
        }
    /**
     * Replaces the whole content string, whatever the message type.
     */
    fun setRiskHint(content: String?) {
        data.content = content
    }
    fun setLock(msg_lock: Int){
        // data is non-null, so this always sets msg_lock.
        data?.let {
            it.msg_lock = msg_lock
        }
    }

    val lock: Int?
        get() { return data?.let { it.msg_lock } }


    override fun compareTo(other: Dated): Int {
        // Compares other to this, not this to other, so sorting puts newer messages first. For
        // example, a message created at 2000 compared with one at 1000 gets a negative result and
        // goes ahead of it.
        return other.createdAt.compareTo(createdAt)
    }

    //CA消息
    val caOrderData: CaMsgOrderBean?
        get() {
            // Parsed only for the type names accepted by isCaMsg.
            if (isCaMsg()) {
                val json = strToJson(data.content)
                return JsonUtils.fromJson(
                    json,
                    CaMsgOrderBean::class.java
                )
            } else {
                return null
            }
        }
    val riskHint: RiskHint?
        get() {
            return if ("PreventHarassment" == msgType) {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    RiskHint::class.java
                )
            } else {
                null
            }
        }

    fun updateCaOrderProgress(progress: Int) {
        // Parses a fresh copy, sets progress and serialises it back into content. If the message
        // is not a CA type, nothing changes.
        var ca = caOrderData
        ca?.let {
            it.progress = progress
            data.content = JsonUtils.toJson(it)
        }
    }
    fun updateCaOrderStatus(status: Int) {
        val ca = caOrderData
        ca?.let {
            // ca and it are the same object here, so the status lands in what gets serialised.
            ca.status = status
            data.content = JsonUtils.toJson(it)
        }
    }
    fun updateSilverTransferStatus(status: Int) {

        // Changes content only for SilverTokenTransfer messages; for any other type it does
        // nothing.
        val tmp = silverTransferData
        tmp?.let {
            it.status = status
            data.content = JsonUtils.toJson(it)
        }
    }

    //魔豆转账消息
    val silverTransferData: SilverTransferMsgBean?
        get() {
            if (msgType == "SilverTokenTransfer") {
                val json = strToJson(data.content)
                return JsonUtils.fromJson(
                    json,
                    SilverTransferMsgBean::class.java
                )
            } else {
                return null
            }
        }

    //更新任务完成情况，负值表示不更新该项
    fun updateUserTaskStatusAndProgress(taskStatus: Int, completedTimes: Int){
        // A negative argument leaves its field as it is. For example, (1, -1) sets taskStatus to 1
        // and keeps completedTimes. A missing currentTask is created first, and content is
        // rewritten even when both arguments are negative.
        val tmp = taskInfo
        tmp?.let {
            if(it.currentTask == null){
                it.currentTask = UserTaskInfo()
            }
            if(taskStatus>=0){
                it.currentTask?.taskStatus=taskStatus
            }
            if(completedTimes>=0){
                it.currentTask?.completedTimes=completedTimes
            }
            data.content = JsonUtils.toJson(it)
        }

    }

    //任务消息
    val taskInfo: UserTaskBean?
        get() {
            return if ("UserTask" == msgType) {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    UserTaskBean::class.java
                )
            } else {
                null
            }
        }

    val msgType: String
        get() {
            return data.meta_type?:""
        }

    val msgSource: Int?
        get() {
            return data.msg_source
        }

    val mentorInviteInfo: MentorInviterData?
        get() {
            return if ("MentorInvite" == msgType) {
                val json = strToJson(data.content)
                JsonUtils.fromJson(
                    json,
                    MentorInviterData::class.java
                )
            } else {
                null
            }
        }

    //更新通话状态
    fun updateVoiceConnectStatus(isClose: Boolean){
        // Sets is_close on the room card and re-serialises it. For messages that are not room
        // cards this does nothing.
        val tmp = intimateRoomChatCardMsg
        tmp?.let { msg->
            msg.is_close = isClose
            data.content = JsonUtils.toJson(msg)
        }

    }

    val conversationId: String
        get() {
            // Empty string when no conversation is attached or its id is null.
            var idVal = data.conversation?.id
            return idVal?:""
        }
}
