/*
 * Kills the current process; restarts the app by starting its launch activity before killing
 * itself; and runs the current thread's Looper, handing any throwable that escapes to a handler.
 */
package app.util5

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process

object ProcessUtils {

    /**
     * 安全的执行Process.kill
     */
    fun killProcess() {
        try {
            Process.killProcess(Process.myPid())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 安全的强杀当前App进程，并重新启动整个App
     */
    fun restartApp(context: Context) {
        try {
            val intent = context.packageManager?.getLaunchIntentForPackage(
                context.packageName
            )
            // NEW_TASK lets a non-Activity context start the activity, and the start is requested
            // before the process is killed.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Process.killProcess(Process.myPid())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 运行主线程but try-catch
     */
    fun runLooperSafely(uncaughtCoroutineExceptionHandler: Thread.UncaughtExceptionHandler) {
        try {
            // Must run on a thread with a prepared Looper. After a throwable is handed on, the
            // loop is not resumed.
            Looper.loop()
        } catch (e: Throwable) {
            e.printStackTrace()
            uncaughtCoroutineExceptionHandler.uncaughtException(Thread.currentThread(), e)
        }
    }

}
