package app.party

import retrofit2.http.GET
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.Member
import com.velneto.ui.res.jackpot.JackpotInfoBean

interface PartyApi {

    /**
     * All calls suspend and need a coroutine. The first two may return null; fetchGiftRose is
     * declared non-null.
     */
    @GET("v6/game/jackpot/info")
    @RuntimeMethodMarker
    suspend fun fetchJackpotInfo(@Query("room_id") roomId: String): JackpotInfoBean?

    @GET("members/v6/info")
    @RuntimeMethodMarker
    suspend fun fetchMemberInfo(@Query("member_id") memberId: String): Member?

    @GET("member-asset/v6/asset")
    @RuntimeMethodMarker
    suspend fun fetchGiftRose(): GiftRoseBean
}
