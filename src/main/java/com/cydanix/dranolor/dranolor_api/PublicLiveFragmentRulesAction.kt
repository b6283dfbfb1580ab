/*
 * Opens the make-friends rules page in a webview dialog when invoked as a no-argument function.
 * AppState.isTestEnv() chooses the test-environment URL or the production one, which is then
 * passed as the url parameter of the /webview_dialog route.
 */
package com.cydanix.dranolor.dranolor_api

import app.common2.AppState
import app.router2.Router

object PublicLiveFragmentRulesAction : Function0<Unit> {

    override fun invoke() {
        openRulesPage()
    }

    private fun openRulesPage() {
        val url = if (app.common2.AppState.isTestEnv()) {
            "https://h5-test.social-app.example/webview/page/social/view/rules/make_friends/index.html"
        } else {
            "https://h5.social-app.example/webview/page/social/view/rules/make_friends/index.html"
        }
        app.router2.Router.route("/webview_dialog").addParameter("url", url).build()
    }

}
