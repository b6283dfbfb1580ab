/*
 * Shows progress through a repeating three-step task as an icon plus a localized progress text.
 * bindData reads each step's upper bound from the active app configuration and falls back to 3, 5
 * and 10 when it is missing. It then reduces the count to a position within one cycle and picks
 * the step whose range holds that position. Each step's text counts from the start of that step,
 * not from the start of the cycle.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.ConfigManager
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveViewThreeMicTaskTipBinding
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveThreeMicTaskTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private var mBinding: PublicLiveViewThreeMicTaskTipBinding? =
        PublicLiveViewThreeMicTaskTipBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(num: Int) {
        val config = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val threeMicTaskCfg = config?.three_mic_task_cfg
        // The bounds are cumulative end points, not step sizes: with the defaults, step 2 covers
        // counts 3 to 4 and step 3 covers 5 to 9.
        val step1 = threeMicTaskCfg?.step1?.num_max ?: 3
        val step2 = threeMicTaskCfg?.step2?.num_max ?: 5
        val step3 = threeMicTaskCfg?.step3?.num_max ?: 10

        // position inside the current cycle of the three task steps
        val finalNum = num % step3

        // Example with the defaults: num 12 gives finalNum 2, so step 1 shows 2/3, and num 7 gives
        // step 3 with 2/5. A negative num matches no branch and leaves the previous icon and text.
        if (finalNum in 0..step1.minus(1)) {
            mBinding?.imageTaskIcon?.setImageResource(DrawableIds.threeMicTaskStep1)
            mBinding?.textTaskTip?.text = LocaleManager.getFormattedString(StringRes2.threeMicTaskProgress, step1, "$finalNum/$step1")
        } else if (finalNum in step1..step2.minus(1)) {
            val temp = step2 - step1
            mBinding?.imageTaskIcon?.setImageResource(DrawableIds.threeMicTaskStep2)
            mBinding?.textTaskTip?.text = LocaleManager.getFormattedString(StringRes2.threeMicTaskProgress, temp, "${finalNum - step1}/$temp")
        } else if (finalNum in step2..step3.minus(1)) {
            val temp = step3 - step2
            mBinding?.imageTaskIcon?.setImageResource(DrawableIds.threeMicTaskStep3)
            mBinding?.textTaskTip?.text = LocaleManager.getFormattedString(StringRes2.threeMicTaskProgress, temp, "${finalNum - step2}/${temp}")
        }
    }
}
