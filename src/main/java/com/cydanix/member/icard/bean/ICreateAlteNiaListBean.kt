/*
 * Describes one editable item with its title, selectable options, echoed content and flags; every
 * field except maxSelect is nullable and starts null, while maxSelect is non-null.
 */
package com.cydanix.member.icard.bean

import com.alrivio.core.common.bean.JsonBean

class ICreateAlteNiaListBean: JsonBean() {
    var allSelectList: ArrayList<String>? = null //可选的所有list
    var content: String? = null //编辑之后回显内容
    var contentList: ArrayList<String>? = null //可选内容list，如果标签没有分类，就是这个字段
    var dataType: String? = null  //内容list数据格式 是单选多选还是输入
    var isMust: Boolean? = null//是否是必选
    var itemType: String? = null///item格式 描述 还是list归属
    var subTitle: String? = null
    var title: String?= null
    var maxSelect: Int = 3//最大可选数量默认三
}
