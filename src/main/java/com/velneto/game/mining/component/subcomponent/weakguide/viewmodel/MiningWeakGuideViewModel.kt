/*
 * Holds whether the weak guide should show, starting as null before any value is set.
 */
package com.velneto.game.mining.component.subcomponent.weakguide.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class MiningWeakGuideViewModel: ViewModel() {
    val showGuide: MutableStateFlow<Boolean?> = MutableStateFlow(null)
}
