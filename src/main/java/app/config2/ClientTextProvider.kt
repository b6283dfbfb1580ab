/*
 * Exposes the Android client text of the configuration for the current login state.
 */
package app.config2

import com.alrivio.feature.config.bean.AndroidClientText

object ClientTextProvider {

    val androidClientText: AndroidClientText?
        get() = ConfigManager.activeConfigPref.get()?.android_client_text
}
