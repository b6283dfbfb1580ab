package app.checkin.api

import Bt.b_2
import Et.f_2
import Et.o_2
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.check_in.bean.DailyCheckInResponseBean

interface CheckInApi {
    @f_2("/members/v6/sign_in")
    fun fetchDailyCheckIn(): b_2<ResponseBaseBean<DailyCheckInResponseBean>>

    @o_2("/members/v6/sign_in")
    fun submitDailyCheckIn(): b_2<ResponseBaseBean<Any>>
}
