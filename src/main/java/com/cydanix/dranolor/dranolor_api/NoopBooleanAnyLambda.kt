/*
 * ReportPlayingLambda passes this to handleInvite; it ignores both arguments.
 */
package com.cydanix.dranolor.dranolor_api

internal object NoopBooleanAnyLambda : Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {
        return
    }
}
