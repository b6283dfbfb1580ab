package com.velneto.member.face_auth.fragment

import com.google.gson.reflect.TypeToken

/**
 * Type token for the injected "photo_url" argument of [FaceAuthResultFragment].
 */
class FaceAuthResultPhotoUrlType : TypeToken<String>()
