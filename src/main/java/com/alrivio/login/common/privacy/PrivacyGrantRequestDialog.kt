/*
 * Shows a bottom dialog that asks the user to accept a set of privacy terms, each shown as a link.
 * The caller passes the terms as a serializable Set under "terms" in the arguments and registers a
 * result callback with setOnExitListener. onCreate reads the terms, and onCreateView inflates the
 * layout and wires the link, button and cancel handlers. The callback gets true when the user taps
 * the grant button and false when the dialog is cancelled.
 */
package com.alrivio.login.common.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.alrivio.core.uikit.view.UiKitHrefTextView

import cn.com.alrivio.login.common.databinding.PrivacyDialogGrandRequestBinding

import app.router2.Router

class PrivacyGrantRequestDialog : BaseBottomDialogFragment() {

    private val TAG = PrivacyGrantRequestDialog::class.java

    companion object {
        private const val SENSOR_TITLE = "sensor_title"
        private const val PARAM_TERMS = "terms"
    }

    private var _binding: PrivacyDialogGrandRequestBinding? = null


    /**
     * When this is null, the grant or cancel result is dropped without notice.
     */
    private var mOnExitListener: ((Boolean) -> Unit)? = null

    private var mTerms: Set<UiKitHrefTextView.Href> = emptySet()

    private fun exit(granted: Boolean) {
        mOnExitListener?.invoke(granted)
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: PrivacyDialogGrandRequestBinding get() = _binding!!

    private fun initView() {
        // One "{}" placeholder per term, joined with "、"
        binding.privacyView.setTemplate(
            mTerms.joinToString(separator = "、") { "{}" },
            *mTerms.toTypedArray()
        )
        // Tapping a term opens the webview route, passing the term's link as "url".
        binding.privacyView.setOnHrefClickListener {
            Router.navigateWithParams("/webview", "url" to it.link)
        }
        binding.grantBtn.setOnClickListener {
            dismissAllowingStateLoss()
            exit(true)
        }
        // Only cancelling, by back press or a touch outside, reaches this handler. Dismissing the
        // dialog does not, so a grant tap reports true only once.
        dialog?.setOnCancelListener { exit(false) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing or hold something other than a Set, the terms fall back to
        // empty and the template becomes "". With two terms the template is "{}、{}".
        mTerms = (arguments?.getSerializable(PARAM_TERMS) as? Set<UiKitHrefTextView.Href>) ?: emptySet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PrivacyDialogGrandRequestBinding.inflate(layoutInflater, container, false)
        initView()
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed views.
        _binding = null
    }

    fun setOnExitListener(listener: (Boolean) -> Unit) {
        mOnExitListener = listener
    }
}
