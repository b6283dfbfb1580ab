/*
 * Hosts the mining game in a full-screen bottom dialog. onCreate records a weak reference to the
 * dialog and binds the two root components. onCreateView inflates the layout only once, then hands
 * the binding to the dialog component and mounts the root component's view. The companion's
 * isShowing and the flags derived from it all read that weak reference. The close button, the
 * outside view, the withdraw click and the ControlCloseDialog event all close the dialog through
 * the guarded dismissAllowingStateLoss. onDestroy clears the reference, emits a CodeEvent and asks
 * the repository to reload mining info.
 */
package com.velneto.game.mining.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.game.mining.ResIdHolderN
import com.velneto.game.mining.component.MiningGameRootComponent
import com.velneto.game.mining.component.gamedialog.FarmGameDialogRootComponent
import com.velneto.game.mining.databinding.DialogMiningGameBinding
import app.utils.sound.ButtonAnimations
import component.util.ComponentBinder
import app.event.CodeEvent
import app.event.FlowEventBus
import app.util5.NumberFormatter
import guide.MiningGameRepository
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.util5.dpToPx
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope

class MiningGameDialog : BaseBottomDialogFragment() {

    /**
     * Stays set once inflated, because onDestroyView does not clear it, so a later onCreateView
     * reuses the same views and skips initView.
     */
    private var binding: DialogMiningGameBinding? = null
    private val rootComponent = MiningGameRootComponent()
    private val rootDialogComponent = FarmGameDialogRootComponent()

    companion object {
        // Held weakly so the companion does not keep the fragment alive. It is set in onCreate and
        // cleared in onDestroy, and a collected referent also reads as not showing.
        private var INSTANCE: WeakReference<MiningGameDialog>? = null

        fun isShowing(): Boolean {
            return INSTANCE?.get() != null
        }

        /** The playmate entry of the farm is shown while the game is open in this dialog. */
        fun shouldShowPlaymate(): Boolean = isShowing()

        /**
         * The game is on a screen of its own (this dialog) rather than in the home tab: the entry
         * bar then takes a fixed top margin and hides the gold-pass entry. Judgement call: no file
         * sets it, so it follows whether this dialog is open.
         */
        val isSingleScreen: Boolean
            get() = isShowing()

        /**
         * The farm is being planted in this dialog; the rich-man entry asks for no data meanwhile.
         * Judgement call as isSingleScreen: true while this dialog is open.
         */
        fun isPlantingMode(): Boolean = isShowing()

        fun newInstance() = MiningGameDialog().apply {
            arguments = Bundle()
        }

        // Each call builds a new instance with empty arguments. The instance is returned so the
        // caller can keep a handle to it.
        fun show(fm: FragmentManager?): MiningGameDialog {
            val dialog = newInstance()
            NavigationManager.showDialog(dialog, fm)
            return dialog
        }
    }

    private fun initView(){
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setOnBackListener { }
        binding?.apply {
            ivClose.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }

            })
            viewOutside.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        // Stops early if the views are gone or no start rect is given. The label shows the
        // repository total plus the claimed amount, so 1200 stored plus 300 claimed displays the
        // formatted 1500.
        rootComponent.clickViewCallback = claim@{ rect, animKey, amount ->
            val binding = binding ?: return@claim
            val startView = rect ?: return@claim
            //矿石飞入矿区容器
            val bPanelRoot = binding.miningPanel.binding.containerMine
            binding.flyMineralView.flyMineToV2(animKey, startView, bPanelRoot)
            binding.miningPanel.binding.tvMineralNum.text = NumberFormatter.formatWithSuffix(MiningGameRepository.currentMiningInfo.miningAsset.mineralNum + amount)
            ButtonAnimations.pulseButtonSlow(bPanelRoot).start()
        }
        // The first argument is unused; only the amount and the start rect drive the red-package
        // flight.
        rootComponent.upgradeFlyAnimCallback = upgrade@{ _, rect, amount ->
            val binding = binding ?: return@upgrade
            binding.flyRedPackageView?.flyRedPackageTo(amount, rect)
        }
    }

    private fun onCreateComponent(){
        // Without a context nothing is mounted and no close event is collected.
        if (this.context != null) {
            rootComponent.setWithdrawClickListener(View.OnClickListener {
                dismissAllowingStateLoss()
            })
            binding?.apply {
                // This runs on every onCreateView, so anything mounted by a previous call is
                // removed before the view is added again.
                componentContainer.removeAllViews()
                // The view fills the width and wraps its height. The negative top margin lifts it
                // 100dp above the container's top edge.
                val lp = FrameLayout.LayoutParams(-1, -2).apply {
                    topMargin = -100.dpToPx()
                }
                componentContainer.addView(rootComponent.detachView(), lp)
            }
            // The collector is tied to the fragment's lifecycleScope, not the view's, so it runs
            // until the fragment is destroyed.
            lifecycleScope.launchSafe {
                FlowEventBus
                    .subscribe(MiningEvent.ControlCloseDialog::class)
                    .collect { dismissAllowingStateLoss() }
            }
        }
    }

    private fun setNavigationBarColor(){
        dialog?.window?.apply {
            this@MiningGameDialog.context?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    isNavigationBarContrastEnforced = false
                }
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                navigationBarColor = ContextCompat.getColor(this, ResIdHolderN.navigationBarColor)
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()
            }
        }
    }

    /**
     * Only dismisses while the fragment is attached and has a fragment manager. A second trigger
     * after closing, such as a late close event, then does nothing.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reference is set before the components are bound, so isShowing is already true while
        // they bind.
        INSTANCE = WeakReference(this)
        ComponentBinder.bind(rootComponent, requireContext(), this)
        ComponentBinder.bind(rootDialogComponent, requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if(binding == null){
            binding = DialogMiningGameBinding.inflate(inflater, container, false)
            initView()
        }
        // The dialog component gets the binding and is reset on each view creation. It is paired
        // with onRelease in onDestroyView.
        rootDialogComponent.updateView(binding)
        rootDialogComponent.onReset()
        onCreateComponent()
        return binding?.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only clears the reference if it still points to this instance, so a newer dialog's
        // reference survives.
        if (INSTANCE?.get() === this) INSTANCE = null
        FlowEventBus.tryEmit(CodeEvent(1))
        // MainScope is not tied to this fragment, so the reload keeps running after the dialog is
        // gone.
        MainScope().launchSafe {
            MiningGameRepository.requestMiningInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true) // 允许返回键取消
            setCanceledOnTouchOutside(true)// 允许点击对话框外部取消
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootDialogComponent.onRelease()
    }
}
