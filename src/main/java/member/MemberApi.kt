/*
 * Declares the GET request for a member's info, sending the given id as target_id.
 */
package member

import com.alrivio.core.common.data.member.Member
import network.ApiCall
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {
    @GET("v3/members/info?omit_visitor=1&scene_type=default")
    fun fetchMember(@Query("target_id") memberId: String?): ApiCall<Member>?
}
