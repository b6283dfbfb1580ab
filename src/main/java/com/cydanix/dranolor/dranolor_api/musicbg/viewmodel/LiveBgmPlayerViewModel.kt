/*
 * Holds a playing flag as a state flow that starts true.
 */
package com.cydanix.dranolor.dranolor_api.musicbg.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LiveBgmPlayerViewModel : ViewModel() {

    val playing = MutableStateFlow(true)

}
