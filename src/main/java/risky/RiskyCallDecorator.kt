/*
 * Adds risk-related headers to every outgoing request and passes responses through unchanged.
 * interceptRequest signs the request path and selected existing headers through generateRiskToken,
 * then attaches a stored umid, a session DeviceToken and the Adjust adid. Each step fails on its
 * own: errors are logged or tracked, and the request is still built. A failed signing leaves
 * RiskToken as an empty string, while a failed device-token fetch omits that header entirely.
 */
package risky

import analytics.Analytics
import android.util.Log
import app.analytics2.AdjustTracker
import app.common2.AppState
import network.NetworkInterceptor
import app.log2.LogFacade
import okhttp3.Request
import okhttp3.Response
import app.setup.AppInitializer
import app.storage.mmkv.StorageManager

class RiskyCallDecorator : NetworkInterceptor {
    val TAG = RiskyCallDecorator::class.java.simpleName

    // Request header name -> key under which its value is passed to the signer
    val headerMapping: Map<String, String> =
        mapOf(
            "Apikey" to "Apikey",
            "Codetag" to "Codetag",
            "OAID" to "OAID",
            "IMEI" to "DeviceId",
            "Android-Id" to "Android-Id",
            "Authorization" to "LoginToken",
            "brand" to "brand",
            "Noncestr" to "Noncestr",
            "Timestamp" to "Timestamp",
            "WifiAddr" to "WifiAddr",
            "CHANNEL" to "CHANNEL",
        )

    override fun interceptRequest(request: Request): Request {
        val req = request.newBuilder()
        // Starts empty so the final info log still prints when signing throws.
        var token = ""
        try {
            token = generateRiskToken(request)
            LogFacade.debug("risky-hhh","RiskToken="+token)
            req.header("RiskToken", token)
        } catch (e: Throwable) {
            val infoMap = HashMap<String, Any>()
            infoMap["position"] = "RiskyCallDecorator onRequest"
            infoMap["url"] = request.url()
            // Converts the throwable to an Exception for logging; for an Error, the stack trace is
            // also stored in infoMap.
            val t = if (e is Error) {
                infoMap["stacktrace:"] = Log.getStackTraceString(e)
                RuntimeException(e.message)
            } else if (e is Exception) {
                e
            } else {
                Exception("unknown throwable:" + e.message)
            }
            Log.e(TAG, "generateToken failed:" + Log.getStackTraceString(t))
        }
        // The default is an empty string, so the let only skips the header when storage returns
        // null; an empty umid is still sent.
        val umid = StorageManager.getFallbackStorage().getString(AppContext.getUmidKey(), "")
        LogFacade.debug("risky-hhh","umid="+umid)
        umid?.let {
            req.header("umid", it)
        }


        try {
            // If fetchToken throws, no DeviceToken header is added. During first launch, the
            // failure is only printed instead of logged as an error.
            val deviceToken = AppInitializer.sessionManager.fetchToken("request")
            LogFacade.debug("risky-hhh","DeviceToken="+deviceToken)
            req.header("DeviceToken", deviceToken)
        } catch (e: Throwable) {
            if (AppState.isFirstLaunch) {
                e.printStackTrace()
            } else {
                Log.e(TAG, "risky-DeviceToken: url=${request.url()}", e)
            }
        }

        val adid = AdjustTracker.getAdid()
        // A null adid is sent as an empty header rather than left out.
        req.header("adid", "${adid ?: ""}")


        LogFacade.info(
            TAG,
            "onRequest :: api = " + request.url().encodedPath() + ", token = " + token
        )
        return req.build()
    }

    override fun interceptResponse(r: Response): Response {
        return r
    }


    fun generateRiskToken(request: Request): String {
        var token = ""
        val apiPath = request.url().encodedPath()
        try {
            val headers = request.headers()
            // Missing headers become empty strings, so the signer always receives all twelve keys.
            // For example, a request to /v6/device_token with IMEI=123 and no Authorization yields
            // ApiPath=/v6/device_token, DeviceId=123, LoginToken="" and empty values for the other
            // keys that are absent.
            val headerParams = mapOf(
                "ApiPath" to apiPath
            ) + headerMapping.map {
                val headerVal = headers[it.key] ?: ""
                it.value to headerVal
            }
            // A null signature leaves the token empty.
            val signTemp = AppInitializer.httpClient.sign(headerParams.toMutableMap())
            if (signTemp != null) {
                token = signTemp
            }
        } catch (e: Throwable) {
            if (AppState.isFirstLaunch) {
                e.printStackTrace()
            } else {
                Log.e(TAG, "risky-RiskToken: url=${request.url()}", e)
            }
            // Stays true if reading httpClient itself throws, because the check has its own try.
            var isServiceNull = true
            try {
                if (AppInitializer.httpClient != null) {
                    isServiceNull = false
                }
            } catch (e: Throwable) {
            }
            // Every signing failure reports the path, the httpClient null flag and the error
            // message.
            Analytics.getInstance().track("risky/sign_error") {
                put("path", apiPath)
                put("is_service_null", isServiceNull.toString())
                put("error", e.message ?: "")
            }
        }
        return token
    }
}
