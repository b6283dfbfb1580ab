/*
 * Holds the outcome of one HTTP call: HTTP code, status code, error text, parsed data and the raw
 * Retrofit response, with value equality over all five fields and a short string for logs.
 */
package network.call

import com.alrivio.base.network.legacy.bean.ResponseWrapper
import retrofit2.Response

/**
 *          结果对象
 */
class ApiResult2<T>(
    val httpCode: Int,
    val statusCode: Int,
    val error: String?,
    val data: T?,
    val raw: Response<ResponseWrapper<T>>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResult2<*>) return false
        if (httpCode != other.httpCode) return false
        if (statusCode != other.statusCode) return false
        if (error != other.error) return false
        if (data != other.data) return false
        return raw == other.raw
    }

    override fun hashCode(): Int {
        var result = httpCode
        result = 31 * result + statusCode
        // Null error or data hash as 0, so two results that are both null on that field still
        // match.
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + raw.hashCode()
        return result
    }


    override fun toString(): String {
        // Prints only whether data exists, never the data or the raw response.
        return "{ httpCode: $httpCode, code: $statusCode, error: $error, hasData: ${data != null} }"
    }
}
