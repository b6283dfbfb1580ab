/*
 * Shows a family's profile screen: header details, day and week ranks, assets, the pending
 * join-request list, the member list, and the join, upgrade and summon actions. onCreateView
 * inflates the binding once, creates a FamilyMemberMinePresenter with this fragment as its
 * FamilyInfoCallback, and requests family info for the current room on every view creation. The
 * presenter answers through the on… callbacks, and a successful onFetchFamilyInfo stores the bean
 * and reruns initView so every section redraws from it. Role checks read either the current room's
 * member entry or the fetched member_list, while action permissions go through FamilyBadgeHelper.
 * The upgrade condition is fetched separately inside initFamilyInfo and cached for the upgrade
 * dialog.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyInfoBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyCallbackDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyUpgradeDialog
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.feature.config.bean.AppConfiguration
import family.FamilyApi
import family.presenter.FamilyMemberMinePresenter
import family.scene.FamilyBadgeHelper
import family2.FamilyInfoCallback
import family2.FamilyRoomActions
import java.util.concurrent.TimeUnit

class FamilyInfoFragment : BaseImmersiveFragment(), FamilyInfoCallback {

    /**
     * Kept across onCreateView calls so the hierarchy is inflated only once; it is never reset in
     * this class.
     */
    private var mBinding: FragmentFamilyInfoBinding? = null
    /**
     * Filled by the FamilyApi.dismissFamily callback in initFamilyInfo and handed to
     * FamilyUpgradeDialog unchanged, so it is null until that response arrives.
     */
    private var mFamilyUpgradeCondition: FamilyUpgradeConditionBean? = null

    /**
     * Created on the first onCreateView. Every server action goes through it, and onDestroy
     * releases it.
     */
    var mPresenter: FamilyRoomActions? = null
    /**
     * Latest successfully fetched family info. It is null during the first initView, so that pass
     * draws defaults such as rank "none", zero assets and level 1 resources.
     */
    private var mFamilyInfoBean: FamilyInfoBean? = null
    /**
     * Replaced each time initApplyList shows the list. onHandleApplyJoin removes a handled
     * applicant from it before refetching.
     */
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null

    private val TAG = FamilyInfoFragment::class.java.simpleName

    /**
     * Because of the binding guard, a fragment whose view is recreated reuses its views and
     * presenter, but refreshInfo still runs on every call, so the data is refetched each time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyInfoBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberMinePresenter(this)
            initView()
        }
        refreshInfo()
        return mBinding?.root
    }

    /**
     * Runs once with a null bean at creation and again after each successful fetch. Each step
     * reassigns click listeners and builds new adapters, so repeated calls replace earlier
     * handlers rather than adding to them.
     */
    private fun initView() {
        initTitleBar()
        initBg()
        initFamilyInfo()
        initApplyList()
        initMemberList()
        initApplyJoin()
    }


    /**
     * On failure the previous bean and views stay as they are.
     */
    override fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean) {
        if (success) {
            mFamilyInfoBean = familyInfoBean
            initView()
        }
    }

    /**
     * After a successful summon, rerunning the check picks up the timestamp stored when the dialog
     * opened, so the button dims and switches to the too-frequent toast.
     */
    override fun onSummonMembers(success: Boolean) {
        if (success) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_callback_success))
            checkCallbackCanClick()
        }
    }

    /**
     * The applicant is removed locally so the row disappears at once. The refetch then rebuilds
     * the list from the server's apply_list.
     */
    override fun onHandleApplyJoin(member_id: String?, unique_id: String?, isAgree: Boolean, success: Boolean) {
        if (success) {
            mApplyJoinAdapter?.removeMember(isAgree, member_id)
            refreshInfo()
        }
    }

    /**
     * The toast appears for both outcomes. The member refresh, the popToRoot (only while
     * AppState.isInBackground is true) and the exit report happen only on success.
     */
    override fun onQuitFamily(success: Boolean, isOpenCreateFra: Boolean) {
        ToastUtils.showTextToast(LocaleManager.getString2(if (success) StringRes2.family_quit_success else StringRes2.family_quit_failed))
        if (success) {
            AuthManager.getMemberManager().refreshMember(QuitFamilyRefreshCallback)

            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
            LiveEventReporter.reportElementClick("family_manage", "click_family_exit_success")
        }
    }

    /**
     * request_join_id is set to 1 because initApplyJoin treats any non-null value as pending, so a
     * later redraw keeps the button disabled.
     */
    override fun onApplyJoin(success: Boolean, state: Int) {
        if (success) {
            mBinding?.tvApplyJoin?.isEnabled = false
            mBinding?.tvApplyJoin?.text = LocaleManager.getString2(StringRes2.family_apply_join_pending)
            DranoLorState.currentRoom?.ext?.request_join_id = 1

            AuthManager.getMemberManager().refreshMember(ApplyJoinRefreshCallback)
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_apply_join_failed))
        }
    }

    /**
     * Uses the current room id from DranoLorState, not the id inside mFamilyInfoBean. With no
     * current room the fetch receives null.
     */
    private fun refreshInfo() {
        mPresenter?.apply {
            fetchFamilyInfo(DranoLorState.currentRoom?.id)
        }
    }

    /**
     * No-op result handler for refreshMember; the refreshed member is not read here.
     */
    private object QuitFamilyRefreshCallback : (String?) -> Unit {
        override fun invoke(p1: String?) {
        }
    }

    private object ApplyJoinRefreshCallback : (String?) -> Unit {
        override fun invoke(p1: String?) {
        }
    }

    /**
     * The join section is shown only while the current member has no family. The pending state
     * depends only on request_join_id being non-null, whatever its value. Anchors still see the
     * button and are stopped only when they tap it.
     */
    private fun initApplyJoin() {
        if (AuthManager.getMemberManager().currentMember.family == null) {
            val requestJoinId = DranoLorState.currentRoom?.ext?.request_join_id
            if (requestJoinId != null) {
                mBinding?.tvApplyJoin?.isEnabled = false
                mBinding?.tvApplyJoin?.text = LocaleManager.getString2(StringRes2.family_apply_join_pending)
            } else {
                mBinding?.tvApplyJoin?.isEnabled = true
                mBinding?.tvApplyJoin?.text = LocaleManager.getString2(StringRes2.family_apply_join)
            }

            mBinding?.layoutApplyJoin?.visibility = View.VISIBLE

            mBinding?.tvApplyJoin?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    //如果是主播，不能申请加入家族
                    if (AuthManager.getMemberManager().getCurrentMember()?.isAnchor() == true) {
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_anchor_cannot_apply))
                        return
                    }
                    // Applies to the family being displayed. Its id is null until the first fetch
                    // has succeeded.
                    mPresenter?.applyJoin(mFamilyInfoBean?.room?.id)
                }
            })
        } else {
            mBinding?.layoutApplyJoin?.visibility = View.GONE
        }
    }


    /**
     * The role comes from the current room's member entry and defaults to 0 when the room or the
     * user is missing. Only roles 4 and 6 see the list, and only when it is non-empty. For
     * example, role 6 with three applicants gets the title "<apply join text> (3) ".
     */
    private fun initApplyList() {
        val role = DranoLorState.currentRoom?.getMemberById(AuthManager.getUserId())?.family_role
            ?: 0

        val roleCanSee = role == 4 || role == 6
        //申请列表
        val listSize = mFamilyInfoBean?.apply_list?.size ?: 0
        if (roleCanSee) {
            if (listSize > 0) {
                mBinding?.layoutApplyList?.visibility = View.VISIBLE
                mBinding?.tvApplyListTitle?.text = LocaleManager.getString2(StringRes2.family_apply_join) + " ($listSize) "
                // A new adapter on every redraw means the rows always mirror the latest fetched
                // apply_list, not earlier local removals.
                mApplyJoinAdapter = FamilyInfoApplyJoinAdapter()
                mBinding?.rvApplyList?.layoutManager = LinearLayoutManager(context)
                mBinding?.rvApplyList?.adapter = mApplyJoinAdapter
                mApplyJoinAdapter?.setMembers(mFamilyInfoBean?.apply_list)
                mApplyJoinAdapter?.setApplyJoinListener(object :
                    FamilyInfoApplyJoinAdapter.ApplyJoinListener {
                    override fun onMemberClick(bean: Member) {
                        Router.route("/member/info")
                            .addParameter("id", bean.id)
                            .addParameter("from_tag", TAG + "246")
                            .build()
                    }

                    // Being able to see the list is not enough. Rejecting also needs
                    // FamilyBadgeHelper.hasPermission(4) for the displayed family. Without it only
                    // a toast shows. The request itself uses the current room id.
                    override fun onRejectClick(member: Member) {
                        //需要有权限
                        val roomId = mFamilyInfoBean?.room?.id
                        if (!FamilyBadgeHelper.hasPermission(
                                4,
                                roomId
                            )
                        ) {
                            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_no_permission));
                            return
                        }

                        mPresenter?.handleApplyJoin(
                            DranoLorState.currentRoom?.id,
                            member.id,
                            "${member.request_id}",
                            false
                        )
                    }

                    // Same permission gate as reject. Only the final flag differs, so the
                    // presenter treats the request as an approval.
                    override fun onAgreeClick(member: Member) {
                        //需要有权限
                        val roomId = mFamilyInfoBean?.room?.id
                        if (!FamilyBadgeHelper.hasPermission(
                                4,
                                roomId
                            )
                        ) {
                            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_no_permission));
                            return
                        }
                        mPresenter?.handleApplyJoin(
                            DranoLorState.currentRoom?.id,
                            member.id,
                            "${member.request_id}",
                            true
                        )
                    }
                })


            } else {
                mBinding?.layoutApplyList?.visibility = View.GONE
            }
        } else {
            mBinding?.layoutApplyList?.visibility = View.GONE
        }
    }

    /**
     * fighting_level defaults to 1 and is used as a string key into the configured per-level
     * resources. For example, level 3 looks up "3", and a missing entry leaves both nameplate URLs
     * null.
     */
    private fun initFamilyInfo() {
        val roomBean = mFamilyInfoBean?.room
        //头像
        ImageLoader.loadUrlWithDefaults(mBinding?.ivFamilyAvatar, roomBean?.family_avatar_url)
        //家族名称
        mBinding?.tvFamilyName?.text = roomBean?.title_theme
        mBinding?.tvFamilyId?.text = "ID:" + roomBean?.id
        val leagueName = mFamilyInfoBean?.room?.ext?.league?.name
        mBinding?.tvLeague?.text =
            LocaleManager.getFormattedString(StringRes2.family_league_format, leagueName)
        mBinding?.tvNameplate?.text = roomBean?.ext?.family_nameplates
        //相关icon
        val family_grade = roomBean?.ext?.family_grade?.fighting_level?.let {
            it
        } ?: 1
        val res = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res?.get(family_grade.toString())
        val namePlateUrl = res?.name_plate
        val namePlateArUrl = res?.name_plate_ar
        // The placeholder is set first. Then the Arabic or regular nameplate URL is loaded into
        // the same view, depending on the RTL layout flag.
        mBinding?.ivNameplate?.setImageResource(DrawableIds.family_nameplate_placeholder)
        if (LocaleManager.isRtlLayout) {
            ImageLoader.loadUrlWithDefaults(mBinding?.ivNameplate, namePlateArUrl)
        } else {
            ImageLoader.loadUrlWithDefaults(mBinding?.ivNameplate, namePlateUrl)
        }

        mBinding?.ivFamilyLevel?.also {
            val level = roomBean?.ext?.family_grade?.grade
            // A missing grade passes level 0 to getLevelTextRes.
            it.setImageResource(FamilyBadgeHelper.getLevelTextRes(level?:0))
        }


        // A rank of 0, or a missing one, shows the "none" string. Any other value prints as is,
        // for example 12 shows "12".
        val rankDay = roomBean?.ext?.family_rank_day ?: 0
        val rankWeek = roomBean?.ext?.family_rank_week ?: 0
        mBinding?.tvRankDay?.text =
            if (rankDay == 0) LocaleManager.getString2(StringRes2.family_rank_none) else rankDay.toString()
        mBinding?.tvRankWeek?.text =
            if (rankWeek == 0) LocaleManager.getString2(StringRes2.family_rank_none) else rankWeek.toString()
        //资产
        val familyAssets = roomBean?.ext?.family_assets ?: 0
        mBinding?.tvFamilyAssets?.text = familyAssets.toString()

        // The title label forwards taps to the value view, so both share one debounced handler.
        mBinding?.rankDayTitle?.setOnClickListener {
            mBinding?.tvRankDay?.performClick()
        }
        mBinding?.tvRankDay?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The config is read at click time, and nothing opens when the URL is unset. The
                // day page gets "?tab=3&room_id=<id>&data=1" appended, and the week page uses
                // data=2.
                val family_h5 = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_h5
                val familyDayRank = family_h5?.family_day_rank
                if (familyDayRank != null) {
                    Router.route("/webview")
                        .addParameter(
                            "url",
                            "${familyDayRank}?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=1"
                        ).build()
                }
            }
        })
        mBinding?.rankWeekTitle?.setOnClickListener {
            mBinding?.tvRankWeek?.performClick()
        }
        mBinding?.tvRankWeek?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val family_h5 = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_h5
                val familyWeekRank = family_h5?.family_week_rank
                if (familyWeekRank != null) {
                    Router.route("/webview")
                        .addParameter(
                            "url",
                            "$familyWeekRank?tab=3&room_id=${mFamilyInfoBean?.room?.id}&data=2"
                        ).build()
                }
            }
        })

        // The member label is chosen when the user is in the fetched family's member_list.
        // Otherwise the guest label is used.
        val familyRole = mFamilyInfoBean?.member_list?.find { it.id == AuthManager.getUserId() }
        if (familyRole != null) {
            mBinding?.tvFamilyAssetsLabel?.text = LocaleManager.getString2(StringRes2.family_assets_label_member)
        } else {
            mBinding?.tvFamilyAssetsLabel?.text = LocaleManager.getString2(StringRes2.family_assets_label_guest)
        }


        mBinding?.tvFamilyAssetsLabel?.setOnClickListener {
            mBinding?.tvFamilyAssets?.performClick()
        }
        // Only members open the asset page. The handler returns silently when the bean,
        // member_list or the user's own entry is missing, and the found entry serves only as this
        // guard.
        mBinding?.tvFamilyAssets?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val bean = mFamilyInfoBean ?: return
                val members = bean.member_list ?: return
                val role =
                    members.firstOrNull { it.id == AuthManager.getUserId() } ?: return
                val family_h5 = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_h5
                val familyAsset = family_h5?.family_asset
                if (familyAsset != null) {
                    Router.route("/webview")
                        .addParameter(
                            "url",
                            "$familyAsset?value=${mFamilyInfoBean?.room?.ext?.family_assets ?: 0}"
                        ).build()
                }
            }
        })
        // Permission 11 is checked at tap time. The button itself is visible only after the
        // condition response reports is_can_click.
        mBinding?.familyUpgrade?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val roomId = mFamilyInfoBean?.room?.id
                if (!FamilyBadgeHelper.hasPermission(
                        11,
                        roomId
                    )
                ) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_upgrade_no_permission))
                    return
                }

                val dialog = FamilyUpgradeDialog().apply {
                    bindData(mFamilyInfoBean, mFamilyUpgradeCondition)
                }
                NavigationManager.showDialog(dialog)
            }
        })
        checkCallbackCanClick()

        // Any result that is not a FamilyUpgradeConditionBean becomes null, which hides the
        // upgrade button and clears the cached condition. The success flag is not consulted.
        FamilyApi.dismissFamily(
            DranoLorState.currentRoom?.id
        ) { success, result ->
            val bean = (result as? FamilyUpgradeConditionBean)
            mFamilyUpgradeCondition = bean
            val visible = bean?.is_can_click == true
            mBinding?.familyUpgrade?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The button is visible only for family role 4. A five-minute cooldown is measured from the
     * stored timestamp, which defaults to 0, so first use is allowed. For example, after a tap at
     * T, a call at T+3 min sees 180000 < 300000 ms and dims the button to 0.6 with the
     * too-frequent toast. At T+6 min it is restored.
     */
    private fun checkCallbackCanClick() {
        val familyRole = DranoLorState
            .currentRoom
            ?.getMemberById(AuthManager.getUserId())?.family_role
            ?: 0
        mBinding?.familyCallback?.visibility = if (familyRole == 4) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val lastClickAt =
            StorageManager.getFallbackStorage().getLong("last_click_family_callback_at", 0)
        val clickCallbackTip =
            System.currentTimeMillis() - lastClickAt < TimeUnit.MINUTES.toMillis(5)
        // The listener is chosen when this method runs, so the button does not re-enable by itself
        // when five minutes pass. Only a later call, from a redraw or a summon success,
        // re-evaluates it.
        if (clickCallbackTip) {
            mBinding?.familyCallback?.alpha = 0.6f
            mBinding?.familyCallback?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.family_callback_too_frequent))
                }
            })
        } else {
            mBinding?.familyCallback?.alpha = 1f
            mBinding?.familyCallback?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The timestamp is saved when the dialog opens, before any text is sent, so
                    // the cooldown starts whether or not a message follows.
                    StorageManager.getFallbackStorage()
                        .putLong("last_click_family_callback_at", System.currentTimeMillis())
                    val dialog = FamilyCallbackDialog()
                    dialog.setDefaultText(LocaleManager.getString2(StringRes2.family_callback_default_text))
                    dialog.setMaxEditNum(20)
                    dialog.setPositiveAction(CallbackTextSubmitter(this@FamilyInfoFragment))
                    NavigationManager.showDialog(dialog)
                }
            })
        }
    }

    /**
     * The header shows current over allowed members, for example cur 8 and up 20 gives "<label>:
     * 8/20". The weekly total is the sum of week_contribution over the fetched member_list.
     */
    private fun initMemberList() {
        val curMemberCount =
            mFamilyInfoBean?.room?.ext?.family_grade?.cur_member_count
                ?: 0
        val upMemberCount = mFamilyInfoBean?.room?.ext?.family_grade?.up_member_count
            ?: 0
        mBinding?.tvMemberCount?.text =
            LocaleManager.getString2(StringRes2.family_member_count) + ": " + curMemberCount + "/" + upMemberCount

        mBinding?.tvWeekContribution?.text = mFamilyInfoBean?.member_list?.sumOf {
            it.week_contribution
        }.toString()
        // A new adapter is built on each redraw, with the member-action listener attached after
        // the rows are added.
        val adapter = FamilyInfoMemberListAdapter()
        mBinding?.rvMemberList?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvMemberList?.adapter = adapter
        adapter.addMembers(mFamilyInfoBean?.member_list, true)
        adapter.setOnMemberActionListener(MemberListClickListener())
    }

    /**
     * Holds no fragment reference and only routes by member id. The avatar and item taps pass
     * different from_tag suffixes, and expand does nothing.
     */
    private class MemberListClickListener : FamilyInfoMemberListAdapter.OnMemberActionListener {
        override fun onAvatarClick(member: Member?) {
            Router.route("/member/info").addParameter("id", member?.id)
                .addParameter("from_tag", FamilyInfoFragment::class.java.simpleName + "288")
                .build()
        }

        override fun onItemClick(member: Member?) {
            Router.route("/member/info").addParameter("id", member?.id)
                .addParameter("from_tag", FamilyInfoFragment::class.java.simpleName + "280")
                .build()
        }

        override fun onExpandClick(member: Member?) {}
    }

    /**
     * The back button pops to the root rather than one step. The manage entry appears only when
     * the user is in the fetched member_list, so it stays hidden on the first draw, before the
     * data arrives.
     */
    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringRes2.family_info_title))
        mBinding?.titleBar?.leftImg?.setImageResource(DrawableIds.title_bar_back)
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.middleTxt?.typeface = Typeface.DEFAULT_BOLD
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        val familyRole =
            mFamilyInfoBean?.member_list?.find { it.id == AuthManager.getUserId() }

        if (familyRole == null) {
            //说明自己不在家族里,不显示
            mBinding?.titleBar?.setRightText(null)
            return
        }

        mBinding?.titleBar?.setRightText(" " + LocaleManager.getString2(StringRes2.family_manage))
        var drawable = resources.getDrawable(DrawableIds.ic_family_manage)
        // setCompoundDrawablesRelative draws with the bounds the drawable already has, so they are
        // set to its minimum size here.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        mBinding?.titleBar?.rightTxt?.setCompoundDrawablesRelative(drawable, null, null, null);
        mBinding?.titleBar?.rightTxt?.setTextColor(Color.parseColor("#333333"))
        mBinding?.titleBar?.rightTxt?.setOnClickListener {
            Router.route("/public/live/family/manage").build()
        }
    }

    /**
     * Uses the same level-key lookup as the nameplate, with level 1 as the default. When the
     * config has no family_bg, a fixed URL is used instead. The placeholder is the router result
     * when it is an Int, and 0 otherwise.
     */
    private fun initBg() {
        val familyLevel = mFamilyInfoBean?.room?.ext?.family_grade?.fighting_level ?: 1
        var levelBg = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.family_app_config?.family_fighting_level_res
            ?.get(familyLevel.toString())?.family_bg
            ?: "https://img.media.example/upload/files/202305/2023050516012138299679.png"
        ImageLoader.loadUrlWithDefaults(mBinding?.ivFamilyBg, levelBg, Router.route("/cydanix/top/bg").build() as? Int ?: 0)
    }

    /**
     * The presenter is released with the fragment, not with its view, matching the binding that is
     * kept across view recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
    }

    /**
     * Positive action of the summon dialog. It sends the entered text, which may be null, for the
     * current room through the fragment's presenter.
     */
    private class CallbackTextSubmitter(private val fragment: FamilyInfoFragment) : (String?) -> Unit {
        override fun invoke(text: String?) {
            fragment.mPresenter?.sendMessage(
                DranoLorState.currentRoom?.id,
                text
            )
        }
    }

}
