/*
 * Receives a crash log path and an emergency string, either possibly null; implementations may
 * throw any Exception.
 */
package app.crash2

interface CrashCallback {

    @Throws(Exception::class)
    fun onCrashLog(logPath: String?, emergency: String?)
}
