/*
 * Declares a Retrofit GET endpoint that returns the member's auth types as strings, and exposes an
 * instance built by NetworkManager.
 */
package app.auth

import retrofit2.http.GET
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager

interface AuthService2 {
    /**
     * 获取会员的认证状态。
     */
    @GET("/auth/v6/get_member_auth_types")
    @RuntimeMethodMarker
    suspend fun getMemberAuthTypes(): List<String>

    companion object {
        val api: AuthService2
            @JvmName("getApi")
            get() {
                // Each read of api calls createService again; nothing here keeps an instance.
                return NetworkManager.createService(
                    AuthService2::class.java
                )
            }
    }
}
