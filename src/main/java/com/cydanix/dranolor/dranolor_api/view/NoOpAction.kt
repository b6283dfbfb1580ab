/*
 * Holds a top-level function and a private object, both doing nothing when invoked.
 */
package com.cydanix.dranolor.dranolor_api.view

internal fun noOpAction() {
    // 空操作
}

/** 空操作 */
private object NoOpAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
