/*
 * Hosts the discover tab: a header spacer sized to the status bar, a cover image and a pager with
 * one DiscoverFragment page. The binding is inflated only while mBinding is null, so a later
 * onCreateView returns the same root, and only that first inflation loads the default cover
 * background. onViewCreated sizes the spacer, installs the pager and starts collecting the country
 * skin flow, whose non-blank moment-tab page background replaces the cover. Each onResume switches
 * to a light status bar and reports the fragment to the analytics tracker plugin when one is
 * registered.
 */
package com.velneto.discover.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import analytics3.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.gift3.StatusBarUtils
import app.util5.dpToPx
import app.image2.ImageLoader
import drawables.DefaultImages
import com.com.velneto.discover.databinding.FragmentHomeTabDiscoverBinding
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.LanteTecConfig
import com.velneto.discover.DiscoverFragment
import com.cydanix.ViewUtils
import lantetec.repository.LanteTecConfigRepository
import lantetec.isWithinValidPeriod
import kotlinx.coroutines.flow.FlowCollector

class TabDiscoverFragment : BaseFragment(true) {
    private val TAG = "TabDiscoverFragment"

    /**
     * Runs on the fragment's lifecycle scope rather than the view's, and hands the fragment
     * lifecycle to the recharge icon; it is a no-op if the binding is null.
     */
    private fun initGarteViaIcon() {
        lifecycle.coroutineScope.launchSafe {
            mBinding?.rechargeIcon?.setLifecycle(lifecycle)
        }
    }

    internal var mBinding: FragmentHomeTabDiscoverBinding? = null

    private fun initView() {
        val context = context ?: return
        val binding = mBinding ?: return
        // A detached fragment has no usable childFragmentManager for the pager, so setup stops
        // here.
        if (!isAdded) {
            return
        }

        binding.dividerView.layoutParams?.let { params ->
            params.height = StatusBarUtils.getStatusBarHeight(context)

            // A status bar height of zero or less falls back to 30dp so the spacer still reserves
            // room.
            if (params.height <= 0) {
                params.height = 30.dpToPx()
            }

            // The params are assigned back so the view requests a new layout with the changed
            // height.
            binding.dividerView.layoutParams = params
        }
        val fragments = mutableListOf<Fragment>()
        fragments.add(DiscoverFragment.newInstance())

        // The adapter holds exactly one page, so the pager does not page in practice.
        val pageView = SimplePagerAdapter(childFragmentManager, fragments)
        binding.pager.adapter = pageView

        subscribeData()
    }

    private fun  subscribeData() {
        // Collecting on the view lifecycle scope cancels the collection when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            LanteTecConfigRepository.countrySkinItemFlow.collect(
                object : FlowCollector<LanteTecConfig.CountrySkinItem?> {
                    // Applies the moment tab's page background from the current skin
                    override suspend fun emit(value: LanteTecConfig.CountrySkinItem?) {
                        // Items that fail the validity-period check are skipped and the current
                        // cover image is kept.
                        if (!value.isWithinValidPeriod()) return
                        mBinding ?: return

                        // Only the TAB_MOMENT entry's pageBg is used; a missing or blank URL
                        // leaves the default background from onCreateView in place.
                        value?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_MOMENT.value)?.pageBg
                            ?.takeUnless { it.isBlank() }
                            ?.let {
                                ImageLoader.loadUrlWithDefaults(mBinding?.coverImage,
                                    it)
                            }
                    }
                }

            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentHomeTabDiscoverBinding.inflate(inflater, container, false)
            // 240 by 200 dp is the size requested for the default cover background.
            var w: Int = ViewUtils.dp2px(240)
            var h: Int = ViewUtils.dp2px(200)
            ImageLoader.loadBackgroundWithDefaults(
                mBinding?.coverImage,
                DefaultImages.coverBackground,
                w,
                h
            )
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // If no AnalyticsTracker plugin is found, tracking is skipped.
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackFragment(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initGarteViaIcon()
    }
}
