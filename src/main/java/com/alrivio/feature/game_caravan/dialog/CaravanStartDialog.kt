/*
 * Confirms the start of a caravan run and shows the current award and costs. It shares the
 * activity-scoped GameCaravanViewModel: while the dialog is at least STARTED it collects
 * caravanInfo and redraws every view from each value, and its click handlers call back into the
 * same view model to start the caravan or refresh the award. The binding is inflated once and
 * kept, so listeners are attached a single time and later emissions only update the existing
 * views.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bn.DrawableRes
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import com.alrivio.feature.game_caravan.vm.GameCaravanViewModel
import com.velneto.feature.game_caravan.databinding.DialogCaravanStartBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.navigation2.NavigationManager
import app.image2.ImageLoader

/**
 * 出发弹窗: 确认出发
 */
class CaravanStartDialog : BaseDialogFragment() {

    /**
     * activityViewModels returns the view model owned by the host activity, so caravanInfo changes
     * made elsewhere in that activity reach this dialog.
     */
    private val mViewModel by activityViewModels<GameCaravanViewModel>()

    companion object {
        fun create(): CaravanStartDialog {
            return CaravanStartDialog()
        }


        // Each call builds a new instance and passes it to NavigationManager; the returned dialog
        // lets the caller keep a reference.
        fun show(childFragmentManager: FragmentManager?): CaravanStartDialog {
            val dialog = create()
            NavigationManager.showDialog(dialog, childFragmentManager)
            return dialog
        }
    }

    /**
     * Kept across view recreation: onCreateView inflates only while this is null, and refreshUi
     * silently skips values that arrive before it exists.
     */
    private var binding: DialogCaravanStartBinding? = null

    private fun initView() {
        binding?.let {
            ImageLoader.loadBackgroundWithDefaults(it.q, DrawableRes.bg_common_t3_solid_20, ViewUtils.dp2px(317), ViewUtils.dp2px(256))
            ImageLoader.loadResourceWithDefaults(it.n, DrawableRes.caravan_learn_bg_ani)
            it.m.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
            it.p.setOnNoDoubleClickListener(showClickEffect = true) {
                // A null success or ensure counts as false, so the dialog stays open unless start
                // succeeded or the callback explicitly asks to close.
                mViewModel.startCaravan { success, ensure ->
                    if (success == true) {
                        // Refreshing after a successful start updates the shared info for the rest
                        // of the activity; the empty lambda ignores its result.
                        mViewModel.refreshGameCaravanInfo {}
                        dismissAllowingStateLoss()
                    } else {
                        if (ensure == true) dismissAllowingStateLoss()
                    }
                }
            }
            it.o.setOnNoDoubleClickListener(showClickEffect = true) {
                mViewModel.refreshAward()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogCaravanStartBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun dismissAllowingStateLoss() {
        // Callbacks from startCaravan can arrive after the dialog is detached; this guard skips
        // the dismiss in that case instead of calling super.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts on the
            // next start, so hidden dialogs do no UI work.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.caravanInfo.collect {
                        refreshUi(it)
                    }
                }
            }
        }
    }

    private fun refreshUi(data: CaravanInfoBean) {
        binding?.let {

            it.D.text = data.award?.localRes?.camel_name
            data.award?.localRes?.camel_icon?.let { icon ->
                it.f.setImageResource(icon)
            }

            // All three backgrounds are cleared first so a previous highlight never remains; e.g.
            // id 2 highlights only B, and any id other than 2 or 3, including null, highlights z.
            it.z.setBackgroundResource(0)
            it.B.setBackgroundResource(0)
            it.A.setBackgroundResource(0)

            when (data.award?.id) {
                2 -> it.B.setBackgroundResource(DrawableRes.bg_caravan_round_white)
                3 -> it.A.setBackgroundResource(DrawableRes.bg_caravan_round_white)
                else -> it.z.setBackgroundResource(DrawableRes.bg_caravan_round_white)
            }
            // Award id 3 disables o and gives it the disabled background; every other id
            // re-enables it.
            if (data.award?.id == 3) {
                it.o.isEnabled = false
                it.o.setBackgroundResource(DrawableRes.bg_caravan_start_disable)
            } else {
                it.o.isEnabled = true
                it.o.setBackgroundResource(DrawableRes.bg_caravan_start_enabled)
            }
            // Each reward pair is hidden when its amount is zero or missing; e.g. family_coin 50
            // shows w and h with the text "50".
            val familyCoin = data.award?.family_coin ?: 0
            if (familyCoin == 0) {
                ViewUtils.gone(it.w)
                ViewUtils.gone(it.h)
            } else {
                ViewUtils.visible(it.w)
                ViewUtils.visible(it.h)
                it.w.text = familyCoin.toString()
            }
            val goldCoin = data.award?.mine_gold ?: 0
            if (goldCoin == 0) {
                ViewUtils.gone(it.x)
                ViewUtils.gone(it.i)
            } else {
                ViewUtils.visible(it.x)
                ViewUtils.visible(it.i)
                it.x.text = goldCoin.toString()
            }
            val familyAsset = data.award?.family_asset ?: 0
            if (familyAsset == 0) {
                ViewUtils.gone(it.v)
                ViewUtils.gone(it.g)
            } else {
                ViewUtils.visible(it.v)
                ViewUtils.visible(it.g)
                it.v.text = familyAsset.toString()
            }
            val redpacketNum = data.award?.redpacket_num ?: 0
            if (redpacketNum == 0) {
                ViewUtils.gone(it.y)
                ViewUtils.gone(it.j)
            } else {
                ViewUtils.visible(it.y)
                ViewUtils.visible(it.j)
                // Only the red packet count goes through MoneyUtil, widened to Long; the other
                // amounts are shown as plain integers.
                it.y.text = MoneyUtil.formatWithCurrency(redpacketNum.toLong())
            }

            // A missing stamina cost still renders as "-0".
            val startCost = data.user_info?.create_use_stamina ?: 0
            it.J.text = "-$startCost"

            // 免费次数用完后才消耗金币
            val refreshCost = if ((data.user_info?.rest_free_times ?: 0) > 0) {
                0
            } else {
                data.user_info?.refresh_use_coin ?: 0
            }
            // Example: rest_free_times 2 gives cost 0, so G is hidden and H shown; rest_free_times
            // 0 with refresh_use_coin 10 shows G as "-10".
            if (refreshCost > 0) {
                ViewUtils.visible(it.G)
                ViewUtils.gone(it.H)
                it.G.text = "-$refreshCost"
            } else {
                ViewUtils.gone(it.G)
                ViewUtils.visible(it.H)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when no Dialog has been created; otherwise back press and outside touches
        // are re-enabled on every start.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }
}
