/*
 * Holds a nullable list of moments. next_id is a val that starts at -1 and is never reassigned
 * here.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.common.bean.Moment

class DiscoverMomentListBean() : JsonBean() {
    var data: List<Moment>? = null
    val next_id: Int? = -1
}
