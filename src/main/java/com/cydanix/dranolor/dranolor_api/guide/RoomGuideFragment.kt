/*
 * Runs a tap-through room guide overlay in which one counter decides which of three panels is
 * visible and the fourth tap ends the guide. onCreateView inflates the binding once and calls
 * initView, which renders step 1 and sends each root tap to guideToNextStep. Each tap increments
 * currentStep and re-renders through showGuideStep. At step 4 it posts RemoveGuideContainerEvent
 * through EventBusHelper, routes to the level description page, and stores a shown flag only when
 * the active config enables it.
 */
package com.cydanix.dranolor.dranolor_api.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cydanix.dranolor.dranolor_api.bean.GuideInfoBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomGuideBinding
import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

import app.event.EventBusHelper
import event.RemoveGuideContainerEvent
import app.config2.ConfigManager
import app.router2.Router
import app.storage.mmkv.StorageManager

class RoomGuideFragment : Fragment() {
    /**
     * Starts at 1 and changes only in guideToNextStep: 1 to 3 pick a panel, 4 finishes, and any
     * later value only posts the removal event again.
     */
    private var currentStep = 1
    private var guideBean: GuideInfoBean? = null
    private var mBinding: FragmentRoomGuideBinding? = null

    companion object {
        private const val KEY_GUIDE_INFO = "key_guide_info"

        /**
         * Puts the bean into the fragment arguments, which the system keeps when it recreates the
         * fragment.
         */
        fun newInstance(guideBean: GuideInfoBean): RoomGuideFragment {
            val fragment = RoomGuideFragment()
            val args = Bundle()
            args.putSerializable(KEY_GUIDE_INFO, guideBean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Increments before rendering, so three taps move the guide from step 1 to the closing step 4.
     */
    private fun guideToNextStep() {
        currentStep ++
        showGuideStep(currentStep)
    }

    private fun initView() {
        mBinding?.apply {
            // Step 1 is rendered before the tap listener is attached.
            showGuideStep(currentStep)
            clRoot.setOnNoDoubleClickListener { guideToNextStep() }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun showGuideStep(step: Int) {
        mBinding?.apply {
            // Shows currentStep out of 4, which equals step because every caller passes
            // currentStep.
            tvGuideStep.text = "${currentStep}/4"
            when (step) {
                // Steps 1 to 3 each show one panel's image, text and text background and hide the
                // other two panels' views.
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
                // At step 4 the removal is requested, then the route opens, and the shown flag is
                // written last.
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
        // A missing config or a null field on the way counts as false, leaving storage untouched.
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
        guideBean = arguments?.getSerializable(KEY_GUIDE_INFO) as? GuideInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen only on the first call; later calls return the same root
        // and keep the current step.
        if (mBinding == null) {
            mBinding = FragmentRoomGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun requestRemoveGuideContainer() {
        // Removal of the overlay depends on whatever receives this event.
        EventBusHelper.post(RemoveGuideContainerEvent())
    }
}
