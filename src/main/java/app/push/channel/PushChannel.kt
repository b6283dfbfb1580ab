/*
 * Push channels, each with its string value; only FCM exists.
 */
package app.push.channel

enum class PushChannel(val value: String) {
    FCM("fcm")
}
