/*
 * Receives each message a queue delivers; the nullable parameter means handlers must accept null.
 */
package app.queue2

interface MessageCallback<T> {
    fun handle(message: T?)
}
