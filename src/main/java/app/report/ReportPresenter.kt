/*
 * Forwards report actions to a ReportRepository and passes the results back to the held view.
 * showReportDialog loads report categories for a target, and submitReport turns local file URIs
 * into multipart image parts before sending them with the text fields. The view is nullable, so
 * results are dropped when it is null.
 */
package app.report

import android.net.Uri
import api.callbacks.ReportRepository
import chat.ui.ReportResultView
import chat.ui.ReportView
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 举报
 */
class ReportPresenter(var view: ReportResultView?) : ReportView {
    var repository: ReportRepository =
        ReportRepository()

    override fun showReportDialog(targetId: String) {
        repository.getReportCategory(targetId) {
            // Passes the response's list to the view, or null when the response itself is null.
            view?.notifyReportData(it?.list)
        }
    }

    override fun submitReport(
        mTargetId: String?,
        reason: String,
        category: String,
        subCategory: String,
        tag: String?,
        report_source: String?,
        report_source_id: String?,
        mFileList: java.util.ArrayList<Uri>
    ) {
        val parts = ArrayList<MultipartBody.Part>()

        if(!mFileList.isNullOrEmpty()) {
            for (index in mFileList.indices) {
                // A null URI or path becomes an empty path, which fails the exists check below, so
                // it is skipped.
                val file = File(mFileList[index]?.path ?: "")
                if(!file.exists()) continue
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data")!!, file)
                val filePartName = "images[]"
                // Every kept file goes under the same images[] field name, with the file's own
                // name as the filename.
                val part: MultipartBody.Part = MultipartBody.Part.createFormData(filePartName, file.name, requestFile)
                parts.add(part)
            }
        }

        // 始终追加一个空表单项
        parts.add(MultipartBody.Part.createFormData("", ""))
        // Parts always include the trailing empty part; for example, two URIs with one missing
        // file send two parts.
        repository.submitReport(
            mTargetId,
            reason,
            category,
            subCategory,
            tag,
            report_source,
            report_source_id,
            parts
        ) {
            view?.onSubmitReportResult(it)
        }
    }
}
