/*
 * Shows the confirmation that follows a completed first purchase, with a success image and the
 * configured reward list in a three-column grid. show creates the fragment, passes it to
 * NavigationManager.showDialog and returns it, so the caller can react to its lifecycle. The guide
 * dialog does this with setFragmentDestroyListener. The binding survives view recreation, and
 * initView refills it on each onCreateView.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.adapter.MiningGarteViaSuccessDialogAdapter
import com.velneto.game.mining.databinding.DialogMiningGarteViaSuccessBinding

/**
 * <pre>  
 * desc   : 挖矿首次充值成功弹窗
 * </pre>  
 */
class MiningGarteViaSuccessDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so a recreated view reuses the same binding and root.
     */
    private var binding: DialogMiningGarteViaSuccessBinding? = null

    companion object {
        private const val KEY_DATA = "key_data"

        fun newInstance(): MiningGarteViaSuccessDialog {
            val fragment = MiningGarteViaSuccessDialog()
            val args = Bundle().apply {
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns the fragment right after asking NavigationManager to show it; a null
         * childFragmentManager is passed through as is.
         */
        fun show(childFragmentManager: FragmentManager? = null): MiningGarteViaSuccessDialog {
            val fragment = newInstance()
            NavigationManager.showDialog(fragment, childFragmentManager)
            return fragment
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogMiningGarteViaSuccessBinding) {
        ImageLoader.loadResourceWithDefaults(
            binding.successImage,
            MiningDrawables.garteViaSuccessImage
        )
        binding.rewardRecycler.run {
            val adapter = MiningGarteViaSuccessDialogAdapter()
            this.adapter = adapter
            // Three rewards per row. The list is the same garteViaRewardList the guide dialog
            // shows, passed to updateFinishedRewards instead of updateRewards.
            layoutManager = GridLayoutManager(context, 3)
            val rewardList =
                ConfigManager.getActiveConfigPref().get()?.miningGameCfg?.garteViaRewardList
            // A null config or missing list goes to the adapter unchanged.
            adapter.updateFinishedRewards(rewardList)
        }
        binding.close.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: DialogMiningGarteViaSuccessBinding.inflate(inflater, container, false)
        initView(binding!!)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside touch both cancel this dialog, in addition to the close button.
        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
        }
    }
}
