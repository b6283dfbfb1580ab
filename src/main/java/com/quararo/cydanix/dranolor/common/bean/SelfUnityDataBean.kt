/*
 * Pairs a room id and a player flag with that room's nested game info.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

class SelfUnityDataBean : JsonBean() {
    var roomId: String? = null
    var isPlayer: Boolean = false
    var gameInfo: SelfUnityGameInfoInRoomBean? = null

}
