/*
 * Shows a full-screen dialog asking the user to accept or refuse a mentor relationship, then sends
 * the answer to the server. newInstance stores the popup data as JSON, plus a user id, in the
 * fragment arguments, and onCreate reads them back. onCreateView inflates one of two layouts,
 * chosen by the role field, and fills it; the accept and reject buttons both go through
 * confirmRelation. The dialog is subscribed to the event bus from onCreate to onDestroy, so a
 * ModerationEvent closes it. onResult is called only after the request succeeds, and the close
 * button dismisses without calling it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.dranolor.api.MentorRelationApi
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.JsonUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.MentorInvitePopupData
import com.cydanix.dranolor.dranolor_api.bean.RewardItem
import com.cydanix.dranolor.dranolor_api.databinding.DialogMentorInviteBinding
import com.cydanix.dranolor.dranolor_api.databinding.DialogMentorInviteTraineeBinding
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 导师关系邀请确认弹窗。
 *
 * 支持两种角色的 UI：
 * - mentor（导师视角）：DialogMentorInviteTraineeBinding
 * - 其他（徒弟视角）：DialogMentorInviteBinding
 * 两种视角均有关闭、接受、拒绝按钮。
 *
 * 角色由 MentorInvitePopupData.role 字段决定。
 *
 * 使用方式：
 * ```
 * val dialog = MentorInviteDialog.newInstance(popupData, userId)
 * dialog.onResult = { accepted ->
 *     if (accepted) { /* 邀请已接受 */ } else { /* 邀请已拒绝 */ }
 * }
 * dialog.show(supportFragmentManager, MentorInviteDialog::class.java.name)
 * ```
 */
class MentorInviteDialog : BaseDialogFragment() {

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
         */
        private const val ARG_POPUP_DATA = "popup_data"
        private const val ARG_USER_ID = "user_id"

        /**
         * Popup data travels as a JSON string, so it must be something JsonUtils can write and
         * read back as MentorInvitePopupData; userId may be null and is stored as is.
         */
        fun newInstance(popupData: MentorInvitePopupData, userId: String?): MentorInviteDialog =
            MentorInviteDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_POPUP_DATA, JsonUtils.toJson(popupData))
                    putString(ARG_USER_ID, userId)
                }
            }
    }

    /** 结果回调：accepted = true 接受 / false 拒绝 */
    var onResult: ((Boolean) -> Unit)? = null

    /**
     * Both fields are filled only in onCreate from the arguments and stay null when the fragment
     * has no arguments.
     */
    private var mPopupData: MentorInvitePopupData? = null
    private var mUserId: String? = null

    // 两套 ViewBinding，按角色选择其一
    private var mMentorBinding: DialogMentorInviteTraineeBinding? = null
    /**
     * Both bindings are cleared in onDestroyView, so setButtonsEnabled does nothing once the view
     * is gone.
     */
    private var mTraineeBinding: DialogMentorInviteBinding? = null

    // ─── 生命周期 ────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // life rather than its view's life.
        EventBusHelper.register2(this)
        arguments?.let { args ->
            mPopupData = JsonUtils.fromJson(
                args.getString(ARG_POPUP_DATA),
                MentorInvitePopupData::class.java
            )
            mUserId = args.getString(ARG_USER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check keeps an existing view; because onDestroyView nulls both bindings, every new
        // view pass inflates and initialises again.
        if (mMentorBinding == null && mTraineeBinding == null) {
            // 按 role 选择 inflate 哪套 layout
            if (isMentorRole()) {
                // 导师视角
                mMentorBinding = DialogMentorInviteTraineeBinding.inflate(inflater, container, false)
            } else {
                // 徒弟视角
                mTraineeBinding = DialogMentorInviteBinding.inflate(inflater, container, false)
            }
            // initViews reads mPopupData, so it must run after onCreate; with null data the chosen
            // layout keeps its XML defaults and the buttons get no listeners.
            initViews()
        }
        // Only one binding is set, so this returns the root of whichever layout was inflated.
        return mMentorBinding?.root ?: mTraineeBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT in both directions, no window background and zero decor padding together
        // let the layout cover the whole screen and draw its own backdrop.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMentorBinding = null
        mTraineeBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun dismissAllowingStateLoss() {
        // Dismiss is reached from the event bus and from the request coroutine, either of which
        // can arrive after the fragment is detached; the guard turns those late calls into no-ops.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * 订阅用户登出事件，登出时关闭弹窗。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // Any ModerationEvent closes the dialog on the main thread, without calling onResult.
        dismissAllowingStateLoss()
    }

    // ─── View 初始化 ────────────────────────────────────────────────────────

    private fun isMentorRole(): Boolean = mPopupData?.role == "mentor"

    private fun initViews() {
        // Without popup data nothing is bound.
        val data = mPopupData ?: return
        if (isMentorRole()) {
            val binding = mMentorBinding ?: return
            initMentorViews(binding, data)
        } else {
            val binding = mTraineeBinding ?: return
            initTraineeViews(binding, data)
        }
    }

    /**
     * 导师视角：
     * - 头像与邀请文案展示徒弟信息
     * - 展示徒弟名额
     * - 关闭、接受、拒绝按钮
     */
    private fun initMentorViews(binding: DialogMentorInviteTraineeBinding, data: MentorInvitePopupData) {
        // The mentor side shows the trainee's avatar and name; a null trainee passes null for
        // both, and setupInviteText turns a null nickname into an empty name.
        val trainee = data.trainee

        // 徒弟头像
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, trainee?.avatar)

        // 邀请文案，高亮徒弟昵称
        setupInviteText(binding.tvInviteText, true, trainee?.nickname)
        binding.tvInviteTip.visibility = View.GONE

        // 标题
        binding.tvTitle.text = LocaleManager.getString2(StringRes2.mentorInviteTitle)

        // 描述
        binding.tvDesc.text = LocaleManager.getString2(StringRes2.mentorInviteDesc)

        // 权益展示区标题
        binding.tvRewardTitle.text = LocaleManager.getString2(StringRes2.rewardSectionTitle)

        // 免责声明标题
        binding.tvDisclaimerTitle.text = LocaleManager.getString2(StringRes2.mentorDisclaimerTitle)

        // 权益列表
        val rvRewardPreview = binding.rvRewardPreview
        // A null mentor reward list is passed straight through, because setupRewardList hides the
        // grid for null as well as empty.
        setupRewardList(rvRewardPreview, data.graduateRewards?.mentorRewards)

        // 免责声明内容
        binding.tvDisclaimer.text = getDisclaimerText()

        // 接受按钮文案
        binding.tvAccept.text = LocaleManager.getString2(StringRes2.accept)

        // 徒弟名额（currentTraineeCnt / maxTraineeCnt）
        val currentTraineeCnt = data.currentTraineeCnt ?: 0
        // Missing counts fall back to 0, so 2 current out of 5 allowed reads (2/5), and missing
        // data reads (0/0).
        val maxTraineeCnt = data.maxTraineeCnt ?: 0
        binding.tvQuota.visibility = View.VISIBLE
        binding.tvQuota.text = "($currentTraineeCnt/$maxTraineeCnt)"

        // 拒绝按钮文案
        binding.tvReject.text = LocaleManager.getString2(StringRes2.reject)

        // 关闭按钮
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 接受按钮
        binding.btnAccept.setOnClickListener {
            // Accept and reject both go through confirmRelation, which disables them until the
            // request ends.
            confirmRelation(accepted = true)
        }

        // 拒绝按钮
        binding.tvReject.setOnClickListener {
            confirmRelation(accepted = false)
        }
    }

    /**
     * 徒弟视角：
     * - 头像与邀请文案展示导师信息
     * - 隐藏名额
     * - 关闭、接受、拒绝按钮
     */
    private fun initTraineeViews(binding: DialogMentorInviteBinding, data: MentorInvitePopupData) {
        // The trainee side mirrors the mentor side but shows the mentor's avatar and name.
        val mentor = data.mentor

        // 导师头像
        ImageLoader.loadUrlWithDefaults(binding.ivAvatar, mentor?.avatar)

        // 邀请文案，高亮导师昵称
        setupInviteText(binding.tvInviteText, false, mentor?.nickname)
        // The tip is shown only on this side; the mentor side hides it.
        binding.tvInviteTip.visibility = View.VISIBLE
        binding.tvInviteTip.text = LocaleManager.getString2(StringRes2.traineeInviteTip)

        // 标题
        binding.tvTitle.text = LocaleManager.getString2(StringRes2.traineeInviteTitle)

        // 描述
        binding.tvDesc.text = LocaleManager.getString2(StringRes2.traineeInviteDesc)

        // 权益展示区标题
        binding.tvRewardTitle.text = LocaleManager.getString2(StringRes2.rewardSectionTitle)

        // 免责声明标题
        binding.tvDisclaimerTitle.text = LocaleManager.getString2(StringRes2.traineeDisclaimerTitle)

        // 权益列表
        val rvRewardPreview = binding.rvRewardPreview
        // The empty-list fallback does not change the display, since setupRewardList hides the
        // grid for null and empty alike.
        setupRewardList(rvRewardPreview, data.graduateRewards?.traineeRewards ?: emptyList())

        // 权益说明
        binding.tvBenefitTitle.text = LocaleManager.getString2(StringRes2.traineeBenefitTitle)

        // 权益描述
        binding.tvBenefitDesc.text = LocaleManager.getString2(StringRes2.traineeBenefitDesc)

        // 出师标题
        binding.tvGraduationTitle.text = LocaleManager.getString2(StringRes2.graduationTitle)

        // 免责声明内容
        binding.tvDisclaimer.text = getDisclaimerText()

        // 接受按钮文案
        binding.tvAccept.text = LocaleManager.getString2(StringRes2.accept)

        // 徒弟侧不展示名额
        binding.tvQuota.visibility = View.GONE

        // 拒绝按钮文案
        binding.tvReject.text = LocaleManager.getString2(StringRes2.reject)

        // ✕ 关闭按钮
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 接受按钮
        binding.btnAccept.setOnClickListener {
            confirmRelation(accepted = true)
        }

        // 拒绝按钮
        binding.tvReject.setOnClickListener {
            confirmRelation(accepted = false)
        }
    }

    // ─── 工具方法 ────────────────────────────────────────────────────────────

    private fun getDisclaimerText(): String {
        // Two localized parts joined by a line break, so the TextView shows them on two lines.
        return LocaleManager.getString2(StringRes2.disclaimerFirst) + "\n" + LocaleManager.getString2(StringRes2.disclaimerSecond)
    }

    /**
     * 设置邀请文案，对「昵称」部分染色（#CF2BD4）。
     * nickname 为 null 时用空字符串替代。
     *
     * @param tvInviteText 目标 TextView
     * @param isMentorRole true = 导师视角文案，false = 徒弟视角文案
     * @param nickname 对方昵称，null 时用空字符串替代
     */
    private fun setupInviteText(tvInviteText: TextView, isMentorRole: Boolean, nickname: String?) {
        // A null nickname becomes empty text so the format string still receives an argument.
        val name = nickname.orEmpty()
        val fullText = if (isMentorRole) {
            LocaleManager.getFormattedString(StringRes2.mentorInviteFormat, name)
        } else {
            LocaleManager.getFormattedString(StringRes2.traineeInviteFormat, name)
        }
        val span = SpannableString(fullText)
        // The name is located by searching for it wrapped in 「」, so the colour appears only if the
        // format string puts those brackets around the argument; for the name Ann the search is
        // for 「Ann」, and only the first match is coloured.
        val highlightText = "「$name」"
        val spanStart = fullText.indexOf(highlightText)
        // indexOf returns -1 when the bracketed name is absent, and the text is then shown without
        // colour.
        if (spanStart >= 0) {
            span.setSpan(
                ForegroundColorSpan(-0x30D42C), // 0xFFCF2BD4
                spanStart,
                spanStart + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvInviteText.text = span
    }

    /**
     * 将 [RewardItem] 列表渲染到指定 RecyclerView。
     *
     * - 列表为空或 null 时隐藏 RecyclerView
     * - 使用 GridLayoutManager，spanCount = max(itemCount, 1)
     *
     * @param rvRewardPreview 目标 RecyclerView
     * @param rewards      权益列表，传 null 时隐藏
     */
    private fun setupRewardList(rvRewardPreview: RecyclerView, rewards: List<RewardItem>?) {
        // Null and empty lists both hide the grid and return before any layout manager or adapter
        // is set.
        if (rewards.isNullOrEmpty()) {
            rvRewardPreview.visibility = View.GONE
            return
        }
        rvRewardPreview.visibility = View.VISIBLE
        // 所有权益排成一行
        val spanCount = rewards.size.coerceAtLeast(1)
        // The span count equals the item count, so all rewards share one row; for example, 3
        // rewards give 3 columns in a single row.
        rvRewardPreview.layoutManager = GridLayoutManager(context, spanCount)
        // A new adapter over the given list is built on each call.
        rvRewardPreview.adapter = MentorRewardAdapter(rewards)
    }

    /**
     * 发起后端请求确认/拒绝导师关系。
     *
     * body: { "initiator_id": "<userId>", "accepted": true/false }
     */
    private fun confirmRelation(accepted: Boolean) {
        // 防重复点击：请求期间临时禁用按钮
        setButtonsEnabled(false)
        // lifecycleScope belongs to the fragment, so the request is cancelled when the fragment is
        // destroyed, not when only its view is.
        lifecycleScope.launchSafe {
            try {
                val mentorRelationApi = MentorRelationApi.service
                // The body carries the stored user id under initiator_id and the user's choice
                // under accepted.
                mentorRelationApi.confirmMentorRelation(
                    mapOf("initiator_id" to (mUserId ?: ""), "accepted" to accepted)
                )
                // The callback runs only on success and before dismissal, so the caller is never
                // told about a failed request.
                onResult?.invoke(accepted)
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
                // 请求失败后恢复按钮状态，允许用户重试
                setButtonsEnabled(true)
                // Buttons are re-enabled before the error is handled so the user can retry; since
                // they are reached through the bindings, this does nothing if the view is already
                // gone.
                e.handleError()
            }
        }
    }

    /**
     * 统一控制当前可见视角按钮的启用状态，避免请求中重复点击导致多次关系确认。
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        // Disabled buttons are also dimmed to half opacity.
        val alpha = if (enabled) 1.0f else 0.5f

        // 导师视角：接受 + 拒绝按钮
        val mentorAccept = mMentorBinding?.btnAccept
        // Both bindings are accessed with safe calls, and only the inflated one is non-null, so
        // only the visible buttons change; the close button is not touched and stays usable during
        // a request.
        mentorAccept?.isEnabled = enabled
        mentorAccept?.alpha = alpha
        val mentorReject = mMentorBinding?.tvReject
        mentorReject?.isEnabled = enabled
        mentorReject?.alpha = alpha

        // 徒弟视角：接受 + 拒绝按钮
        val traineeAccept = mTraineeBinding?.btnAccept
        traineeAccept?.isEnabled = enabled
        traineeAccept?.alpha = alpha
        val traineeReject = mTraineeBinding?.tvReject
        traineeReject?.isEnabled = enabled
        traineeReject?.alpha = alpha
    }
}
