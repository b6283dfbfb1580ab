/*
 * Shows a paged list of family rooms plus a card for the current user's own family, with
 * FamilyListPresenter fetching the data and calling back into showFamilyList and onApplyJoin.
 * onResume and pull-to-refresh reset currentPage to 1 and reload. Load-more requests whatever page
 * currentPage holds at that moment. showFamilyList binds the own-family card only for page 1,
 * builds the adapter on the first response and afterwards replaces or appends rows, then advances
 * currentPage. Taps on the own-family card or a row open the live room through enterFamilyRoom,
 * and join taps go to presenter.applyToJoin.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.gift3.DensityUtil
import app.common2.ToastUtils
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.router2.Router
import app.navigation2.NavigationManager
import family2.FamilyListCallback
import app.image2.ImageLoader
import app.config2.ConfigManager
import family.presenter.FamilyListPresenter
import family.scene.FamilyBadgeHelper

class FamilyListFragment : BaseImmersiveFragment(), FamilyListCallback {

    /**
     * Next page to request. refreshData sets it to 1 and each showFamilyList adds one, so after
     * the first page is shown a load-more asks for page 2.
     */
    private var currentPage = 1
    private var presenter: FamilyListPresenter? = null
    private var adapter: FamilyListAdapter? = null


    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so initView and
     * initListeners run once per binding.
     */
    private var binding: FragmentFamilyListBinding? = null


    /**
     * A null family shows the no-family card and container and hides myFamilyLayout. Otherwise the
     * card is filled from the room and its ext data.
     */
    private fun bindSelfFamily(selfFamily: DranoLorRoom?) {
        if (selfFamily == null) {
            binding?.noFamilyCard?.visibility = View.VISIBLE
            binding?.noFamilyContainer?.visibility = View.VISIBLE
            binding?.myFamilyLayout?.visibility = View.GONE

        } else {
            binding?.noFamilyCard?.visibility = View.GONE
            binding?.noFamilyContainer?.visibility = View.GONE
            binding?.myFamilyLayout?.visibility = View.VISIBLE

            // 家族头像
            ImageLoader.loadUrlWithDefaults(binding?.ivFamilyAvatar, selfFamily.family_avatar_url)

            // 家族战力等级背景
            val fightLevel = selfFamily.ext?.family_grade?.fighting_level ?: 1
            // A missing fighting level falls back to 1, and its string form keys
            // family_fighting_level_res (level 3 reads entry "3"). A fixed image URL is used when
            // the config, the map or the entry's family_bg is absent.
            val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
            val levelBg = config?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.family_bg
                ?: "https://img.example/upload/files/202305/2023050516012138299679.png"
            // The third argument is the value routed from "/cydanix/top/bg", or 0 when that route
            // does not yield an Int.
            ImageLoader.loadUrlWithDefaults(
                binding?.ivMyFamilyBg,
                levelBg,
                Router.route("/cydanix/top/bg").build() as? Int ?: 0
            )

            // 家族铭牌文字
            binding?.tvFamilyNameplate?.setText(selfFamily.ext?.family_nameplates)

            // 家族战力等级铭牌
            val family_nameplate_url = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
                ?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.name_plate
            // Reads the same level entry again for the right-to-left nameplate image.
            val family_nameplate_ar_url = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
                ?.family_app_config?.family_fighting_level_res?.get(fightLevel.toString())?.name_plate_ar
            // The placeholder is set before the URL load so the view shows something even when
            // both nameplate URLs are null.
            binding?.ivFamilyNameplate?.setImageResource(DrawableIds.family_nameplate_placeholder)
            if (LocaleManager.isRtlLayout) {
                ImageLoader.loadUrlWithDefaults(binding?.ivFamilyNameplate, family_nameplate_ar_url)
            } else {
                ImageLoader.loadUrlWithDefaults(binding?.ivFamilyNameplate, family_nameplate_url)
            }

            // 家族联盟
            binding?.tvFamilyLeague?.setText(LocaleManager.getString2(StringRes2.family_league) +
                    "：" + (selfFamily.ext?.league?.name ?: ""))

            // 家族主题内容
            binding?.tvFamilyTheme?.setText(selfFamily.title_theme)

            // 家族等级
            val family_grade_level = selfFamily.ext?.family_grade?.grade ?: 0
            // A result of 0 means no dedicated badge image for this grade. In that case the
            // default badge is shown with a "Lv." text label on top.
            val res = FamilyBadgeHelper.getLevelImageRes(family_grade_level)
            if (res != 0) {
                binding?.tvFamilyGrade?.visibility = View.GONE
                binding?.ivFamilyGrade?.setImageResource(res)
            } else {
                binding?.tvFamilyGrade?.visibility = View.VISIBLE
                binding?.ivFamilyGrade?.setImageResource(DrawableIds.family_grade_badge_default)
                binding?.tvFamilyGrade?.text = "Lv." + selfFamily.ext?.family_grade?.grade
            }


            // 家族人数信息
            val familyMemberCount = selfFamily.ext?.family_grade?.cur_member_count ?: 0
            binding?.tvFamilyMemberCount?.text = familyMemberCount.toString()

            // 家族性别标签
            if (context != null) {
                // Value 1 shows the male tag and 2 the female tag with a matching start drawable.
                // Any other value, null included, hides the tag. With no context this whole block
                // is skipped and the tag keeps its previous state.
                val sex_more = selfFamily.ext?.sex_more
                if (sex_more == 1) {
                    binding?.tvFamilyType?.visibility = View.VISIBLE
                    binding?.tvFamilyType?.text = LocaleManager.getString2(StringRes2.family_sex_more_male)
                    val typeDrawable = activity?.resources?.getDrawable(DrawableIds.family_sex_more_male)
                    binding?.tvFamilyType?.setCompoundDrawablesRelativeWithIntrinsicBounds(typeDrawable, null, null, null)
                } else if (sex_more == 2) {
                    binding?.tvFamilyType?.visibility = View.VISIBLE
                    binding?.tvFamilyType?.text = LocaleManager.getString2(StringRes2.family_sex_more_female)
                    val typeDrawable = activity?.resources?.getDrawable(DrawableIds.family_sex_more_female)
                    binding?.tvFamilyType?.setCompoundDrawablesRelativeWithIntrinsicBounds(typeDrawable, null, null, null)
                } else {
                    binding?.tvFamilyType?.visibility = View.GONE
                }
            }

            // The listener is set again on each bind, so a tap enters the family from the latest
            // page-1 response.
            binding?.myFamilyEntry?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    enterFamilyRoom(selfFamily)
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is rebuilt on every onCreateView, even when the binding is reused. The
        // listeners read the presenter property, so they always reach the newest one.
        presenter = FamilyListPresenter(this)
        if (binding == null) {
            binding = FragmentFamilyListBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads from page 1, which also rebinds the own-family card.
        refreshData()
    }

    private fun initView() {

        binding?.titleBar?.let { headbar ->
            headbar.setMiddleTitle(LocaleManager.getString2(StringRes2.family_list_title))?.let { widget ->
                widget.leftImg?.setOnClickListener {
                    NavigationManager.popToRoot()
                }
            }
        }
        binding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        binding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        binding?.titleBar?.setBottomDivideWithVisibility(View.GONE)

        // The card is the screen width minus 10dp on each side, and its height keeps a 340:158
        // ratio. For example, a 1080px screen at density 3 gives 1080 - 60 = 1020px wide and 1020
        // / 340 * 158 = 474px high.
        val cardW = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(10) * 2
        binding?.noFamilyCard?.layoutParams?.width = cardW
        binding?.noFamilyCard?.layoutParams?.height = (cardW.toFloat() / 340 * 158).toInt()

        binding?.ivTopBg?.let { img ->
            img.setImageResource((Router.route("/cydanix/top/bg").build() as? Int) ?: 0)
        }

        binding?.refreshLayout?.setRefreshEnable(true)
        binding?.refreshLayout?.setLoadMoreEnable(true)
    }

    private fun initListeners() {

        // The first lambda handles pull-to-refresh and the second handles load-more. Load-more
        // passes currentPage, which already points past the last page shown.
        binding?.refreshLayout?.setListener(
            { refreshData() },
            { presenter?.loadFamilyList(currentPage) }
        )

        binding?.btnCreateFamily?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The click is reported before the create-family condition dialog is shown.
                LiveEventReporter.reportElementClick("family_list", "click_family_in_create")
                NavigationManager.showDialog(FamilyCreateConditionDialog())
            }
        })

    }

    private fun refreshData() {
        currentPage = 1
        presenter?.loadFamilyList(currentPage)
    }

    /**
     * The isRefresh flag is not read: currentPage == 1 alone decides between replacing and
     * appending rows. Both the refresh and load-more indicators are stopped on every response.
     */
    override fun showFamilyList(isRefresh: Boolean, wrapper: FamilyListWrapper?) {
        val mine = wrapper?.mine
        val list = wrapper?.list
        // 结束刷新和加载
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        binding?.contentLayout?.visibility = View.VISIBLE

        // 设置家族信息
        if (currentPage == 1) {
            bindSelfFamily(mine)
        }

        // The adapter is built only once. If context is null here, adapter stays null, the
        // recycler gets no adapter, and the next response tries again. The list is passed only if
        // it casts to MutableList, otherwise null.
        if (adapter == null) {

            context?.let { ctx ->
                adapter = FamilyListAdapter(
                    ctx,
                    mine != null,
                    list as? MutableList<DranoLorRoom>
                )

                adapter?.setItemClickListener(object : FamilyListAdapter.OnFamilyClickListener {

                    override fun onFamilyClick(family: DranoLorRoom?) {
                        enterFamilyRoom(family)
                    }

                    override fun onJoinClick(family: DranoLorRoom?) {
                        LiveEventReporter.reportElementClick("family_list", "click_family_in_apply")
                        // 申请加入
                        val member = AuthManager.getMemberManager().getCurrentMember()
                        // Anchors get a toast and no request is sent. A null member may still
                        // apply.
                        if (member != null && member.isAnchor()) {
                            ToastUtils.show(LocaleManager.getString2(StringRes2.anchor_cannot_join_family))
                            return
                        }
                        presenter?.applyToJoin(family)
                    }
                })

            }

            binding?.recyclerView?.setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            )
            binding?.recyclerView?.setAdapter(adapter)
        } else {
            // Page 1 resets the joined flag and replaces all rows. Later pages only append.
            if (currentPage == 1) {
                adapter?.setHasJoinFamily(mine != null)
                adapter?.setRooms(list)
            } else {
                adapter?.addRooms(list)
            }
        }

        // Advances even when the page came back empty, so the next load-more asks for the
        // following page.
        currentPage++
    }

    override fun onApplyJoin(success: Boolean, state: Int, family: DranoLorRoom?) {
        // State -1 opens the family room directly. State 1 marks the family as requested by its
        // numeric id, or 0 when the id is not numeric, and shows a toast. Other states do nothing.
        when (state) {
            -1 -> {
                enterFamilyRoom(family)
            }
            1 -> {
                adapter?.addRequestedFamily(family?.id?.toIntOrNull() ?: 0)
                ToastUtils.show(LocaleManager.getString2(StringRes2.family_apply_sent))
            }
        }
    }

    private fun enterFamilyRoom(room: DranoLorRoom?) {
        // A null room is ignored. Otherwise the live screen is routed with the room id parsed to
        // Int (null if not numeric), n_type 1, the room's type, and enter_type "family_list".
        if (room == null) return

        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = room.id?.toIntOrNull()
                n_type = 1
                room_type = room.room_type
                enter_type = "family_list"
            }).build()
    }

}
