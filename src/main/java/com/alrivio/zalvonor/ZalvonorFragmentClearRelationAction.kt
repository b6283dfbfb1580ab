/*
 * Calls checkRoseBalance with an empty string instead of the fragment's targetId.
 */
package com.alrivio.zalvonor

class ZalvonorFragmentClearRelationAction(private val fragment: ZalvonorFragment) : () -> Unit {
    override fun invoke() {
        fragment.zalvonorViewModel?.checkRoseBalance("")
    }
}
