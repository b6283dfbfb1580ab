/*
 * Holds the parameters of an authorization request, checks that the required ones are present, and
 * turns them into a Bundle of string entries on top of the entries from super.toBundle. It also
 * round-trips through a Parcel by writing and reading its six fields in one fixed order.
 */
package app.belririo

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.oauth.PkceUtil
import app.openapi.OpenSdkParams

data class AuthRequest(
    val clientKey: String,
    val scope: String,
    val redirectUri: String,
    val codeVerifier: String,
    val state: String? = null,
    val language: String? = null,
) : OpenSdkParams(), Parcelable {
    override fun getParamsType() = 1

    override fun toBundle(): Bundle {
        // Only the challenge derived by PkceUtil.toCodeChallenge goes into the bundle; the code
        // verifier itself is never written to it.
        return super.toBundle(
            "TikTok-Open-Android-SDK-Auth",
            "2.2.0"
        ).apply {
            putString("_bytedance_params_client_key", clientKey)
            putString("_bytedance_params_state", state)
            putString("_bytedance_params_scope", scope)
            putString("language", language)
            putString("_bytedance_params_redirect_uri", redirectUri)
            putString(
                "_bytedance_params_code_challenge",
                PkceUtil.toCodeChallenge(codeVerifier)
            )
        }
    }

    /**
     * True only when all four non-null text fields are non-empty; state and language are not
     * checked.
     */
    fun isValid(): Boolean {
        return scope.isNotEmpty() && clientKey.isNotEmpty() && redirectUri.isNotEmpty()
                && codeVerifier.isNotEmpty()
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because a Parcel has no keys.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(clientKey)
            writeString(scope)
            writeString(redirectUri)
            writeString(codeVerifier)
            writeString(state)
            writeString(language)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthRequest> {
        override fun createFromParcel(source: Parcel): AuthRequest {
            return with(source) {
                AuthRequest(
                    clientKey = readString()!!,
                    scope = readString()!!,
                    redirectUri = readString()!!,
                    codeVerifier = readString()!!,
                    state = readString(),
                    language = readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<AuthRequest?> {
            return arrayOfNulls(size)
        }
    }
}
