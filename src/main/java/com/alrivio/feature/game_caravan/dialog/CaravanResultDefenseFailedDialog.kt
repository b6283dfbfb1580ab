/*
 * Shows what the player lost when a caravan defense failed: family coins, family assets, gold and
 * red packets. It reads the losses from the CaravanAttackBean given to bindData and does so once,
 * when the view is first created. Each loss row appears only when its amount is positive, with a
 * minus sign in front; the other rows are hidden.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.velneto.feature.game_caravan.databinding.DialogCaravanResultDefenseFailedBinding
import app.image2.ImageLoader
import res.DrawableRes2

class CaravanResultDefenseFailedDialog : BaseDialogFragment() {
    private var binding: DialogCaravanResultDefenseFailedBinding? = null

    /**
     * Read only inside initView; if it is null, every amount becomes 0 and all four rows are
     * hidden.
     */
    private var mData: CaravanAttackBean? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built and filled only once, so later onCreateView calls return the same,
        // already filled view.
        if (binding == null) {
            binding = DialogCaravanResultDefenseFailedBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        binding?.let {
            ImageLoader.loadBackgroundWithDefaults(
                it.viewBg,
                DrawableRes2.caravanDefenseFailedBg,
                ViewUtils.dp2px(317),
                ViewUtils.dp2px(256)
            )

            ImageLoader.loadResourceWithDefaults(
                it.ivTitle,
                DrawableRes2.caravanDefenseFailedTitle
            )

            it.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }


            //家族资产，金币，红包
            val family_coin = mData?.rob_award?.family_coin ?: 0
            // Example: family_coin 120 shows the row as "-120"; 0, or a negative value, hides the
            // row.
            if (family_coin > 0) {
                ViewUtils.visible(it.llFamilyCoin)
                it.tvFamilyCoin.text = "-" + family_coin.toString()
            } else {
                ViewUtils.gone(it.llFamilyCoin)
            }


            val family_asset = mData?.rob_award?.family_asset ?: 0
            if (family_asset > 0) {
                ViewUtils.visible(it.llFamilyAsset)
                it.tvFamilyAsset.text = "-" + family_asset.toString()
            } else {
                ViewUtils.gone(it.llFamilyAsset)
            }

            val mine_gold = mData?.rob_award?.mine_gold ?: 0
            if (mine_gold > 0) {
                ViewUtils.visible(it.llGold)
                it.tvGold.text = "-" + mine_gold.toString()
            } else {
                ViewUtils.gone(it.llGold)
            }

            val redpacket_num = mData?.rob_award?.redpacket_num ?: 0
            // Unlike the other rows, the red packet count is passed as a Long to
            // MoneyUtil.formatWithCurrency and that formatted text gets the minus sign.
            if (redpacket_num > 0) {
                ViewUtils.visible(it.llRedPackets)
                it.tvRedPackets.text =
                    "-" + MoneyUtil.formatWithCurrency(redpacket_num.toLong())
            } else {
                ViewUtils.gone(it.llRedPackets)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Must be called before the view is created; data bound after that does not change the rows
     * already shown.
     */
    fun bindData(data: CaravanAttackBean?) {
        mData = data
    }
}
