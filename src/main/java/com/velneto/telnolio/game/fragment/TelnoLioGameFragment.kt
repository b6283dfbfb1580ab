/*
 * Game fragment whose exit handling depends on whether a room id is present. newInstance packs the
 * game id, style config, room id and a fixed bottom alignment into the arguments. Tapping the root
 * view always opens a confirm dialog, while a game end opens it only when a room id is set and
 * otherwise pops navigation to the root. Confirming, like onExitGame, routes to the
 * close-room-game request when a room id is set and pops to the root otherwise.
 */
package com.velneto.telnolio.game.fragment

import android.os.Bundle
import android.view.View
import com.telnolio.playlink.core.GameAlign
import com.telnolio.playlink.core.GameStyleConfig
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import res.GameStrings
import app.router2.Router
import app.text.isNullish

open class TelnoLioGameFragment : BaseGameFragment() {

    companion object {
        const val TAG: String = "TelnoLioGameFragment"

        /**
         * The alignment is always stored as the name of GameAlign.BOTTOM, and a null roomId or
         * style config is still put under its key.
         */
        fun newInstance(gameId: String, roomId: String? = null, gameStyleConfig: GameStyleConfig? = null): TelnoLioGameFragment {
            val fragment = TelnoLioGameFragment()
            val arguments = Bundle()
            arguments.run {
                putString("key_extra_game_id", gameId)
                putSerializable("key_extra_game_style_config", gameStyleConfig)

                putString("key_game_align", GameAlign.BOTTOM.name)
                putString("key_extra_room_id", roomId)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun askExitGame() {
        // The cancel button has an empty handler, and only the OK button, set as the negative
        // button, leaves the game.
        val dialog = hintDialog {
            setTitle(LocaleManager.getString(GameStrings.game_should_exit))
            setPositiveButton(LocaleManager.getString(GameStrings.game_exit_action_cancel)) {
            }
            setNegativeButton(LocaleManager.getString(GameStrings.game_exit_action_ok)) {
                // This is checked again when OK is pressed, so the branch follows roomId as it is
                // at that moment.
                if (needAskExitGame()) {
                    Router.route("/request/close/live/room/game").navigate()
                } else {
                    NavigationManager.popToRoot()
                }
            }
        }
        NavigationManager.showDialog(dialog)
    }

    /**
     * This is true exactly when roomId is not nullish by isNullish, and it selects the close-room
     * route over popToRoot.
     */
    private fun needAskExitGame(): Boolean {
        return !roomId.isNullish()
    }

    /**
     * Runs the base handling first, then leaves without asking: with a room id it routes to the
     * close-room-game request, and otherwise it pops to the root.
     */
    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)

        if (needAskExitGame()) {
            Router.route("/request/close/live/room/game").navigate()
        } else {
            NavigationManager.popToRoot()
        }
    }

    /**
     * Unlike onExitGame, a game end with a room id asks for confirmation first, and without one it
     * pops to the root at once.
     */
    override fun onGameEnd() {
        super.onGameEnd()
        if (needAskExitGame()) {
            askExitGame()
        } else {
            NavigationManager.popToRoot()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any tap on the fragment's root view opens the exit dialog, whether or not a room id is
        // set.
        view.setOnNoDoubleClickListener {
            askExitGame()
        }
    }

}
