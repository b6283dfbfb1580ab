/*
 * Picks the test or production host once. The time query value is fixed when the object is first
 * initialized, so every read returns the same URL.
 */
package logout

import app.common2.AppState

/**
 * 注销 H5 页面 URL，按环境（测试/正式）及时间戳生成请求地址
 */
object LogoutPage {

    private val baseUrl: String = if (AppState.isTestEnv()) {
        "https://h5-test.host.example"
    } else {
        "https://h5.host.example"
    }

    /** 注销页面完整 URL（带时间戳） */
    val logoutUrl: String = "$baseUrl/webview/page/social/view/logout/index.html?time=${System.currentTimeMillis()}"
}
