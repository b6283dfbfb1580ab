/*
 * Wraps a nullable ArrayList of ListBean room entries in one JsonBean.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class PlayTogetherBean(
    var list: ArrayList<ListBean>?
) : JsonBean()
