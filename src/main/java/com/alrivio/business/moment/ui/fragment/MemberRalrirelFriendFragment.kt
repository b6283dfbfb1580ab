package com.alrivio.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsApi
import app.auth5.AuthManager
import com.cydanix.view.dialog.GiftHintDialog
import com.alrivio.business.moment.databinding.FragmentMemberRalrirelFriendBinding
import com.alrivio.business.moment.ui.adapter.RalrirelFriendAdapter
import com.alrivio.business.moment.viewmodel.MemberRalrirelFriendViewModel
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.core.uikit.containers.BaseFragment
import app.event7.ApplyUnReadEvent
import event.UpdateRalrirelEvent
import app.event.EventBusHelper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ids.group2.StringRes2
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.common2.ToastUtils
import app.util5.isContextAlive

class MemberRalrirelFriendFragment : BaseFragment(true) {

    var targetMember: Member? = null
    var targetId: String? = null
    var mBinding: FragmentMemberRalrirelFriendBinding? = null

    var intimacyNum: Int? = 0
    var fromPage: String = ""
    var mRalrirelFriendExpendBean: RalrirelFriendExpendBean? = null

    var ralrirelFriends: ArrayList<RalrirelFriendBean> = arrayListOf()

    var ralrirelFriendAdapter: RalrirelFriendAdapter? = null
    var ralrirelFriendViewModel: MemberRalrirelFriendViewModel? = null

    companion object {
        const val TAG = "MemberRalrirelFriendFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        EventBusHelper.register2(this)
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(ralrirelFriendViewModel==null){
            ralrirelFriendViewModel = ViewModelProvider(this).get(MemberRalrirelFriendViewModel::class.java)
        }
        if (mBinding == null) {
            mBinding = FragmentMemberRalrirelFriendBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    private var mBuyTipDialog: GiftHintDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        mBuyTipDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDataObserver()
    }

    override fun onStart() {
        super.onStart()
        loadData()
    }

    private fun addDataObserver() {
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // 监听对方用户信息变化
            val fetchedMemberFlow = ralrirelFriendViewModel?.memberSharedFlow ?: return@launchSafe
            fetchedMemberFlow.collect { member ->
                fetchedMemberInfo = member  // 保存到 Fragment 级别
                memberInfoAttempted = true
                refreshView()
            }
        }
        ralrirelFriendViewModel?.ralrirelFriendExpend?.observeSticky(false, viewLifecycleOwner) {
            mRalrirelFriendExpendBean = it
            refreshView()
        }
        ralrirelFriendViewModel?.buyRoseResult?.observeSticky(false, viewLifecycleOwner) { needRefresh ->
            if(needRefresh == true) {
                loadData()
            }
        }
    }

    private fun loadData() {
        memberInfoAttempted = targetMember != null
        ralrirelFriendViewModel?.loadRalrirelFriendExpend(targetId)
        // 仅客人视角需要请求对方的member
        if (AuthManager.getMemberManager().currentMember.id != targetId) {
            targetId?.takeIf { it.isNotEmpty() }?.let {
                if (targetMember == null) {
                    ralrirelFriendViewModel?.loadMemberInfo(it)
                }
            }
        }
    }

    private fun initView() {
        if (mBinding != null) {
            initTitleBar()
            if (AuthManager.getMemberManager().currentMember.id == targetId) {
                //主人视角
                initMasterView()
            } else {
                //客人视角
                initObjectiveView()
            }
        }
    }

    private fun initMasterView() {
        val s = mBinding ?: return
        s.btnAdd.visibility = View.VISIBLE
        s.btnBindRelation.visibility = View.GONE
        initRalrirelFriendsView()
    }

    private fun initObjectiveView() {
        val s = mBinding ?: return
        s.btnAdd.visibility = View.GONE
        s.btnBindRelation.setOnNoDoubleClickListener {
            Router.route("/zalvonor/relation/bind")
                .addParameter("member_id", targetId)
                .addParameter("bind_type", 3)
                .build()
        }
        initTitleBar()
        initRalrirelFriendsView()
    }

    private fun refreshView() {
        val expendBean = mRalrirelFriendExpendBean ?: return
        ralrirelFriends.clear()
        if (expendBean.items != null && expendBean.items!!.size > 0) {
            ralrirelFriends.addAll(expendBean.items!!)
        }
        if (AuthManager.getMemberManager().currentMember.id == targetId) {
            updateMasterView()
        } else {
            if (targetMember == null && memberInfoAttempted == false) {
                return
            }
            updateObjectiveView()
        }
    }

    private fun updateMasterView() {
        val s = mBinding ?: return
        val hasMaster = ralrirelFriends.any { it.intimacy_relation == 1 }  // 检查是否存在 1
        if (hasMaster) {
             ensureCpAtFront(ralrirelFriends)
        } else {
            // 如果不存在，添加自己并将其添加到第一位
            val master = RalrirelFriendBean().apply {
                intimacy_relation = 1
            }
            // 添加自己的信息
            val cm = AuthManager.getMemberManager().currentMember
            master.self_user =
                RalrirelFriendBean.User(
                cm.age,
                cm.avatar,
                cm.created_at,
                cm.id,
                cm.nickname,
                cm.sex
            )
            // 将自己放到列表的第一位
            ralrirelFriends.add(0, master)
        }
        ralrirelFriendAdapter?.updateData(ralrirelFriends, mRalrirelFriendExpendBean)
    }

    private var fetchedMemberInfo: Member? = null
    private var memberInfoAttempted = false // 是否已尝试获取对方信息

