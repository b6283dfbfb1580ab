/*
 * Sends byte payloads over HTTP for the log producer's NetworkInterface, using one OkHttpClient
 * built at construction with 30-second connect, read and write timeouts. Each call goes through
 * the Firebase Performance wrapper, and its status, headers and message are copied into a
 * NetworkResponse, with status -1 for I/O failures.
 */
package app.network2

import android.content.Context
import com.aliyun.sls.android.producer.LogProducerHttpTool.NetworkInterface
import com.aliyun.sls.android.producer.LogProducerHttpTool.NetworkResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class OkHttpSender(context: Context?) : NetworkInterface {

    val client: OkHttpClient

    init {
        client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    override fun send(
        urlString: String,
        method: String?,
        header: Array<String>,
        body: ByteArray
    ): NetworkResponse {
        val requestBuilder: Request.Builder = Request.Builder()
        requestBuilder.url(urlString)

        requestBuilder.post(RequestBody.create(null, body))
        var i = 0
        while (i < header.size) {
            // header holds alternating names and values, so [A, 1, B, 2] adds A: 1 and B: 2; it
            // needs an even length.
            requestBuilder.addHeader(header[i], header[i + 1])
            i += 2
        }

        try {
            // use closes the response even though the result is returned inside the block.
            FirebasePerfOkHttpClient.execute(client.newCall(requestBuilder.build())).use { response ->
                val result: NetworkResponse = NetworkResponse()
                result.statusCode = response.code()
                result.headers = response.headers().toMultimap()
                result.errorMessage = response.message()
                return result
            }
        } catch (e: IOException) {
            val result: NetworkResponse = NetworkResponse()
            // -1 marks a request that failed with no HTTP response, e.g. a timeout.
            result.statusCode = -1
            result.headers = null
            result.errorMessage = e.localizedMessage
            return result
        }
    }
}
