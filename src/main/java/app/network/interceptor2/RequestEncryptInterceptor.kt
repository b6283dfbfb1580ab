/*
 * Replaces configured fields with encrypted copies in requests whose path is listed in the
 * field-encryption config, then forwards the request. For a form body, each listed field is
 * re-added as name_encrypted and is also kept in plain form only when enablePlainTextField is on.
 * The URL query gets the same treatment whatever the body type. Requests on other paths go through
 * untouched, and non-form bodies keep their body.
 */
package app.network.interceptor2

import android.os.SystemClock
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.util5.CipherKeys
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * ```
 * 请求加密拦截器
 * ```
 */
class RequestEncryptInterceptor : Interceptor {

    /**
     * A getter, so every use re-reads NetworkManager's current config and changes take effect on
     * the next access.
     */
    private val encryptConfig get() = NetworkManager.config.appConfig.fieldEncryption

    private val tag = RequestEncryptInterceptor::class.java.simpleName

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val t0 = SystemClock.elapsedRealtime()
        val originRequest = chain.request()
        // An exact match on the encoded path, so a trailing-slash or percent-encoded variant does
        // not count as listed.
        val newRequest = if (originRequest.url().encodedPath() in encryptConfig.supportApi) {
            encryptRequest(originRequest).also {
                if (NetworkManager.config.isDebugEnabled) {
                    NetworkLoggerHolder.logger.verbose(
                        tag,
                        "intercept :: inspect : url = ${originRequest.url().encodedPath()}, uid = ${originRequest.headers("noncestr")}, cost = ${SystemClock.elapsedRealtime() - t0}"
                    )
                }
            }
        } else {
            originRequest
        }
        return chain.proceed(newRequest)
    }

    /**
     * Encrypt fields in body and url.
     */
    private fun encryptRequest(originRequest: Request): Request {
        val oldBody = originRequest.body()
        // Stays the original body, possibly null, unless a form body is rebuilt below.
        var finalBody: RequestBody? = oldBody
        if (oldBody is FormBody) {
            with(FormBody.Builder()) {
                // entries yields decoded names and values, and FormBody.Builder.add encodes them
                // again, so fields left in plain form keep their original content.
                for ((name, value) in oldBody.entries()) {
                    if (name in encryptConfig.fields) {
                        // Example: a form field "phone" becomes "phone_encrypted". The plain
                        // "phone" follows it only when enablePlainTextField is on.
                        val encryptedName = "${name}_encrypted"
                        // Each repeat of a name is encrypted from its own value.
                        val encryptedValue = encryptValue(value)
                        // A null cipher result is sent as an empty value.
                        addFormField(this, encryptedName, encryptedValue ?: "")
                        NetworkLoggerHolder.logger.verbose(tag, "intercept :: body : add $encryptedName = $encryptedValue")
                        if (encryptConfig.enablePlainTextField) {
                            NetworkLoggerHolder.logger.verbose(tag, "intercept :: body : add(enc) $name = $value")
                            add(name, value)
                        } else {
                            NetworkLoggerHolder.logger.verbose(tag, "intercept :: body : remove plain text field $encryptedName = $encryptedValue")
                        }
                    } else {
                        NetworkLoggerHolder.logger.verbose(tag, "intercept :: body : add $name = $value")
                        add(name, value)
                    }
                }
                finalBody = build()
            }
        } else {
            NetworkLoggerHolder.logger.debug(tag, "intercept :: skipped none form body")
        }
        val originUrl = originRequest.url()
        val finalUrlBuilder = originUrl.newBuilder()
        for (field in encryptConfig.fields) {
            // queryParameter returns only the first value of a repeated parameter, so only that
            // one is encrypted, while removeAllQueryParameters drops every plain copy. Example:
            // ?phone=123 with phone listed and plain text off becomes ?phone_encrypted=<cipher>,
            // appended after any remaining parameters.
            originUrl.queryParameter(field)?.let { value ->
                val encryptedField = "${field}_encrypted"
                val encryptedValue = encryptValue(value)
                NetworkLoggerHolder.logger.verbose(tag, "intercept :: query : add $encryptedField = $encryptedValue")
                finalUrlBuilder.addQueryParameter(encryptedField, encryptedValue)
                if (!encryptConfig.enablePlainTextField) {
                    finalUrlBuilder.removeAllQueryParameters(field)
                    NetworkLoggerHolder.logger.verbose(tag, "intercept :: query : remove plain text field $encryptedField = $encryptedValue")
                }
            }
        }
        val finalUrl = finalUrlBuilder.build()
        with(originRequest.newBuilder()) {
            // With no body, as on GET, the method is left alone. Otherwise the rebuilt or original
            // body is reattached with the same method.
            finalBody?.let {
                method(originRequest.method(), it)
            }
            url(finalUrl)
            return build()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun encryptValue(value: String?) = value.let {
        // Body and query values both use the MEMBER codec mode.
        CipherKeys.encrypt(it, CipherKeys.CodecMode.MEMBER)
    }

    private fun FormBody.entries(): List<Pair<String, String>> =
        (0 until size()).map { idx -> name(idx) to (value(idx) ?: "") }

    private fun addFormField(builder: FormBody.Builder, name: String, value: String) {
        builder.add(name, value)
    }
}
