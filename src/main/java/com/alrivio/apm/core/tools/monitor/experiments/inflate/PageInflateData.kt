/*
 * Inflation record for one page: a list of view timings plus costTime, their running sum, which
 * stays current only through addViewInflateData.
 */
package com.alrivio.apm.core.tools.monitor.experiments.inflate

import com.alrivio.apm.core.tools.monitor.base.BaseData
import java.util.ArrayList

class PageInflateData : BaseData() {

    var costTime: Long = 0
    var pageName: String? = null

    var viewInflateDatas: ArrayList<ViewInflateData>

    init {

        viewInflateDatas = ArrayList()
    }

    fun addViewInflateData(viewInflateData: ViewInflateData){
        viewInflateDatas.add(viewInflateData)
        costTime += viewInflateData.costTime
    }
}
