package app.config

import app.client.NetworkManager.ClientType
import com.alrivio.base.network.legacy.bean.HrConfig

/**
 * Configuration of the network clients: timeouts, the API base URL, the token endpoint, DNS and
 * the interceptor features. Fields are vars so the app can fill them while it starts
 * (NetworkManager.initWith { ... }).
 */
class HttpClientConfig {

    /** Timeouts of every client, in seconds. */
    var connectTimeout: Long = 15L
    var readTimeout: Long = 15L
    var writeTimeout: Long = 15L

    /** The client a service is built on when the caller names none. */
    var defaultClientType: ClientType = ClientType.FULL

    var isReleaseBuild: Boolean = false
    var isLogEnabled: Boolean = true
    var isDebugEnabled: Boolean = false

    var urls: Urls = Urls()

    var apiConfig: ApiConfig = ApiConfig()

    /** The endpoint the token provider posts the stored user token to. */
    var tokenApi: TokenApi = TokenApi()

    /** Interceptor features and the header values they send. */
    var appConfig: FeatureConfig = FeatureConfig()

    var dnsConfig: DnsConfig = DnsConfig()

    /** OkHttp event tracing of every call. */
    var tracing: SwitchConfig = SwitchConfig(false)

    /** Whether the clients resolve through HTTP DNS; follows dnsConfig.enabled. */
    val httpDns: SwitchConfig
        get() = SwitchConfig(dnsConfig.enabled)

    /** Risk rules of the current session; null blocks no request. */
    var hrConfigProvider: (() -> HrConfig?)? = null

    /** Where sign diagnostics go (tag, message); nothing is logged while null. */
    var logger: ((String, String) -> Unit)? = null

    /** Log lines of the device environment checks (tag, message). */
    var logListener: ((String, String) -> Unit)? = null

    /** Remote log of the device environment checks (tag, message). */
    var remoteLogger: ((String, String) -> Unit)? = null

    /** The device id that risk reports are keyed by. */
    var deviceIdProvider: (() -> String?)? = null

    /**
     * Drops what the last session handed in (its risk rules), on reset after logout.
     */
    fun clearFeatureCallbacks() {
        hrConfigProvider = null
    }

    data class Urls(
        /** Retrofit base URL of the API; DynamicHostInterceptor moves it to the current API domain. */
        var baseUrl: String = "https://api.chatroom.example/"
    )

    data class ApiConfig(
        var host: String = "https://api.chatroom.example/",
        /** Least time between two token refreshes, in milliseconds. */
        var tokenRefreshInternal: Long = 60_000L
    )

    data class TokenApi(
        var baseUrl: String = "https://api.chatroom.example/",
        var path: String = "/auth/v6/token"
    )

    data class AccountInfo(
        var appKey: String = "",
        var secretKey: String = ""
    )

    data class AliyunDnsConfig(
        var accountInfo: AccountInfo = AccountInfo(),
        var hostList: ArrayList<String> = ArrayList(),
        var enableCacheIp: Boolean = true,
        var enableLog: Boolean = false
    )

    data class DnsConfig(
        /** HTTP DNS for the API clients. */
        var enabled: Boolean = false,
        var isHttpDnsEnabled: Boolean = false,
        /** Checks resolved addresses for intranet ranges. */
        var isIntranetCheck: Boolean = false,
        /** HTTP DNS for web view resources. */
        var webDnsEnabled: Boolean = false,
        var aliyunDnsConfig: AliyunDnsConfig = AliyunDnsConfig()
    )
}
