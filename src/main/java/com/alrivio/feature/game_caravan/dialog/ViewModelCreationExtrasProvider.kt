/*
 * Gives the creation extras for building view models: the producer's result when a producer is
 * given, otherwise the host activity's default extras, which needs an attached fragment.
 */
package com.alrivio.feature.game_caravan.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
