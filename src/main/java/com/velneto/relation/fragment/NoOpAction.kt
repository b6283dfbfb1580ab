/*
 * Shared callback that does nothing when invoked.
 */
package com.velneto.relation.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
