/*
 * Two recommendation switches for a user, each starting as false.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class UserSetting: JsonBean() {
    var switch_personalized_recommendation:Boolean? = false
    var recommend_second_degree:Boolean? = false
}
