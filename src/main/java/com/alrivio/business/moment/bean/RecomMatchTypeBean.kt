/*
 * Holds a single remaining-count value that starts at zero until set.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

class RecomMatchTypeBean :JsonBean(){
    /**
     * 遇见剩余次数
     */
    var encounterRemainCount:Int = 0
}
