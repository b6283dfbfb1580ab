/*
 * An Exception whose cause is the given throwable, which may be null.
 */
package app.error

class WrappedException(e: Throwable?) : Exception(e)
