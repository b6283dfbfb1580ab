/*
 * Shows a dialog with the status of two conditions from a CreateRoomConditionBean: the first as a
 * single line, the second with two sub-condition progress bars. The bean must be passed through
 * bindData before the view is created, because onCreateView builds everything once from it. The
 * first condition's pass flag decides the bottom button: it either routes into the member's family
 * room or posts a MessageEvent for the caller. Building the view also stores a shown flag, and
 * narrow screens get the content scaled down.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogCreateConditionReachBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event7.MessageEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager

class FamilyCreateConditionReachDialog : BaseDialogFragment() {

    /**
     * Read only once, by initConditions during the first onCreateView, so a later bindData call
     * does not refresh what is shown.
     */
    private var mData: CreateRoomConditionBean? = null

    fun bindData(data: CreateRoomConditionBean?) {
        this.mData = data
    }

    /**
     * Kept across onCreateView calls so the layout, texts and listeners are built once and reused
     * if the view is requested again.
     */
    private var binding: FamilyDialogCreateConditionReachBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FamilyDialogCreateConditionReachBinding.inflate(inflater, container, false)
            initView()
            applyScreenAdaptation()
        }
        return binding?.root
    }

    private fun initView() {
        // 记录已展示过一次提示
        StorageManager.getDefaultStorage().put("has_show_create_room_reach_one_tip_dialog", true)

        binding?.d?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // b gets its real click handling from initConditions, which runs right after this.
        binding?.b?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        initConditions()
    }

    private fun initConditions() {
        val binding = binding ?: return
        // The label starts at the default text, and each later reached check overwrites it. So a
        // passing value sub-condition wins over a passing level sub-condition.
        var btnText =
                LocaleManager.getString2(StringRes2.condition_status_default)
        // 第一个条件
        val firstCondition = mData?.partyRoom?.condition?.getOrNull(0)

        // A missing first entry shows empty text, red colour and the fail icon, the same as a
        // failed condition.
        binding.r.text = firstCondition?.desc ?: ""
        binding.r.setTextColor(
                if (firstCondition?.pass == true) {
                    Color.parseColor("#00A347")
                } else {
                    Color.parseColor("#FF3636")
                }
        )
        ImageLoader.loadResourceWithDefaults(
                binding.f,
                if (firstCondition?.pass == true) {
                    ImageRes.ic_condition_pass
                } else {
                    ImageRes.ic_condition_fail
                }
        )

        if (firstCondition?.pass == true) {
            btnText = LocaleManager.getString2(StringRes2.condition_status_default)
        }


        // 第二个条件
        val secondCondition = mData?.partyRoom?.condition?.getOrNull(1)

        binding.u.text = secondCondition?.desc ?: ""
        binding.u.setTextColor(
                if (secondCondition?.pass == true) Color.parseColor("#00A347") else Color.parseColor(
                        "#FF3636"
                )
        )
        ImageLoader.loadResourceWithDefaults(
                binding.e,
                if (secondCondition?.pass == true) ImageRes.ic_condition_pass else ImageRes.ic_condition_fail
        )

        // 第二个条件中 type 为 3 的子条件：等级和进度
        val hostCondition = secondCondition?.sub_conds?.firstOrNull { it.type == 3 }
        var needValue = hostCondition?.need_value ?: 0L
        // The zero or negative guard avoids division by zero. For example, need 0 becomes 1, so
        // progress is 0 for a current value of 0 and 1 for any positive one.
        needValue = if (needValue <= 0) 1L else needValue
        val currentValue = (hostCondition?.current_value ?: 0L)
        // The current value is clamped to the range 0 to needValue, so progress stays between 0
        // and 1. For example, 7 of 10 gives 0.7, 15 of 10 gives 1.0 and -3 gives 0.
        val progress = currentValue.coerceAtLeast(0L).coerceAtMost(needValue).toFloat() / needValue
        // Posted so that the track m has been laid out and has a real width. The fill k is then
        // set to that width times progress.
        binding.k.post {
            val width = binding.m.width
            binding.k.layoutParams.width = (width * progress).toInt()
            binding.k.requestLayout()
        }
        // These labels show the raw unclamped values, and 0 when the sub-condition is missing.
        binding.o.text = "LV.${hostCondition?.current_value ?: 0}"
        binding.p.text = "LV.${hostCondition?.need_value ?: 0}"

        // The level label is used only when both the second condition and its type 3 sub-condition
        // pass.
        if (secondCondition?.pass == true && hostCondition?.pass == true) {
            btnText = LocaleManager.getString2(StringRes2.condition_status_level_reached)
        }

        // 第二个条件中 type 为 4 的子条件：数值和进度
        val entertainmentCondition = secondCondition?.sub_conds?.firstOrNull { it.type == 4 }
        needValue = entertainmentCondition?.need_value ?: 0L
        needValue = if (needValue <= 0) 1L else needValue
        // This uses the same guard and clamping as the level bar, applied to the type 4
        // sub-condition.
        val entertainmentProgress = (entertainmentCondition?.current_value
                ?: 0L).coerceAtLeast(0L).coerceAtMost(needValue).toFloat() / needValue

        binding.l.post {
            val width = binding.n.width
            binding.l.layoutParams.width = (width * entertainmentProgress).toInt()
            binding.l.requestLayout()
        }
        binding.v.text = "${entertainmentCondition?.current_value ?: 0}"
        binding.w.text = "${entertainmentCondition?.need_value ?: 0}"

        if (secondCondition?.pass == true && entertainmentCondition?.pass == true) {
            btnText = LocaleManager.getString2(StringRes2.condition_status_value_reached)
        }

        binding.s.text = btnText
        // Only the first condition decides the button. The second condition affects just the texts
        // and bars.
        if (firstCondition?.pass == true) {
            binding.b.text = LocaleManager.getString2(StringRes2.btn_enter_room)
            binding.b.setOnNoDoubleClickListener {
                // 进房间
                dismissAllowingStateLoss()

                // The dialog is already dismissed by this point, so an id of 0 simply closes the
                // dialog without routing.
                var roomId = AuthManager.getMemberManager().getCurrentMember().family?.id ?: 0
                if (roomId == 0) {
                    return@setOnNoDoubleClickListener
                }
                val backToPartyParams =
                        Router.route("/live/join")
                val liveParamsBean = LiveParamsBean()
                liveParamsBean.room_id = roomId
                liveParamsBean.n_type = 1
                liveParamsBean.come_from = "family_create_condition_unreach_dialog"
                backToPartyParams.addParameter(
                        "live_params",
                        liveParamsBean
                ).build()

            }
        } else {
            binding.b.setText(LocaleManager.getString2(StringRes2.btn_confirm))
            binding.b.setOnNoDoubleClickListener {
                // 发送事件通知外层
                dismissAllowingStateLoss()
                // Posts a MessageEvent so code outside the dialog can react once the dialog is
                // closed.
                EventBusHelper.post2(MessageEvent(4, 0))
            }
        }
    }

    /**
     * 根据设备屏幕宽度进行布局适配
     */
    private fun applyScreenAdaptation() {
        // Posted so a context is available. The width is converted to dp: pixels divided by
        // density.
        binding?.c?.post {
            val context = context ?: return@post
            val displayMetrics = context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels / displayMetrics.density

            // 宽度不小于 414dp 时不缩放
            if (screenWidth >= 414) {
                return@post
            }

            // 计算缩放比例：小屏设备需要缩小
            val scaleRatio = screenWidth / 414f

            binding?.c?.apply {
                scaleX = scaleRatio
                scaleY = scaleRatio
            }
        }
    }
}
