package member

import com.alrivio.core.common.data.member.Member
import network.ApiCall
import http.GetRequest
import http.Query2

interface MemberApi {
    /**
     * Only target_id varies per call; omit_visitor and scene_type are fixed in the URL.
     */
    @GetRequest("v3/members/info?omit_visitor=1&scene_type=default")
    fun fetchMember(@Query2("target_id") memberId: String?): ApiCall<Member>?
}
