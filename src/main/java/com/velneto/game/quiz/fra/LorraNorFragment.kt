/*
 * Embeds a game in a BaseGameFragment and relays server pushes and skill events to it.
 * initMessageListener starts four lifecycleScope coroutines, each collecting one source into a
 * sink that checks isAdded before calling the engine. Game end and game exit are both reported to
 * the optional Listener through onFinish.
 */
package com.velneto.game.quiz.fra

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import app.event7.SkillEvent
import app.router2.Router
import app.wss2.WssMessageManager
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.telnolio.game.bean.GameConfig
import com.velneto.telnolio.game.fragment.BaseGameFragment

class LorraNorFragment : BaseGameFragment() {

    companion object {
        const val TAG = "RoomBossFragment"
        const val KEY_ROOM_ID = "room_id"

        private const val GAME_ID = "100017000001"

        /**
         * Packs the tag, the fixed game id and a GameConfig built from useNativePlayer into the
         * arguments Bundle, so they survive fragment recreation.
         */
        fun newInstance(useNativePlayer: Boolean): LorraNorFragment {
            return LorraNorFragment().apply {
                arguments = Bundle().apply {
                    putString("tag", TAG)
                    putString("key_extra_game_id", GAME_ID)
                    putSerializable("key_extra_game_config", GameConfig(useNativePlayer))
                }
            }
        }
    }

    /**
     * Stays null until setListener is called, and until then the finish callbacks do nothing.
     */
    private var mListener: Listener? = null
    private var mTag: String? = null

    open class Listener {
        open fun onFinish() {
        }
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
    }

    override fun initMessageListener() {
        super.initMessageListener()
        // Each source gets its own coroutine because collect suspends until its flow completes or
        // the lifecycle scope is cancelled.
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribeData("ROOM_BOSS_OPEN")
                .collect(OpenPushSink(this@LorraNorFragment))
        }
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribeData("ROOM_BOSS_ATTACK")
                .collect(AttackPushSink(this@LorraNorFragment))
        }
        lifecycleScope.launchSafe{
            WssMessageManager.subscribeData("ROOM_BOSS_FAIL").
            collect(FailPushSink(this@LorraNorFragment))
        }
        lifecycleScope.launchSafe {
            FlowEventBus.subscribe(SkillEvent::class.java)
                .collect(SkillRefreshSink(this@LorraNorFragment))
        }
    }


    override fun onGameEnd() {
        super.onGameEnd()
        mListener?.onFinish()
    }

    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)
        // Only the invite_member stage is handled here, by opening the invite dialog route; other
        // stages get only the base handling.
        if (event == "invite_member") {
            Router.route("/goto/invite/friend/dialog").navigate()
        }
    }

    override fun onHideGame() {
        super.onHideGame()
    }

    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        mListener?.onFinish()
    }
}
