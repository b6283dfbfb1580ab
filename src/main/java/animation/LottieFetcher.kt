package animation

import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher
import http.HttpClientFactory
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Lottie's network fetcher: animations given by URL are downloaded through the app's shared
 * OkHttp client (its connection pool, DNS and interceptors) instead of a bare HttpURLConnection.
 */
class LottieFetcher : LottieNetworkFetcher {

    @Throws(IOException::class)
    override fun fetchSync(url: String): LottieFetchResult {
        val request = Request.Builder().url(url).build()
        return Result(HttpClientFactory.createHttpClient().newCall(request).execute())
    }

    private class Result(private val response: Response) : LottieFetchResult {
        override fun isSuccessful(): Boolean = response.isSuccessful

        @Throws(IOException::class)
        override fun bodyByteStream(): InputStream =
            response.body()?.byteStream() ?: throw IOException("empty body")

        override fun contentType(): String? = response.header("Content-Type")

        override fun error(): String? =
            if (response.isSuccessful) null else "HTTP ${response.code()}: ${response.message()}"

        override fun close() {
            response.close()
        }
    }
}
