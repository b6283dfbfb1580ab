/*
 * Single-method interface for receiving an event, usable as a lambda.
 */
package app.wss

fun interface EventCallback<T> {
    fun onEvent(event: T)
}
