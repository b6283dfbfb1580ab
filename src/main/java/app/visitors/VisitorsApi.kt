package app.visitors

import Et.f_2
import Et.t_2
import com.cydanix.member.visitors.bean.VisitorsData
import com.alrivio.base.network.legacy.call.BaseUnifiedCall

interface VisitorsApi {

    /**
     * Fetches one page of visitors, passed under the name "page".
     */
    @f_2("chats/v6/visitors")
    fun getVisitors(@t_2("page") page: Int): BaseUnifiedCall<VisitorsData>
}
