/*
 * Game fragment whose newInstance stores the game id and a GameConfig built with true under fixed
 * argument keys. Its launch overrides only call the base methods.
 */
package com.velneto.telnolio.game.fragment

import android.os.Bundle
import com.velneto.telnolio.game.bean.GameConfig

class UnityWebGameFragment : BaseGameFragment() {

    companion object {
        fun newInstance(gameId: String, gameRoundId: String): UnityWebGameFragment {
            val fragment = UnityWebGameFragment()
            val arguments = Bundle()
            arguments.run {
                putString("key_extra_game_id", gameId)
                putSerializable("key_extra_game_config", GameConfig(true))
            }
            fragment.arguments = arguments
            return fragment
        }

    }

    /**
     * This override and onGameStartLaunch just delegate to BaseGameFragment, so launch behaviour
     * is the base class's.
     */
    override fun onGameLaunch() {
        super.onGameLaunch()
    }

    override fun onGameStartLaunch() {
        super.onGameStartLaunch()
    }
}
