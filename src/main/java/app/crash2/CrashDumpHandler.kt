package app.crash2

/**
 * Receives each crash record that the crash handlers wrote: [logPath] is the record file,
 * [emergency] the text captured when the file could not be written (either may be null).
 */
interface CrashDumpHandler {
    fun handleCrash(logPath: String?, emergency: String?)
}
