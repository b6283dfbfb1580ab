/*
 * Waits two seconds, then downloads and unzips the game resources if they are needed, logging any
 * exception instead of letting it escape.
 */
package com.cydanix

import kotlinx.coroutines.delay
import app.login.LoginLog
import com.velneto.game.mining.MiningGameEquipDownloader

suspend fun MainActivity.downloadGameResourceCoroutine() {
    try {
        delay(2000L)
        MiningGameEquipDownloader.downloadAndUnzipResIfIsNeed()
    } catch (e: Exception) {
        LoginLog.logger.error("MainActivity-Activity", e, "downloadGameRemoteResource")
    }
}
