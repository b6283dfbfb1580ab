/*
 * Hooks that swap an OkHttp request, or response, for a replacement.
 */
package network

import okhttp3.Request
import okhttp3.Response

interface NetworkInterceptor {
    fun interceptRequest(request: Request): Request
    fun interceptResponse(response: Response): Response
}
