/*
 * Shows and hides a full-screen game fragment inside a bound parent fragment, and publishes its
 * loading progress and native UI visibility as state flows. Callers bind the parent first with
 * bindParentFragment. showGame and removeGame only emit to gameVisibleFlow; the collector started
 * in init waits 500 ms and then runs showGameInternal or removeGameInternal. Because collectLatest
 * restarts on each new value, a toggle within that delay cancels the pending action, so only the
 * last requested state is applied. The game fragment is tracked both by the monopolyFragment field
 * and by its tag in the parent's child fragment manager.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.bean.GameCustomProgressBean
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.game.FullScreenMonopolyFragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class PublicLiveRichManSixRoomRootViewModel : ViewModel() {

    private var parentFragment: Fragment? = null
    private var monopolyFragment: FullScreenMonopolyFragment? = null

    /**
     * As a StateFlow, emitting the value it already holds does not wake the collector, so repeated
     * showGame calls lead to at most one add.
     */
    private var gameVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var progressFlow: MutableStateFlow<GameCustomProgressBean> =
        MutableStateFlow(GameCustomProgressBean())

    val progressState = progressFlow
    private var nativeUiVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val nativeUiVisibleState = nativeUiVisibleFlow


    init {
        // The initial false value also reaches the collector, but removeGameInternal then returns
        // early because no fragment has been created yet.
        launchSafe(viewModelScope) {
            // Waits briefly after each visibility change before adding or removing the game fragment
            gameVisibleFlow
                .collectLatest { isShow ->
                    delay(500)
                    if (isShow) {
                        showGameInternal()
                    } else {
                        removeGameInternal()
                    }
                }
        }
    }

    fun bindParentFragment(parentFragment: Fragment?) {
        this.parentFragment = parentFragment
    }

    fun removeGame() {
        launchSafe(viewModelScope) {
            gameVisibleFlow.emit(false)
        }
    }

    fun removeGameInternal() {
        launchSafe(viewModelScope) {
            // Without a bound parent the method returns here and monopolyFragment keeps its
            // reference.
            if (monopolyFragment == null) return@launchSafe
            val pf = parentFragment ?: return@launchSafe

            val fmg = pf.childFragmentManager
            val fg = fmg.findFragmentByTag("FullScreenMonopolyFragment")
            if (fg != null) {
                fmg.beginTransaction()
                    .remove(fg)
                    .commit()
                monopolyFragment = null
            }
        }
    }

    fun showGame() {
        launchSafe(viewModelScope) {
            gameVisibleFlow.emit(true)
        }
    }

    fun showGameInternal() {
        launchSafe(viewModelScope) {
            val pf = parentFragment ?: return@launchSafe
            val childFragMnt = pf.childFragmentManager
            val fm = childFragMnt.findFragmentByTag("FullScreenMonopolyFragment")
            // The tag check stops a second game fragment from being added when one is already
            // attached.
            if (fm != null) {
                return@launchSafe
            }
            // Resets the published progress to -1, not failed, before the new fragment is added.
            updateGameProgress(-1, false)

            monopolyFragment = FullScreenMonopolyFragment.createWithRoomId(DranoLorState.currentRoom?.id.toString())
            monopolyFragment?.bindViewModel(this@PublicLiveRichManSixRoomRootViewModel)
            monopolyFragment?.let {
                childFragMnt.beginTransaction()
                    .add(ViewIds2.gameContainer, it, "FullScreenMonopolyFragment")
                    .commit()
            }
        }
    }



    /**
     * isDownloadFail defaults to false, so callers reporting normal progress pass only the number.
     */
    fun updateGameProgress(progress: Int, isDownloadFail: Boolean = false) {
        launchSafe(viewModelScope) {
            progressFlow.emit(
                GameCustomProgressBean(
                    progress,
                    isDownloadFail
                )
            )
        }
    }

    fun updateNativeUiVisible(isVisible: Boolean) {
        launchSafe(viewModelScope) {
            nativeUiVisibleFlow.emit(isVisible)
        }
    }


}
