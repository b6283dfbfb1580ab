/*
 * Flow collector that casts each emitted value to a room message. When the message's member is the
 * signed-in user, it updates the component's mic state.
 */
package com.velneto.game.mining.component

import app.auth5.AuthManager
import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import kotlinx.coroutines.flow.FlowCollector

internal class RoomMessageInMicCollector<T>(
  val component: MiningGameRootComponent
) : FlowCollector<T> {

  private suspend fun handleRoomMessage(message: DranoLorRoomMsgCommon?) {
    "subscribeMessage:message=$message"
    if (message?.member?.id == AuthManager.getUserId()) {
      component.updateMicState(message?.member?.isInMic() == true)
    }
  }

  override suspend fun emit(value: T) {
    // The cast throws for any non-null value that is not a DranoLorRoomMsgCommon.
    handleRoomMessage(value as DranoLorRoomMsgCommon?)
  }

}
