/*
 * Fills a family card for a member with name, theme, role label, member count, weekly rank, a
 * fighting-level nameplate and the family avatar, and opens the family's live room on tap. init
 * inflates the layout and loads the fixed card background. showFamilyInfo then reads the member's
 * family data, the role text from a router lookup and the nameplate URLs from the active app
 * configuration.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.member.info.databinding.MemberInfoFamilyViewBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.feature.config.bean.AppConfiguration
import member.route.DrawableIds
import member.route.LayoutIds
import member.route.StringIds

class MemberInfoFamilyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: MemberInfoFamilyViewBinding? = null

    init {
        val view = inflate(context, LayoutIds.memberInfoFamilyView, this)
        mBinding = MemberInfoFamilyViewBinding.bind(view)

        // The background drawable is loaded at a fixed size of 338 by 83 dp.
        ImageLoader.loadBackgroundWithDefaults(
            mBinding?.infoLayout,
            DrawableIds.familyInfoBackground,
            ViewUtils.dp(338),
            ViewUtils.dp(83)
        )
    }

    fun setTitle(title: String){
        mBinding?.nameText?.setText(title)
    }

    fun showFamilyInfo(member: Member){

        mBinding?.countText?.setText(member.family?.title_theme)

        // The role is resolved by routing with family_role, which defaults to 0; any result that
        // is not a String falls back to the localized default role text.
        val role: Any? = Router.route("/friend/live/get/family_role")
            .addParameter("role", member.family_role ?: 0)
            .build()

        mBinding?.dateText?.setText(role as? String ?: LocaleManager.getString2(StringIds.familyRoleDefault).toString())

        // Missing values show as 0, so a family without grade or rank data displays "0".
        val memberCount: Int? = member.family?.ext?.family_grade?.cur_member_count
        mBinding?.levelText?.setText((memberCount ?: 0).toString())

        val scoreCount: Int? = member.family?.ext?.family_rank_week
        mBinding?.scoreText?.setText((scoreCount ?: 0).toString())


        // Without a grade the level defaults to 1 and is used as a string key into
        // family_fighting_level_res, so level 3 looks up "3".
        val mLevel: Int = member.family?.ext?.family_grade?.fighting_level ?: 1

        val getConfig: AppConfiguration? =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?

        val ePlate: String? =
            getConfig?.family_app_config?.family_fighting_level_res?.get(mLevel.toString())?.name_plate

        val getConfigAr: AppConfiguration? =
            ConfigManager.getActiveConfigPref().get() as AppConfiguration?

        val ePlateAr: String? =
            getConfigAr?.family_app_config?.family_fighting_level_res?.get(mLevel.toString())?.name_plate_ar

        // The placeholder is set before the URL load, so the view shows it unless the load
        // replaces it.
        mBinding?.badgeImage?.setImageResource(DrawableIds.familyNameplatePlaceholder)

        // RTL layouts use the name_plate_ar entry and others use name_plate, both taken from the
        // same level entry.
        if (LocaleManager.isRtlLayout) {
            ImageLoader.loadUrlWithDefaults(mBinding?.badgeImage, ePlateAr)
        }else{
            ImageLoader.loadUrlWithDefaults(mBinding?.badgeImage, ePlate)
        }

        val family = member.family
        val ePlates = family?.ext?.nameplates

        // The frame and subtitle appear only when isNullish rejects nameplates; otherwise the
        // frame is GONE and takes no space.
        if (!isNullish(ePlates)) {
            mBinding?.frameLayout?.visibility = VISIBLE
            mBinding?.subtitleText?.setText(ePlates)
        } else {
            mBinding?.frameLayout?.visibility = GONE
        }

        mBinding?.root?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                val liveParams = LiveParamsBean()
                // The room id and room type come from the member captured in this call, n_type is
                // 1, and enter_type marks the member info entry.
                liveParams.room_id = member.family?.id
                liveParams.n_type = 1
                liveParams.room_type = member.family?.room_type
                liveParams.enter_type = "member_info"
                Router.route("/friend/live")
                    .addParameter("live_params",liveParams)
                    .build()
            }
        })

        ImageLoader.loadUrlWithDefaults(mBinding?.avatarImage, member.family?.avatar_url)
    }
}
