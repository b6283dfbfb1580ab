/*
 * Calls checkRoseBalance with the fragment's targetId as it stands when the action runs.
 */
package com.alrivio.zalvonor

class ZalvonorFragmentLoadTargetAction(private val fragment: ZalvonorFragment) : () -> Unit {
    override fun invoke() {
        fragment.zalvonorViewModel?.checkRoseBalance(fragment.targetId)
    }
}
