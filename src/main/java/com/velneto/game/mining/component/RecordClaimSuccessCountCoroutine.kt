/*
 * Keeps a per-user count of today's successful claims as JSON in fallback storage, but only from
 * mine level 3 up. A new day restarts the count at one.
 */
package com.velneto.game.mining.component

import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import app.util5.DateTimeUtils
import app.util5.JsonUtils
import com.velneto.game.mining.bean.MiningClaimCountBean
import guide.MiningGameRepository
import java.util.Date

suspend fun recordClaimSuccessCountCoroutine() {
  try {
    val miningInfo = MiningGameRepository.currentMiningInfo
    val currentLevel = miningInfo.currentMineLevel()
    if (currentLevel < 3) {
      return
    }
    val storage = StorageManager.getFallbackStorage()
    val key = "mining_today_claim_count${AuthManager.getUserId()}"
    // A null parse result falls back to a fresh bean stamped now with count 0, which the today
    // branch then raises to 1.
    val localBean = JsonUtils.fromJson(storage.getString(key), MiningClaimCountBean::class.java)
      ?: MiningClaimCountBean(System.currentTimeMillis(), 0)

    if (DateTimeUtils.isToday(Date(localBean.showTs))) {
      localBean.todayClaimCount++
      storage.putString(key, localBean.toJson())
    } else {
      // A timestamp from an earlier day is restamped to now and the count restarts at 1.
      localBean.showTs = System.currentTimeMillis()
      localBean.todayClaimCount = 1
      storage.putString(key, localBean.toJson())
    }
  } catch (_: Throwable) {
  }
}
