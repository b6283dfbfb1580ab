/*
 * Turns callback-style API calls into suspending calls. Each extension suspends the coroutine,
 * registers callbacks through enqueueApi, and resumes with the HttpResult case for the callback
 * that fires. Success, error and failure each map to their own HttpResult subtype, so callers
 * branch on the result rather than catching exceptions. The two functions have identical bodies
 * and behave the same.
 */
package com.alrivio.core.common.kotlin_ext

import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.enqueueApi
import network.ApiCall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T> ApiCall<ResponseBaseBean<T>>.awaitResponse():HttpResult<T> =
    suspendCancellableCoroutine { c ->
        this.enqueueApi {
            // The first callback argument is ignored, and only the response object is carried into
            // the result.
            onSuccess = { _, response ->
                c.resume(
                    HttpResult.OnHttpSuccess(response)
                )
            }
            onError = { _, response ->

                c.resume(HttpResult.OnHttpError(response))
            }
            // Failure is kept apart from onError as OnHttpFail, so callers can tell the two
            // outcomes apart.
            onFailure = { _, response ->
                c.resume(
                    HttpResult.OnHttpFail(response)
                )
            }
        }
    }

suspend fun <T> ApiCall<ResponseBaseBean<T>>.awaitApiResponse():HttpResult<T> =
    suspendCancellableCoroutine { c ->
        this.enqueueApi {
            onSuccess = { _, response ->
                c.resume(
                    HttpResult.OnHttpSuccess(response)
                )
            }
            onError = { _, response ->

                c.resume(HttpResult.OnHttpError(response))
            }
            onFailure = { _, response ->
                c.resume(
                    HttpResult.OnHttpFail(response)
                )
            }
        }
    }
