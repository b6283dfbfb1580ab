/*
 * Shows the rewards from a successful plunder, taken from the rob_award part of a
 * CaravanAttackBean set with bindData. initView runs once, when the binding is first inflated, so
 * bindData has to be called before the view is created. Each of four reward kinds has its own row.
 * A row is shown with a "+amount" label only when its amount is above zero and hidden otherwise.
 * The red packet amount is formatted as currency.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image2.ImageLoader
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.feature.game_caravan.databinding.DialogCaravanResultPlunderSuccessBinding

class CaravanResultPlunderSuccessDialog : BaseDialogFragment() {
    private var binding: DialogCaravanResultPlunderSuccessBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogCaravanResultPlunderSuccessBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Read only during initView; with no bean or no rob_award every amount becomes 0 and all four
     * rows are hidden.
     */
    private var mData: CaravanAttackBean? = null
    fun bindData(data: CaravanAttackBean?) {
        mData = data
    }

    private fun initView() {
        binding?.let { binding ->
            ImageLoader.loadBackgroundWithDefaults(binding.background, com.alrivio.core.common.R.drawable.img_bg_150x80_caravan, ViewUtils.dp2px(317), ViewUtils.dp2px(256))
            ImageLoader.instance.loadResourceWithDefaults(binding.titleImage, com.alrivio.core.common.R.drawable.img_title_kachong)
            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            // num is reused for each reward in turn; a null bean, award or field becomes 0, so
            // family_coin 0 hides llFamilyCoin while 5 shows "+5".
            var num = mData?.rob_award?.family_coin ?: 0
            if (num > 0) {
                ViewUtils.show(binding.llFamilyCoin)
                binding.tvFamilyCoin.text = "+${num}"
            } else {
                ViewUtils.hide(binding.llFamilyCoin)
            }
            // Reassigning num needs family_asset to share family_coin's type, because num's type
            // was fixed by the first assignment.
            num = mData?.rob_award?.family_asset ?: 0
            if (num > 0) {
                ViewUtils.show(binding.llFamilyAsset)
                binding.tvFamilyAsset.text = "+${num}"
            } else {
                ViewUtils.hide(binding.llFamilyAsset)
            }
            num = mData?.rob_award?.mine_gold ?: 0
            if (num > 0) {
                ViewUtils.show(binding.llGold)
                binding.tvGold.text = "+${num}"
            } else {
                ViewUtils.hide(binding.llGold)
            }
            num = mData?.rob_award?.redpacket_num ?: 0
            if (num > 0) {
                ViewUtils.show(binding.llRedPackets)
                // Only this amount is widened to Long and passed through
                // MoneyUtil.formatWithCurrency; the other three are shown as plain numbers.
                binding.tvRedPackets.text = "+${MoneyUtil.formatWithCurrency(num.toLong())}"
            } else {
                ViewUtils.hide(binding.llRedPackets)
            }
        }

    }


}
