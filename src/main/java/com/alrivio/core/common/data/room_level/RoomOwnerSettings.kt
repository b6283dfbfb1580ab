package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomOwnerSettings(
    @SerializedName("max_game_count")
    val maxGameCount: Int = 8,

    @SerializedName("selected_game_ids")
    val selectedGameIds: List<String>? = null,

    @SerializedName("close_public_chat")
    val closePublicChat: Boolean = false,

    @SerializedName("wealth_level_limit")
    val wealthLevelLimit: Int = 0,

    @SerializedName("room_hide")
    val roomHide: Boolean = false,

    @SerializedName("max_admin_count")
    val maxAdminCount: Int = 5,

    @SerializedName("wealth_limit_options")
    val wealthLimitOptions: List<Int>? = null,

    @SerializedName("game_lock_expired_unix")
    val gameLockExpiredUnix: Long = 0
) : JsonBean() {

    /**
     * Check if room owner can add another game
     */
    fun canAddMoreGames(): Boolean {
        // Null ids count as 0. With the default limit of 8, seven selected allows one more and
        // eight returns false.
        return getSelectedGameCount() < maxGameCount
    }

    /**
     * Get count of currently selected games
     */
    fun getSelectedGameCount(): Int {
        return getSelectedGameIdList().size
    }

    /**
     * Get list of selected game IDs (never null)
     */
    fun getSelectedGameIdList(): List<String> {
        return selectedGameIds ?: emptyList()
    }

    /**
     * Helper method to check if game selection is unlocked
     * @param currentTimeSeconds Current time in seconds
     */
    fun isGameSelectionUnlocked(currentTimeSeconds: Long): Boolean {
        // Zero means never locked. The comparison is strict, so the selection stays locked at the
        // exact expiry second.
        return gameLockExpiredUnix == 0L || currentTimeSeconds > gameLockExpiredUnix
    }
}
