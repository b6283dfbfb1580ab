/*
 * Holds the current level and feature permissions keyed by feature name, with lookups that fall
 * back when entries are absent.
 */
package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomPermissions(
    @SerializedName("current_level")
    val currentLevel: Int = 0,

    @SerializedName("features")
    val features: Map<String, FeaturePermission>? = null
) : JsonBean() {

    fun hasPermission(featureName: String): Boolean {
        // A missing map or feature name yields false, so unknown features count as denied.
        return features?.get(featureName)?.hasPermission ?: false
    }

    fun getRequiredLevel(featureName: String): Int {
        return features?.get(featureName)?.requiredLevel ?: 0
    }

    fun getDisplayText(featureName: String): String? {
        return features?.get(featureName)?.displayText
    }
}
