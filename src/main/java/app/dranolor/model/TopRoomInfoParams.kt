/*
 * Pairs a room with an integer trace id as one value.
 */
package app.dranolor.model

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

data class TopRoomInfoParams(
    val traceId: Int,
    val roomInfo: DranoLorRoom
)
