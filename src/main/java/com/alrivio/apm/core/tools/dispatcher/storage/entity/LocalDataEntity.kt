/*
 * A monitoring record kept locally until it is uploaded.
 */
package com.alrivio.apm.core.tools.dispatcher.storage.entity

import com.alrivio.apm.core.tools.dispatcher.storage.constant.DataType

data class LocalDataEntity(
    var recordTime: Long,
    var type: DataType,
    var uuid: String,
    var instanceId: String,
    var process: String,
    var properties: String
) {

    /**
     * These sit in the class body, so equals, hashCode, copy and toString ignore them.
     */
    var id: Int = 0
    var uploadTimes: Int = 0
    var status: Int = DataStatus.PENDING

}
