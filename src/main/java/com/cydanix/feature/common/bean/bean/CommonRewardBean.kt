/*
 * Holds reward popup data: an integer show flag, which defaults to 0, and text fields that all
 * start null.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

class CommonRewardBean : JsonBean(){

    var can_show_pop:Int = 0//是否需要弹窗奖励

    var pop_promote:String? = null  //弹窗奖励提示
    var time_promote:String? = null //倒计时提示

    var award_name:String? = null   //奖品标题
    var award_num:String? = null    //奖品数额
    var award_pic:String? = null    //奖品图片地址
    var promote:String? = null      //结束提示

    /**
     * Kept as a String rather than a number, so any countdown arithmetic must parse it first.
     */
    var  time_out:String? = null    //距离奖励截止时间

}
