/*
 * Holds one nullable ChatToBossData in a process-wide, mutable singleton field.
 */
package app.chat

import com.cydanix.msg.msg_common.msg.bean.ChatToBossData

object ChatToBossHolder{
    var chatToBossData: ChatToBossData? = null
}
