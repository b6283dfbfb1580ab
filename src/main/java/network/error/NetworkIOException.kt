package network.error

import java.io.IOException

/**
 *
 * 网络请求错误
 */
class NetworkIOException(message: String?, cause: Throwable?) : IOException(message, cause)
