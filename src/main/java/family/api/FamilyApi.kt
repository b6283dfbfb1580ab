/*
 * Declares the family feature's HTTP endpoints as a Retrofit service obtained through getService.
 * @Query arguments become URL parameters, @Field arguments become a form-encoded body, and @Body
 * objects become a body serialized by the configured converter. Methods returning
 * Call<ResponseBaseBean<T>> do nothing until the caller executes or enqueues them and unwraps the
 * envelope, while suspend methods run when awaited and return the decoded body directly. Retrofit
 * leaves null @Query and @Field values out of the request. The two coin record methods share one
 * path and differ only by in_or_out (0 for receive, 1 for cost) and the decoded bean, with omitted
 * arguments defaulting to page 1 and cost_type 6.
 */
package family.api

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinCostRecordList
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCoinReceiveRecordList
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyFlowContribRankResponse
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMallListData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberContribResponse
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoleListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoomListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskListData
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.NewStarEntranceBean
import com.cydanix.dranolor.dranolor_api.family.bean.NewStarTaskInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.live.DranoLorMember
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 家族相关接口（v6）
 */
interface FamilyApi {

    /**
     * 获取家族金币转化记录接口列表
     * p	int	当前页 默认为1
     */
    @GET("/member-asset/v6/wallet/income_sharing_coin_list")
    fun getFamilyReceiveRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 6,
        @Query("in_or_out") inOrOut: Int = 0
    ): Call<ResponseBaseBean<FamilyCoinReceiveRecordList>>

    /**
     * 获取 创建家族 条件
     */
    @GET("/live/v6/family/sketch")
    fun getFamilyCreateCondition(): Call<ResponseBaseBean<FamilyCreateCondition>>

    /**
     * 修改某人的家族职位
     */
    @FormUrlEncoded
    @POST("/live/v6/family/change_role")
    fun changeFamilyRole(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?,
        @Field("family_role") family_role: Int?,
        @Field("group_uid") group_uid: String?,
        @Field("risky") risky: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 升级家族
     */
    @FormUrlEncoded
    @POST("/live/v6/family/upgrade")
    fun upgradeFamily(
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 获取家族金币转化记录接口列表
     * p	int	当前页 默认为1
     */
    @GET("/member-asset/v6/wallet/income_sharing_coin_list")
    fun getFamilyCostRecordList(
        @Query("page") page: Int = 1,
        @Query("cost_type") costType: Int = 6,
        @Query("in_or_out") inOrOut: Int = 1
    ): Call<ResponseBaseBean<FamilyCoinCostRecordList>>

    /**
     * 家族管理员操作
     */
    @FormUrlEncoded
    @POST("/live/v6/rooms/family_admin_ope")
    fun familyAdminOperate(
        @Field("room_id") roomId: String?,
        @Field("uid") targetId: String?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     *  家族用户信息
     */
    @GET("/live/v6/rooms/family_user_info")
    fun getFamilyUserInfo(
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<DranoLorMember>>


    /**
     *  编辑家族信息
     */
    @POST("/live/v6/family/edit")
    fun editFamily(@Body body: FamilyEditBody?): Call<ResponseBaseBean<Any>>

    /**
     * 获取家族成员周收益
     */
    @GET("/v6/anchor/income_static")
    fun getFamilyMemberWeekly(
        @Query("uid") uid: String?,
        @Query("week_offset") weekOffset: Int,
        @Query("need_daily") needDaily: Boolean?
    ): Call<ResponseBaseBean<FamilyMemberWeeklyBean>>

    /**
     * 家族任务列表
     */
    @GET("/v6/anchor/family_task_list")
    fun getFamilyTaskList(): Call<ResponseBaseBean<FamilyTaskListData>>

    /**
     * 家族信息列表
     */
    @GET("/live/v6/family/info_list")
    fun getFamilyInfoList(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyInfoBean>>

    /**
     * 退出家族
     */
    @FormUrlEncoded
    @POST("/live/v6/family/quit_family")
    fun quitFamily(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 召集家族成员
     */
    @FormUrlEncoded
    @POST("/live/v6/family/summon_members")
    fun summonFamilyMembers(
        @Field("room_id") roomId: String?,
        @Field("content") content: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 邀请加入家族
     */
    @FormUrlEncoded
    @POST("/live/v6/family/invite_join")
    fun inviteToFamily(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<Any>>

     /**
     * 申请加入家族
     */
    @FormUrlEncoded
    @POST("/live/v6/family/apply_join")
    fun applyToFamily(
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * 回应家族加入请求
     */
    @FormUrlEncoded
    @POST("/live/v6/family/answer_join")
    fun answerFamilyJoin(
        @Field("room_id") roomId: String?,
        @Field("unique_id") unique_id: String?,
        @Field("type") type: Int?,
        @Field("msg_id") msg_id: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 家族商城购买
     */
    @FormUrlEncoded
    @POST("/v6/anchor/shopping")
    @RuntimeMethodMarker
    suspend fun anchorShopping(
        @Field("gift_id") giftId: String?
    ): Any

    /**
     * 邀请进群
     */
    @FormUrlEncoded
    @POST("/member-asset/v6/groups/invite")
    fun inviteToGroup(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 创建家族
     */
    @POST("/live/v6/family/create")
    fun createFamily(
        @Body body: FamilyListItem
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * 检查家族升级条件
     */
    @GET("/live/v6/family/check_upgrade")
    fun checkFamilyUpgrade(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyUpgradeConditionBean>>

    /**
    * 家族商城列表
    */
    @GET("/v6/anchor/family_mall")
    @RuntimeMethodMarker
    suspend fun getFamilyMall(
    ):  FamilyMallListData


    /**
     * 获取家族管理员列表
     */
    @GET("/live/v6/rooms/family_admin_list")
    fun getFamilyAdminList(
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<MemberListWrapper>>

    /**
     * 获取家族分类成员列表
     */
    @GET("/live/v6/family/classify_list")
    fun fetchFamilyCategoryMemberList(
        @Query("room_id") roomId: String?,
        @Query("type") type: Int = 1 
    ): Call<ResponseBaseBean<FamilyCategoryMemberListBeanV2>>


    /**
     * 获取家族好友列表
     */
    @GET("/live/v6/family/friend_list")
    fun getFamilyFriendList(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int?
    ): Call<ResponseBaseBean<FamilyInviteListBean>>


      /**
     * 搜索家族
     */
    @GET("/live/v6/family/search")
    fun searchFamily(
        @Query("keyword") keyword: String?
    ): Call<ResponseBaseBean<FamilyListWrapper>>


    /**
     * 新星上麦时间通知
     */
    @GET("/v6/anchor/newstar/notify_mic_time")
    @RuntimeMethodMarker
    suspend fun getNewStarNotifyMicTime(): Any

    /**
     * 获取新星入口信息
     */
    @GET("/v6/anchor/newstar/entrance")
    @RuntimeMethodMarker
    suspend fun getNewStarEntrance(
        @Query("room_id") roomId: String?
    ): NewStarEntranceBean


    /**
     * 获取家族成员贡献信息
     */
    @GET("/v6/anchor/family/member_contrib")
    @RuntimeMethodMarker
    suspend fun getFamilyMemberContrib(
        @Query("page") page: Int
    ): FamilyMemberContribResponse


    /**
     * 获取家族派对房间列表
     */
    @GET("/live/v6/family/party_rooms")
    fun getFamilyPartyRooms(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyRoomListWrapper>>


     /**
     * 解散家族
     */
    @FormUrlEncoded
    @POST("/live/v6/family/dissolve")
    @RuntimeMethodMarker
    suspend fun dissolveFamily(
        @Field("room_id") room_id: String
    ): Any

    /**
     * 推荐家族列表
     */
    @GET("/live/v6/family/rec_list")
    fun getFamilyRecList(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyListWrapper>>

    /**
     * 申请加入家族的列表 (paged; the path follows the family join endpoints apply_join/answer_join)
     */
    @GET("/live/v6/family/apply_list")
    fun getPagedApplications(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * 家族流水贡献排行榜
     */
    @GET("/v6/anchor/family/flow_contrib_rank")
    @RuntimeMethodMarker
    suspend fun getFamilyFlowContribRank(
        @Query("week")week: Int
    ): FamilyFlowContribRankResponse

    /**
     * 家族任务完成
     */
    @FormUrlEncoded
    @POST("/v6/anchor/family_task_achieved")
    fun markFamilyTaskAchieved(
        @Field("task_id") taskId: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * 家族角色列表
     */
    @GET("/v6/anchor/get_family_roles")
    @RuntimeMethodMarker
    suspend fun getFamilyRoles(): FamilyRoleListBean?

    /**
     * 处理新星申请
     */
    @GET("/v6/anchor/newstar/handler_new_star_apply")
    @RuntimeMethodMarker
    suspend fun handleNewStarApply(
        @Query("option") option: Int,
        @Query("target_id") targetId: String
    ): Any


    /**
     * 获取新星任务信息
     */
    @GET("/v6/anchor/newstar/get_taskinfo_new")
    @RuntimeMethodMarker
    suspend fun getNewStarTaskInfo(
        @Query("apply") apply: Int = 0
    ): NewStarTaskInfoBean?




    companion object {
        // Returns whatever NetworkManager.createService builds for this interface, so the host,
        // converters and any interceptors come from that manager's setup. Because every path here
        // begins with a slash, Retrofit resolves it against the host of the base URL and drops any
        // path segment the base URL carries. For example, a base URL ending in api/ combined with
        // /live/v6/family/search requests host plus /live/v6/family/search, without api/.
        fun getService(): FamilyApi {
            // Passes the interface's Class object, which Retrofit needs to read each method's
            // annotations and build a proxy that turns calls into requests. Whether repeated
            // getService calls share one instance depends on createService.
            return NetworkManager.createService(
                FamilyApi::class.java
            )
        }
    }
}
