/*
 * Wraps an ApiResult so it can travel through Throwable-based error paths.
 */
package app.viewmodel

import com.alrivio.core.common.api.ApiResult

class ApiException2(val apiResult: ApiResult): Throwable() {
}
