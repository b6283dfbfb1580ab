/*
 * Shows a dialog listing up to five create-room rewards and two room-creation conditions, taken
 * from a `CreateRoomConditionBean` supplied through `bindData`. Call `bindData` before the view is
 * first created, because `onCreateView` reads `mData` only once, when it inflates the binding, and
 * then fills the reward rows, the condition rows and the two progress bars. The primary button's
 * action depends on the conditions. If the first condition passes, it routes into a live room
 * using the current member's family id. Otherwise it dismisses the dialog and posts
 * `MessageEvent(4, 0)`. On screens narrower than 414dp, the content container is scaled down to
 * fit.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogCreateConditionUnreachBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class FamilyCreateConditionUnReachDialog : BaseDialogFragment() {
    /**
     * Created once and kept for the fragment's lifetime; `onCreateView` reuses it instead of
     * re-inflating.
     */
    private var binding: FamilyDialogCreateConditionUnreachBinding? = null
    private var mData: CreateRoomConditionBean? = null

    /**
     * Only stores the bean; has no effect on views that have already been built, since nothing
     * re-reads `mData` after `onCreateView`.
     */
    fun bindData(data: CreateRoomConditionBean?) {
        mData = data
    }

    private fun initView() {
        binding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Placeholder close action; `initConditions`, run right after, replaces this listener with
        // the condition-dependent one.
        binding?.btnPrimary?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 初始化开房奖励
        initRewards()

        // 初始化开房条件
        initConditions()
    }

    /**
     * Uniformly shrinks the content container on narrow screens and never enlarges it.
     */
    private fun applyScreenAdaptation() {
        val local = binding ?: return
        val mContentContainer = local.contentContainer
        // Posted so it runs after the view is attached; by then `context` may be gone, in which
        // case it does nothing.
        mContentContainer?.post {
            val context = context ?: return@post
            val displayMetrics = context.resources.displayMetrics
            val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
            val targetWidthDp = 414f
            // Example: a 360dp-wide screen gives scale 360/414 ≈ 0.87; a screen 414dp or wider
            // keeps scale 1.
            if (screenWidthDp < targetWidthDp) {
                val scale = screenWidthDp / targetWidthDp
                binding?.contentContainer?.let {
                    it.scaleX = scale
                    it.scaleY = scale
                }
            }
        }
    }

    /**
     * Fills five fixed reward slots by index; missing entries or a null list leave a slot with
     * empty text and an empty URL passed to the image loader.
     */
    private fun initRewards() {
        val binding = binding ?: return
        val item0 = mData?.partyRoom?.create_room_rewards?.getOrNull(0)
        binding.layoutReward1.tvName.text = item0?.name.orEmpty()
        binding.layoutReward1.tvCountTime.text = item0?.count_time_desc.orEmpty()
        ImageLoader.loadUrlWithDefaults(binding.layoutReward1.ivIcon, item0?.icon_url.orEmpty())

        val item1 = mData?.partyRoom?.create_room_rewards?.getOrNull(1)
        binding.layoutReward2.tvName.text = item1?.name.orEmpty()
        binding.layoutReward2.tvCountTime.text = item1?.count_time_desc.orEmpty()
        ImageLoader.loadUrlWithDefaults(binding.layoutReward2.ivIcon, item1?.icon_url.orEmpty())

        val item2 = mData?.partyRoom?.create_room_rewards?.getOrNull(2)
        binding.layoutReward3.tvName.text = item2?.name.orEmpty()
        binding.layoutReward3.tvCountTime.text = item2?.count_time_desc.orEmpty()
        ImageLoader.loadUrlWithDefaults(binding.layoutReward3.ivIcon, item2?.icon_url.orEmpty())

        val item3 = mData?.partyRoom?.create_room_rewards?.getOrNull(3)
        binding.layoutReward4.tvName.text = item3?.name.orEmpty()
        binding.layoutReward4.tvCountTime.text = item3?.count_time_desc.orEmpty()
        ImageLoader.loadUrlWithDefaults(binding.layoutReward4.ivIcon, item3?.icon_url.orEmpty())

        val item4 = mData?.partyRoom?.create_room_rewards?.getOrNull(4)
        binding.layoutReward5.tvName.text = item4?.name.orEmpty()
        binding.layoutReward5.tvCountTime.text = item4?.count_time_desc.orEmpty()
        ImageLoader.loadUrlWithDefaults(binding.layoutReward5.ivIcon, item4?.icon_url.orEmpty())
    }

    /**
     * Condition 0 and condition 1 each get a description plus a pass/fail color and icon; a
     * missing condition counts as not passed.
     */
    private fun initConditions() {
        val binding = binding ?: return
        val targetRoomRentCondition = mData?.partyRoom?.condition?.getOrNull(0)
        binding.tvCondition1Desc.text = targetRoomRentCondition?.desc.orEmpty()
        binding.tvCondition1Desc.setTextColor(if (targetRoomRentCondition?.pass == true) Color.parseColor("#00A347") else Color.parseColor("#FF3636"))
        ImageLoader.loadResourceWithDefaults(binding.ivCondition1Status, if (targetRoomRentCondition?.pass == true) DrawableIds.ic_condition_pass else DrawableIds.ic_condition_fail)

        val targetFamilyLevelCondition = mData?.partyRoom?.condition?.getOrNull(1)
        binding.tvCondition2Desc.text = targetFamilyLevelCondition?.desc.orEmpty()
        binding.tvCondition2Desc.setTextColor(if (targetFamilyLevelCondition?.pass == true) Color.parseColor("#00A347") else Color.parseColor("#FF3636"))
        ImageLoader.loadResourceWithDefaults(binding.ivCondition2Status, if (targetFamilyLevelCondition?.pass == true) DrawableIds.ic_condition_pass else DrawableIds.ic_condition_fail)

        // The first progress bar tracks the type-3 sub-condition of condition 1; a missing
        // sub-condition shows 0/0 and an empty bar.
        val inviteCodeCondition = targetFamilyLevelCondition?.sub_conds?.firstOrNull { it.type == 3 }
        val currentValue = inviteCodeCondition?.current_value ?: 0L
        val needValue = inviteCodeCondition?.need_value ?: 0L
        // Divisor falls back to 1 when the need value is 0 or negative, which avoids dividing by
        // zero.
        val count = if (needValue > 0 && inviteCodeCondition != null) inviteCodeCondition.need_value else 1L
        // Current value is clamped into [0, count]. For example, current 3 and need 5 give 0.6,
        // while current 7 and need 5 give 1.0.
        val process = currentValue.coerceAtLeast(0L).coerceAtMost(count) / count.toFloat()
        // Posted because the track's width is still 0 before layout; with a 300px track and
        // progress 0.6, the fill becomes 180px wide.
        binding.viewProgress1.post {
            val progress = binding.viewProgressTrack1.width.times(process)
            binding.viewProgress1.layoutParams.width = progress.toInt()
            binding.viewProgress1.requestLayout()
        }
        binding.tvProgress1Current.text = (inviteCodeCondition?.current_value ?: 0L).toString()
        binding.tvProgress1Need.text = (inviteCodeCondition?.need_value ?: 0L).toString()

        // 家族等级
        val levelCondition = targetFamilyLevelCondition?.sub_conds?.firstOrNull { it.type == 4 }
        val levelCount = if ((levelCondition?.need_value ?: 0L) > 0 && levelCondition != null) levelCondition.need_value else 1L
        val levelProcess = (levelCondition?.current_value ?: 0L).coerceAtLeast(0L).coerceAtMost(levelCount) / levelCount.toFloat()
        binding.viewProgress2.post {
            val progress = binding.viewProgressTrack2.width.times(levelProcess)
            binding.viewProgress2.layoutParams.width = progress.toInt()
            binding.viewProgress2.requestLayout()
        }

        binding.tvLevelCurrent.text = "LV.${levelCondition?.current_value ?: 0}"
        binding.tvLevelNeed.text = "LV.${levelCondition?.need_value ?: 0}"

        // 第一个条件满足则进入家族房间, 否则关闭弹窗并发送事件
        if (targetRoomRentCondition?.pass == true || targetFamilyLevelCondition?.pass == true) {
            // Passing the first condition takes priority. In every other case the button reads "go
            // improve" and posts the event.
            if (targetRoomRentCondition?.pass == true) {
                binding.btnPrimary.text = LocaleManager.getString2(StringRes2.enter_room)
                binding.btnPrimary.setOnNoDoubleClickListener {
                    // The dialog is dismissed before the family lookup, so with no family or
                    // family id 0 it simply closes without routing.
                    dismissAllowingStateLoss()
                    val familyId = AuthManager.getMemberManager().getCurrentMember().family?.id ?: return@setOnNoDoubleClickListener
                    if (familyId == 0) return@setOnNoDoubleClickListener
                    val params = LiveParamsBean()
                    params.room_id = familyId
                    params.n_type = 1
                    params.come_from = "family_create_condition_unreach_dialog"
                    Router.route("/live/join")
                        .addParameter("live_params", params)
                        .build()
                }
            } else {
                binding.btnPrimary.text = LocaleManager.getString2(StringRes2.go_improve)
                binding.btnPrimary.setOnNoDoubleClickListener {
                    dismissAllowingStateLoss()
                    EventBusHelper.post2(MessageEvent(4, 0))
                }
            }
        } else {
            binding.btnPrimary.text = LocaleManager.getString2(StringRes2.go_improve)
            binding.btnPrimary.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
                EventBusHelper.post2(MessageEvent(4, 0))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skipping inflation when a binding already exists means a re-created view gets the same
        // root, and the views are not re-initialised.
        if (binding == null) {
            binding = FamilyDialogCreateConditionUnreachBinding.inflate(inflater, container, false)
            initView()
            applyScreenAdaptation()
        }
        return binding?.root
    }
}
