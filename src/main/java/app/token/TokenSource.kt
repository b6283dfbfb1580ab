/*
 * Fetches an AuthBean for a scene and uid over the given OkHttp client, paired with an Int; it may
 * throw IOException.
 */
package app.token

import app.auth3.AuthBean
import okhttp3.OkHttpClient
import java.io.IOException

interface TokenSource {
    @Throws(IOException::class)
    fun fetchToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?>
}
