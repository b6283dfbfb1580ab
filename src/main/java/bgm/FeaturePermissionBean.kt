package bgm

import k9.c_2

/**
 * When values are not supplied, the defaults deny permission and set both levels to 0.
 */
data class FeaturePermissionBean(
    @c_2("has_permission")
    val hasPermission: Boolean = false,
    @c_2("required_level")
    val requiredLevel: Int = 0,
    @c_2("current_level")
    val currentLevel: Int = 0
)
