/*
 * Wraps a mining-game root component so a playmate page can host it. The component's view is
 * detached for the list, its info is loaded, and it is bound to a lifecycle. Its click and
 * animation callbacks are routed into the page binding. attach starts the info load and installs
 * withdraw click tracking, while bindComponent hands the component to ComponentBinder with the
 * context and lifecycle owner. setFlyAnimView must receive the page binding before the fly
 * animations and the whack-mole view lookup can reach the page.
 */
package com.velneto.relation.minigame

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.gift3.ViewLocationHelper
import app.util5.NumberFormatter
import app.utils.sound.ButtonAnimations
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velneto.game.mining.component.MiningGameRootComponent
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.databinding.FragmentRelationPlaymateMainBinding
import component.util.ComponentBinder
import guide.MiningGameRepository

class MiningGamePlaymateComponent {

    /**
     * Single root component shared by every method here, exposed to Java as a plain field.
     */
    @JvmField
    val rootComponent = MiningGameRootComponent()

    fun getMiningGameView(): MiningGameView? = rootComponent.view

    /** The game view, taken off its old parent so the playmate list can hold it. */
    fun getView(): MiningGameView? = rootComponent.detachView()

    fun loadMiningInfo(context: Context, lifecycle: Lifecycle, listAdapter: PlaymateMainPageAdapter?) {
        rootComponent.getMiningGameInfo()
    }

    /**
     * The withdraw click listener receives the clicked view and forwards it to analytics tracking.
     */
    fun attach(context: Context, lifecycle: androidx.lifecycle.Lifecycle, listAdapter: PlaymateMainPageAdapter?) {
            loadMiningInfo(context, lifecycle, listAdapter)
            rootComponent.setWithdrawClickListener {
                // 点击
                trackClick(it)
            }
    }
    /**
     * Passes the repository's current mining info straight to the component.
     */
    fun refreshMiningInfo() {
        rootComponent.onMiningGameInfoUpdate(MiningGameRepository.currentMiningInfo)
    }

    fun bindComponent(context: Context, lifecycle: LifecycleOwner, childFragmentManager: FragmentManager) {
        ComponentBinder.bind(rootComponent, context, lifecycle)
    }


    /**
     * Emits RefreshView on the view model's refresh events with tryEmit, which does not suspend,
     * then shows the steal recommendation.
     */
    fun refreshData(lifecycle: Lifecycle, listAdapter: PlaymateMainPageAdapter?) {
        rootComponent.getViewModel()
            .refreshEvents
            .tryEmit(MiningGameComponentViewModel.MiningGameEvent.RefreshView)
        rootComponent.showStealRecommend()
    }

    fun setFlyAnimView(discoverBinding: FragmentRelationPlaymateMainBinding?) {
        // Runs only when both the binding and origin view exist. It flies the mine toward the
        // named target, then shows the stored mineral count plus the multiplier with a suffix and
        // pulses the same root view the animation targets. For example, 1200 stored plus 300 shows
        // the formatted 1500.
        rootComponent.clickViewCallback = { originView: View?, targetView: String, multiplier: Long ->
            val binding = discoverBinding
            if (binding != null && originView != null) {
            binding.f.flyMineToV2(
                targetView,
                originView,
                binding.n.f.root
            )
            binding.n.f.d.text = NumberFormatter.formatWithSuffix(
                MiningGameRepository
                    .currentMiningInfo.miningAsset.mineralNum + multiplier
            )
            ButtonAnimations.pulseButtonQuick(binding.n.f.root).start()
            }
        }
        // Only the target location and amount are used, and the origin location is ignored. With
        // no binding, nothing happens.
        rootComponent.upgradeFlyAnimCallback = { _: ViewLocationHelper.ViewLocationData?, targetPoints: ViewLocationHelper.ViewLocationData, amount: Long ->
            if (discoverBinding != null) {
                discoverBinding.g.flyRedPackageTo(amount, targetPoints)
            }
        }
        // Returns null when the binding or any step on the path to the view is null.
        rootComponent.whackMoleViewProvider = {
            discoverBinding?.n?.g?.root
        }
        discoverBinding?.l?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                "onScrolled: dy=$dy"
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun trackClick(view: View) {
            com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
        }
    }
}
