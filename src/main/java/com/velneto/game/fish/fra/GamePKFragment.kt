/*
 * Hosts the fish PK game on top of BaseGameFragment, with empty jackpot and token-display
 * overrides. Leaving the game, whether through onExitGame or onGameEnd, is decided by
 * needAskExitGame. With a room id it routes to the close live room game request; otherwise it pops
 * navigation back to root. Only onExitGame also posts EventStartFishGame(false). newInstance
 * builds the argument bundle the fragment is created with.
 */
package com.velneto.game.fish.fra

import android.os.Bundle
import android.view.View
import com.telnolio.playlink.core.GameAlign
import com.telnolio.playlink.core.GameStyleConfig
import com.alrivio.core.uikit.component.hintDialog
import com.velneto.telnolio.game.fragment.BaseGameFragment
import app.event6.EventStartFishGame
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import strings.GameExitStrings
import app.text.isNullish

class GamePKFragment : BaseGameFragment() {
    /**
     * Empty override, so this fragment adds no jackpot preparation of its own.
     */
    override fun prepareJackpot() {}

    override fun prepareTokenDisplay() {}

    /**
     * 是否需要问玩家退出游戏：有房间 id 时需要。
     */
    private fun needAskExitGame():Boolean = !roomId.isNullish()

    /**
     * The base handling runs first. Navigation follows, then the event is posted, in that order.
     */
    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        if (needAskExitGame()){
            Router.route("/request/close/live/room/game").navigate()
        } else {
            NavigationManager.popToRoot()
        }
        // Posted whichever branch ran above. onGameEnd does not post it.
        EventBusHelper.post2(EventStartFishGame(false))
    }

    /**
     * Uses the same room-id branch as onExitGame but without the event post.
     */
    override fun onGameEnd() {
        super.onGameEnd()
        if (needAskExitGame()){
            Router.route("/request/close/live/room/game").navigate()
        } else {
            NavigationManager.popToRoot()
        }
    }
    private fun askExitGame() {
        NavigationManager.showDialog(hintDialog {
            setTitle(LocaleManager.getString(GameExitStrings.exitGameTitle))
            setPositiveButton(LocaleManager.getString(GameExitStrings.exitGameCancel)) {}
            setNegativeButton(LocaleManager.getString(GameExitStrings.exitGameConfirm)) {
                Router.route("/request/close/live/room/game").navigate()
            }
        })
    }


    companion object {
        const val TAG = "TelnoLioGameFragment"


        /**
         * Alignment is always BOTTOM, stored as the enum's name. gameStyleConfig goes in through
         * putSerializable, so it must be Serializable. Leaving roomId null stores a null room id.
         */
        fun newInstance(
            gameId: String,
            roomId: String? = null,
            gameStyleConfig: GameStyleConfig? = null
        ): GamePKFragment = GamePKFragment().also {
            it.arguments = Bundle().apply {
                putString("key_extra_game_id", gameId)
                putSerializable("key_extra_game_style_config", gameStyleConfig)
                putString("key_game_align", GameAlign.BOTTOM.name)
                putString("key_extra_room_id", roomId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
