package com.cydanix.dranolor.dranolor_api.utils

import app.common2.AppState
import app.utils.sound.SoundPlayer

/**
 * Plays short sound effects bundled in the app's assets (the golden pig hits), through one shared
 * [SoundPlayer]. A name is loaded on its first use and played once the load completes; later
 * calls play the loaded sample at once. A missing asset plays nothing.
 */
object AssetSoundPlayer {
    private val player: SoundPlayer by lazy { SoundPlayer(AppState.context) }
    private val loaded = mutableSetOf<String>()

    fun playAssetSound(fileName: String) {
        if (fileName in loaded) {
            player.play(fileName)
            return
        }
        player.load(fileName) { _, _, status ->
            if (status == 0) {
                loaded.add(fileName)
                player.play(fileName)
            }
        }
    }
}