    private fun updateObjectiveView() {
        val s = mBinding ?: return
        val currentId = AuthManager.getUserId()
        var isMePresent = false
        for (bff in ralrirelFriends) {
            if(bff.user?.id==currentId){
                isMePresent = true
                break
            }
        }
        val hasMaster = ralrirelFriends.any { it.intimacy_relation == 1 }  // 检查是否存在 1
        if (hasMaster) {
            // 如果存在，将其列表顺序排到第一位
            ensureCpAtFront(ralrirelFriends)
        } else {
            // 如果不存在，添加对方并将其添加到第一位
            val currentTarget = targetMember ?: fetchedMemberInfo
            currentTarget?.let {
                val master = RalrirelFriendBean().apply {
                    intimacy_relation = 1
                }
                // 添加对方的信息
                master.self_user = RalrirelFriendBean.User(
                    it.age,
                    it.avatar,
                    it.created_at,
                    it.id,
                    it.nickname,
                    it.sex
                )
                // 将对方放到列表的第一位
                ralrirelFriends.add(0, master)
            }
        }
        s.btnBindRelation.visibility = if (isMePresent) View.GONE else View.VISIBLE
        ralrirelFriendAdapter?.updateData(ralrirelFriends, mRalrirelFriendExpendBean)
    }

    private fun ensureCpAtFront(list: ArrayList<RalrirelFriendBean>) {
        var master: RalrirelFriendBean? = null
        list.forEach {
            if (master == null && it.intimacy_relation == 1) {
                master = it
            }
        }
        // 将存在的 1 移到第一位
        if (master != null) {
            // 如果找到 1，先将其清除
            list.removeAll { it.intimacy_relation == 1 }
            // 然后将它放到列表的第一位
            list.add(0, master!!)
        }
    }

    private fun initRalrirelFriendsView() {
        val s = mBinding ?: return
        ralrirelFriendAdapter =
            RalrirelFriendAdapter(requireContext(), targetId == AuthManager.getUserId())
        s.recyclerView.adapter = ralrirelFriendAdapter
        ralrirelFriendAdapter?.setListener {
            //  判断青少年模式
            if (AuthManager.getMemberManager().currentMember.is_young == true) {
                ToastUtils.showTextToast( LocaleManager.getString2(StringRes2.youngModeUnavailable))
                return@setListener
            }
            showCommonDialog {
                setTitle(LocaleManager.getFormattedString(StringRes2.unlockPositionTitle, mRalrirelFriendExpendBean?.unlock_money ?: 0))
                setContent(LocaleManager.getString2(StringRes2.unlockPositionContent))
                setSingleText(LocaleManager.getString2(StringRes2.unlockPositionConfirm))
                setOnExitListener {
                    showGiftTipDialog( mRalrirelFriendExpendBean?.unlock_money ?: 0) {
                        ralrirelFriendViewModel?.sendRoseToMember(targetId)
                    }
                    val event = BaseEvent("common_popup_click")
                        .put("\$title", TAG)
                        .put("popup_type", "add_position")
                        .put("popup_button_content", "confirm")
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
                }
                setOnBackListener {
                    val event = BaseEvent("common_popup_click")
                        .put("\$title", TAG)
                        .put("popup_type", "add_position")
                        .put("popup_button_content", "later")
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
                }
            }
            val event = BaseEvent("common_popup_expose")
                .put("\$title", TAG)
                .put("popup_type", "add_position")
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
        }
    }

    private fun showGiftTipDialog(roseCount: Long, cb: (() -> Unit)?) {
        val act = activity ?: return
        if (!context.isContextAlive()) {
            return
        }
        mBuyTipDialog = GiftHintDialog(act, object : GiftHintDialog.Callback2 {
            override fun onPositive(isChecked: Boolean) {
                val sp = StorageManager.getDefaultStorage()
                sp.putBoolean(GiftHintDialog.KEY_BUY_TIP_NO_MORE, isChecked)
                cb?.invoke()
            }
        })
        val spendRoseMsg = LocaleManager.getFormattedString(StringRes2.spendRosesTip, roseCount)
        val displayMsg = if (AuthManager.checkRole()) {
            val upMsg = LocaleManager.getFormattedString(StringRes2.spendRosesRoleTip, roseCount)
            upMsg
        } else {
            spendRoseMsg
        }
        val show = mBuyTipDialog?.showSpendRosesDialog(
            displayMsg,
            false,
            GiftHintDialog.KEY_BUY_TIP_NO_MORE
        ) ?: false
        // 未弹出提示时直接执行回调
        if (!show && null != cb) {
            cb?.invoke()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRalrirel(event: UpdateRalrirelEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnReadNumber(applyUnReadNumEvent: ApplyUnReadEvent) { //角标
        if (AuthManager.getMemberManager().currentMember.id == targetId) {
            val number = applyUnReadNumEvent.data.intimacy_apply_unread ?: 0
            if (number > 0) {
                mBinding?.tvUnread?.visibility = View.VISIBLE
                mBinding?.tvUnread?.text = if (number < 100) number.toString() else "99+"
            } else {
                mBinding?.tvUnread?.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            btnAdd.setOnClickListener {
                NavigationManager.navigate(
                    MemberRalrirelFriendApplyFragment.newInstance()
                )
            }
        }
    }

    //顶部cp-titleBar
    private fun initTitleBar() {
        val s = mBinding ?: return
        s.btnBack?.setOnClickListener {
            NavigationManager.popToRoot()
        }
    }
}
