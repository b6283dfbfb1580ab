/*
 * Holds one member parsed from the JSON key self, null if absent.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

data class MentorInfoBean(@SerializedName("self") var self: Member? = null) : JsonBean()
