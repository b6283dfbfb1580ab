/*
 * Takes no arguments, returns immediately, and has no side effects.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoopUnitLambdaTwo : Function0<Unit> {
    override fun invoke() {
        return
    }
}
