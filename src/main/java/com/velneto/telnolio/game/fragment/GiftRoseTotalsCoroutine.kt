/*
 * Fetches gift rose totals and returns (total_count, silver_coin), using 0 for a null response or
 * a null field.
 */
package com.velneto.telnolio.game.fragment

import app.client.NetworkManager
import app.party.PartyApi

class GiftRoseTotalsCoroutine {
    suspend fun invoke(): Pair<Long, Long> {
        var retrofit = NetworkManager.createService(PartyApi::class.java)
        val result = retrofit.fetchGiftRose()
        return Pair(result?.total_count ?: 0L, result?.silver_coin ?: 0L)
    }
}
