/*
 * Success handler that discards the call and its body; NoopRequest registers it for onSuccess.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ResponseBaseBean

internal object NoopObjectCallback : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        p2: Any?,
    ) = Unit
}
