/*
 * Request lifecycle hooks keyed by uid and URL; only onRequestStart has a default empty body, so
 * implementers may skip it.
 */
package network.callback

import okhttp3.HttpUrl
import org.json.JSONObject

interface RequestCallback {

    // 默认不处理
    fun onRequestStart(uid: String, url: HttpUrl) {
    }

    fun onRequestResult(
        uid: String,
        url: HttpUrl,
        code: Int,
        message: String?,
        statusCode: Int,
        error: String?,
        data: JSONObject?,
    )

    fun onRequestError(uid: String, url: HttpUrl, t: Throwable)
}
