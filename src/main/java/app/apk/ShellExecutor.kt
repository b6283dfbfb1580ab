/*
 * Runs a command with Runtime.exec and returns its trimmed standard output, read fully before
 * waiting for exit. Standard error is not read. An IOException yields an empty string, and a
 * started process is always destroyed.
 */
package app.apk

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    @JvmStatic
    fun execForOutput(cmd: String): String {
        return try {
            val rt = Runtime.getRuntime()
            val pr = rt.exec(cmd)
            try {
                val stdInput = BufferedReader(InputStreamReader(pr.inputStream))
                stdInput.use {
                    // Drain the output before waiting so a full pipe cannot block the process.
                    val output = it.readText().trim()
                    pr.waitFor()
                    output
                }
            } finally {
                pr.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

}
