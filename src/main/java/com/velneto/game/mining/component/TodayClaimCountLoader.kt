/*
 * Loads today's claim count for the current user from fallback storage, where it is kept as JSON
 * under a key that ends with the user id.
 */
package com.velneto.game.mining.component

import app.auth5.AuthManager
import com.velneto.game.mining.bean.MiningClaimCountBean
import app.util5.JsonUtils
import app.storage.mmkv.StorageManager

internal class TodayClaimCountLoader {

    // Reads the cached per-user claim count; any failure yields 0.
    suspend operator fun invoke(): Int {
        return runCatching {
            // The user id is appended directly to the key, so each account has its own entry; for
            // example, user 42 reads mining_today_claim_count42.
            val cache = StorageManager.getFallbackStorage()
                .getString("mining_today_claim_count${AuthManager.getUserId()}")
            JsonUtils
                .fromJson(cache, MiningClaimCountBean::class.java)
                ?.todayClaimCount ?: 0
        }.getOrDefault(0)
    }
}
