package http

import app.client.NetworkManager
import okhttp3.OkHttpClient

/**
 * Hands out the app's shared base OkHttpClient, so a request made through it (such as the
 * connection-pool warm-up at start) opens connections in the same pool that the API calls use.
 */
object HttpClientFactory {

    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        return NetworkManager.getBaseOkHttpClient()
    }
}
