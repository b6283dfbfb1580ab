package teenmode

import app.storage.mmkv.StorageManager

/**
 * Whether teen mode is on for this device. While it is, the home tabs show their badges without
 * text. The flag is kept in the default storage under [KEY_TEEN_MODE].
 */
object TeenModeManager {
    private const val KEY_TEEN_MODE = "key_teen_mode"

    fun isTeenMode(): Boolean = StorageManager.getInstance().getBoolean(KEY_TEEN_MODE, false)

    fun setTeenMode(on: Boolean) {
        StorageManager.getInstance().putBoolean(KEY_TEEN_MODE, on)
    }
}
