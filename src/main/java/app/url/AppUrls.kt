/*
 * Picks a test or production web host and support product id once, from AppState.isTestEnv(), when
 * the object is first initialised; every URL below is built from one of these two values.
 */
package app.url

import app.common2.AppState

/**
 * Four page URLs end in an empty time= parameter, while teenagerSuggestionUrl has no query at all.
 */
object AppUrls {

    /**
     * 通用的webview 模板
     */
    val baseUrl: String =
        if (AppState.isTestEnv()) {
            "https://h5-test.appsite.example"
        } else {
            "https://h5.appsite.example"
        }

    /**
     * Only supportUrl uses this value, so the support page also switches between environments.
     */
    val supportProductId: String = if (AppState.isTestEnv()) {
        "YOUR_TEST_PRODUCT_ID"
    } else {
        "YOUR_PRODUCT_ID"
    }

    /**
     * 问题反馈URL
     */
    val suggestionUrl: String = "$baseUrl/webview/page/social/view/suggestion/index.html?time="

    /**
     * 用户问题反馈
     */
    val supportUrl: String = "https://support.qq.com/product/$supportProductId"

    /**
     * 安全说明链接
     */
    val securityUrl: String =
        "$baseUrl/webview/page/social/view/static/security/index.html?time="

    /**
     * 个人信息收集清单链接
     */
    val collectionDataUrl: String =
        "$baseUrl/webview/page/main/view/collection-data/index/index.html?time="

    /**
     * 第三方SDK清单链接
     */
    val userSdkUrl: String =
        "$baseUrl/webview/page/social/view/user_SDK/index.html?time="


    /**
     * 青少年模式的投诉建议链接
     */
    val teenagerSuggestionUrl: String =
        "$baseUrl/webview/page/social/view/suggestion/teenager_suggestion/index.html"
}
