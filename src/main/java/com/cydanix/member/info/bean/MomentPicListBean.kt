/*
 * List of moment image URLs or paths with a total count that defaults to 0.
 */
package com.cydanix.member.info.bean

import com.alrivio.core.common.bean.JsonBean

class MomentPicListBean:JsonBean() {
    var moment_images:MutableList<String>? =null
    var total_count:Int?=0
}
