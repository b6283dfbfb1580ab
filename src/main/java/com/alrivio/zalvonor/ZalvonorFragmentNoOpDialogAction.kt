package com.alrivio.zalvonor

/**
 * Back-press handler for the change-relation dialog; kept separate from ZalvonorFragmentNoOpAction
 * though it behaves identically.
 */
object ZalvonorFragmentNoOpDialogAction : () -> Unit {
    override fun invoke() {}
}
