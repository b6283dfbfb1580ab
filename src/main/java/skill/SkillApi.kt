package skill

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillShop
import com.fennevik.skill.bean.SkillWrapperBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 技能
 */
interface SkillApi {

    /**
     * 查询技能信息
     */
    @GET("/member-asset/v6/skill/info")
    fun getSkillInfo(@Query("target_id")targetId: String): Call<ResponseBaseBean<SkillWrapperBean>>

    /**
     * 技能升级
     * skillId 技能ID
     */
    @POST("/member-asset/v6/skill/upgrade")
    @FormUrlEncoded
    fun upgradeSkill(@Field("skill_id")skillId: Int,
                          @Field("cost_type")costType: Int): Call<ResponseBaseBean<SkillResultBean>>

    /**
     * 查询身价
     */
    @GET("/member-asset/v6/asset")
    fun getSelfAssets(): Call<ResponseBaseBean<SelfAssetsBean>>

    /**
     * 获取道具列表
     */
    @GET("/member-asset/v6/skill/shop")
    fun getSkillShop(@Query("item_id") itemId: Int = 10000, @Query("skill_id") skillId: Int = -1): Call<ResponseBaseBean<SkillShop>>

    /**
     * 技能释放预览
     */
    @GET("/member-asset/v6/skill/release_preview")
    fun getReleasePreview(@Query("target_id") targetId: String,
                          @Query("skill_id")skillId: Int,
                          @Query("room_id")roomId: Int): Call<ResponseBaseBean<SkillWrapperBean>>


    /**
     * 技能释放
     */
    @POST("/member-asset/v6/skill/release")
    @FormUrlEncoded
    fun releaseSkill(@Field("target_id")targetId: String,
                     @Field("skill_id")skillId: Int,
                     @Field("room_id")roomId: Int,
                     @Field("use_times") useTime: Int,
                     @Field("cost_type") costType: Int,
                     @Field("use_skill_card") useSkillCard: Boolean): Call<ResponseBaseBean<SkillResultBean>>

    /**
     * 购买道具
     * @param itemId int32 道具ID
     */
    @POST("/member-asset/v6/skill/buy")
    @FormUrlEncoded
    fun buySkillShop(@Field("item_id")itemId: Int = 10000,
                 @Field("amount")amount: Int = 10): Call<ResponseBaseBean<Any>>

    /**
     *
     * 技能升级预览
     */
    @GET("/member-asset/v6/skill/upgrade_preview")
    fun getUpgradePreview(@Query("skill_id")skillId: Int): Call<ResponseBaseBean<SkillWrapperBean>>

    /**
     * 技能强化
     */
    @POST("/member-asset/v6/skill/upgrade")
    @FormUrlEncoded
    fun upgradeSkillWithStone(@Field("skill_id")skillId: Int,
                                   @Field("use_skill_stone")useSkillStone: Boolean): Call<ResponseBaseBean<SkillResultBean>>

}
