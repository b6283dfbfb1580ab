/*
 * Logs a shell command and runs it through ShellExecutor, returning an empty string for a null
 * command or null output.
 */
package app.apk

object CommandRunner {

    const val TAG: String = "Shu"

    @JvmStatic
    fun runCommand(command: String?): String {
        Logger.log(TAG, "exe :: command = $command")
        val execResult: String? = command?.let { ShellExecutor.execForOutput(it) }
        return execResult ?: ""
    }

}
