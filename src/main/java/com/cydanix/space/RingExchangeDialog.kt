/*
 * Shows a dialog offering a ring exchange: a header image, the ring count required, up to four
 * award icons chosen by the current member's gender, and confirm and close buttons. The exchange
 * data comes from the arguments bundle that newInstance builds, and onCreate reads it.
 * onViewCreated sizes the window, fills the views, then obtains the view model and watches its
 * loading data. Confirming calls exchangeRing, and when the watched value becomes true the success
 * callback runs and the dialog closes.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.auth5.AuthManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.RingExchangeBean
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.ZalvonorStrings
import com.alrivio.zalvonor.databinding.DialogRingExchangeBinding
import com.alrivio.zalvonor.viewmodel.ZalvonorViewModel

open class RingExchangeDialog : BaseDialogFragment(){

    private var mBinding: DialogRingExchangeBinding? = null
    /**
     * Public, but onCreate overwrites it with the bundled value, or with null if the arguments
     * lack one.
     */
    var exchangeData: RingExchangeBean? = null
    private var zalvonorViewModel: ZalvonorViewModel? = null
    /**
     * Held only in this field, set through setOnExchangeSuccessListener, and called when the view
     * model reports true.
     */
    private var exchangeSuccessListener: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Without a context, no views are filled and no click listeners are set.
        val ctx = context ?: return
        mBinding?.let { binding ->
            ImageLoader.loadResourceWithDefaults(
                binding.c, DrawableIds.bg_ring_gift_top
            )
            binding.f.text = LocaleManager.getFormattedString(
                ZalvonorStrings.ring_exchange_need_count,
                exchangeData?.need_ring_count ?: 0
            )

            // Cleared first so that calling initView again does not stack duplicate icons.
            binding.e.removeAllViews()
            // Male members see awards. Female members, or cases where the current member or the
            // flag is missing, see awards_female.
            val awards = if (AuthManager.getMemberManager().getCurrentMember()?.isMale == true){
                exchangeData?.awards
            } else {
                exchangeData?.awards_female
            }
            awards?.forEachIndexed { index, element ->
                // Show at most four award icons
                if (index > 3) return@forEachIndexed
                val imageView = ImageView(ctx)
                // Each icon is a 46dp square with a 6dp gap after it, added in list order.
                val layoutParam = LinearLayout.LayoutParams(dpToPx(46), dpToPx(46)).apply {
                    marginEnd = dpToPx(6)
                }
                imageView.layoutParams = layoutParam
                ImageLoader.loadUrlWithDefaults(imageView, element?.icon_url)
                binding.e.addView(imageView)
            }

            binding.g.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The view model is assigned in initViewModelObserver, which onViewCreated
                    // calls right after initView, so it is set before the user can tap.
                    zalvonorViewModel?.exchangeRing(exchangeData)
                }
            })
            binding.d.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Skips the dismiss when the dialog is detached or has no fragment manager, for example
        // when a success value arrives after it has closed.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exchangeData = arguments?.getSerializable(KEY_EXTRA_DATA) as? RingExchangeBean
    }

    private fun initViewModelObserver() {
        // Only the first call creates the view model, scoped to this dialog, and registers the
        // observer, which is tied to the view lifecycle.
        if (zalvonorViewModel == null) {
            zalvonorViewModel = ViewModelProvider(this)[ZalvonorViewModel::class.java]
            zalvonorViewModel?.loadingLiveData?.observeSticky(false, viewLifecycleOwner, {
                // Only a true value counts as success; false and null values are ignored.
                if(it == true){
                    exchangeSuccessListener?.invoke()
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogRingExchangeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window full width and as tall as its content.
        dialog?.window?.apply {
            // Full width and as tall as its content; this runs before initView fills in the views.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        initView()
        initViewModelObserver()
    }

    fun setOnExchangeSuccessListener(listener: () -> Unit){
        this.exchangeSuccessListener = listener
    }

    companion object {
        const val KEY_EXTRA_DATA = "key_extra_data"

        fun newInstance(data: RingExchangeBean): RingExchangeDialog {
            val dialog = RingExchangeDialog()
            val args = Bundle().apply {
                putSerializable(KEY_EXTRA_DATA, data)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
