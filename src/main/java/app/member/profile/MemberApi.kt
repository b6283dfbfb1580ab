/*
 * Declares a Retrofit GET that fetches a member by id; Retrofit drops a null member_id.
 */
package app.member.profile

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.data.member.Member
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {
    @GET("/members/v6/info")
    fun getMemberInfo(@Query("member_id") memberId: String?): BaseUnifiedCall<Member>
}
