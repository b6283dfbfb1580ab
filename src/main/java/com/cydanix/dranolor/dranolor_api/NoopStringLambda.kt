/*
 * Accepts a nullable String and does nothing with it when invoked.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoopStringLambda : Function1<String?, Unit> {
    override fun invoke(prop: String?) {
        return
    }
}
