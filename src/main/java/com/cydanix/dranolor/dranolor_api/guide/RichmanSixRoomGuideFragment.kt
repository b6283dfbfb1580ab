/*
 * Runs a tap-through room guide overlay whose step 2 and step 3 images are placed from positions
 * carried in a GuideInfoBean. newInstance stores the bean in the arguments, onCreate reads it
 * back, and onCreateView inflates the binding once and calls initView. initView applies the
 * margins, renders step 1 and sends each root tap to guideToNextStep, which increments currentStep
 * and re-renders through showGuideStep. At step 4 it posts RemoveGuideContainerEvent, routes to
 * the level description page, and writes a shown flag only when the active config enables it.
 */
package com.cydanix.dranolor.dranolor_api.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cydanix.dranolor.dranolor_api.bean.GuideInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.RichmanSixFragmentRoomGuideBinding
import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

import app.event.EventBusHelper
import event.RemoveGuideContainerEvent
import app.config2.ConfigManager
import app.router2.Router
import app.storage.mmkv.StorageManager

class RichmanSixRoomGuideFragment : Fragment() {
    /**
     * Starts at 1 and changes only in guideToNextStep: 1 to 3 show a panel, 4 finishes the guide,
     * and higher values only post the removal event again.
     */
    private var currentStep = 1
    /**
     * Stays null when the arguments lack the key or hold another type, in which case initView
     * falls back to its default margins.
     */
    private var guideBean: GuideInfoBean? = null
    private var mBinding: RichmanSixFragmentRoomGuideBinding? = null

    companion object {
        private const val KEY_GUIDE_INFO = "key_guide_info"

        /**
         * The bean goes into the fragment arguments rather than a field, so onCreate can read it
         * back when the system recreates the fragment.
         */
        fun newInstance(guideBean: GuideInfoBean): RichmanSixRoomGuideFragment {
            val fragment = RichmanSixRoomGuideFragment()
            val args = Bundle()
            args.putSerializable(KEY_GUIDE_INFO, guideBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The counter is incremented before rendering, so the first tap shows step 2 and the third tap
     * reaches step 4.
     */
    private fun guideToNextStep() {
        currentStep ++
        showGuideStep(currentStep)
    }

    private fun initView() {
        mBinding?.apply {
            showGuideStep(currentStep)
            clRoot.setOnNoDoubleClickListener { guideToNextStep() }

            ivGuide2Content.layoutParams?.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    // Example: a y of 500 gives a top margin of 500 - dp(9); with no position it
                    // is dp(360) - dp(9).
                    topMargin = (guideBean?.guide2ContentPosition?.y?.toInt()
                        ?: dp(360)) - dp(9)
                    // Assigning the params back makes the view lay out again with the new margin.
                    ivGuide2Content.layoutParams = this
                }
            }

            // The step 3 top margin follows the same rule with a default of dp(36); marginStart
            // takes x (default dp(150)) and clamps it between dp(100) and screen width - dp(154),
            // so an x of 40 becomes dp(100), and on a very narrow screen the upper clamp wins
            // because it is applied last.
            ivGuide3Content.layoutParams?.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    topMargin = (guideBean?.guide3ContentPosition?.y?.toInt()
                        ?: dp(36)) - dp(9)

                    // Keep the step 3 content horizontally inside the screen
                    marginStart = (guideBean?.guide3ContentPosition?.x?.toInt() ?: dp(150))
                        .coerceAtLeast(dp(100))
                        .coerceAtMost(resources.displayMetrics.widthPixels - dp(100) - dp(54))
                    ivGuide3Content.layoutParams = this
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showGuideStep(step: Int) {
        mBinding?.apply {
            // Reads currentStep, not step; the two are equal because every caller passes
            // currentStep, so step 4 briefly shows 4/4 as the guide closes.
            tvGuideStep.text = "${currentStep}/4"
            when (step) {
                // Each of steps 1 to 3 shows its own image, text and text background and hides the
                // other two sets, so only one panel is ever visible.
                1 -> {
                    ivGuide1Content.visible()
                    tvGuide1Content.visible()
                    ivTvGuide1Content.visible()

                    ivGuide2Content.gone()
                    tvGuide2Content.gone()
                    ivTvGuide2Content.gone()

                    ivGuide3Content.gone()
                    tvGuide3Content.gone()
                    ivTvGuide3Content.gone()
                }
                2 -> {
                    ivGuide1Content.gone()
                    tvGuide1Content.gone()
                    ivTvGuide1Content.gone()

                    ivGuide2Content.visible()
                    tvGuide2Content.visible()
                    ivTvGuide2Content.visible()

                    ivGuide3Content.gone()
                    tvGuide3Content.gone()
                    ivTvGuide3Content.gone()
                }
                3 -> {
                    ivGuide1Content.gone()
                    tvGuide1Content.gone()
                    ivTvGuide1Content.gone()

                    ivGuide2Content.gone()
                    tvGuide2Content.gone()
                    ivTvGuide2Content.gone()

                    ivGuide3Content.visible()
                    tvGuide3Content.visible()
                    ivTvGuide3Content.visible()
                }
                // At step 4 the overlay removal is requested first, then the route opens; the
                // shown flag is written last.
                4 -> {
                    requestRemoveGuideContainer()
                    Router.route("/room/level/desc").open()
                    tryMarkHasShowGuide()
                }
                else -> requestRemoveGuideContainer()
            }
        }
    }

    private fun tryMarkHasShowGuide() {
        // Any null along the config chain counts as false, so no flag is written.
        val clientMarkRoomGuide = ConfigManager.getActiveConfigPref()
            .get()
            ?.funcCfg
            ?.clientMarkRoomGuide ?: false
        if (clientMarkRoomGuide) {
            StorageManager.getDefaultStorage().put("has_showed_room_guide", "true")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so guideBean is set before initView reads its
        // positions.
        guideBean = arguments?.getSerializable(KEY_GUIDE_INFO) as? GuideInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and runs initView; later calls return the same root with
        // currentStep unchanged.
        if (mBinding == null) {
            mBinding = RichmanSixFragmentRoomGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun requestRemoveGuideContainer() {
        // Only posts the event; the overlay is removed by whatever receives it.
        EventBusHelper.post(RemoveGuideContainerEvent())
    }
}
