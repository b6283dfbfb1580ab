/*
 * One status entry. Its level decides between a title row and a selectable row in
 * PublicStatusAdapter, and isCheck drives the selected highlight.
 */
package com.alrivio.business.moment.publish.ui.publish.bean

import com.alrivio.core.common.bean.JsonBean

class StatusBean : JsonBean() {
    var id: String? = null                //id
    var name: String? = null
    var color: String? = null                      //颜色
    var icon: String? = null                            //图片
    var parent_id: String? = null                             //父id
    var rank: Int = 0
    var level: Int = 0
    var isCheck: Boolean = false
}
