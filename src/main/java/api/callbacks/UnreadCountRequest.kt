package api.callbacks

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.api.ApiResult

/**
 * Answer to a family join request: success with the server's result code (0 when it sends none),
 * failure and error with false and the error's code (-1 when there is none).
 */
class UnreadCountRequest(private val callback: (Boolean, Int) -> Unit) : (ApiCallbacks<ApiResult?>) -> Unit {
    override fun invoke(request: ApiCallbacks<ApiResult?>) {
        request.setOnSuccess { _, result -> callback(true, result?.code ?: 0) }
        request.setOnFailure { _, _ -> callback(false, -1) }
        request.setOnError { _, result -> callback(false, result?.code ?: -1) }
    }
}
