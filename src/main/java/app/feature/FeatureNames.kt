/*
 * Maps numeric privilege feature ids to constant-style name strings, returning "FEATURE_UNKNOWN"
 * for any id that has no mapping.
 */
package app.feature

/**
 * 特权功能名称工具类
 * 将feature_id转换为FEATURE名称
 */
object FeatureNames {
    
    /**
     * 将特权功能ID转换为FEATURE名称
     * 
     * @param feature 特权功能ID
     * @return 特权功能名称（如FEATURE_BLACKLIST、FEATURE_DICE_GAME等）
     */
    fun getFeatureName(feature: Int): String {
        // Ids 7 to 9 have no entry, so they fall through to FEATURE_UNKNOWN, as do zero, negative
        // ids and any id above 14.
        return when (feature) {
            1 -> "FEATURE_BLACKLIST"
            2 -> "FEATURE_LOCK_MIC"
            3 -> "FEATURE_VISITOR"
            4 -> "FEATURE_CLOSE_CHAT"
            5 -> "FEATURE_WEALTH_LIMIT"
            6 -> "FEATURE_GAME_SELECT"
            10 -> "FEATURE_ROOM_BACKGROUND"
            11 -> "FEATURE_CUSTOM_BGM"
            12 -> "FEATURE_ROOM_HIDE"
            13 -> "FEATURE_SUMMON_USER"
            14 -> "FEATURE_DICE_GAME"
            else -> "FEATURE_UNKNOWN"
        }
    }
}
