/*
 * A data class pairing a list of users with an over flag that defaults to true.
 */
package com.alrivio.feature.moment.common.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

@Keep
data class RecommendUserBean(
  var is_over:Boolean? = true,
  var users:List<Member>?=null
):JsonBean(){

}
