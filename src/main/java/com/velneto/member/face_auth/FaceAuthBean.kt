package com.velneto.member.face_auth

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class FaceAuthBean : JsonBean() {
    @c_2("desc")
    var desc: String? = null

    @c_2("face_url")
    var faceUrl: String? = null

    /**
     * isRealAuth starts false. The String fields start null.
     */
    @c_2("is_real_auth")
    var isRealAuth = false

    @c_2("status")
    var status: String? = null
}
