/*
 * Categories of network errors; NET_ERROR, a failed request, is the only one.
 */
package network.error2

enum class NetworkErrorType {
    // 网络请求错误
    NET_ERROR,
}
