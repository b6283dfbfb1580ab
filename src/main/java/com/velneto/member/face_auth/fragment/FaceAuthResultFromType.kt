package com.velneto.member.face_auth.fragment

import com.google.gson.reflect.TypeToken

/**
 * Type token for the injected "from" argument of [FaceAuthResultFragment].
 */
class FaceAuthResultFromType : TypeToken<String>()
