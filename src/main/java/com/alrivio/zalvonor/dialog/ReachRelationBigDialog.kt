/*
 * Shows a centered, full-width dialog built from a ReceiveRelationBean passed in the fragment
 * arguments: two members' round avatars and nicknames, a gift icon and a title. newInstance stores
 * the bean under the key "data", and onCreate reads it back into the data field. onCreateView then
 * inflates the binding once and fills it through initView, so data must already be read before the
 * view is created. onStart adjusts the dialog window before calling the base start.
 */
package com.alrivio.zalvonor.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.image2.ImageLoader
import app.router2.Router
import com.alrivio.core.common.data.zalvonor.ReceiveRelationBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.databinding.DialogBecomeCpBigBinding

class ReachRelationBigDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(data: ReceiveRelationBean?): ReachRelationBigDialog {
            return ReachRelationBigDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
        }
    }

    private var data: ReceiveRelationBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast leaves data null when the argument is absent or of another type; every
        // later read is null-safe, so the views simply receive null values.
        data = arguments?.getSerializable("data") as? ReceiveRelationBean
    }

    private var binding: DialogBecomeCpBigBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)

        // The binding field is kept, so the layout is inflated and initView is run only on the
        // first call; later calls return the same root view.
        if (null == binding) {
            binding = DialogBecomeCpBigBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    override fun onStart() {
        // Centers the window, drops its background and decor padding, and stretches it to the full
        // screen width; a touch outside the dialog cancels it.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImageLoader.loadUrlWithDefaults(
            binding?.avatar,
            data?.member?.avatar,
            isCircle = true
        )
        binding?.nickname?.text = data?.member?.nickname

        ImageLoader.loadUrlWithDefaults(
            binding?.targetAvatar,
            data?.target?.avatar,
            isCircle = true
        )
        binding?.targetNickname?.text = data?.target?.nickname

        ImageLoader.loadUrlWithDefaults(
            binding?.giftIcon,
            data?.gift?.icon_url
        )

        // A missing title is shown as empty text rather than null.
        binding?.title?.text = data?.title ?: ""
    }

}
