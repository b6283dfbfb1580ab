package com.alrivio.feature.webview.ui

import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.router2.Router
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.view.MiWebView
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import testing.AppRun

/**
 * A7: an event page of the app's H5 domain opened by /webview loads in the app's web view (its
 * showTopBar=0 hides the title bar), and its "Mi" bridge hands it the member and the API host. A page
 * without it shows the title bar with back and, once loaded, its title; its file input opens the
 * bottom menu (Camera, Album, File, Cancel), whose Cancel hands the page no file; back closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WebPageTest {
    @get:Rule val run = AppRun()

    private fun webViews(v: View): List<MiWebView> =
        (if (v is MiWebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())

    private fun openPage(url: String): MiWebView {
        Router.route("/webview").addParameter("url", url).build()
        var web: MiWebView? = null
        run.waitFor("the web page $url") {
            web = (run.current() as? WebViewFragment)?.view?.let { webViews(it).firstOrNull() }
            web != null && shadowOf(web!!).lastLoadedUrl == url
        }
        return web!!
    }

    @Test
    fun anH5PageGetsTheMemberThroughTheBridge() {
        run.start()
        val url = "https://h5.main-host.example/act/rules?showTopBar=0"
        val web = openPage(url)
        assertEquals(View.GONE, run.current()!!.requireView().findViewById<View>(R.id.titleBar).visibility)

        val info = (shadowOf(web).getJavascriptInterface("Mi") as MiJavascriptInterface).getClientInfo()!!
        assertTrue(info, "\"member_id\":\"7\"" in info && run.url in info)

        val titled = openPage("https://h5.main-host.example/act/rank")
        shadowOf(titled).webViewClient.onPageFinished(titled, titled.url)
        val bar = run.current()!!.requireView().findViewById<View>(R.id.titleBar)
        val title = bar.findViewById<TextView>(R.id.titleText)
        assertTrue(title.isShown && title.text.isNotEmpty() && title.text.toString() == titled.title)

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        var chosen: Array<Uri>? = null
        shadowOf(titled).webChromeClient.onShowFileChooser(titled, ValueCallback { chosen = it }, null)
        var menu: DialogFragment? = null
        run.waitFor("the file menu") {
            menu = run.activity.supportFragmentManager.fragments.filterIsInstance<UikitBottomMenuDialog>().firstOrNull()
            menu?.dialog?.isShowing == true
        }
        val rows = menu!!.dialog!!.window!!.decorView.touchables.filterIsInstance<TextView>()
        assertEquals(listOf(R.string.OPTION_CAMERA, R.string.OPTION_ALBUM, R.string.OPTION_FILE, R.string.cancel).map { run.application.getString(it) },
            rows.map { it.text.toString() })
        run.screenshot("web_page_file_menu", menu!!.dialog!!.window!!.decorView)
        run.tap(rows.last())
        run.waitFor("no file for the page") { chosen != null }
        assertEquals(0, chosen!!.size)

        run.screenshot("web_page_title")
        run.tap(bar.findViewById(R.id.backBtn))
        shadowOf(titled).lastEvaluatedJavascriptCallback.onReceiveValue("1")
        run.waitFor("the page closed") { (run.current() as? WebViewFragment)?.url?.endsWith("/act/rank") != true }
    }

    /**
     * A7: each web dialog shows its page below its title bar: a touch on the page leaves the dialog open,
     * and its Close (or Back) closes it.
     */
    @Test
    fun theWebDialogsShowTheirPageAndClose() {
        run.start()
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        for ((route, control) in listOf("/webview_dialog" to R.id.closeView, "/full/webview_dialog" to R.id.backBtn)) {
            val url = "https://h5.main-host.example/act/rank"
            Router.route(route).addParameter("url", url).build()
            var page: DialogFragment? = null
            run.waitFor("the dialog of $route") {
                page = all(run.activity.supportFragmentManager).filterIsInstance<DialogFragment>()
                    .firstOrNull { it is WebViewDialogFragment || it is WebViewFullDialog }
                page?.dialog?.isShowing == true
            }
            val window = page!!.dialog!!.window!!.decorView
            assertEquals(url, shadowOf(webViews(window).single()).lastLoadedUrl)
            run.screenshot("web_dialog_" + route.trim('/').replace('/', '_'), window)
            // A touch in the middle of the dialog reaches the page, not the close.
            run.tap(page!!.requireView())
            assertTrue(page!!.dialog?.isShowing == true)
            run.tap(window.findViewById(control))
            run.waitFor("the dialog of $route closed") { page!!.dialog?.isShowing != true }
        }
    }
}
