/*
 * Hosts a routed child fragment and adds a configurable background plus a level-driven refresh on
 * top of it. onCreateView inflates the binding only once per fragment instance, loads a default
 * background, adds the child and starts collecting skin config. onViewCreated then, after a delay,
 * subscribes to upgrade events and hands c the view lifecycle.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsSdk
import analytics3.AnalyticsTracker
import app.event.FlowEventBus
import app.image2.ImageLoader
import app.mining.model.MiningEvent
import relation.Drawables
import app.relation.ViewIds
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.LanteTecConfig
import com.velneto.relation.databinding.FragmentTabPlaymateMiniGameBinding
import lantetec.repository.LanteTecConfigRepository
import lantetec.isWithinValidPeriod
import kotlinx.coroutines.delay

class TabPlaymateMiniGameFragment : BaseFragment(true) {
    /**
     * Never cleared in this class, so a later onCreateView reuses the same views and skips setup.
     */
    private var binding: FragmentTabPlaymateMiniGameBinding? = null


    private fun initGarteViaIcon() {
        viewLifecycleOwner.lifecycleScope.launchSafe {
            // Events sent during these 1500 ms are missed, since the subscription starts
            // afterwards.
            delay(1500)
            launchSafe {
                FlowEventBus.subscribe(MiningEvent.MiningUpGradeEvent::class)
                    .collect {
                        runCatching {
                            val level = it.newLevel
                            // Only an upgrade to exactly level 3 triggers a refresh; other levels
                            // are ignored.
                            if (level == 3) {
                                binding?.c?.refreshViewState(level)
                            }
                        }
                    }
            }
            // Runs right after the child coroutine is launched, not after collection, because
            // collect never returns.
            binding?.c?.setLifecycle(viewLifecycleOwner.lifecycle)
        }
    }

    private fun initView() {
        val f = Router.route("route://playmate/main")
            .addParameter("show_mini_game", true)
            .build() as? Fragment
        // The tag check avoids a duplicate when the child manager already holds a restored copy; a
        // route result that is not a Fragment casts to null and adds nothing.
        if (childFragmentManager.findFragmentByTag("mini_game_playmate") == null && f != null) {
            childFragmentManager.beginTransaction()
                .add(ViewIds.fragment_container, f, "mini_game_playmate")
                .commit()
        }
    }

    private fun subscribeData() {
        // Uses the fragment's scope, not the view's, so collection outlives view recreation,
        // matching the retained binding.
        lifecycleScope.launchSafe {
            LanteTecConfigRepository.countrySkinItemFlow.collect { item ->
                if (isWithinValidPeriod(item) && binding != null) {
                    val bg = item?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_HOME.value)?.pageBg
                    // A missing or blank home-tab pageBg keeps the default background.
                    if (!bg.isNullOrBlank()) {
                        ImageLoader.loadUrlWithDefaults(binding?.d, bg)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentTabPlaymateMiniGameBinding.inflate(inflater, container, false)
            ImageLoader.loadBackgroundWithDefaults(
                binding?.d, Drawables.HOME_PLAYMATE_DEFAULT_BG, ViewUtils.dpToPx(240),
                ViewUtils.dpToPx(200), isCircle = false
            )
            initView()
            subscribeData()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackFragment(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGarteViaIcon()
    }
}
