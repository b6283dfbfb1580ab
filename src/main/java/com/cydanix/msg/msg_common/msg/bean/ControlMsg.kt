/*
 * Models a control command parsed from JSON. The first entry of events picks the command, and the
 * predicates compare that entry with the companion codes. Two predicates read flags from
 * update_field_map instead. Each predicate reads only these fields, so they can be called in any
 * order.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import util.ListUtils2

class ControlMsg:JsonBean() {
    companion object{
        const val NewChat=0
        const val Recall=1
        const val UpdateContent=2
        const val UpdateIntegralValue=6
        const val UpdateCaProgress=7

    }
    var msg_id:String?=null
    var user_id:String?=null//用户ID
    var events:ArrayList<Int>?=null //命令
    var update_field_map:HashMap<String,String>?=null//更新的替换值   例：状态 events:UpdateContent    update_field_map:是否显示引导    替换为     外显状态为当前状态值
    /**
     * Only the first element of events is checked, and null events gives false; so events [0, 1]
     * counts as a new chat and never as a recall.
     */
    fun isNewChat():Boolean{
        var type=events?.let { ListUtils2.firstOrNull(it) }
        return type!=null&&type==NewChat
    }
    fun isRecall():Boolean{
        var type=events?.let { ListUtils2.firstOrNull(it) }
        return type!=null&&type==Recall
    }
    fun isUpdateContent():Boolean{
        var type=events?.let { ListUtils2.firstOrNull(it) }
        return type!=null&&type==UpdateContent
    }
    fun isUpdateIntegral():Boolean{
        var type=events?.let { ListUtils2.firstOrNull(it) }
        return type!=null&&type==UpdateIntegralValue
    }
    fun isUpdateCoinAgent():Boolean{
        var type=events?.let { ListUtils2.firstOrNull(it) }
        return type!=null&&type==UpdateCaProgress
    }
    /**
     * Ignores events: true only when both_audio_is_close maps to the exact string "1"; a missing
     * key or any other value gives false.
     */
    fun isUpdateVoiceConnect():Boolean{
        var type=update_field_map?.get("both_audio_is_close")
        return type!=null&&type=="1"
    }
    /**
     * Case-sensitive match of meta_type against "UserTask", independent of the event code.
     */
    fun isUserTask():Boolean{
        var metaType=update_field_map?.get("meta_type")
        return metaType!=null&&metaType=="UserTask"
    }
}
