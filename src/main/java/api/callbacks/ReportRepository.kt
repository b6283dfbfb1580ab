package api.callbacks

import app.chat.net.ChatApi
import app.client.NetworkManager
import app.common2.ToastUtils
import app.errorhandling.ApiResponseCallback
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The report screen's server calls: the report reasons for a member, and sending a report. */
class ReportRepository : BaseRepository() {

    /** The reason list (members/v6/reports/categories); null when the request fails. */
    fun getReportCategory(targetId: String?, nextAction: (ReportCenterEntity?) -> Unit) {
        val call = NetworkManager.createService(ChatApi::class.java).getReportCategories(targetId)
        if (call == null) {
            nextAction(null)
            return
        }
        call.enqueue(object : Callback<ReportCenterEntity?> {
            override fun onResponse(call: Call<ReportCenterEntity?>, response: Response<ReportCenterEntity?>) {
                nextAction(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<ReportCenterEntity?>, t: Throwable) {
                nextAction(null)
            }
        })
    }

    /**
     * Sends a report of [targetId] (v6/reports/member) with its reason, category, sub category,
     * type tag, source and pictures; [nextAction] gets whether the server took it. A refusal shows
     * the server's message.
     */
    fun submitReport(
        targetId: String?,
        reason: String,
        category: String,
        subCategory: String,
        tag: String?,
        reportSource: String?,
        reportSourceId: String?,
        images: ArrayList<MultipartBody.Part>,
        nextAction: (Boolean) -> Unit
    ) {
        val call = NetworkManager.createService(ChatApi::class.java).reportMember(
            targetId, reason, tag, null, category, subCategory, null, null,
            reportSource, reportSourceId, ArrayList<MultipartBody.Part?>(images)
        )
        if (call == null) {
            nextAction(false)
            return
        }
        call.enqueue(object : ApiResponseCallback<ApiResult>() {
            override fun onSuccess(call: Call<ResponseBaseBean<ApiResult>>, data: ApiResult?) {
                nextAction(true)
            }

            override fun onError(call: Call<ResponseBaseBean<ApiResult>>, result: ApiResult?) {
                result?.error?.let { ToastUtils.showTextToast(it) }
                nextAction(false)
            }

            override fun onException(call: Call<ResponseBaseBean<ApiResult>>, t: Throwable) {
                nextAction(false)
            }
        })
    }
}
