/*
 * Caches one RoomOwnerSettingsResponse together with loaded and loading flags, and exposes getters
 * that fall back to defaults when nothing is cached. A caller marks loading through setLoading,
 * then passes the response to onSettingsLoaded, which sets loaded and clears loading; clear resets
 * all three. Before a load, permissions are denied, game selection reads as unlocked, the game
 * limit is 8 and the wealth options are 0 to 50.
 */
package app.dranolor.floatview

import app.feature.FeatureNames
import com.alrivio.core.common.data.room_level.RoomOwnerSettingsResponse

class RoomOwnerSettingsHolder {
    companion object

    /**
     * Null until onSettingsLoaded; every getter null-chains through data, so any missing level
     * yields that getter's default.
     */
    private var settings: RoomOwnerSettingsResponse? = null
    private var loaded = false
    private var loading = false

    fun getClosePublicChat(): Boolean {
        return settings?.data?.data?.closePublicChat ?: false
    }

    fun getMaxGameCount(): Int {
        return settings?.data?.data?.maxGameCount ?: 8
    }

    fun getRequiredLevel(featureKey: String): Int {
        return settings?.data?.permissions?.getRequiredLevel(featureKey) ?: 0
    }

    fun getSelectedGameIdList(): List<String> {
        return settings?.data?.data?.selectedGameIds ?: emptyList()
    }

    fun getWealthLevelLimit(): Int {
        return settings?.data?.data?.wealthLevelLimit ?: 0
    }

    fun getWealthLimitOptions(): List<Int> {
        // The default option list is returned whenever the settings or the list are missing.
        return settings?.data?.data?.wealthLimitOptions ?: listOf(0, 10, 20, 30, 50)
    }

    fun hasFeature(feature: Int): Boolean {
        // Maps the numeric feature to its name, then checks the same permission table as
        // hasPermission.
        return hasPermission(FeatureNames.getFeatureName(feature))
    }

    fun hasPermission(featureKey: String): Boolean {
        return settings?.data?.permissions?.hasPermission(featureKey) ?: false
    }

    fun isGameSelectionUnlocked(currentTimeSeconds: Long): Boolean {
        // Unlike the permission checks, this defaults to true when nothing is known.
        return settings?.data?.data?.isGameSelectionUnlocked(currentTimeSeconds) ?: true
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun isRoomHidden(): Boolean {
        return settings?.data?.data?.roomHide ?: false
    }

    /**
     * Overwrites any earlier settings; loaded stays true until clear.
     */
    fun onSettingsLoaded(settingsResponse: RoomOwnerSettingsResponse) {
        settings = settingsResponse
        loaded = true
        loading = false
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun clear() {
        settings = null
        loaded = false
        loading = false
    }
}
