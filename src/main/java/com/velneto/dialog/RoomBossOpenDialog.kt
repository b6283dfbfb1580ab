/*
 * A dialog fragment that shows a room boss's needed and reward experience plus a reward list.
 * onCreate reads a RoomBossInfoBean and a RoomBossCallInfo from the arguments. onCreateView
 * inflates and wires the view once, then on every call fills the labels and builds the reward list
 * from the active app configuration, picked by the boss's timeSession. RoomBossViewModel lives in
 * the parent fragment's ViewModelStore, so reading it needs a parent fragment. onStart fixes the
 * window to a set width and content height, centred.
 */
package com.velneto.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth5.AuthManager
import app.config2.ConfigManager
import bosslog.RoomBossLogger
import com.google.android.flexbox.FlexboxLayoutManager
import com.fennevik.skill.viewmodel.SkillViewModel
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.dialog.applyScreenAdaptation
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.RoomBossLevelReward
import com.velneto.adapter.RoomBossRewardAdapter
import com.velneto.bean.RoomBossCallInfo
import com.velneto.bean.RoomBossInfoBean
import com.velneto.room.boss.databinding.DialogRoomBossOpenBinding
import com.velneto.vm.RoomBossViewModel
import config.findRewardByLevel
import dimens.DialogDimens
import app.router2.Router

/**
 * 房间 boss 开启弹窗，展示所需经验、奖励经验及奖励列表
 */
class RoomBossOpenDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "RoomBossOpenDialog"
        private const val KEY_ROOM_BOSS_INFO_BEAN = "key_room_boss_info_bean"
        const val KEY_ROOM_BOSS_CALL_INFO = "room_call_info"
        /**
         * Both beans go in as Serializable. A null info reaches onCreate as null, and the
         * experience labels then read "x ".
         */
        fun newInstance(
            info: RoomBossInfoBean?,
            roomBossCallInfo: RoomBossCallInfo
        ): RoomBossOpenDialog {
            val fragment = RoomBossOpenDialog()
            val args = Bundle()
            args.putSerializable(KEY_ROOM_BOSS_INFO_BEAN, info)
            args.putSerializable(KEY_ROOM_BOSS_CALL_INFO, roomBossCallInfo)
            fragment.arguments = args
            return fragment
        }
    }

    var outerInterface: OuterInterface? = null
    private var mBinding: DialogRoomBossOpenBinding? = null
    private var mAdapter: RoomBossRewardAdapter? = null //房间 boss 奖励
    private var mRoomBossInfoBean: RoomBossInfoBean? = null  //房间 boss 建立信息
    private var mRoomBossCallInfo: RoomBossCallInfo? = null  //房间 boss 召唤信息
    /**
     * Resolved once, with no locking. requireParentFragment throws IllegalStateException if the
     * dialog has no parent fragment, so the first read of the view model below fails in that case.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * The store comes from the parent, so the parent and this dialog get the same
     * RoomBossViewModel instance. If the parent is not a HasDefaultViewModelProviderFactory, empty
     * extras and this dialog's own default factory are used instead.
     */
    private val mRoomBossViewModel: RoomBossViewModel by createViewModelLazy(
        viewModelClass = RoomBossViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        extrasProducer = {
            ownerLazy.value.let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
        },
        factoryProducer = {
            ownerLazy.value.let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                    else -> defaultViewModelProviderFactory
                }
            }
        }
    )

    private var skillViewModel: SkillViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        mRoomBossInfoBean =
            arguments?.getSerializable(KEY_ROOM_BOSS_INFO_BEAN) as? RoomBossInfoBean
        mRoomBossCallInfo =
            arguments?.getSerializable(KEY_ROOM_BOSS_CALL_INFO) as? RoomBossCallInfo

        // Scoped to this dialog alone, unlike the shared RoomBossViewModel above.
        skillViewModel = ViewModelProvider(this)[SkillViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation. initView runs only on the first inflate, so click
        // listeners are not added twice. initData runs on every call, which refreshes the labels
        // and the adapter.
        var binding = mBinding
        if (binding == null) {
            binding = DialogRoomBossOpenBinding.inflate(inflater, container, false)
            mBinding = binding
            initView(binding)
        }
        initData(binding!!)
        return binding.root

    }

    private fun initData(binding: DialogRoomBossOpenBinding) {
        val context = binding.root.context
        // 按场次获取 boss 奖励配置
        var currentStageReward: RoomBossLevelReward? = null
        val config: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        config?.room_boss_cfg?.let { roomBossCfg ->
            currentStageReward = roomBossCfg.findRewardByLevel(mRoomBossInfoBean?.timeSession ?: 1)
        }
        //              所需经验
        val dollNum = mRoomBossInfoBean?.needExp?.toString() ?: ""
        //              奖励经验
        val rewardNum = mRoomBossInfoBean?.bossInfo?.rewardExp?.toString() ?: ""
        // A failure while setting the text is logged and swallowed, so the reward list is still
        // built.
        try {
            // For example, a needExp of 500 shows "x 500".
            binding.tvNeedExp.text = "x $dollNum"
            binding.tvRewardExp.text = "x $rewardNum"
        } catch (e: Exception) {
            RoomBossLogger.logException("RoomBossOpenDialog", "", e)
        }

        // 确保非空
        val rewards = currentStageReward?.rewards ?: arrayListOf()
        // A fresh adapter and layout manager are attached on each initData call.
        RoomBossRewardAdapter(rewards).also {
            binding.rvRewards.adapter = it

            // 奖励列表使用 FlexboxLayoutManager 排列
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.setFlexDirection(0)
            layoutManager.setJustifyContent(3)
            layoutManager.setAlignItems(2)
            binding.rvRewards.layoutManager = layoutManager
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogRoomBossOpenBinding) {

        // Runs once per inflated view, together with the listeners below.
        applyScreenAdaptation(binding.root)
        //              关闭弹层
        binding.ivClose.setOnNoDoubleClickListener {
            // Allows dismissing after state is saved, where a plain dismiss would throw.
            this.dismissAllowingStateLoss()
        }
        //              排行榜
        binding.ivBadge.setOnNoDoubleClickListener {
            showRankList()
        }


        AuthManager.isLoggedIn()
    }

    private fun openSkillBoss(roomBossBean: RoomBossInfoBean?) {
        if (roomBossBean == null) return
        // Does nothing for a null bean. A missing call info sends an empty room id.
        mRoomBossViewModel.openSkillBossByHttp(mRoomBossCallInfo?.roomId ?: "")
    }

    //              排行榜
    private fun showRankList() {
        // Builds a route to the rank list with rank_name set to "boss".
        Router.route("/rank/list/main").addParameter("rank_name", "boss").build()
    }

    override fun onStart() {
        super.onStart()
        // 设置弹窗宽度为固定尺寸，高度自适应内容
        val width =
            resources.getDimensionPixelSize(DialogDimens.dialogWidth)

        // Width is applied both through setLayout and through the copied attributes, which are
        // then reassigned. Before the dialog exists, the safe call skips all of it.
        dialog?.window?.apply {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes?.apply {
                gravity = android.view.Gravity.CENTER
                this.width = width
                height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            }?.let { attributes = it }
        }

    }

    /**
     * The method has an empty default body, so an implementer only overrides it if it needs the
     * state.
     */
    interface OuterInterface {
        /** The boss state the dialog leaves the room in (true while the boss is not finished). */
        fun autoState(isBossNotFinish: Boolean) {}
    }

}
