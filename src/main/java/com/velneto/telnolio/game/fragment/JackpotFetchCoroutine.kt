/*
 * Builds a PartyApi service on each call and returns its jackpot info for the given input, null
 * included.
 */
package com.velneto.telnolio.game.fragment

import com.velneto.ui.res.jackpot.JackpotInfoBean
import app.client.NetworkManager
import app.party.PartyApi

class JackpotFetchCoroutine {
    suspend operator fun invoke(input: String): JackpotInfoBean? {
        var partyApi = NetworkManager.createService(PartyApi::class.java)
        return partyApi.fetchJackpotInfo(input)
    }
}
