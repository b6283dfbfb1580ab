package gamelog

/**
 * The log of a game module (bingo, room boss, family boss ...). [isSave] asks that the record is
 * also kept in the file log for upload.
 */
interface GameLogger {

    fun logInfo(tag: String, msg: String, isSave: Boolean = false)

    fun logWarning(tag: String, msg: String, isSave: Boolean = false)

    fun logException(tag: String, msg: String, throwable: Throwable, isSave: Boolean = false)

    fun logMessage(msg: String, isSave: Boolean = false)
}
