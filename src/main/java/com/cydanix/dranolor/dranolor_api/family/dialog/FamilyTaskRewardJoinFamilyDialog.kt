/*
 * Shows the rewards a family task grants for joining a family, with a submit button that reports
 * back to the caller. bindData and setOnClickSubmitListener must be called before the view is
 * first created. onCreateView inflates the binding once and runs initView, which reveals one row
 * for each positive reward amount. A submit click runs the stored callback and then dismisses
 * through an override that acts only while the fragment is added and has a manager.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogRewardJoinFamilyBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTask
import com.cydanix.MoneyUtil
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.locale2.LocaleManager

class FamilyTaskRewardJoinFamilyDialog : BaseDialogFragment() {

    private val TAG = FamilyTaskRewardJoinFamilyDialog::class.java.simpleName
    private var mBinding: FamilyDialogRewardJoinFamilyBinding? = null

    private var mTask:FamilyTask? = null

    /**
     * Optional; when it is unset, submit only dismisses.
     */
    private var clickListener: (() -> Unit)? = null

    fun bindData(task:FamilyTask){
        mTask = task
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because inflation happens once, initView reads mTask a single time, and later bindData
        // calls do not update the view.
        if (mBinding == null) {
            mBinding =
                FamilyDialogRewardJoinFamilyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the platform's MATCH_PARENT width and WRAP_CONTENT height, applied after
        // super.onStart.
        dialog?.window?.setLayout(-1, -2)
    }

    fun initView() {
        mBinding?.let { binding ->
            if ((mTask?.award_family_coin?:0) > 0) {
                binding.secondRewardLayout?.show()
                binding.secondRewardText.text = "+" + mTask?.award_family_coin
            }
            if ((mTask?.award_activeness?:0) > 0) {
                binding.firstRewardLayout?.show()
                binding.firstRewardText.text = "+" + mTask?.award_activeness
            }
            if ((mTask?.award_mine_gold?:0) > 0) {
                binding.fourthRewardLayout?.show()
                binding.fourthRewardText.text = "+" + mTask?.award_mine_gold
            }
            if ((mTask?.award_redpacket?:0) > 0) {
                binding.fifthRewardLayout?.show()
                // The red packet amount is converted to Long and formatted by
                // MoneyUtil.formatWithCurrency, while the other amounts are printed as-is.
                binding.fifthRewardText.text = "+" + MoneyUtil
                    .formatWithCurrency(mTask?.award_redpacket?.toLong() ?: 0L)
            }
            if ((mTask?.award_equip_num?:0) > 0) {
                // Quality 1 to 5 selects the matching equip_quality icon. Any other value,
                // including a missing quality that becomes 0, falls back to equip_quality_1.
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
                    )[mTask?.award_equip_quality?:0] ?: DrawableIds.equip_quality_1
                )
            }

            binding.textView.text = LocaleManager.getString2(StringRes2.reward_join_family_desc)
            binding.stateTextView.text = LocaleManager.getString2(StringRes2.reward_join_family_submit)
            binding.stateTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback runs before the dismiss call.
                    clickListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    fun setOnClickSubmitListener(listener:() -> Unit) {
        this.clickListener = listener
    }

    override fun dismissAllowingStateLoss() {
        // Skips the base dismiss when the fragment is not added or has no fragment manager, so a
        // late or repeated call does nothing.
        if(this.isAdded && this.fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }
}
