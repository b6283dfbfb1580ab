/*
 * Screen contract for reporting a target: open the report dialog, then submit the reason,
 * category, tag, source fields and attached file URIs.
 */
package chat.ui

import android.net.Uri

interface ReportView {

    fun showReportDialog(targetId: String)

    /**
     * 提交举报信息
     */
    fun submitReport(
        mTargetId: String?,
        reason: String,
        category: String,
        subCategory: String,
        tag: String?,
        report_source: String?,
        report_source_id: String?,
        mFileList: ArrayList<Uri>
    )
}
