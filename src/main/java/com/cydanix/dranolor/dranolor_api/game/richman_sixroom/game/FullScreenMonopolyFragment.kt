/*
 * Hosts the full-screen game on BaseGameFragment and turns its callbacks into two outputs:
 * FullScreenMonopolyEvent codes posted on FlowEventBus, and progress and native-UI visibility
 * updates on the bound room root view model. createWithRoomId builds the argument bundle, and
 * bindViewModel must be called for any view model update to happen. Until then, or if it is passed
 * null, those updates are skipped while bus events still go out. Download and stage callbacks are
 * moved onto the main thread through ThreadUtils.runOnMainDelayed.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.game

import android.os.Bundle
import app.event.FlowEventBus
import app.queue.ThreadUtils
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.vm.PublicLiveRichManSixRoomRootViewModel
import com.velneto.telnolio.game.bean.GameConfig
import com.velneto.telnolio.game.fragment.BaseGameFragment
import event.FullScreenMonopolyEvent

class FullScreenMonopolyFragment : BaseGameFragment() {

    companion object {
        const val TAG: String = "FullScreenMonopolyFragment"

        const val KEY_ROOM_ID: String = "room_id"

        const val GAME_STAGE_EVENT_HIDE_NATIVE_UI: String = "hide_native_ui"
        const val GAME_STAGE_EVENT_SHOW_NATIVE_UI: String = "show_native_ui"
        const val GAME_STAGE_EVENT_ENVELOPE_ANIM_FINISH: String = "red_envelope_anim_finish"

        /**
         * Every fragment made by createWithRoomId gets this same game id under
         * "key_extra_game_id".
         */
        private const val gameId = "100018000001"

        /**
         * The bundle keys here are literals, apart from KEY_ROOM_ID. onCreate reads "tag" back
         * into mTag.
         */
        fun createWithRoomId(roomId: String): FullScreenMonopolyFragment {
            val fragment = FullScreenMonopolyFragment()
            val args = Bundle().apply {
                putString("tag", TAG)
                putString(KEY_ROOM_ID, roomId)
                putString("key_extra_game_id", gameId)
                putSerializable("key_extra_game_config", GameConfig(true))
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var mPublicLiveRichManSixRoomRootViewModel: PublicLiveRichManSixRoomRootViewModel? = null
    private var mTag: String? = null

    /**
     * Only a reference is kept, and passing null turns off all progress and visibility updates.
     */
    fun bindViewModel(popularListRootViewModel: PublicLiveRichManSixRoomRootViewModel?) {
        mPublicLiveRichManSixRoomRootViewModel = popularListRootViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTag = arguments?.getString("tag")
    }

    override fun onDownloadStatusChanged(status: DownloadStatus) {
        super.onDownloadStatusChanged(status)
        ThreadUtils.runOnMainDelayed {
            when (status.state) {
                DownloadStatus.State.DOWNLOADING -> {
                    // The combined progress is scaled and truncated, so 0.456 becomes 45.6 and
                    // then 45.
                    val progress = (status.getCombinedProgress() * 100).toInt()
                    mPublicLiveRichManSixRoomRootViewModel?.updateGameProgress(progress)
                }

                // Extracting reuses the same formula, so the progress bar moves on through both
                // stages.
                DownloadStatus.State.EXTRACTING -> {
                    val progress = (status.getCombinedProgress() * 100).toInt()
                    mPublicLiveRichManSixRoomRootViewModel?.updateGameProgress(progress)
                }

                else -> {}
            }
        }
    }

    /**
     * Exit and game end both post type 2, so listeners cannot tell them apart.
     */
    override fun onExitGame(callbackId: Int) {
        super.onExitGame(callbackId)
        FlowEventBus.tryEmit(FullScreenMonopolyEvent(type = 2))
    }

    override fun onGameEnd() {
        super.onGameEnd()
        FlowEventBus.tryEmit(FullScreenMonopolyEvent(type = 2))
    }

    override fun onGameError(errorCode: Int, description: String, exception: PlayLinkException) {
        super.onGameError(errorCode, description, exception)
    }

    /**
     * Launch posts type 8, then forces progress to 100 with the extra flag set.
     */
    override fun onGameLaunch() {
        super.onGameLaunch()

        FlowEventBus.tryEmit(FullScreenMonopolyEvent(type = 8))

        mPublicLiveRichManSixRoomRootViewModel?.updateGameProgress(100, true)
    }

    /**
     * Unknown stage names fall through with no action, and eventData is never read.
     */
    override fun onGameStage(event: String, eventData: String) {
        super.onGameStage(event, eventData)
        when (event) {
            GAME_STAGE_EVENT_ENVELOPE_ANIM_FINISH -> {
                ThreadUtils.runOnMainDelayed {
                    FlowEventBus.tryEmit(FullScreenMonopolyEvent(type = 3))
                }
            }

            GAME_STAGE_EVENT_HIDE_NATIVE_UI -> {
                ThreadUtils.runOnMainDelayed {
                    mPublicLiveRichManSixRoomRootViewModel?.updateNativeUiVisible(false)
                }
            }

            GAME_STAGE_EVENT_SHOW_NATIVE_UI -> {
                ThreadUtils.runOnMainDelayed {
                    mPublicLiveRichManSixRoomRootViewModel?.updateNativeUiVisible(true)
                }
            }
        }
    }

    /**
     * Hiding the game posts type 1 to the bus.
     */
    override fun onHideGame() {
        super.onHideGame()
        FlowEventBus.tryEmit(FullScreenMonopolyEvent(type = 1))
    }

}
