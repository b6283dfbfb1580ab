/*
 * Holds a Gson-mapped feature permission answer, where missing fields fall back to false and zero.
 */
package bgm

import com.google.gson.annotations.SerializedName

data class FeaturePermissionBean(
    @SerializedName("has_permission")
    val hasPermission: Boolean = false,
    @SerializedName("required_level")
    val requiredLevel: Int = 0,
    @SerializedName("current_level")
    val currentLevel: Int = 0
)
