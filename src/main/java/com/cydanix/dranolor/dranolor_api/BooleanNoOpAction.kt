/*
 * Callback that takes a Boolean, ignores it and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

private object BooleanNoOpAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
