/*
 * A no-op action that LiveEntryDialog uses for its cancel button.
 */
package com.cydanix.dranolor.dranolor_api

internal object CancelAction : () -> Unit {
    override fun invoke() = Unit
}
