/*
 * Room entity whose id defaults to "1", so saving with the default keeps a single row holding
 * first.
 */
package com.cydanix.msg.msg_common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alrivio.core.common.bean.JsonBean

@Entity
class SyncResultBean: JsonBean() {

    @PrimaryKey
    var id: String = "1"
    var first: Int = 0

}
