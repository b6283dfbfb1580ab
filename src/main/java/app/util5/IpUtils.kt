/*
 * Formats an int address as dotted text, and checks that a whole string is four dot-separated runs
 * of digits.
 */
package app.util5

/**
 * IP地址转换工具类
 */
object IpUtils {
    @JvmStatic
    fun intToIp(ipInt: Int): String {
        return "${ipInt and 0xFF}.${(ipInt shr 8) and 0xFF}.${(ipInt shr 16) and 0xFF}.${(ipInt shr 24) and 0xFF}"
    }

    @JvmStatic
    fun isValidIp(ip: String?): Boolean {
        if (ip == null || ip.isBlank()) {
            return false
        }
        val regex = "\\d+\\.\\d+\\.\\d+\\.\\d+".toRegex()
        return regex.matches(ip)
    }
}
