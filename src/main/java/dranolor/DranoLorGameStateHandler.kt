/*
 * Moves the signed-in user off or onto a mic seat when they leave or join the game, using the
 * current room's member state. Family PK games are skipped. Leaving while on mic calls
 * LiveRoomManager().exitMic. Joining while not on mic calls GameEntryManager.joinGameWithMicCheck
 * with an empty callback. Events for any other user id are ignored.
 */
package dranolor

import app.auth5.AuthManager
import app.dranolor.LiveRoomManager
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import game.GameEntryManager

/**
 * 当前用户进出游戏时，根据麦位状态自动下麦或上麦
 */
object DranoLorGameStateHandler {
    fun onPlayerIn(userId: String?, joined: Boolean) {
        LogFacade.info(
            "onPlayerMGCommonPlayerIn",
            "model.isIn:$joined,userId:$userId"
        )
        val room = DranoLorState.currentRoom
        // A null room passes this check, since null is not true, but the member lookups below then
        // find nothing, so nothing happens.
        if (room?.isInFamilyPKGame() != true) {

            //退出游戏
            if (userId != null && userId == AuthManager.userId && !joined) {
                // The user must be a member of the current room, so a room switch that drops the
                // user makes both branches no-ops.
                if (room?.getMemberById(userId) != null) {
                    if (room.getMemberById(userId)?.isInMic() == true) {
                        LogFacade.info(
                            "onPlayerMGCommonPlayerIn",
                            "退出游戏 model.isIn:$joined,userId:$userId"
                        )
                        //退出游戏，并且自动下麦
                        LiveRoomManager().exitMic(
                            DranoLorState.currentRoom!!.id,
                            null,
                            "GeneralBusinessStrategy#onPlayerSeatStatusChange",
                            null
                        )
                    }

                }

            }

            //加入游戏
            if (userId != null && userId == AuthManager.userId && joined) {
                if (room?.getMemberById(userId) != null) {
                    // A null result from isInMic also counts as not on mic, so the user is sent
                    // through the join-with-mic-check path.
                    if (room.getMemberById(userId)?.isInMic() != true) {
                        LogFacade.info(
                            "onPlayerMGCommonPlayerIn",
                            "加入游戏 model.isIn:$joined,userId:$userId"
                        )
                        GameEntryManager.joinGameWithMicCheck(
                            "GeneralBusinessStrategy#onPlayerSeatStatusChange"
                        ){}
                    }
                }
            }

        }
    }
}
