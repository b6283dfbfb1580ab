/*
 * Gson-mapped face auth result: description, face image URL, status string, and a real-auth flag
 * that stays false if the key is missing.
 */
package com.velneto.member.face_auth

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class FaceAuthBean : JsonBean() {
    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("face_url")
    var faceUrl: String? = null

    @SerializedName("is_real_auth")
    var isRealAuth = false

    @SerializedName("status")
    var status: String? = null
}
