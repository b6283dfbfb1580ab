/*
 * Mutable holder pairing a possibly null message with its receive time.
 */
package app.wss

class TimedMessage<T>(
    var msg: T?,
    var receiveTime: Long
)
