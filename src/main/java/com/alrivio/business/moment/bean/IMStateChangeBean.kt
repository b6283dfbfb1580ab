/*
 * Pairs a MomentState category with a member id and an optional Moment; all three start null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.common.bean.MomentState

class IMStateChangeBean: JsonBean() {
    var state_category: MomentState? = null
    var member_id: String? = null
    var moment_detail: Moment? = null
}
