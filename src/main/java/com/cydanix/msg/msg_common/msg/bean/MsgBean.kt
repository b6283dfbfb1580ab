/*
 * Stores one chat message as a Room entity keyed by id. Its payload is a JSON string in content,
 * and its kind is named by meta_type. The @Ignore fields live only in memory. newMsg wraps this
 * object in MsgBeanImpl, which reads content by type.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.alrivio.core.common.bean.JsonBean

import java.io.Serializable

@Entity
class MsgBean :JsonBean(), Serializable {
    @PrimaryKey
    var id: String = ""
    var seq_id: String = ""     //特有的 seqId
    var encryption_type: String? = "UNKNOW"
    var add_integral: String? = null
    var content: String? = null
    var meta_type: String? = null // enum (string):[ TextDef ImageDef AudioDef TipText EchoCard  HintDef  ConsumeRecordDef] # 此处仅供参考，以实际情况为准
    var msg_status: MsgStatus? = null
    var msg_source:Int? = null
    var msg_lock: Int? = 0      //  消息加锁状态

    var conversation_id: String? = null
    var created_at: String? = null
    var member_id: String? = null

    @Ignore
    var code: Int? = 0

    @Ignore
    var error: String? = null

    @Ignore
    var msg_preview: String? = null

    @Ignore
    var conversation: ConversationBean? = null
    @Ignore
    var member: MessageMemberBean? = null

    /**
     * The wrapper keeps a reference to this instance, so its setters change this bean directly.
     */
    fun newMsg(): MsgBeanImpl {
        return MsgBeanImpl(this)
    }
}
