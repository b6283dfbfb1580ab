package network

import app.client.NetworkManager

/**
 * Creates the app's Retrofit services (on app.client.NetworkManager's default client and base
 * url); instance and the object itself are the same.
 */
object ApiClient {

    @JvmStatic
    val instance: ApiClient
        get() = this

    @JvmStatic
    fun <T> create(clazz: Class<T>): T = NetworkManager.createService(clazz)
}
