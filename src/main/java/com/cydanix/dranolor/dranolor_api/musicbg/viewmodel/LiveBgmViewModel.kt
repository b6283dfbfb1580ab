/*
 * Carries one-off events, currently only a song deletion with its old position.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.viewmodel

import androidx.lifecycle.ViewModel
import bgm.BgmBean
import kotlinx.coroutines.flow.MutableSharedFlow

class LiveBgmViewModel : ViewModel() {

    /**
     * Default settings keep no replay, so events emitted without a collector are not delivered.
     */
    val events = MutableSharedFlow<Event>()

    sealed class Event {
        data class DeleteSong(val data: BgmBean, val oldPosition: Int) : Event()
    }

}
