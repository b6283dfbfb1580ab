/*
 * Fetches the app configuration and the user configuration over the network and reports each
 * result through a callback carrying a success flag, an error text and the configuration if any.
 * The app config request first picks its base URL from the client type, while the user config
 * request relies on the client's default service. Both requests map their response and failure
 * paths onto the same callback shape.
 */
package app.config3

import app.client.PartyMainClient
import app.client.NetworkManager
import app.client.NetworkManager.ClientType
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.repo.IConfigApi
import app.config2.ConfigLogger

class ConfigRepoImpl {
    fun fetchAppConfig(
        clientType: ClientType,
        cb: (Boolean, String, AppConfiguration?) -> Unit,
    ) {
        // HTTP-DNS client types (the domain check's retry) use the API host that the start
        // configures; all others use the live main host from host config.
        val baseUrl = when (clientType) {
            ClientType.BASIC_HTTP_DNS,
            ClientType.FULL_HTTP_DNS -> app.network.NetworkManager.config.apiConfig.host
            else -> PartyMainClient.getInstance().getHostConfig().getLiveMain()
        }
        ConfigLogger.logger.i("ConfigRepoImpl", "getAppConfig clientType=$clientType, baseUrl=$baseUrl")
        // The API host comes from app.network.NetworkManager, while the service is built through
        // the imported app.client.NetworkManager.
        NetworkManager.createService(
            baseUrl,
            clientType,
            IConfigApi::class.java
        ).getAppConfig().async {
            this.onResponse { ok, response ->
                response.let {
                    // The data is forwarded whatever ok is, so a caller may receive a
                    // configuration alongside a false flag; a missing error becomes an empty
                    // string.
                    cb.invoke(ok, it.error ?: "", response.data)
                }
            }
            this.onFailure {
                // On failure the configuration is always null and the error text is the exception
                // message, or empty when it has none.
                cb.invoke(false, it.message ?: "", null)
            }
        }
    }

    fun fetchUserConfig(
        clientType: ClientType,
        cb: (Boolean, String, AppConfiguration?) -> Unit,
    ) {
        ConfigLogger.logger.i("ConfigRepoImpl", "getUserConfig clientType=${clientType}")
        // Unlike fetchAppConfig, no base URL is passed here.
        NetworkManager.createDefaultService(
            clientType,
            IConfigApi::class.java
        ).getUserConfig().async {
            this.onResponse { ok, response ->
                response.let {
                    cb.invoke(ok, it.error ?: "", response.data)
                }
            }
            this.onFailure {
                cb.invoke(false, it.message ?: "", null)
            }
        }
    }
}
