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
 * a line logged after the start reaches the log file, which the upload check (every 3 minutes) sends.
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
        run.answer = { if (it.path.endsWith("crash_reports/can_upload")) """{"code":0,"data":{"has_me":true}}""" else null }
        run.start()
        ServiceLocator.getService(Logger::class.java)!!.i("LogUploadTest", "a line after the start")
        val logs = java.io.File(run.application.getExternalFilesDir(null), "marssample/log").listFiles().orEmpty()
        assertTrue(logs.any { it.name.startsWith("cydanix_xlog_") && it.readText().contains("a line after the start") })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3))
        val sent = run.awaitRequest("crash_reports/upload_log").body
        assertTrue(sent, sent.contains("name=\"log\"") && sent.contains("cydanix_xlog_"))
    }
}
