/*
 * Both methods return an unstarted Retrofit Call that the caller must execute or enqueue, with the
 * answer wrapped in ResponseBaseBean.
 */
package api

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.feature.report.bean.ReportData
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The report center's server calls (com.cydanix.feature.report.ReportCenterFragment): the report
 * reasons (a tree of ReportData) and sending a report with its pictures as images[] parts.
 */
interface ReportService {

    /**
     * The target goes under the key targetId, while postReportMember uses target_id; a null
     * targetId leaves the parameter out.
     */
    @GET("members/v6/reports/categories")
    fun getReportData(
        @Query("targetId") targetId: String?,
        @Query("send_type") sendType: Int
    ): Call<ResponseBaseBean<List<ReportData>>>

    /**
     * The report fields travel as URL query parameters, not as form parts, and null ones are left
     * out. Only images is sent as multipart; its parts have no name here, so each element is added
     * as built and must carry its own name.
     */
    @Multipart
    @POST("members/v6/reports/member")
    fun postReportMember(
        @Query("target_id") targetId: String?,
        @Query("report[reason]") reason: String?,
        @Query("report[report_type]") reportType: Int,
        @Query("report[report_money]") money: String?,
        @Query("report[report_category]") category: String?,
        @Query("report[report_sub_category]") subCategory: String?,
        @Query("report[front_page]") frontPage: String?,
        @Query("report[note]") note: String?,
        @Query("report[report_source]") reportSource: String?,
        @Query("report[report_source_id]") reportSourceId: String?,
        @Query("report[report_content_category]") contentCategory: String?,
        @Query("report[report_meta_id]") metaId: String?,
        @Part images: List<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>
}
