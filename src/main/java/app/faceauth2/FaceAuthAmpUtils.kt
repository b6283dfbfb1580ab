/*
 * Reports face-authentication events to FaceAuthChecker.trackFunction. Each track method starts a
 * GlobalScope coroutine on Dispatchers.IO, so callers never wait for it. The coroutine passes an
 * event path and a map of string values, with any null input turned into an empty string.
 */
package app.faceauth2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.faceauth.FaceAuthChecker
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.member.face_auth.AliCertifyBean
import com.velneto.member.face_auth.FaceAuthBean

object FaceAuthAmpUtils {

    // Replaces escaped "\uXXXX" sequences with the characters they encode.
    fun unescapeUnicode(input: String): String {
        return "\\\\u([0-9a-fA-F]{4})".toRegex().replace(input) { matchResult ->
            matchResult.groupValues[1].toInt(16).toChar().toString()
        }
    }

    fun trackTransactionId(result: AliCertifyBean?) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            // If no trackFunction is set, the safe call drops the event without error.
            FaceAuthChecker.trackFunction?.invoke(
                "face/auth/transactionid", mapOf(
                    "result" to (result?.toString() ?: ""),
                )
            )
        }
    }

    fun trackVerifyResult(
        certifyId: String,
        code: Int,
        message: String?,
    ) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            FaceAuthChecker.trackFunction?.invoke(
                "face/auth/verifyresult", mapOf(
                    "certifyId" to certifyId,
                    "code" to code.toString(),
                    "message" to (message ?: ""),
                )
            )
        }
    }

    fun trackVerifyResultFromServer(result: FaceAuthBean?) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            FaceAuthChecker.trackFunction?.invoke(
                "face/auth/verifyresultfromserve",
                mapOf(
                    "result" to (result?.toString() ?: ""),
                    "face_url" to unescapeUnicode(result?.faceUrl ?: "")
                )
            )
        }
    }
}
