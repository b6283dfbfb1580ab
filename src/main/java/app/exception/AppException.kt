package app.exception

/**
 * App异常
 */
class AppException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
