/*
 * CleanupOnSuccessLambda passes this to refresh; it ignores the String it receives.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoopStringLambdaTwo : Function1<String?, Unit> {
    override fun invoke(prop: String?) {
        return
    }
}
