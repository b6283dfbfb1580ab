package app.client

/**
 * The main API host of the app (the "live main" host): the base URL that the app's HTTP
 * configuration names, which the domain settings may change at run time.
 */
class PartyMainClient private constructor() {

    private val hostConfig = HostConfig()

    fun getHostConfig(): HostConfig = hostConfig

    class HostConfig {
        fun getLiveMain(): String = app.network.NetworkManager.config.urls.baseUrl
    }

    companion object {
        private val instance = PartyMainClient()

        @JvmStatic
        fun getInstance(): PartyMainClient = instance
    }
}
