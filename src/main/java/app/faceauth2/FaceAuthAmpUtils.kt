package app.faceauth2

import Ps.f0_2
import Ps.v0_2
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
        v0_2.a.launchSafe(f0_2.b()) {
            // The safe call skips tracking when trackFunction is null.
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
        v0_2.a.launchSafe(f0_2.b()) {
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
        v0_2.a.launchSafe(f0_2.b()) {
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
