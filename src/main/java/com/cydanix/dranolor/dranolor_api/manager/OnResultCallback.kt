/*
 * Adapts a nullable no-argument callback into a Boolean result handler that runs it on success and
 * on failure alike.
 */
package com.cydanix.dranolor.dranolor_api.manager

internal class OnResultCallback(
    private val callback: Function0<Unit>?,
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        callback?.invoke()
    }
}
