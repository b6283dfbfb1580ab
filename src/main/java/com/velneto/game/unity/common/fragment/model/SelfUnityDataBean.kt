/*
 * Carries the room id, player flag and game details that getGameInfo sends to Unity.
 */
package com.velneto.game.unity.common.fragment.model

import com.alrivio.core.common.bean.BaseBean

class SelfUnityDataBean : BaseBean() {
    var roomId: String? = null
    var isPlayer = false
    var gameInfo: SelfUnityGameInfoInRoomBean? = null
}
