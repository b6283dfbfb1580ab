/*
 * Groups an optional post ad and a list of emoji strings; the nested ad type adds image, link, sex
 * and age values.
 */
package com.alrivio.feature.moment.common.bean

import com.alrivio.core.common.bean.JsonBean

class MomentV3Configuration:JsonBean() {
  var daltavia_moment_post_ad:AdBean? = null
  var common_use_emoji:ArrayList<String>? = null
  class AdBean :JsonBean(){
    var image_url:String? = null
    var url:String? = null
    var sex:Int =0
    var age:List<Int>? = null
  }
}
