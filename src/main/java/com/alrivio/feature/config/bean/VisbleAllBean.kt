/*
 * Gson bean with one open flag, 0 off and 1 on, defaulting off.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class VisbleAllBean : JsonBean() {

    /**是否开启（0表示关闭、1表示开启）*/
    var open: Int = 0

}
