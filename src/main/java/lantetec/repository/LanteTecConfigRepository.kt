/*
 * Loads the signed-in user's home skin config from local storage and from the config service, and
 * publishes the entry for the member's country as a state flow. requestLanteTecConfig runs the
 * cached config, then the remote one, through country selection and a time-window check before
 * emitting, and writes the remote config back. Both storage helpers key by user id, so each user
 * keeps a separate cache.
 */
package lantetec.repository

import app.auth5.AuthManager
import com.alrivio.feature.config.bean.LanteTecConfig
import com.alrivio.feature.config.repo.IConfigApi
import app.util5.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.client.NetworkManager
import app.storage.mmkv.StorageManager

object LanteTecConfigRepository {

    /**
     * Null until a valid item is emitted; tryEmit on a MutableStateFlow does not suspend, so the
     * non-suspending call suffices.
     */
    private val _countrySkinItemFlow = MutableStateFlow<LanteTecConfig.CountrySkinItem?>(null)

    val countrySkinItemFlow: StateFlow<LanteTecConfig.CountrySkinItem?> = _countrySkinItemFlow.asStateFlow()

    private suspend fun readCache() = withContext(Dispatchers.IO) {
        val key = "key_home_skin_config" + AuthManager.getUserId()
        val json = StorageManager.getFallbackStorage().getString(key, "")

        // A blank value means nothing was cached for this user, so selection gets null.
        if (json.isBlank()) {
            return@withContext null
        }

        return@withContext JsonUtils.fromJson(json, LanteTecConfig::class.java)
    }

    private suspend fun requestConfigAsync(): LanteTecConfig? {
        val countryCode = AuthManager.getMemberManager().getMember().iso_code
        // No country code means no request; the null result skips remote emission and leaves the
        // stored cache untouched.
        if (countryCode == null) {
            return null
        }

        return NetworkManager.createService(IConfigApi::class.java)
            .getConfig2Async("home_skin_config", countryCode)
    }

    // Publishes the cached skin first, then the remote one, and caches the remote config.
    suspend fun requestLanteTecConfig() {
        val cachedConfig = readCache()
        val cachedCountrySkinItem = selectCountrySkinItem(cachedConfig)
        // An item outside its time window is not emitted, so collectors keep the previous value.
        if (cachedCountrySkinItem.isWithinValidPeriod()) {
            _countrySkinItemFlow.tryEmit(cachedCountrySkinItem)
        }

        val remoteConfig = requestConfigAsync()
        val remoteCountrySkinItem = selectCountrySkinItem(remoteConfig)
        if (remoteCountrySkinItem.isWithinValidPeriod()) {
            _countrySkinItemFlow.tryEmit(remoteCountrySkinItem)
        }

        writeCache(remoteConfig)
    }

    private fun selectCountrySkinItem(config: LanteTecConfig?): LanteTecConfig.CountrySkinItem? {
        val countryCode = AuthManager.getMemberManager().getMember().iso_code
        val item = config?.getCountrySkinItem(countryCode)
        if (item != null) {
            item.skin = config?.getSkin(item.skinId)
        }
        return item
    }

    private suspend fun writeCache(config: LanteTecConfig?) = withContext(Dispatchers.IO) {
        if (config == null) {
            return@withContext
        }

        val key = "key_home_skin_config" + AuthManager.getUserId()
        val json = JsonUtils.toJson(config)
        StorageManager.getFallbackStorage().putString(key, json)
    }

}
