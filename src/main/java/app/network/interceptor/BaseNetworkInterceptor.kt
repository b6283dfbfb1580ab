/*
 * Defines the three hooks an inspector implements: rewrite a request, rewrite a response, and
 * report a failed request.
 */
package app.network.interceptor

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

abstract class BaseNetworkInterceptor {

	abstract fun onRequest(request: Request): Request

	@Throws(IOException::class)
	abstract fun onResponse(request: Request, response: Response): Response

	abstract fun onError(request: Request, t: Throwable)

}
