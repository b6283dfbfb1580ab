/*
 * A callback that ignores both its success flag and its argument.
 */
package com.cydanix.dranolor.dranolor_api

object NoOpFlagCallback2 : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, arg: Any?) {
        // no-op
    }
}
