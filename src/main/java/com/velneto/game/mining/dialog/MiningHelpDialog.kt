/*
 * Shows a help dialog with a fixed image and a list of help entries read from the active
 * configuration. The layout is inflated and wired once, on the first onCreateView. onStart makes
 * the dialog full width with wrapped height and lets it close by the back key or by a touch
 * outside. The close button goes through the same guarded dismiss used for every close.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.adapter.MiningHelperDialogAdapter
import com.velneto.game.mining.databinding.DialogMiningHelpBinding
import app.config2.ConfigManager
import app.image2.ImageLoader

class MiningHelpDialog : BaseDialogFragment(){

    private var binding: DialogMiningHelpBinding? = null

    companion object {

    }


    private fun initView(){
        binding?.apply {
            ImageLoader.loadResourceWithDefaults(ivHelp, MiningDrawables.helpImage)
            ivClose.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }

            })

            // If the configuration, its mining section or the content list is null, the block is
            // skipped and the list is left without an adapter, so it shows nothing.
            val configuration = ConfigManager.getActiveConfigPref().get()
            configuration?.miningGameCfg?.helperDialogContentList?.apply {
                val adapter = MiningHelperDialogAdapter()
                rvContent.adapter = adapter
                rvContent.layoutManager = LinearLayoutManager(context)
                adapter.updateContents(this)
            }
        }
    }

    /**
     * Dismisses only while attached with a fragment manager, so a repeated close tap after the
     * dialog has closed is ignored.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier view is reused, so the image and list are not loaded
        // again.
        if(binding == null){
            binding = DialogMiningHelpBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the dialog window exists by onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.apply {
            setCancelable(true) // 允许返回键取消
            setCanceledOnTouchOutside(true)// 允许点击对话框外部取消
        }
    }
}
