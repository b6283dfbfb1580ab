/*
 * Throwable failure handler that does nothing; NoopRequest registers it as its onFailure callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.alrivio.core.common.api.ResponseBaseBean

internal object NoopErrorCallback : Function2<Call<ResponseBaseBean<Any>>, Throwable?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        p2: Throwable?,
    ) = Unit
}
