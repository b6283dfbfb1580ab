/*
 * One picker row: a type constant plus an optional payload and selection and top-corner flags.
 */
package com.velneto.select.county.model

import com.alrivio.core.common.bean.JsonBean

data class CountryShowItemBean<DATA : Any>(val type: Int,
                                           val data:DATA? = null,
                                           //是否选中
                                           var isSelected:Boolean = false,
                                           //最上面一个要做上部分圆角矩形
                                           var isShowTopRound: Boolean = false):JsonBean() {

    /**
     * Title rows carry a String as data; location and normal rows carry a CountryBean.
     */
    companion object{
        const val TYPE_NORMAL = 0
        const val TYPE_TITLE = 1
        const val TYPE_LOCATION = 2
    }
}
