/*
 * Supplies the host activity's ViewModelStore, so view models found through it are shared across
 * the activity; it throws if the fragment is not attached.
 */
package com.alrivio.feature.game_caravan.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
