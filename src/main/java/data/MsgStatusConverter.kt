/*
 * Lets Room keep a MsgStatus in one text column, written as its toString() text and parsed back
 * with JsonUtils.fromJson.
 */
package data

import androidx.room.TypeConverter
import app.util5.JsonUtils

class MsgStatusConverter {

    @TypeConverter
    fun msgStatusToString(msgStatus: com.cydanix.msg.msg_common.msg.bean.MsgStatus?): String? {
        // A null status is stored as a null column value.
        return msgStatus?.toString()
    }

    @TypeConverter
    fun stringToMsgStatus(msgStatusString: String?): com.cydanix.msg.msg_common.msg.bean.MsgStatus? {
        return JsonUtils.fromJson(msgStatusString, com.cydanix.msg.msg_common.msg.bean.MsgStatus::class.java)
    }
}
