/*
 * Callback contract that reports only whether an operation succeeded, with no payload.
 */
package app.callback2

interface ResultCallback {
    fun onResult(success: Boolean)
}
