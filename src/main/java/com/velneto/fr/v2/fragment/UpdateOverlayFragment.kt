package com.velneto.fr.v2.fragment

import com.alrivio.core.uikit.containers.BaseFragment

/**
 * 更新首充总礼包 ViewPager2 页面的 overlay View
 */
abstract class UpdateOverlayFragment : BaseFragment() {

    /**
     * Receives the alpha to apply to this page's overlay view.
     */
    abstract fun updateOverlay(alpha: Float)
}
