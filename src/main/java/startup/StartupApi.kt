package startup

import Bt.b_2
import Et.c_2
import Et.e_2
import Et.f_2
import Et.l
import Et.o_2
import Et.q_2
import Et.t_2
import com.cydanix.startup.bean.CheckUploadBean
import com.cydanix.startup.bean.CurrentLocationBean
import com.alrivio.base.network.legacy.bean.ResponseWrapper
import com.alrivio.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody

interface StartupApi {
    /**
     * All three fields are nullable. The response type allows a null body as well as a null
     * payload, so callers must check both.
     */
    @o_2("members/v6/cfg/user_define")
    @e_2
    fun fetchUserDefineConfig(
        @c_2("act") act: Int?,
        @c_2("scene_type") scene_type: String?,
        @c_2("scene_value") scene_value: Int?
    ): b_2<ResponseWrapper<Any>?>

    //  启动
    @f_2("/v6/app/start")
    fun startApp(@t_2("app_launch_request") isFirst: Boolean): b_2<ResponseBaseBean<CurrentLocationBean?>>

    //  检查上传异常日志
    @f_2("/versions/v6/crash_reports/can_upload")
    fun canUploadCrashReport(): b_2<ResponseBaseBean<CheckUploadBean?>>

    //  上传异常日志
    @l
    @o_2("/versions/v6/crash_reports/upload_log")
    fun uploadCrashLog(@q_2 log: MultipartBody.Part): b_2<ResponseBaseBean<Any?>>
}
