package app.analytics3

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** Q3: the start's app_start event reaches the burying-point upload, with the user and device properties. */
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
}
