/*
 * Fetches the member's info and, if its agent id is positive, marks the fragment as a coin
 * merchant room, shows the token display according to the current config's icon permissions, and
 * prepares the jackpot.
 */
package com.velneto.telnolio.game.fragment

import app.client.NetworkManager
import app.party.PartyApi
import com.cydanix.DangerousFuncChecker

/**
 * 金币商人房间检测
 *
 * 在后台检测当前房间是否为金币商人房间
 */
internal class CoinMerchantRoomCheck(
    private val memberId: String,
    private val fragment: BaseGameFragment
) {
    suspend fun run() {
        // Any exception is caught and dropped; a null member or an agent id of zero or less leaves
        // the flag as it was.
        runCatching {
            val partyApi = NetworkManager.createService(PartyApi::class.java)
            val member = partyApi.fetchMemberInfo(memberId)
            if (member != null && member.agent_id > 0) {
                fragment.isCoinMerchantRoom = true

                val response = DangerousFuncChecker.currentConfig
                // A null at any step of this chain yields true, so the icon is shown by default.
                val isCoinIcon = response?.identityPermission?.permissions?.getCoinIcon(response) ?: true
                val isSilverCoinIcon = response?.identityPermission?.permissions?.getSilverCoinIcon(response) ?: true

                fragment.mBinding?.tokenDisplayView?.show(isCoinIcon, isSilverCoinIcon)
                fragment.mBinding?.tokenDisplayView?.showCoinMerchantToast()

                fragment.prepareJackpot()
            }
        }
    }
}
