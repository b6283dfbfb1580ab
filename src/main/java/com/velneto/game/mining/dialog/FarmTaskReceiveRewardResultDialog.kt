/*
 * Shows the rewards from a claimed farm task in a horizontal list inside a full-screen dialog that
 * closes on any tap. create stores the reward list in the arguments as a Serializable, so it can
 * be restored after recreation, and initView reads it back into the adapter. Exceptions during
 * view creation or setup are printed. A failed inflate returns no view, and a failed setup
 * dismisses the dialog.
 */
package com.velneto.game.mining.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.mining.adapter.FarmTaskReceiveRewardResultAdapter
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.databinding.DialogFarmTaskReceiveRewardResultBinding
import java.util.ArrayList
import app.navigation2.NavigationManager

class FarmTaskReceiveRewardResultDialog() : BaseDialogFragment() {

    companion object {
        private const val KEY_REWARDS = "key_rewards"
        fun create(rewards: ArrayList<FarmGameTaskBean.Reward>?): FarmTaskReceiveRewardResultDialog {
            val c = FarmTaskReceiveRewardResultDialog()
            val args = Bundle()
            // A null list is stored as it is and later reaches the adapter as null.
            args.putSerializable(KEY_REWARDS, rewards)
            c.arguments = args
            return c
        }

        fun show(rewards: ArrayList<FarmGameTaskBean.Reward>?): FarmTaskReceiveRewardResultDialog {
            return create(rewards).also {
                // Unlike the other dialogs, no fragment manager is passed, so NavigationManager
                // picks the host.
                NavigationManager.showDialog(it)
            }
        }
    }

    private var binding: DialogFarmTaskReceiveRewardResultBinding ?= null
    private var adapter: FarmTaskReceiveRewardResultAdapter ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            if (binding == null) {
                binding = DialogFarmTaskReceiveRewardResultBinding.inflate(inflater, container, false)
                initView()
            }
            return binding?.root
        } catch (E: Exception) {
            E.printStackTrace()
            return null
        }
    }

    override fun dismissAllowingStateLoss() {
        if(isAdded && fragmentManager != null){
            super.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        try {
            binding?.run {
                // The safe cast gives null when the argument is missing or of another type. The
                // element type is not checked at runtime.
                val rewards = arguments?.getSerializable(KEY_REWARDS) as? ArrayList<FarmGameTaskBean.Reward>
                // Tapping anywhere on the content closes the dialog, in addition to
                // cancel-on-outside-touch set in onStart.
                root.setOnNoDoubleClickListener {
                    dismissAllowingStateLoss()
                }
                // Rewards are laid out left to right, and over-scroll effects are turned off
                // below.
                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                adapter = FarmTaskReceiveRewardResultAdapter().apply {
                    updateRewards(rewards)
                }
                rv.adapter = adapter
                rv.overScrollMode = View.OVER_SCROLL_NEVER
            }
        } catch (E: Exception) {
            E.printStackTrace()
            // Any failure while wiring the list closes the dialog instead of showing a partial
            // view.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Clearing both references before super releases the views, and a null binding makes the next
     * onCreateView inflate a fresh layout.
     */
    override fun onDestroyView() {
        this.adapter = null
        this.binding = null
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        try {
            dialog?.run {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                window?.run {
                    // The window is sized to the full screen so that the root view, and its
                    // tap-to-close listener, cover all of it.
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
