/*
 * Exposes a singleton two-argument callback that forwards its Boolean flag and value to
 * handleResult.
 */
package com.cydanix.dranolor.dranolor_api

object PublicLiveFragmentResultCallback : Function2<Boolean, Any?, Unit> {
    override fun invoke(flag: Boolean, value: Any?) {
        handleResult(flag, value)
    }

    fun handleResult(flag: Boolean, value: Any?) {
    }

}
