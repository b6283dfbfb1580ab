/*
 * Screen positions for three guide contents as nullable PointF values, one per guide step.
 */
package com.cydanix.dranolor.dranolor_api.bean

import android.graphics.PointF
import com.alrivio.core.common.bean.JsonBean

class GuideInfoBean :JsonBean() {
    var guide1ContentPosition: PointF? = null
    var guide2ContentPosition: PointF? = null
    var guide3ContentPosition: PointF? = null
}
