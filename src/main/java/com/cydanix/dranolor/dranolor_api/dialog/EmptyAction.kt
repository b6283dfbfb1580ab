/*
 * No-argument callback that does nothing, for places that require a function value.
 */
package com.cydanix.dranolor.dranolor_api.dialog

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
