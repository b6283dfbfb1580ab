package risky

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/**
 * Q2, from the start (the manifest's App, MainActivity, logged in): the risk service reports the
 * device-security session token to v6/device_token, stores the umid the server gives back, and
 * the API requests then carry the device token, the umid and the risk (sign) token.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenReportTest {

    @get:Rule
    val run = AppRun()

    private fun AppRun.Call.header(name: String) = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    @Test
    fun theDeviceTokenIsReportedAndRequestsCarryTheDeviceAndSignHeaders() {
        run.answer = { call -> if (call.path.endsWith("v6/device_token")) """{"code":0,"data":{"umid":"umid-7"}}""" else null }
        run.start()

        val report = run.awaitRequest("v6/device_token", 30)
        val token = Regex("device_token=([0-9a-f]{64})").find(report.body)?.groupValues?.get(1)
        assertTrue("report: $report", token != null && report.body.contains("action=pre"))

        run.waitFor("a request with the umid") { run.requests.any { it.header("umid") == "umid-7" } }
        val later = run.requests.first { it.header("umid") == "umid-7" }
        assertEquals(token, later.header("DeviceToken"))
        assertTrue("headers: ${later.headers}", !later.header("RiskToken").isNullOrEmpty())
    }
}
