/*
 * Declares the Retrofit endpoints for agent services: reading the asset balance, consulting or
 * calling an agent, sending and cancelling invites, listing agents and orders, and creating,
 * progressing, closing and giving feedback on orders. Every method returns an unexecuted Retrofit
 * Call whose body is parsed into a ResponseBaseBean wrapping a specific bean, so the caller must
 * execute or enqueue it and then check the wrapper. Form-encoded methods send each argument as a
 * form field, and Retrofit leaves out a field whose value is null. The feedback call is multipart:
 * the order number, agent id and text go in the query string, while the images travel as parts.
 */
package app.agent

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Query

import retrofit2.Call

import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.ca.bean.AssetsBalanceBean
import com.velneto.ca.bean.CAAskForBean
import com.velneto.ca.bean.CAFeedbackReasonListWrapperBean
import com.velneto.ca.bean.CAOrderWrapperBean
import com.velneto.ca.bean.CAResultBean
import com.velneto.ca.bean.CAgentListWrapperBean
import com.velneto.ca.bean.CAgentOrderListWrapperBean
import com.velneto.ca.bean.CaAskBean

import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * Every path begins with a slash, so Retrofit resolves it against the host root of the base URL
 * rather than under any path the base URL carries.
 */
interface CaAgentApi {
    /**
     * 查询余额
     */
    @GET("/member-asset/v6/asset")
    fun getAssetsBalance(): Call<ResponseBaseBean<AssetsBalanceBean>>

    /**
     * 咨询CA
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/consult")
    fun consultAgent(@Field("target_id") targetId: String): Call<ResponseBaseBean<CAResultBean>>

    /**
     * 公共消息中请求代理，创建代开通功能订单的消息
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/member_invite")
    fun inviteMember(
        @Field("agent_id") agentId: Long
    ): Call<ResponseBaseBean<CAAskForBean>>

    /**
     * 获取取消意向用户的原因列表
     */
    @GET("/pays/v6/agent/feedback_options")
    fun getFeedbackOptions(
    ): Call<ResponseBaseBean<CAFeedbackReasonListWrapperBean>>

    /**
     * 取消CA代开通功能
     * msgId：代理消息的id
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/cancel_invite")
    fun cancelInvite(
        @Field("msg_id") msgId: String?,
        @Field("agent_id") agentId: Long?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<CAResultBean>>

    /**
     * 订单提交反馈
     */
    @Multipart
    @POST("/pays/v6/agent/order_list/feedback")
    fun submitOrderFeedback(
        @Query("order_no") orderNo: String?,
        @Query("agent_id") agentId: Long?,
        @Query("text") text: String,
        @Part images: ArrayList<MultipartBody.Part>?
    ): Call<ResponseBaseBean<CAResultBean>>


    /**
     * 调整游戏进度/修改已结算金额
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/change_order_progress")
    fun changeOrderProgress(
        @Field("msg_id") msgId: String?,
        @Field("order_no") orderNo: String?,
        @Field("agent_id") agentId: Long?,
        @Field("progress_status") progressStatus: Int,
        @Field("amount") amount: Long?
    ): Call<ResponseBaseBean<CAOrderWrapperBean>>

    /**
     * 服务结算
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/create_order")
    fun createOrder(
        @Field("msg_id") msgId: String?,
        @Field("agent_id") agentId: Long?
    ): Call<ResponseBaseBean<CAOrderWrapperBean>>

    /**
     * CA我要服务
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/member_call_agent")
    fun memberCallAgent(
        @Field("agent_id") agentId: Long
    ): Call<ResponseBaseBean<CaAskBean>>

    /**
     * CA代理列表
     */
    @GET("/pays/v6/agent/list")
    fun getAgentList(
    ): Call<ResponseBaseBean<CAgentListWrapperBean>>

    /**
     * Loads one page of an agent's orders. The page argument is sent under the form field "id",
     * not "page", and page_size falls back to 20 when a Kotlin caller omits it; for example,
     * loadOrderList(7, 2) posts agent_id=7, id=2 and page_size=20.
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/order_list")
    fun loadOrderList(
        @Field("agent_id") agentId: Long,
        @Field("id") page: Int,
        @Field("page_size") pageSize: Int = 20
    ): Call<ResponseBaseBean<CAgentOrderListWrapperBean>>

    /**
     * 关闭订单
     */
    @FormUrlEncoded
    @POST("/pays/v6/agent/close_order")
    fun closeOrder(
        @Field("msg_id") msgId: String?,
        @Field("agent_id") agentId: Long?,
        @Field("order_no") orderNo: String?
    ): Call<ResponseBaseBean<CAResultBean>>
}
