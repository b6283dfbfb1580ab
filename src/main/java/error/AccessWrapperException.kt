/*
 * Wraps an IllegalAccessException as an Exception; only code in this module can create one.
 */
package error

class AccessWrapperException
internal constructor(cause: IllegalAccessException) : Exception(cause)
