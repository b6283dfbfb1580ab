/*
 * Hosts one game inside BaseGameFragment and reports its lifecycle to the rest of the app.
 * newInstance packs a room id, a fixed game id and a GameConfig into arguments under the keys the
 * base class reads. Each callback calls super first, then emits a MonopolyEvent on FlowEventBus: 2
 * for exit and for end, 8 for launch and 1 for hide. Errors emit nothing.
 */
package com.velneto.monopoly.fragment

import android.os.Bundle
import app.event.FlowEventBus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.velneto.telnolio.game.bean.GameConfig
import com.velneto.telnolio.game.fragment.BaseGameFragment
import events.MonopolyEvent

class MonopolyFragment : BaseGameFragment() {

    companion object {

        const val TAG = "MonopolyFragment"

        const val KEY_ROOM_ID = "room_id"

        /**
         * Fixed id sent to the base class as key_extra_game_id for every instance.
         */
        private val gameId = "100004000000"

        fun newInstance(roomId: String): MonopolyFragment {
            return MonopolyFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", TAG)
                    putString(KEY_ROOM_ID, roomId)
                    putString("key_extra_game_id", Companion.gameId)
                    putSerializable("key_extra_game_config", GameConfig(true))
                }
            }
        }
    }

    /**
     * Holds the "tag" argument, which newInstance always sets to TAG.
     */
    private var mTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        // Uses the same code as onGameEnd, so listeners see exit and end as one event.
        FlowEventBus.tryEmit(MonopolyEvent(2))
    }

    override fun onGameEnd() {
        super.onGameEnd()
        FlowEventBus.tryEmit(MonopolyEvent(2))
    }

    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        // Only the base handling runs; no event is posted for errors.
        super.onGameError(errorCode, description, exception)
    }

    override fun onGameLaunch() {
        super.onGameLaunch()
        FlowEventBus.tryEmit(MonopolyEvent(8))
    }

    override fun onHideGame() {
        super.onHideGame()
        FlowEventBus.tryEmit(MonopolyEvent(1))
    }
}
