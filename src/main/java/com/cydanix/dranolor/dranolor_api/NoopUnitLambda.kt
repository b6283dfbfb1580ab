/*
 * Takes no arguments and performs no work when invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoopUnitLambda : Function0<Unit> {
    override fun invoke() {
        return
    }
}
