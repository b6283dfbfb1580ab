/*
 * Singleton function object with no effect when it is invoked, usable as an empty task.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoOpTask : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
