/*
 * Enumerates two RTC providers, each carrying a string code, "1" or "3".
 */
package app.live.model

enum class RtcProvider(val value: String) {
    AGORA("1"),
    ZEGO("3");
}
