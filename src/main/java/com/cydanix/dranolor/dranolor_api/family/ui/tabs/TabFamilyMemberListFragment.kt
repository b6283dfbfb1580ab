package com.cydanix.dranolor.dranolor_api.family.ui.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.config2.ConfigManager
import family.FamilyApi
import app.client.NetworkManager
import format.DataFormat
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import family.scene.FamilyBadgeHelper
import app.router2.Router
import app.common2.ToastUtils
import com.cydanix.invisible
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabFamilyMemberListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberTabAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoViewBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyMemberWeeklyBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyMemberManageDialogV2
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TabFamilyMemberListFragment : BaseFragment() {
    private val TAG = TabFamilyMemberListFragment::class.java.simpleName

    private var mBinding: FragmentTabFamilyMemberListBinding? = null
    var mFamilyInfoBean: FamilyInfoBean? = null
    private var mAdapter: FamilyMemberTabAdapter? = null
    private var hasLoad = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFamilyInfoBean = arguments?.getSerializable("info") as? FamilyInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(mBinding == null){
            mBinding = FragmentTabFamilyMemberListBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onResume() {
        super.onResume()
        if (!hasLoad) {
            initData()
            hasLoad = true
        }
    }

    private fun initView() {
        val context = context ?: return
        mAdapter = FamilyMemberTabAdapter()
        mBinding?.run {
            memberRecyclerView.layoutManager = LinearLayoutManager(context)
            memberRecyclerView.adapter = mAdapter
            refreshLayout.setRefreshEnable(false)
            refreshLayout.setLoadMoreEnable(false)
        }

        mAdapter?.setListener(object : FamilyMemberTabAdapter.DranoLorPresenter {
            override fun onItemClick(member: Member) {
                Router.route("/member/info")
                    .addParameter("id", member.id)
                    .addParameter("from_tag", "TabFamilyMemberListFragment81")
                    .build()
            }

            override fun onManageClick(member: Member?, position: Int) {
                val familyRoomId = mFamilyInfoBean?.room?.id
                if (!FamilyBadgeHelper
                        .hasPermission(1, familyRoomId)
                ) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString(StringRes.twsdk_promotion_no_power_txt)
                    )
                    return
                }
                NavigationManager.showDialog(
                    FamilyMemberManageDialogV2().apply {
                        setData(member, familyRoomId)
                        onKickOut = {
                            kotlin.runCatching {
                                this.lifecycleScope.launchSafe {
                                    mAdapter?.kickOutMember(it)
                                }
                            }
                        }
                        this.onChangeRole = {
                            kotlin.runCatching {
                                mAdapter?.notifyItemChanged(position)
                            }
                        }
                    },
                )
            }

            override fun onAvatarClick(member: Member) {
                Router.route("/member/info")
                    .addParameter("id", member.id)
                    .addParameter("from_tag", "TabFamilyMemberListFragment89")
                    .build()
            }

            override fun onSearchClick() {
                val memberArrayList = mFamilyInfoBean?.member_list
                var familyRole: Int =
                    mFamilyInfoBean?.member_list?.firstOrNull { it.id == AuthManager.getUserId() }?.family_role
                        ?: 0
                val isFamilyV3 = mFamilyInfoBean?.room?.room_mark == 1 // 家族v3
                val canShowViewData = isFamilyV3 && familyRole == 4 && ((ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_ab_switch?.family_rules_v3_open ?: true)
                val familyRoomId = mFamilyInfoBean?.room?.id
                Router.route("/family/search/member")
                    .addObjectParameter(
                        "member_list",
                        memberArrayList,
                        DataFormat.JSON
                    )
                    .addParameter("show_view_data", canShowViewData)
                    .addParameter("family_room_id", familyRoomId)
                    .build()
            }

            /** The apply row's two buttons: 1 (actionText) agrees, 0 (statusText) refuses; the row's type tells a join apply (3) from a new-star apply (6). */
            override fun onApplyEvent(position: Int, member: Member, itemViewType: Int) {
                val rowType = mAdapter?.itemAt(position)?.itemViewType ?: 0
                if (itemViewType == 1) onClickAgree(position, member, rowType) else onClickRefuse(position, member, rowType)
            }

            /** The member data toggle: 5 loads the member's weekly data, 6 folds it away. */
            override fun onMemberEvent(position: Int, member: Member, itemViewType: Int) {
                if (itemViewType == 5) onClickWeekly(member, position) else mAdapter?.clearWeeklyCache(position, member)
            }

            /** A kicked-out member's row is gone (index -1 when it was not listed); nothing more to do here. */
            override fun onMemberEventAt(member: Member, position: Int) {
            }

            fun onClickAgree(position: Int, member: Member, itemType: Int) {
                val familyRoomId = mFamilyInfoBean?.room?.id

                if (!FamilyBadgeHelper
                        .hasPermission(4, familyRoomId)
                ) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString(StringRes.twsdk_promotion_no_power_txt)
                    )
                    return
                }
                when (itemType) {
                    3 -> {
                        val requestId = member.request_id
                        FamilyApi.answerJoin(
                            familyRoomId,
                            requestId.toString(),
                            true
                        ) { succ, value -> if (succ) kotlin.run {
                            lifecycleScope.launchSafe {
                                mAdapter?.notifyHandleItem(
                                    position,
                                    true,
                                    member.id,
                                    3
                                )
                            }
                        } }
                    }

                    6 -> {
                        lifecycleScope.launchHttp {
                            val memberId = member.id ?: return@launchHttp
                            NetworkManager.createService(family.api.FamilyApi::class.java).handleNewStarApply(1, memberId)
                            mAdapter?.notifyHandleItem(position, true, memberId, 9)
                        }
                    }

                    else -> {}
                }
            }

            fun onClickWeekly(
                member: Member,
                position: Int
            ) {
                mBinding?.loadingView?.show()
                FamilyApi.getWeeklyStats(member.id, 0,true) { succ, data ->
                    mBinding?.loadingView?.hide()
                    if (succ) {
                        mAdapter?.updateWeeklyData(position,member,data as? FamilyMemberWeeklyBean)
                    }
                }
            }

            fun onClickRefuse(position: Int, member: Member, itemType: Int) {
                val familyRoomId = mFamilyInfoBean?.room?.id
                if (!FamilyBadgeHelper.hasPermission(4, familyRoomId)) {
                    ToastUtils.showTextToast(
                        LocaleManager.getString(StringRes.twsdk_promotion_no_power_txt)
                    )
                    return
                }
                when (itemType) {
                    3 -> {
                        val requestId = member.request_id
                        FamilyApi.answerJoin(
                            familyRoomId,
                            requestId.toString(),
                            false
                        ) { succ, value -> if (succ) kotlin.run {
                            lifecycleScope.launchSafe {
                                mAdapter?.notifyHandleItem(
                                    position,
                                    false,
                                    member.id,
                                    3
                                )
                            }
                        } }
                    }

                    6 -> {
                        lifecycleScope.launchHttp {
                            val memberId = member.id ?: return@launchHttp
                            NetworkManager.createService(family.api.FamilyApi::class.java).handleNewStarApply(2, memberId)
                            mAdapter?.notifyHandleItem(
                                position,
                                false,
                                memberId,
                                9
                            )
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * 刷新页面
     */
    fun updateView(familyInfoBean: FamilyInfoBean?) {
        try {
            mFamilyInfoBean = familyInfoBean
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initData() {
        val binding = mBinding ?: return
        binding.loadingView.show()
        binding.refreshLayout.invisible()
        lifecycleScope.launchSafe {
            val list = withContext(Dispatchers.IO) {
                val familyInfoBean = mFamilyInfoBean ?: return@withContext arrayListOf<FamilyInfoViewBean>()
                val beans = arrayListOf<FamilyInfoViewBean>()
                val applyListSize = familyInfoBean.apply_list?.size?:0
                if(applyListSize>0){
                    val zbStr = LocaleManager.getString(StringRes.twcommion_txt_apply_family)
                    val countStr = " ($applyListSize)"
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 1
                        title = "$zbStr$countStr"
                    })
                }
                familyInfoBean.apply_list?.forEach {
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 3
                        member = it
                    })
                }

                val applyListNewStarSize = familyInfoBean.applyListNewStar?.size?:0
                if(applyListNewStarSize>0){
                    val zbStr = LocaleManager.getString(StringRes.new_star_apply)
                    val countStr = " ($applyListNewStarSize)"
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 1
                        title = "$zbStr$countStr"
                    })
                }
                familyInfoBean.applyListNewStar?.forEach {
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 6
                        member = it
                    })
                }

                // 有权限时展示家族人数信息
                val hasPermission = FamilyBadgeHelper
                    .hasPermission(4, AuthManager.getMemberManager().getCurrentMember().family?.id?.toString())
                if (hasPermission) {
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 4
                        this.memberCount = familyInfoBean.room?.ext?.family_grade?.cur_member_count?:0
                        this.memberMaxCount = familyInfoBean.room?.ext?.family_grade?.up_member_count?:0
                        this.familyDes = familyInfoBean.room?.ext?.family_grade?.family_des?:""
                    })
                }

                val myRole = familyInfoBean.member_list?.firstOrNull { it.id == AuthManager.getUserId() }?.family_role ?: 0
                val configuration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
                val enableFamilyV3 = configuration?.tt_ab_switch?.family_rules_v3_open?:true

                val canShowViewData = familyInfoBean.room?.room_mark == 1 && myRole == 4 && enableFamilyV3/** 家族v3*/

                familyInfoBean.member_list?.forEach {
                    beans.add(FamilyInfoViewBean().apply {
                        itemViewType = 2
                        this.canWatchMemberData = canShowViewData
                        member = it
                    })
                }
                return@withContext beans
            }
            mAdapter?.appendItems(list, true)
            binding.refreshLayout.show()
            binding.loadingView.invisible()
        }
    }
}
