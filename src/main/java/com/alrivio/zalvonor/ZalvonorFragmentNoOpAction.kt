/*
 * Stateless action that does nothing when invoked; the clear-relation dialog uses it as its back
 * listener.
 */
package com.alrivio.zalvonor

object ZalvonorFragmentNoOpAction : () -> Unit {
    override fun invoke() {}
}
