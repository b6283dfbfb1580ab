/*
 * Mutable connection status with a readable state label and HH:mm:ss time text.
 */
package app.wss

import java.util.Date

data class WssState(
    var isServiceCreated: Boolean = false,
    var connectState: Int = -1,
    var message: String? = null,
    var time: Long = System.currentTimeMillis()
) {

    fun getConnectStateLabel(): String {
        // Codes 1 to 6 map to connected, closed, failed, connecting, heartbeat and sending; -1 and
        // any other code read as not initialized.
        return when (connectState) {
            1 -> "已连接"
            2 -> "已关闭"
            3 -> "连接失败"
            4 -> "连接中"
            5 -> "心跳中"
            6 -> "发送消息中"
            else -> "未初始化"
        }
    }

    val timeText: String
        get() {
            return try {
                TimeFormats.timeFormat.format(Date(time))
            } catch (e: Exception) {
                "00:00:00"
            }
        }
}
