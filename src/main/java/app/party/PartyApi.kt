package app.party

import Et.f_2
import Et.t_2
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.Member
import com.velneto.ui.res.jackpot.JackpotInfoBean

interface PartyApi {

    /**
     * All calls suspend and need a coroutine. The first two may return null; fetchGiftRose is
     * declared non-null.
     */
    @f_2("v6/game/jackpot/info")
    @RuntimeMethodMarker
    suspend fun fetchJackpotInfo(@t_2("room_id") roomId: String): JackpotInfoBean?

    @f_2("members/v6/info")
    @RuntimeMethodMarker
    suspend fun fetchMemberInfo(@t_2("member_id") memberId: String): Member?

    @f_2("member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun fetchGiftRose(): GiftRoseBean
}
