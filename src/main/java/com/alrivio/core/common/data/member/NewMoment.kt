/*
 * Gathers a moment's images, text content and count, starting with an empty image list.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class NewMoment: JsonBean() {
    var image: ArrayList<MomentImage> = ArrayList()
    var content: String? = ""
    var count : Int = 0
}
