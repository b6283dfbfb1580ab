/*
 * Lets Room keep an IconStatus in one text column, written as its toString() text and parsed back
 * with JsonUtils.fromJson.
 */
package data

import androidx.room.TypeConverter
import app.util5.JsonUtils

class IconStatusConverter {

    @TypeConverter
    fun iconStatusToString(iconStatus: com.cydanix.msg.msg_common.msg.bean.IconStatus?): String? {
        // A null status is stored as a null column value.
        return iconStatus?.toString()
    }

    @TypeConverter
    fun stringToIconStatus(iconStatusString: String?): com.cydanix.msg.msg_common.msg.bean.IconStatus? {
        return JsonUtils.fromJson(iconStatusString, com.cydanix.msg.msg_common.msg.bean.IconStatus::class.java)
    }
}
