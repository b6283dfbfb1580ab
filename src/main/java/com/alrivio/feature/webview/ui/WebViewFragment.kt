/*
 * Hosts a web page as a full-screen fragment whose public fields act as route parameters;
 * onCreateView binds them through Router, rewrites the URL, sets up the title bar and creates or
 * reuses a WebContentFragment child that does the loading. Callbacks from the child update the
 * title text, forward events to the WebViewManager log listener, and pop navigation to the root
 * when loading is hidden outside a back press. Both the title bar button and the system back
 * listener delegate to the child's popBack, with mCurrClickingBack raised for the duration of that
 * call so an onLoadingHidden arriving during it does not pop a second time.
 */
package com.alrivio.feature.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.alrivio.feature.webview.databinding.WebviewFragmentBinding
import app.domain.DomainUrlHelper
import app.navigation2.NavigationManager
import app.router2.Router
import webview.WebViewIds
import app.webview.WebViewLogHolder
import app.webview.WebViewManager

class WebViewFragment : BaseNewImmersiveFragment() {

    // 控件
    private var _binding: WebviewFragmentBinding? = null
    /**
     * Only valid after onCreateView assigns _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding: WebviewFragmentBinding
        get() = _binding!!

    // 内容fragment
    var contentFragment: WebContentFragment? = null

    // 点击返回标志
    private var mCurrClickingBack = false


    /**
     * Log tag used by onLoadingHidden.
     */
    private val TAG = "WebViewActivity"

    // url
    var url: String? = null
    var title: String? = null
    /**
     * js_enable and post_data are only read when a new child is created, so they must be set
     * before onCreateView runs.
     */
    var js_enable: Boolean = true
    var show_loading: Boolean = true
    var post_data: String? = null

    // show_title
    var show_title: Boolean = true
    /**
     * Even when true, a showTopBar query parameter in the url can still hide the bar.
     */
    var show_title_bar: Boolean = true

    /**
     * Receives webHide forwarded from the child's listener.
     */
    interface WebViewCallback{
        fun webHide()
    }
    private var webViewCallback: WebViewCallback? = null

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    fun setWebViewCallback(webViewCallback: WebViewCallback) {
        this.webViewCallback = webViewCallback
    }

    /**
     * 调用js方法
     */
    fun callJSMethod(methodName: String, params: String?) {
        // Does nothing while the child or its presenter is null.
        contentFragment?.presenter?.callJSMethod(methodName, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = WebviewFragmentBinding.inflate(inflater)
        // Runs before url is read, so the rewrite and initWebContent see whatever the binding
        // assigns.
        Router.bind(this)

        // 重写H5域名
        url = DomainUrlHelper.rewriteH5Url(url ?: "")

        // 初始化content
        initWebContent(savedInstanceState)

        // 设置点击返回操作
        initBack()

        return binding.root
    }

    private fun initBack() {
        // With no child yet, a tap does nothing.
        binding.titleBar.backBtn.setOnClickListener { _ ->
            mCurrClickingBack = true
            contentFragment?.popBack {
                NavigationManager.popToRoot()
            }
            mCurrClickingBack = false
        }
        setOnBackListener {
            mCurrClickingBack = true
            contentFragment?.popBack {
                // Once the activity's fragment manager has saved its state, the system back path
                // leaves navigation unchanged instead of popping.
                if (activity?.supportFragmentManager?.isStateSaved == true) {
                    return@popBack
                }
                NavigationManager.popToRoot()
            }
            mCurrClickingBack = false
        }
    }

    private fun initWebContent(savedInstanceState: Bundle?) {
        // On recreation the restored child is reused and its listener attached again.
        run {
            // Title text visibility is set independently of the bar; hiding the bar hides the text
            // regardless.
            binding.titleBar.titleText.visibility = if (show_title) View.VISIBLE else View.GONE
            
            // show_title_bar参数控制
            binding.titleBar.root.visibility = if (show_title_bar) {
                // 检查URL中是否包含showTopBar参数
                try {
                    // For example, ...?showTopBar=0 or showTopBar=false hides the bar, while
                    // showTopBar=1, FALSE or no parameter keeps it, because the comparison is
                    // exact and case-sensitive.
                    val uri = android.net.Uri.parse(url)
                    val showTopBarParam = uri.getQueryParameter("showTopBar")
                    // 如果URL中包含showTopBar=0或false，则不显示标题栏
                    if (showTopBarParam == "0" || showTopBarParam == "false") {
                        View.GONE
                    } else {
                        // The top inset margin is applied only on the branches that leave the bar
                        // visible.
                        binding.titleBar.root.applyTopInsetMargin()
                        View.VISIBLE
                    }
                } catch (e: Throwable) {
                    // 发生异常时默认显示标题栏
                    binding.titleBar.root.applyTopInsetMargin()
                    View.VISIBLE
                }
            } else {
                View.GONE
            }
            // The tag must match the one used in the replace transaction below, or a restored
            // child is not found and a second one is added.
            val restored = childFragmentManager.findFragmentByTag("content") as? WebContentFragment
            contentFragment = (restored ?: WebContentFragment()).apply {
                setWebListener(object : WebViewListener{
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // The title follows the loaded page; a null view sets the text to null.
                        binding.titleBar.titleText.text = view?.title
                        WebViewManager.currentConfig().webViewLogListener?.onPageStarted(view, url)
                    }


                    override fun onLoadingHidden() {
                        WebViewLogHolder.logger.i(
                            TAG,
                            "initWebContent -> onWebViewGoBack :: mCurrClickingBack = $mCurrClickingBack"
                        )
                        WebViewManager.currentConfig().webViewLogListener?.onDismiss()
                        // A hide that happens outside a back press closes the whole stack.
                        if (!mCurrClickingBack) {
                            NavigationManager.popToRoot()
                        }
                    }

                    override fun webHide() {
                        webViewCallback?.webHide()
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        errorCode: Int,
                        description: String?,
                        failingUrl: String?
                    ) {
                        WebViewManager.currentConfig().webViewLogListener?.onReceivedError(view, errorCode, description, failingUrl)
                    }
                    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                        WebViewManager.currentConfig().webViewLogListener?.onReceivedFavicon(view, url, favicon)
                    }
                })
            }
            // A restored child keeps its saved arguments, so url or js_enable changes after
            // recreation do not reach it.
            if (restored == null) {
                contentFragment?.arguments = Bundle().apply {
                    putString("url",url)
                    putBoolean("js_enable",js_enable)
                    putString("post_data", post_data)
                }
                contentFragment?.let {
                    // commit schedules the transaction, so contentFragment is assigned before the
                    // child is actually attached and callJSMethod may reach it while its presenter
                    // is still null.
                    childFragmentManager
                        .beginTransaction()
                        .replace(WebViewIds.containerId, it, "content")
                        .commit()
                }
            }
        }
    }

}
