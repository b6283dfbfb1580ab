/*
 * Shared 24-hour hour-minute-second formatter, used for WssState time text.
 */
package app.wss

import java.text.SimpleDateFormat

object TimeFormats {

    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
}
