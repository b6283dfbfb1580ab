package skill

import Bt.b_2
import Et.c_2
import Et.e_2
import Et.f_2
import Et.o_2
import Et.t_2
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
    @f_2("/member-asset/v6/skill/info")
    fun getSkillInfo(@t_2("target_id")targetId: String): b_2<ResponseBaseBean<SkillWrapperBean>>

    /**
     * 技能升级
     * skillId 技能ID
     */
    @o_2("/member-asset/v6/skill/upgrade")
    @e_2
    fun upgradeSkill(@c_2("skill_id")skillId: Int,
                          @c_2("cost_type")costType: Int): b_2<ResponseBaseBean<SkillResultBean>>

    /**
     * 查询身价
     */
    @f_2("/member-asset/v6/asset")
    fun getSelfAssets(): b_2<ResponseBaseBean<SelfAssetsBean>>

    /**
     * 获取道具列表
     */
    @f_2("/member-asset/v6/skill/shop")
    fun getSkillShop(@t_2("item_id") itemId: Int = 10000, @t_2("skill_id") skillId: Int = -1): b_2<ResponseBaseBean<SkillShop>>

    /**
     * 技能释放预览
     */
    @f_2("/member-asset/v6/skill/release_preview")
    fun getReleasePreview(@t_2("target_id") targetId: String,
                          @t_2("skill_id")skillId: Int,
                          @t_2("room_id")roomId: Int): b_2<ResponseBaseBean<SkillWrapperBean>>


    /**
     * 技能释放
     */
    @o_2("/member-asset/v6/skill/release")
    @e_2
    fun releaseSkill(@c_2("target_id")targetId: String,
                     @c_2("skill_id")skillId: Int,
                     @c_2("room_id")roomId: Int,
                     @c_2("use_times") useTime: Int,
                     @c_2("cost_type") costType: Int,
                     @c_2("use_skill_card") useSkillCard: Boolean): b_2<ResponseBaseBean<SkillResultBean>>

    /**
     * 购买道具
     * @param itemId int32 道具ID
     */
    @o_2("/member-asset/v6/skill/buy")
    @e_2
    fun buySkillShop(@c_2("item_id")itemId: Int = 10000,
                 @c_2("amount")amount: Int = 10): b_2<ResponseBaseBean<Any>>

    /**
     *
     * 技能升级预览
     */
    @f_2("/member-asset/v6/skill/upgrade_preview")
    fun getUpgradePreview(@t_2("skill_id")skillId: Int): b_2<ResponseBaseBean<SkillWrapperBean>>

    /**
     * 技能强化
     */
    @o_2("/member-asset/v6/skill/upgrade")
    @e_2
    fun upgradeSkillWithStone(@c_2("skill_id")skillId: Int,
                                   @c_2("use_skill_stone")useSkillStone: Boolean): b_2<ResponseBaseBean<SkillResultBean>>

}
