/*
 * Shows a web page in a full-screen dialog fragment with a title bar and a close button.
 * newInstance packs the URL and flags into arguments, and onCreate reads them back. onCreateView
 * then inflates the binding once, rewrites the URL through DomainUrlHelper, runs init and loads
 * the page. init wires the close and back actions to dismiss the dialog, sets the page flag, and
 * installs a listener that copies the page title into the title bar. Pause, resume, destroy and
 * activity results are forwarded to the presenter.
 */
package com.alrivio.feature.webview.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.LinearLayout
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.webview.databinding.WebviewDialogFragmentBinding
import com.alrivio.feature.webview.view.MiWebView
import app.domain.DomainUrlHelper
import app.router2.Router
import ui.webview.WebPageFlag
import ui.webview.WebPageHost
import app.webview.WebViewLogHolder
import app.webview.WebViewManager

class WebViewDialogFragment : BaseDialogFragment(), WebPageHost {

    private var binding: WebviewDialogFragmentBinding? = null
    private var webview: MiWebView? = null
    private val TAG = "WebViewActivity"
    var js_enable = true
    var show_loading = true
    var show_title = false
    var url: String? = null
    var from: String = ""
    private var pageConfig: WebPageFlag? = null

    override fun getConfig(): WebPageFlag? = pageConfig
    private var presenter: WebViewContract? = WebViewPresenter(this, this)


    /**
     * For a missing key getBoolean yields false, not the field's initial value. So js_enable and
     * show_loading fall back to true only when arguments is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString(KEY_URL)
        js_enable = arguments?.getBoolean(KEY_JS_ENABLE) ?: true
        show_loading = arguments?.getBoolean(KEY_SHOW_LOADING) ?: true
        show_title = arguments?.getBoolean(KEY_SHOW_TITLE) ?: false
    }

    /**
     * Runs on every onCreateView before the page loads, so the config and listener exist when
     * loading starts.
     */
    private fun init() {
        if (show_title) {
            binding?.title?.divider?.visibility = View.VISIBLE
        }
        binding?.title?.closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val it = WebPageFlag()
        it.enabled = js_enable
        pageConfig = it
        // Passes true unconditionally, unlike the embeddable fragment, which passes its
        // transparent argument.
        presenter?.config(true)
        // Replaces any listener set earlier through setWebListener. A listener set before
        // onCreateView is therefore lost; only a later call overrides this one.
        presenter?.mListener = object : WebViewListener {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Sets the title bar text to the title the WebView reports once the page finishes.
                binding?.title?.titleView?.text = view?.title
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            }

        }
        this@WebViewDialogFragment.setOnBackListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removing the decor padding and matching the parent in both directions makes the dialog
        // fill the screen.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding and its WebView are created once and reused if the view is recreated.
        if (binding == null) {
            binding = WebviewDialogFragmentBinding.inflate(layoutInflater)
            webview = binding?.webView
        }
        Router.inject(this)
        // A null url is passed as an empty string, so the rewrite always gets a non-null value.
        url = DomainUrlHelper.rewriteH5Url(url ?: "")
        init()
        webview?.loadURL(url)
        WebViewLogHolder.logger.i(TAG, "onCreateView:: url = " + url)
        WebViewManager.currentConfig().webViewLogListener?.onUrlLoading("enterDH5: = $url")
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun getPageUrl(): String? {
        return url
    }

    override fun getWebView(): MiWebView? {
        return webview
    }

    override fun onPause() {
        super.onPause()
        presenter?.callJSMethod("webView_willDisappear", null)

        // createInstance is called before getInstance so the sync manager exists before stopSync.
        // onResume here does not restart syncing.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }

    override fun popBack(callback: () -> Unit) {
        // The dialog is dismissed first, then the presenter runs the back step with the callback.
        dismissAllowingStateLoss()
        presenter?.popBack(callback)
    }

    fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = listener
    }

    /**
     * Does nothing for this host.
     */
    override fun webHide() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_JS_ENABLE = "key_js_enable"
        const val KEY_SHOW_LOADING = "key_show_loading"
        const val KEY_SHOW_TITLE = "key_show_title"
        /**
         * Always writes all four keys, so onCreate's fallbacks are not used for fragments built
         * here.
         */
        fun newInstance(url: String, jsEnable: Boolean, showLoading: Boolean, showTitle: Boolean): WebViewDialogFragment {
            val fragment = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL, url)
            bundle.putBoolean(KEY_JS_ENABLE, jsEnable)
            bundle.putBoolean(KEY_SHOW_LOADING, showLoading)
            bundle.putBoolean(KEY_SHOW_TITLE, showTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
