/*
 * Previews a family task's rewards in a centred dialog 306 dp wide, with a line of text that
 * depends on whether the family is marked. bindData stores the task and the flag and must come
 * before the first onCreateView. onCreateView inflates once and calls initView, which reveals a
 * row for each positive reward amount and wires the close button. onStart sets the window's
 * position, size and background before calling super.onStart.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util5.dpToPx
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogTaskRewardPreviewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.MoneyUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager

class FamilyTaskRewardPreviewDialog : BaseDialogFragment() {

    private val TAG = FamilyTaskRewardPreviewDialog::class.java.simpleName
    private var mBinding: FamilyDialogTaskRewardPreviewBinding? = null


    private var mTask:FamilyTask? = null
    /**
     * When true, the preview line uses task_reward_preview_marked_family; otherwise it uses
     * task_reward_preview_unmarked_family.
     */
    private var mIsMarkFamily:Boolean = false

    fun bindData(task:FamilyTask, isMarkFamily:Boolean){
        mTask = task
        mIsMarkFamily = isMarkFamily
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cached, so initView and the reward values are applied only on the first
        // creation.
        if (mBinding == null) {
            mBinding =
                FamilyDialogTaskRewardPreviewBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun initView() {
        mBinding?.let { binding ->
            if ((mTask?.award_family_coin ?: 0) > 0) {
                binding.secondRewardLayout?.show()
                binding.secondRewardText.text = "+" + mTask?.award_family_coin
            }
            if ((mTask?.award_activeness ?: 0) > 0) {
                binding.firstRewardLayout?.show()
                binding.firstRewardText.text = "+" + mTask?.award_activeness
            }
            if ((mTask?.award_mine_gold ?: 0) > 0) {
                binding.fourthRewardLayout?.show()
                binding.fourthRewardText.text = "+" + mTask?.award_mine_gold
            }
            // The red packet amount alone is converted to Long and formatted through
            // MoneyUtil.formatWithCurrency.
            if ((mTask?.award_redpacket ?: 0) > 0) {
                binding.fifthRewardLayout?.show()
                binding.fifthRewardText.text = "+" + MoneyUtil
                    .formatWithCurrency(mTask?.award_redpacket?.toLong() ?: 0L)
            }
            // Quality 4 picks equip_quality_4, while quality 9 or a missing quality (0) falls back
            // to equip_quality_1.
            if ((mTask?.award_equip_num ?: 0) > 0) {
                binding.thirdRewardLayout?.show()
                binding.thirdRewardText.text = "+" + mTask?.award_equip_num
                //装备数量字段如果打开，图标立刻被替换
                binding.imageView.setImageResource(
                    mapOf(
                        1 to DrawableIds.equip_quality_1,
                        2 to DrawableIds.equip_quality_2,
                        3 to DrawableIds.equip_quality_3,
                        4 to DrawableIds.equip_quality_4,
                        5 to DrawableIds.equip_quality_5,
                    )[mTask?.award_equip_quality ?: 0] ?: DrawableIds.equip_quality_1
                )
            }
            binding.previewTextView.text =
                LocaleManager.getString2(if (mIsMarkFamily) StringRes2.task_reward_preview_marked_family else StringRes2.task_reward_preview_unmarked_family)

            // This button only closes the dialog and notifies no caller, unlike the submit button
            // in the join dialog.
            binding.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onStart() {
        // The window attributes are set before super.onStart, which is where the base dialog
        // fragment shows the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        // A null background removes the default window background, and zero decor padding lets the
        // content span the full 306 dp width.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 306.dpToPx()
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
