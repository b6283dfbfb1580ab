package app.analytics3

import android.os.Looper
import log.xlog.Logger
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.ServiceLocator
import testing.AppRun

/**
 * Q3: the start's app_start event reaches the burying-point upload, with the user and device properties;
 * a line logged after the start reaches the log file, which the upload check (every 3 minutes) sends; the check's and
 * the upload's refusals show no toast.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {
    @get:Rule val run = AppRun()

    @Test
    fun theStartIsUploaded() {
        run.start()
        run.waitFor("the app_start upload") {
            run.requests.any { it.path.endsWith("v6/burying_point/upload") && it.body.contains("\"event_name\":\"app_start\"") }
        }
        val sent = run.requests.first { it.path.endsWith("v6/burying_point/upload") && it.body.contains("\"app_start\"") }.body
        assertTrue(sent, sent.contains("\"os_code\":\"Android\"") && sent.contains("\"mobile_model_name\":\"robolectric\""))
    }

    @Test
    fun theLogFileIsUploaded() {
        // The server refuses the start's check and the upload (its log store is full); it allows the check 3 minutes later.
        val full = """{"code":20001,"error":"Log store is full"}"""
        val checks = java.util.concurrent.atomic.AtomicInteger()
        run.answer = { when {
            it.path.endsWith("crash_reports/can_upload") -> if (checks.getAndIncrement() == 0) full else """{"code":0,"data":{"has_me":true}}"""
            it.path.endsWith("crash_reports/upload_log") -> full
            else -> null
        } }
        run.start()
        ServiceLocator.getService(Logger::class.java)!!.i("LogUploadTest", "a line after the start")
        val logs = java.io.File(run.application.getExternalFilesDir(null), "marssample/log").listFiles().orEmpty()
        assertTrue(logs.any { it.name.startsWith("cydanix_xlog_") && it.readText().contains("a line after the start") })
        // The next check comes 3 minutes after the refused one's answer.
        run.waitFor("the upload") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3)); run.requests.any { it.path.endsWith("upload_log") } }
        val sent = run.awaitRequest("crash_reports/upload_log").body
        assertTrue(sent, sent.contains("name=\"log\"") && sent.contains("cydanix_xlog_"))
        // The log check takes its refusals itself: none shows as a toast over the screen. ToastUtils' queue hands a
        // toast to the main looper from its own thread, so it is given the time to.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(shadowOf(run.application).shownToasts.none { it.view?.findViewById<android.widget.TextView>(com.cydanix.R.id.text)?.text?.toString() == "Log store is full" })
    }
}
