package avatar

import Et.c_2
import Et.e_2
import Et.f_2
import Et.l
import Et.o_2
import Et.q_2
import Et.t_2
import com.cydanix.feature.member.avatar.bean.SysAvatarBean
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import okhttp3.MultipartBody

interface AvatarApi {
    //-------------------头像上传------------------
    @o_2("members/v6/upload_avatar")
    @l
    fun uploadAvatar(@q_2 body: ArrayList<MultipartBody.Part>) : BaseUnifiedCall<Any>

    //系统头像预览
    @f_2("members/v6/avatar/default_rand")
    fun getRandomDefaultAvatars(@t_2("sex") gender: Int): BaseUnifiedCall<SysAvatarBean>

    /**
     * Uses the same path as uploadAvatar but sends a chosen default avatar URL instead of a file;
     * source is 0 unless a value is given.
     */
    @e_2
    @o_2("members/v6/upload_avatar")
    fun uploadSysAvatar(@c_2("default_avatar") defaultAvatar: String?, @c_2("source") source: Int = 0): BaseUnifiedCall<Any>
}
