/*
 * Callbacks reporting whether a report submission succeeded and delivering a nullable report data
 * list.
 */
package chat.ui

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity

interface ReportResultView {

    fun onSubmitReportResult(isSuccess: Boolean)

    fun notifyReportData(list: ArrayList<ReportCenterEntity.ReportData>?)
}
