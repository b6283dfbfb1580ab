/*
 * Shows the result of a finished caravan run as a dialog the user can dismiss, with four reward
 * rows that each show what the caravan earned and, when something was robbed, what was lost. The
 * caller passes a CaravanAttackBean to bindData before the view is created, because initView reads
 * it only once, inside onCreateView. Both click handlers dismiss the dialog with state loss
 * allowed. When the fragment is destroyed it asks the activity-scoped GameCaravanViewModel to
 * refresh caravan info.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanCompleteRewardBinding
import res.DrawableRes
import app.image2.ImageLoader

class CaravanCompleteRewardDialog : BaseDialogFragment() {

    private var binding: DialogCaravanCompleteRewardBinding? = null
    /**
     * Scoped to the activity, so the refresh in onDestroy goes to the view model the host screen
     * also gets.
     */
    private val mViewModel by activityViewModels<GameCaravanViewModel>()
    /**
     * Set only by bindData. If it is null, initView reads every amount as zero, which hides all
     * four rows.
     */
    private var mData: CaravanAttackBean? = null

    private fun initView() {
        binding?.apply {
            ImageLoader.loadBackgroundWithDefaults(d, DrawableRes.rewardDialogBg, 317.dp, 256.dp)
            ImageLoader.loadResourceWithDefaults(c, DrawableRes.rewardDialogHeader)
            b.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            m.setOnNoDoubleClickListener(true) {
                dismissAllowingStateLoss()
            }

            //房族豆
            val caravanFamilyAward = mData?.caravan?.award?.family_coin ?: 0
            val robFamilyAward = mData?.rob_award?.family_coin ?: 0

            // A row is hidden only when both amounts are zero or below. Otherwise the earned line
            // shows even at zero, so caravan 0 and rob 5 displays "+0" and "-5".
            if (caravanFamilyAward <= 0 && robFamilyAward <= 0) {
                g.gone()
            } else {
                g.visible()
                q.text = "+" + caravanFamilyAward
                // takeIf gives null when nothing was robbed, so the elvis branch hides the loss
                // line. apply returns the view itself, so the elvis never runs when the line is
                // shown.
                h.takeIf {
                    robFamilyAward > 0
                }?.apply {
                    visible()
                    p.text = "-" + robFamilyAward
                } ?: h.gone()

            }

            // 房族资产
            val caravanAssetAward = mData?.caravan?.award?.family_asset ?: 0
            val robAssetAward = mData?.rob_award?.family_asset ?: 0
            if (caravanAssetAward <= 0 && robAssetAward <= 0) {
                e.gone()
            } else {
                e.visible()
                o.text = "+" + caravanAssetAward
                f.takeIf {
                    robAssetAward > 0
                }?.apply {
                    visible()
                    n.text = "-" + robAssetAward
                } ?: f.gone()

            }

            // 矿产
            val caravanGoldAward = mData?.caravan?.award?.mine_gold ?: 0
            val robGoldAward = mData?.rob_award?.mine_gold ?: 0
            if (caravanGoldAward <= 0 && robGoldAward <= 0) {
                i.gone()
            } else {
                i.visible()
                s.text = "+" + caravanGoldAward
                j.takeIf {
                    robGoldAward > 0
                }?.apply {
                    visible()
                    r.text = "-" + robGoldAward
                } ?: j.gone()
            }

            // 幸运包裹
            val caravanRedPackAward: Int = mData?.caravan?.award?.redpacket_num ?: 0
            val robRedPackAward: Int = mData?.rob_award?.redpacket_num ?: 0
            if (caravanRedPackAward <= 0 && robRedPackAward <= 0) {
                k.gone()
            } else {
                k.visible()
                // Red packet counts go through MoneyUtil.formatWithCurrency as Long values, while
                // the other rows print the raw integers.
                t.text = "+" + MoneyUtil.formatWithCurrency(caravanRedPackAward.toLong())
                l.takeIf {
                    robRedPackAward > 0
                }?.apply {
                    visible()
                    u.text = "-" + MoneyUtil.formatWithCurrency(robRedPackAward.toLong())
                } ?: l.gone()
            }
        }
    }

    /**
     * Call this before the view is created. Once the binding exists, later calls change mData but
     * nothing redraws.
     */
    fun bindData(data: CaravanAttackBean?) {
        mData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lambda runs only while binding is null, so a recreated view reuses the first binding
        // and initView runs once per fragment instance.
        binding ?: {
            binding = DialogCaravanCompleteRewardBinding.inflate(inflater, container, false)
            initView()
        }()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests a refresh whenever the fragment is destroyed, whichever way it was dismissed.
        mViewModel.refreshGameCaravanInfo(true)
    }
}
