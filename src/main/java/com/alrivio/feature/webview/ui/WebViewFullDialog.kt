/*
 * Shows a web page inside a full-screen dialog fragment that also acts as the WebPageHost for its
 * WebViewPresenter. onCreate reads the URL and flags from the arguments, and Router.inject in
 * onCreateView can then overwrite them. After that the URL is rewritten through DomainUrlHelper,
 * init wires the title bar, page config and listener, and only then is the page loaded. Pause,
 * resume, destroy and activity results are all forwarded to the presenter. onStart makes the
 * window transparent and edge to edge, padding only the bottom of the root by the system-bar
 * inset.
 */
package com.alrivio.feature.webview.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.webview.databinding.WebviewFullDialogBinding
import com.alrivio.feature.webview.view.MiWebView
import app.domain.DomainUrlHelper
import app.router2.Router
import app.webview.WebViewLogHolder
import app.webview.WebViewManager
import ui.webview.WebPageFlag
import ui.webview.WebPageHost

class WebViewFullDialog : BaseDialogFragment(), WebPageHost {

    private val TAG = "WebViewActivity"

    /**
     * Kept across onCreateView calls: the layout is inflated only while this is null, so a
     * re-created view reuses the same binding and web view.
     */
    private var binding: WebviewFullDialogBinding? = null

    private var webView: MiWebView? = null

    override fun getWebView(): MiWebView? = webView

    var url: String? = null

    var js_enable: Boolean = true

    var show_loading: Boolean = true

    var show_title: Boolean = false

    var from: String = ""

    /**
     * Created when the field is initialised, with the dialog itself passed in, so it exists before
     * any lifecycle callback forwards to it.
     */
    private var presenter: WebViewContract? = WebViewPresenter(this, this)

    // 页面配置
    private var pageConfig: WebPageFlag? = null

    override fun getConfig(): WebPageFlag? = pageConfig

    override fun getPageUrl(): String? = url

    override fun getTheme(): Int = android.R.style.Theme_DeviceDefault_NoActionBar

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a Bundle exists but lacks a key, getBoolean returns false. So the defaults after ?:
        // apply only when there are no arguments at all.
        url = arguments?.getString(KEY_URL)
        js_enable = arguments?.getBoolean(KEY_JS_ENABLE) ?: true
        show_loading = arguments?.getBoolean(KEY_SHOW_LOADING) ?: true
        show_title = arguments?.getBoolean(KEY_SHOW_TITLE) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = WebviewFullDialogBinding.inflate(layoutInflater)
            webView = binding?.webView
        }
        // Runs after onCreate's argument reads, so any non-null injected value replaces what the
        // arguments gave.
        Router.inject(this)

        // A null URL becomes an empty string before rewriting, so the rewritten url is never null
        // here.
        url = DomainUrlHelper.rewriteH5Url(url ?: "")

        // Comes before loadURL so that pageConfig and the presenter listener are in place before
        // page events arrive.
        init()
        webView?.loadURL(url)
        WebViewLogHolder.logger.i(TAG, "onCreateView:: url = $url")
        val logListener = WebViewManager.currentConfig().webViewLogListener
        logListener?.onUrlLoading("enterDH5: = $url")
        return binding?.root

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Tells the page it is about to disappear. createInstance runs before getInstance because
        // CookieSyncManager throws if getInstance is called first.
        presenter?.callJSMethod("webView_willDisappear", null)
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().stopSync()
    }

    override fun onResume() {
        super.onResume()
        presenter?.callJSMethod("webView_didAppear", null)
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog window all styling below is skipped.
        val window = dialog?.window ?: return

        // 1. 清除原有 padding 和背景
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 2. 让内容绘制到系统栏区域
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 让内容不自动 inset（我们自己处理）
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 3. 设置窗口全屏
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 4. 系统栏外观
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // Status-bar icons are drawn light, to suit dark content behind the transparent bar.
            setAppearanceLightStatusBars(false)

            // If the binding is null, no insets listener is set and the content gets no bottom
            // padding.
            binding?.root?.let { rootView ->
                // 只给底部应用 inset
                ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
                    applyBottomInsets(v, insets)
                }
            }
        }

    }

    companion object {
        const val KEY_JS_ENABLE = "key_js_enable"
        const val KEY_URL = "key_url"
        const val KEY_SHOW_LOADING = "key_show_loading"
        const val KEY_SHOW_TITLE = "key_show_title"

        /**
         * 只给底部应用 padding
         */
        private fun applyBottomInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // 底部 padding
            val system = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top and sides stay at 0 so content draws under the status bar. For example, a 48px
            // navigation bar gives 48px of bottom padding. The insets are returned unconsumed.
            v.setPadding(0, 0, 0, system.bottom)
            return insets
        }
    }

    override fun webHide() {}

    private fun init() {
        if (show_title) {
            binding?.title?.titleBarLin?.visibility = View.VISIBLE
        }
        binding?.title?.backBtn?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        var flag = WebPageFlag()
        // The JS flag from the arguments or from injection ends up in the page config that
        // getConfig returns to the presenter.
        flag.enabled = js_enable
        pageConfig = flag

        presenter?.config(true)
        // Replaces any listener set earlier. A setWebListener call made before onCreateView is
        // lost, so it has to come after the view is created.
        presenter?.mListener = (object : WebViewListener {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Once loading finishes, the title bar shows the web page's own document title.
                binding?.title?.titleText?.let {
                    it.setText(view?.title)
                }
            }
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        })

        setOnBackListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The dialog is dismissed first, and the callback is then handed to the presenter.
     */
    override fun popBack(callback: () -> Unit) {
        dismissAllowingStateLoss()
        presenter?.popBack(callback)
    }

    // 设置 Listener 方法
    fun setWebListener(listener: WebViewListener) {
        presenter?.mListener = (listener)
    }


}
