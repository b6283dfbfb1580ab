package live.talent

import http.Field2
import http.FormEncoded
import http.GetRequest
import http.HttpPost
import http.Query2
import app.annotation.RuntimeMethodMarker
import com.velneto.expert.bean.CreateFamilyQualification
import com.velneto.expert.bean.MentorApprenticeResultBean

/**
 * All calls suspend, so they must run in a coroutine. updateTalentFirst posts form fields and
 * returns untyped Any?. getOnlineCheckList takes every id in one string as target_id.
 */
interface TalentApi {

    /**
     * 人才库一面申请
     */
    @HttpPost("/live/v6/talent/update_talent_first")
    @FormEncoded
    @RuntimeMethodMarker
    suspend fun updateTalentFirst(
        @Field2("apply_id") applyId: Int,
        @Field2("status") status: Int
    ): Any?

    /**
     * 创建家族权限
     */
    @GetRequest("/live/v6/talent/get_create_family_qualification")
    @RuntimeMethodMarker
    suspend fun getCreateFamilyQualification(): CreateFamilyQualification

    /**
     * 在线状态检查
     *
     * @param targetIds 用户id集合
     * @param roomId 房间id
     */
    @GetRequest("/live/v6/talent/online_check_list")
    @RuntimeMethodMarker
    suspend fun getOnlineCheckList(
        @Query2("target_id") targetIds: String,
        @Query2("room_id") roomId: String
    ): MentorApprenticeResultBean?

}
