/*
 * Hosts a full-screen mining game whose content comes from a single root component, bound to the
 * fragment in onCreate. The root component's detached view is placed into the binding's layout
 * container each time the view is created. The binding is inflated once and reused when the view
 * is recreated, so the refresh listener and the game-info collector are set up only on first
 * inflation. Claim and upgrade callbacks on the root component start fly animations and update the
 * top bar's mineral total. When the fragment is destroyed, the static reference is cleared and
 * mining info is requested again.
 */
package com.velneto.game.mining.fragment

import kotlinx.coroutines.MainScope
import app.util5.NumberFormatter
import app.utils.sound.ButtonAnimations
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.game.mining.component.MiningGameRootComponent
import com.velneto.game.mining.databinding.FragmentFarmGameFullScreenBinding
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import component.util.ComponentBinder
import guide.MiningGameRepository
import java.lang.ref.WeakReference

class FarmGameFullScreenFragment : BaseFragment(true), ViewTreeObserver.OnWindowFocusChangeListener {
    companion object {
        /**
         * Weak, so this static slot does not keep a destroyed fragment alive; it is set in
         * onCreate and cleared in onDestroy.
         */
        private var INSTANCE: WeakReference<FarmGameFullScreenFragment>? = null
    }

    private var mBinding: FragmentFarmGameFullScreenBinding? = null
    private val rootComponent: MiningGameRootComponent = MiningGameRootComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        INSTANCE = WeakReference(this@FarmGameFullScreenFragment)
        ComponentBinder.bind(rootComponent, requireContext(), this@FarmGameFullScreenFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is not cleared in onDestroyView, so a recreated view reuses the same hierarchy
        // and initView runs only once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentFarmGameFullScreenBinding.inflate(inflater, container, false)
            initView()
        }
        onCreateComponent()
        return mBinding?.root
    }

    private fun onCreateComponent() {
        context?.let {
            mBinding?.layout?.apply {
                // Clearing first keeps the container at exactly one child when a reused binding
                // gets the component view again.
                removeAllViews()
                val mView = rootComponent.detachView()
                addView(mView)
            }
        }
    }

    private fun initView() {
        mBinding?.let { appBinding ->
            appBinding.refreshLayout.apply {
                setListener {
                    rootComponent.getViewModel().refreshEvents.tryEmit(
                        MiningGameComponentViewModel.MiningGameEvent.RefreshView
                    )
                }
                setLoadMoreEnable(false)
                setRefreshEnable(false)
            }

            // Any emission of game info ends a running refresh, whether or not the data changed;
            // the collector is tied to the fragment's lifecycle, not the view's.
            lifecycleScope.launchSafe {
                rootComponent.getViewModel().gameInfoFlow.collect {
                    appBinding.refreshLayout.stopRefreshAndLoadMore()
                }
            }
        }

        initTopView()
        // Fly the claimed minerals to the top bar, then show the new total
        rootComponent.clickViewCallback = claim@{ from, tvNumRes, addNum ->
            val mFixBinding = rootComponent.view?.binding?.layoutFix ?: return@claim
            val topBinding = mFixBinding.topView.binding
            val startView = from ?: return@claim
            mBinding?.mineralView?.flyMineToV2(tvNumRes, startView, topBinding.containerMine)

            val mineralNum = MiningGameRepository.currentMiningInfo.miningAsset.mineralNum
            // The shown total is the stored count plus the claimed amount, so 1200 stored plus 35
            // claimed displays 1235 in suffix form; the repository value is not changed here.
            val total = mineralNum + addNum
            topBinding.tvMineral.text = NumberFormatter.formatWithSuffix(total)
            ButtonAnimations
                .pulseButtonSlow(topBinding.containerMine)
                .start()
        }

        rootComponent.upgradeFlyAnimCallback = { _, toRef, redAmount ->
            mBinding?.redPackageView?.flyRedPackageTo(redAmount, toRef)
        }
    }

    private fun initTopView() {
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus){
            setLightStatus(false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the listener added in onViewCreated, so the fragment is not left registered
        // on the old view tree.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)


    }

    override fun onDestroy() {
        super.onDestroy()
        INSTANCE = null
        // MainScope is not tied to this fragment, so the request still runs after the fragment is
        // gone.
        MainScope().launchSafe {
            MiningGameRepository.requestMiningInfo()
        }
    }
}
