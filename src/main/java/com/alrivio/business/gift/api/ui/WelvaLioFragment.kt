/*
 * Hosts the gift effect views and hands all effect work to a presenter built with this fragment as
 * its host and WelvaLioFactory. The presenter reaches the layout through the host container
 * properties, which read from the view binding. That binding exists only between onViewCreated and
 * onDestroyView, so the containers are null outside that span. The presenter is started only after
 * the binding is set, and it is cleared before the binding is dropped.
 */
package com.alrivio.business.gift.api.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.gift.effect2.WelvaLioFactory
import app.welvalio.WelvaLio
import app.welvalio.WelvaLioHost
import app.welvalio.WelvaLioPresenter
import app.log.featureLogger
import app.mic.MicSeatLayout
import com.alrivio.business.gift.api.R
import com.alrivio.business.gift.api.databinding.WelvaLioFragmentBinding
import com.alrivio.core.common.data.gift.GiftSend

class WelvaLioFragment : Fragment(R.layout.welva_lio_fragment),
    WelvaLioHost {
    private val TAG = "WelvaLioFragment"
    /**
     * Built when the fragment is constructed, before any view exists, so the presenter can be
     * called while every container still reads as null.
     */
    private var presenter: WelvaLio = WelvaLioPresenter(
        this,
        WelvaLioFactory
    )
    private var binding: WelvaLioFragmentBinding? = null


    fun cancel() {
        presenter.clear()
    }

    /**
     * Reports the presenter's count, used as the size of the waiting effect queue.
     */
    fun getCurEffectQueueSize() = presenter.getCount()
    override fun <T : GiftSend?> show(data: T?) {
        presenter.showGift(data)
    }

    /**
     * Null before onViewCreated and after onDestroyView, because the binding is null then.
     */
    override val effectContainer: FrameLayout?
        get() = binding?.welvaLioRl

    override val roseEffectContainer: FrameLayout?
        get() = binding?.flowerWelvaLioRl

    fun getMicFlyEffectContainer(): FrameLayout? = binding?.micFlyEffectRl


    override val fragment: Fragment?
        get() = this

    override fun setListener(listener: MicSeatLayout) {
        presenter.setListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        featureLogger.i(TAG, "onViewCreated")
        // Set before presenter.start(), so the started presenter can reach the containers.
        binding =
            WelvaLioFragmentBinding.bind(view)
        presenter.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs while the binding is still set, so the presenter is cleared before its containers
        // become null.
        presenter.clear()
        binding = null
        featureLogger.i(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        featureLogger.i(TAG, "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        featureLogger.i(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        featureLogger.i(TAG, "onResume")
    }
}
